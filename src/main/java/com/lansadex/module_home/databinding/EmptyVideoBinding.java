/*
 * Wraps the empty_video layout, whose LinearLayout root is its only bound view; inflate inflates
 * it and passes the root to bind, which just checks the root and casts it.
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

public final class EmptyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyVideoBinding bind(@NonNull View rootView) {
    // No children are looked up, so a null root is the only failure checked here; a root of
    // another type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyVideoBinding((LinearLayout) rootView);
  }
}
