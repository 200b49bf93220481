/*
 * Binds item_video, a ShapeConstraintLayout root holding a CardView, two ImageViews, a length/size
 * text view and a title text view. inflate inflates the layout and calls bind. bind searches the
 * five IDs one after another and returns a binding only when all are present, so every public
 * field is non-null for the life of the object.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_home.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * These fields are final and assigned once by the constructor, so a binding stays tied to the
   * view tree it was bound to.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvLengthSize;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoBinding(@NonNull ShapeConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ImageView iv, @NonNull ImageView ivEdit, @NonNull TextView tvLengthSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cv = cv;
    this.iv = iv;
    this.ivEdit = ivEdit;
    this.tvLengthSize = tvLengthSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup so the failure path can report it. For example, with
    // cv, iv and iv_edit present but tv_length_size absent, the exception names tv_length_size and
    // tv_title is never searched.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_length_size;
      TextView tvLengthSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires a ShapeConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ItemVideoBinding((ShapeConstraintLayout) rootView, cv, iv, ivEdit, tvLengthSize,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
