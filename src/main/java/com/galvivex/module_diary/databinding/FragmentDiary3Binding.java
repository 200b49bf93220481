/*
 * Maps the children of the fragment_diary3 layout, including CalendarLayout and CalendarView from
 * the com.haibin.calendarview library, onto typed final fields. inflate creates the layout and
 * hands its root to bind, which resolves all nine required children by ID before calling the
 * private constructor, and stops with an exception naming the first one it cannot find. getRoot
 * returns the root ConstraintLayout.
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

import com.allen.library.shape.ShapeTextView;
import com.galvivex.module_diary.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentDiary3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final ShapeTextView tvQdBtn;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private; every argument has already been found and null-checked by bind.
   */
  private FragmentDiary3Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivTitle, @NonNull RecyclerView rvDiary, @NonNull ShapeTextView tvAdd,
      @NonNull TextView tvQd, @NonNull ShapeTextView tvQdBtn, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ad = ad;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivTitle = ivTitle;
    this.rvDiary = rvDiary;
    this.tvAdd = tvAdd;
    this.tvQd = tvQd;
    this.tvQdBtn = tvQdBtn;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiary3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiary3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent, which bind
    // needs; attaching with attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_diary3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiary3Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each search means the value at a break is the failing ID; e.g. if all
      // views up to tvQd are present but tvQdBtn is not, id equals R.id.tv_qd_btn.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      // findChildViewById searches below rootView and returns null when the ID is absent.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.tv_add;
      // tvAdd and tvQdBtn are ShapeTextViews; a plain TextView under either ID would throw
      // ClassCastException at assignment rather than being reported as missing.
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_qd_btn;
      ShapeTextView tvQdBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvQdBtn == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to ConstraintLayout here, so a root of
      // another type throws ClassCastException.
      return new FragmentDiary3Binding((ConstraintLayout) rootView, ad, calendarLayout, calendarView,
          ivTitle, rvDiary, tvAdd, tvQd, tvQdBtn, tvTitle2);
    }
    // Resolves the ID to a resource name such as package:id/tv_qd_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
