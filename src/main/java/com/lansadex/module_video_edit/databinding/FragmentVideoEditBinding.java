/*
 * Binds the fragment_video_edit layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind, which looks up each required child by id and throws on the
 * first one that is absent. A built instance holds the root ConstraintLayout, an ad container,
 * four feature rows and a title text, all non-null once the constructor runs. Callers can inflate
 * through a LayoutInflater or bind a root that is already inflated.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_video_edit.R;

/** View binding for fragment_video_edit. */
public final class FragmentVideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final LinearLayout layoutFeature1;

  @NonNull
  public final LinearLayout layoutFeature2;

  @NonNull
  public final LinearLayout layoutFeature3;

  @NonNull
  public final LinearLayout layoutFeature4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, after every child has been found.
   */
  private FragmentVideoEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull LinearLayout layoutFeature1, @NonNull LinearLayout layoutFeature2,
      @NonNull LinearLayout layoutFeature3, @NonNull LinearLayout layoutFeature4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.layoutFeature1 = layoutFeature1;
    this.layoutFeature2 = layoutFeature2;
    this.layoutFeature3 = layoutFeature3;
    this.layoutFeature4 = layoutFeature4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, with parent used only for its layout params, and is
    // added below only when asked. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEditBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor and falls
    // through to the error path. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.ad;
      // findChildViewById searches the root's descendants, not the root itself.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.layout_feature1;
      LinearLayout layoutFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature1 == null) {
        break missingId;
      }

      id = R.id.layout_feature2;
      LinearLayout layoutFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature2 == null) {
        break missingId;
      }

      id = R.id.layout_feature3;
      LinearLayout layoutFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature3 == null) {
        break missingId;
      }

      id = R.id.layout_feature4;
      LinearLayout layoutFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVideoEditBinding((ConstraintLayout) rootView, ad, layoutFeature1,
          layoutFeature2, layoutFeature3, layoutFeature4, tvTitle);
    }
    // Example: if layout_feature3 is absent, id still holds R.id.layout_feature3, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
