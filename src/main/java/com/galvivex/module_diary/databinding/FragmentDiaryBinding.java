/*
 * Exposes the children of the fragment_diary layout as typed final fields. The inflate overloads
 * inflate the layout and call bind, which searches the root for each required child in field order
 * and builds the binding through the private constructor only if all seven are found; otherwise it
 * throws with the name of the first missing ID.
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

import com.allen.library.shape.ShapeConstraintLayout;
import com.galvivex.module_diary.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentDiaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ShapeConstraintLayout cl1;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final TextView tvTitle;

  private FragmentDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ShapeConstraintLayout cl1, @NonNull ImageView ivAdd, @NonNull RecyclerView rvDiary,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.cl1 = cl1;
    this.ivAdd = ivAdd;
    this.rvDiary = rvDiary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches, so root is the layout
    // root; attachToParent true calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Because id is assigned before every search, a break leaves it on the missing view; e.g.
      // with ad, calendarLayout and calendarView present but cl1 absent, R.id.cl1 is reported.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl1;
      ShapeConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      // A view under iv_add that is not an ImageView throws ClassCastException at this assignment
      // rather than being reported missing.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentDiaryBinding((ConstraintLayout) rootView, ad, calendarLayout, calendarView,
          cl1, ivAdd, rvDiary, tvTitle);
    }
    // getResourceName converts the ID into a name like package:id/cl1 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
