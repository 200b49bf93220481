/*
 * Binds the xc_fragment_album layout: the ad FrameLayout, the layoutImport and layoutJiamixiangce
 * LinearLayouts, the rv RecyclerView and the tvTitle TextView, under a ConstraintLayout root.
 * inflate produces the view tree and bind resolves each child by id, returning the binding only
 * when all five exist.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_album.R;

/** View binding for xc_fragment_album. */
public final class XcFragmentAlbumBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to ConstraintLayout there and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final LinearLayout layoutImport;

  @NonNull
  public final LinearLayout layoutJiamixiangce;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private XcFragmentAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull LinearLayout layoutImport, @NonNull LinearLayout layoutJiamixiangce,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.layoutImport = layoutImport;
    this.layoutJiamixiangce = layoutJiamixiangce;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root picks up layout params from parent when one is
    // given. It is added to parent only through the branch below.
    View root = inflater.inflate(R.layout.xc_fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcFragmentAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findChildViewById, so breaking out leaves it on the failing view;
    // e.g. a missing rv gives R.id.rv in the message.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.layout_import;
      LinearLayout layoutImport = ViewBindings.findChildViewById(rootView, id);
      if (layoutImport == null) {
        break missingId;
      }

      id = R.id.layout_jiamixiangce;
      LinearLayout layoutJiamixiangce = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiamixiangce == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout. Otherwise a
      // ClassCastException is thrown, not the missing-view error.
      return new XcFragmentAlbumBinding((ConstraintLayout) rootView, ad, layoutImport,
          layoutJiamixiangce, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name marks a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
