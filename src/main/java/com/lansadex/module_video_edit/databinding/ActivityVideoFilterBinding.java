/*
 * Holds typed references to the views of the activity_video_filter layout, so callers reach them
 * without repeated id lookups. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or by calling bind on a root they inflated themselves. bind looks up
 * each of the ten child views by id in a fixed order. It builds the instance only when all of them
 * are found; otherwise it throws, naming the first id it could not find. Every reference is final,
 * so an instance stays tied to the one view tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_video_edit.R;

public final class ActivityVideoFilterBinding implements ViewBinding {
  /**
   * The outermost view of the layout, the same object that was passed to bind, and what getRoot
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvReselect;

  @NonNull
  public final View vLine;

  @NonNull
  public final PlayerView video;

  /**
   * Private, so an instance only comes from bind, after every view has been found non-null.
   */
  private ActivityVideoFilterBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivPlayAndPause, @NonNull ConstraintLayout layoutTool,
      @NonNull RecyclerView rvFilter, @NonNull SeekBar seekBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvDuration, @NonNull ShapeTextView tvReselect, @NonNull View vLine,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivPlayAndPause = ivPlayAndPause;
    this.layoutTool = layoutTool;
    this.rvFilter = rvFilter;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvReselect = tvReselect;
    this.vLine = vLine;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root.
    // Attaching is done separately by addView, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing carries the id.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_play_and_pause;
      ImageView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAndPause == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the bound root itself to be a
      // ConstraintLayout, or it fails with ClassCastException.
      return new ActivityVideoFilterBinding((ConstraintLayout) rootView, ad, ivPlayAndPause,
          layoutTool, rvFilter, seekBar, titleBar, tvDuration, tvReselect, vLine, video);
    }
    // Example: if ad is found but iv_play_and_pause is not, id still holds R.id.iv_play_and_pause
    // here. getResourceName turns it into the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
