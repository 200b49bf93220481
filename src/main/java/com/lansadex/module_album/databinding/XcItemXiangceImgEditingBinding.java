/*
 * Binds the xc_item_xiangce_img_editing layout: inflate builds the tree, then bind looks up the
 * ImageViews iv and ivCheck by id and wraps them with the FrameLayout root. A missing child makes
 * bind throw a NullPointerException that names it.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_album.R;

/** View binding for xc_item_xiangce_img_editing. */
public final class XcItemXiangceImgEditingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCheck;

  private XcItemXiangceImgEditingBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcItemXiangceImgEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcItemXiangceImgEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xc_item_xiangce_img_editing, parent, false);
    // Runs before bind, so a failed lookup leaves the root already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcItemXiangceImgEditingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. When iv is found but ivCheck is not, the break leaves id at
    // R.id.iv_check and that name is reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a FrameLayout or the cast throws.
      return new XcItemXiangceImgEditingBinding((FrameLayout) rootView, iv, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
