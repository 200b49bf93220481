/*
 * Holds typed references to the title TextView and the media3 PlayerView of the
 * activity_base_full_video layout, whose root is a FrameLayout. The inflate methods load the
 * layout and pass its root to bind, which resolves both fields once.
 */
package com.dalroto.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalroto.module_video.R;

/** View binding for activity_base_full_video. */
public final class ActivityBaseFullVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PlayerView video;

  private ActivityBaseFullVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFullVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFullVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. The root is added by
    // hand afterwards, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_full_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFullVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a child is absent the break leaves id naming it for
    // the exception message below.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityBaseFullVideoBinding((FrameLayout) rootView, tvTitle, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
