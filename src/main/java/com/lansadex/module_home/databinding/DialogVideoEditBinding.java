/*
 * Holds typed references to the three text views of the dialog_video_edit layout, whose root is a
 * ShapeLinearLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each child by ID and builds the binding through the private constructor, and it can
 * also wrap a view that was inflated elsewhere.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_home.R;

public final class DialogVideoEditBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRename;

  private DialogVideoEditBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The view is added separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when one lookup returns null the break leaves id holding
    // that view's ID. Lookups run in field order and only the first missing view is reported; for
    // example, a layout without tv_download fails with that resource name.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      return new DialogVideoEditBinding((ShapeLinearLayout) rootView, tvDelete, tvDownload,
          tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
