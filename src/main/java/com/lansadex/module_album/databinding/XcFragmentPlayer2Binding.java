/*
 * Binds the xc_fragment_player2 layout: inflate builds the view tree and bind finds the ad
 * FrameLayout, the RecyclerView rv and the TextView tvImport by id. It returns a binding with the
 * ConstraintLayout root only when all three exist.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_album.R;

/** View binding for xc_fragment_player2. */
public final class XcFragmentPlayer2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvImport;

  private XcFragmentPlayer2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull RecyclerView rv, @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.ad = ad;
    this.rv = rv;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcFragmentPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcFragmentPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xc_fragment_player2, parent, false);
    if (attachToParent) {
      // parent is nullable but dereferenced here, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcFragmentPlayer2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still on that view, e.g. R.id.tv_import when only
    // tvImport is missing, and the code after the block reports it.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      return new XcFragmentPlayer2Binding((ConstraintLayout) rootView, ad, rv, tvImport);
    }
    // Resolves the id's name from the root's Resources for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
