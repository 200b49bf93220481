/*
 * Binds the children of the activity_add_diary layout to typed, final fields. Both inflate
 * overloads inflate the layout and pass the root to bind, which finds each required child by ID
 * and builds the instance through the private constructor; bind also works on a root inflated
 * elsewhere. The field main and getRoot both return the root view itself.
 */
package com.galvivex.module_diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.galvivex.module_diary.R;
import com.lansadex.lib_base.widget.TitleBar;

public final class ActivityAddDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ShapeConstraintLayout cl1;

  @NonNull
  public final ShapeConstraintLayout cl2;

  @NonNull
  public final ShapeConstraintLayout cl3;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDramaName;

  /**
   * Not a child lookup: bind sets this to the root view cast to ConstraintLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final TextView tvDate;

  private ActivityAddDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ShapeConstraintLayout cl1, @NonNull ShapeConstraintLayout cl2,
      @NonNull ShapeConstraintLayout cl3, @NonNull EditText etContent,
      @NonNull EditText etDramaName, @NonNull ConstraintLayout main, @NonNull RecyclerView rvPic,
      @NonNull TitleBar tb, @NonNull ShapeTextView tvAdd, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ad = ad;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.etContent = etContent;
    this.etDramaName = etDramaName;
    this.main = main;
    this.rvPic = rvPic;
    this.tb = tb;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it, and keeps the returned view the layout root rather than parent; attaching with
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so after a break it names the view that failed; searches run
      // in field order and only the first missing view is reported, e.g. if ad through rvPic exist
      // but tb does not, the block is left with id equal to R.id.tb.
      id = R.id.ad;
      // Searches the descendants of rootView and yields null when no view has this ID.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // The cl1 field is found under the ID cl_1.
      id = R.id.cl_1;
      ShapeConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ShapeConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ShapeConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_drama_name;
      EditText etDramaName = ViewBindings.findChildViewById(rootView, id);
      if (etDramaName == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new ActivityAddDiaryBinding((ConstraintLayout) rootView, ad, cl1, cl2, cl3, etContent,
          etDramaName, main, rvPic, tb, tvAdd, tvDate);
    }
    // Converts the numeric ID to a readable name of the form package:id/entry, so the tb example
    // reports a name ending in id/tb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
