/*
 * Wraps the head_take_photo layout, whose LinearLayout root is the only view it exposes; inflate
 * inflates the layout, and bind validates and casts the root.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansadex.module_home.R;

public final class HeadTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadTakePhotoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params; the
    // manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.head_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTakePhotoBinding bind(@NonNull View rootView) {
    // bind has no child IDs to resolve, so it fails only on a null root, with "rootView" as the
    // message, or on a non-LinearLayout root at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeadTakePhotoBinding((LinearLayout) rootView);
  }
}
