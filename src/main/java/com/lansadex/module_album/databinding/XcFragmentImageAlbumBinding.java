/*
 * Binds the xc_fragment_image_album layout: inflate builds it and bind fetches the ad FrameLayout,
 * the EditText etPsd, the ImageView ivEnter and the TextView tvForget by id, in that order. It
 * wraps them with the ConstraintLayout root. Any absent child ends bind with a
 * NullPointerException naming it.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_album.R;

/** View binding for xc_fragment_image_album. */
public final class XcFragmentImageAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etPsd;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvForget;

  private XcFragmentImageAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull EditText etPsd, @NonNull ImageView ivEnter, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.ad = ad;
    this.etPsd = etPsd;
    this.ivEnter = ivEnter;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcFragmentImageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcFragmentImageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment to parent is a separate addView below, done
    // before bind.
    View root = inflater.inflate(R.layout.xc_fragment_image_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcFragmentImageAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either continues or breaks out, and id holds the last id tried. The error
    // therefore names the view that failed, such as et_psd when the EditText is missing.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_psd;
      EditText etPsd = ViewBindings.findChildViewById(rootView, id);
      if (etPsd == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root cast throws ClassCastException if
      // the layout root is another type.
      return new XcFragmentImageAlbumBinding((ConstraintLayout) rootView, ad, etPsd, ivEnter,
          tvForget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
