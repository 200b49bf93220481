/*
 * Binds videoediting_sticker_page: a FrameLayout root holding a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree from the layout and passes the root to bind, which looks
 * up both children by id in turn. Once construction succeeds both fields are non-null, while a
 * missing child raises a NullPointerException naming its resource.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_video_edit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding for videoediting_sticker_page. */
public final class VideoeditingStickerPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private VideoeditingStickerPageBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoeditingStickerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoeditingStickerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and parent.addView runs only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.videoediting_sticker_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoeditingStickerPageBinding bind(@NonNull View rootView) {
    int id;
    // refreshLayout is checked first, so if both views are missing only its id is reported.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // The search covers every descendant of the root, so rv is found whatever view it sits
      // under.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new VideoeditingStickerPageBinding((FrameLayout) rootView, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
