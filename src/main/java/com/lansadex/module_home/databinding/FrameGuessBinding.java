/*
 * Binds the frame_guess layout: a LinearLayout root with an ad FrameLayout, a ShapeableImageView,
 * a RecyclerView of options, a TitleBar, a text view and a ShapeTextView commit button. inflate
 * inflates the layout and calls bind. bind looks up each child in a fixed order, fails on the
 * first missing one, and otherwise passes everything to the private constructor.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_home.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FrameGuessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  /**
   * This is the same object as rootView: bind takes it from the root rather than searching for it,
   * so it is never null once the cast succeeds.
   */
  @NonNull
  public final LinearLayout guess;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvCommit;

  private FrameGuessBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull LinearLayout guess, @NonNull ShapeableImageView ivImg,
      @NonNull RecyclerView rvOptions, @NonNull TitleBar tb, @NonNull TextView tv1,
      @NonNull ShapeTextView tvCommit) {
    this.rootView = rootView;
    this.ad = ad;
    this.guess = guess;
    this.ivImg = ivImg;
    this.rvOptions = rvOptions;
    this.tb = tb;
    this.tv1 = tv1;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching happens below, so attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.frame_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameGuessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // The root itself serves as guess, so it is cast directly rather than looked up and needs no
      // null check; id keeps the ad ID until the next lookup reassigns it.
      LinearLayout guess = (LinearLayout) rootView;

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new FrameGuessBinding((LinearLayout) rootView, ad, guess, ivImg, rvOptions, tb, tv1,
          tvCommit);
    }
    // Because id is reassigned before each later lookup, failures after the root cast still report
    // the right name; for example, a missing tv_commit yields tv_commit's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
