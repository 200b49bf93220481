/*
 * Holds typed references to the sixteen views of the activity_video_text layout, among them an
 * EditText, two RecyclerViews, a StickerView and a PlayerView. An instance is made in one of two
 * ways: inflate builds the layout and passes its root to bind, or a caller binds an already
 * inflated root directly. bind resolves every child by id in a fixed order and constructs the
 * binding only if each one exists; the first absent id aborts the whole bind with an exception
 * that names it. All fields are final and set once in the private constructor, so the binding
 * cannot be repointed at a different tree.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lansadex.lib_base.widget.sticker.StickerView;
import com.lansadex.module_video_edit.R;

public final class ActivityVideoTextBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. It is the exact view given to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final LinearLayout layoutSticker;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvStroke;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final ShapeTextView tvReselect;

  @NonNull
  public final View vLine;

  @NonNull
  public final PlayerView video;

  private ActivityVideoTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull EditText etText, @NonNull ImageView ivPlayAndPause,
      @NonNull LinearLayout layoutSticker, @NonNull LinearLayout layoutText,
      @NonNull ConstraintLayout layoutTool, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvStroke, @NonNull SeekBar seekBar, @NonNull StickerView stickerView,
      @NonNull TitleBar titleBar, @NonNull TextView tvDuration, @NonNull ShapeTextView tvOk,
      @NonNull ShapeTextView tvReselect, @NonNull View vLine, @NonNull PlayerView video) {
    this.rootView = rootView;
    this.ad = ad;
    this.etText = etText;
    this.ivPlayAndPause = ivPlayAndPause;
    this.layoutSticker = layoutSticker;
    this.layoutText = layoutText;
    this.layoutTool = layoutTool;
    this.rvColor = rvColor;
    this.rvStroke = rvStroke;
    this.seekBar = seekBar;
    this.stickerView = stickerView;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvOk = tvOk;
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
  public static ActivityVideoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches by itself. A non-null
    // parent is used only to build the root's layout params, and the later addView does the
    // attaching. That is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If several views are
      // absent, only the first one in this sequence is reported.
      id = R.id.ad;
      // findChildViewById looks among the descendants of rootView, not rootView itself, and yields
      // null for an id it cannot find.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_play_and_pause;
      ImageView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAndPause == null) {
        break missingId;
      }

      id = R.id.layout_sticker;
      LinearLayout layoutSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_stroke;
      RecyclerView rvStroke = ViewBindings.findChildViewById(rootView, id);
      if (rvStroke == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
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

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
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

      // Every lookup above has succeeded at this point. Casting rootView fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityVideoTextBinding((ConstraintLayout) rootView, ad, etText, ivPlayAndPause,
          layoutSticker, layoutText, layoutTool, rvColor, rvStroke, seekBar, stickerView, titleBar,
          tvDuration, tvOk, tvReselect, vLine, video);
    }
    // id still holds the value set just before the failed lookup. For example, a tree that lacks
    // only sticker_view gives R.id.sticker_view, which getResourceName expands to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
