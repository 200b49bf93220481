/*
 * Holds eleven views of activity_video_sticker under a ConstraintLayout root: a PlayerView with an
 * ImageView, a SeekBar and a TextView, a StickerView, a TabLayout and a ViewPager2, a
 * LinearLayout, a TitleBar, a ShapeTextView and a FrameLayout. Either inflate overload ends in
 * bind, which runs the eleven lookups in alphabetical order of id and throws a
 * NullPointerException naming the first id it cannot find. The constructor assigns each found view
 * to a final field, so a returned binding carries no null view and cannot be pointed at other
 * views.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeTextView;
import com.google.android.material.tabs.TabLayout;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.lib_base.widget.sticker.StickerView;
import com.lansadex.module_video_edit.R;

/** View binding for activity_video_sticker. */
public final class ActivityVideoStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final LinearLayout layoutSticker;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final StickerView stickerView;

  /**
   * tabLayout and viewPager come from the same layout, but nothing here links them; pairing tabs
   * to pages is done outside this class, as MainActivity does for its own pair with
   * TabLayoutMediator.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvReselect;

  @NonNull
  public final PlayerView video;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityVideoStickerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivPlayAndPause, @NonNull LinearLayout layoutSticker,
      @NonNull SeekBar seekBar, @NonNull StickerView stickerView, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvDuration, @NonNull ShapeTextView tvReselect,
      @NonNull PlayerView video, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivPlayAndPause = ivPlayAndPause;
    this.layoutSticker = layoutSticker;
    this.seekBar = seekBar;
    this.stickerView = stickerView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvReselect = tvReselect;
    this.video = video;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_video_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also open to callers that inflated the layout themselves, so both paths check the
    // same ids.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores id before searching; a break leaves id on the view that failed, which the
      // message after the block reports.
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

      id = R.id.layout_sticker;
      LinearLayout layoutSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      // The local's type decides the cast: a view under sticker_view that is not a StickerView
      // throws ClassCastException, not the missing-id error.
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // view_pager is the last lookup, so its absence is reported only when the other ten ids are
      // all present.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVideoStickerBinding((ConstraintLayout) rootView, ad, ivPlayAndPause,
          layoutSticker, seekBar, stickerView, tabLayout, titleBar, tvDuration, tvReselect, video,
          viewPager);
    }
    // Resolves the failing int id to its resource name so the message reads as an id, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
