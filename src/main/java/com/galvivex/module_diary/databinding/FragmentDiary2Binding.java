/*
 * Gives typed access to the children of the fragment_diary2 layout. inflate builds the layout and
 * delegates to bind, which finds each required child by ID in field order and throws naming the
 * first one absent; only a fully resolved set reaches the private constructor.
 */
package com.galvivex.module_diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.galvivex.module_diary.R;

public final class FragmentDiary2Binding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to ConstraintLayout before storing; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ShapeLinearLayout ivAdd;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final TextView tvTitle2;

  private FragmentDiary2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ShapeLinearLayout ivAdd, @NonNull ImageView ivBanner, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rvDiary, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivAdd = ivAdd;
    this.ivBanner = ivBanner;
    this.ivTitle = ivTitle;
    this.rvDiary = rvDiary;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiary2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps the returned view the layout root;
    // parent.addView then runs only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiary2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the ID currently being searched, so on break it identifies the missing
      // view; e.g. if ad, ivAdd and ivBanner exist but ivTitle does not, R.id.iv_title is
      // reported.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_add;
      // The lookup's result type follows the variable, so a view with this ID that is not a
      // ShapeLinearLayout throws ClassCastException instead of breaking out.
      ShapeLinearLayout ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new FragmentDiary2Binding((ConstraintLayout) rootView, ad, ivAdd, ivBanner, ivTitle,
          rvDiary, tvTitle2);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
