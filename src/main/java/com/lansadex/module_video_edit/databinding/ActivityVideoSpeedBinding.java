/*
 * Collects the views of activity_video_speed into one object: a PlayerView with an ImageView, a
 * TextView and a SeekBar beside it, a second SeekBar, a TitleBar, a ShapeTextView and a
 * FrameLayout, all under a ConstraintLayout root. Callers inflate through either overload and end
 * in bind, which tries the eight ids in order and throws on the first that is absent, naming it by
 * resource name. A returned binding therefore holds eight non-null views plus the root.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_video_edit.R;

/** View binding for activity_video_speed. */
public final class ActivityVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivPlayAndPause;

  /**
   * seekBar and speedSeekBar share a type, so only their ids, seek_bar and speed_seek_bar, keep
   * them apart; swapping those ids in the layout would not fail here.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvReselect;

  @NonNull
  public final PlayerView video;

  private ActivityVideoSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivPlayAndPause, @NonNull SeekBar seekBar, @NonNull SeekBar speedSeekBar,
      @NonNull TitleBar titleBar, @NonNull TextView tvDuration, @NonNull ShapeTextView tvReselect,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivPlayAndPause = ivPlayAndPause;
    this.seekBar = seekBar;
    this.speedSeekBar = speedSeekBar;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvReselect = tvReselect;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids ad, iv_play_and_pause, seek_bar, title_bar, tv_duration, tv_reselect and video are
      // looked up by the reverse, sticker and stitching bindings too.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_play_and_pause;
      ImageView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAndPause == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Checked after seek_bar: if both are absent, the error reports seek_bar only.
      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_reselect;
      ShapeTextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when no break was taken; the cast assumes the root is a ConstraintLayout.
      return new ActivityVideoSpeedBinding((ConstraintLayout) rootView, ad, ivPlayAndPause, seekBar,
          speedSeekBar, titleBar, tvDuration, tvReselect, video);
    }
    // The int id set by the last lookup is the one that failed, shown here by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
