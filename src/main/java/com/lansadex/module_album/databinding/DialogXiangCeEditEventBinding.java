/*
 * Binds the dialog_xiang_ce_edit_event layout to typed references for its delete, move and reset
 * text views. inflate creates the view tree and hands it to bind, which checks every required
 * child by id before building the binding. A caller reads the three fields to attach handlers and
 * places getRoot in the dialog.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_album.R;

/** View binding for dialog_xiang_ce_edit_event. */
public final class DialogXiangCeEditEventBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvReset;

  private DialogXiangCeEditEventBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvMove, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXiangCeEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiangCeEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand, so the returned view is always the inflated layout;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xiang_ce_edit_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiangCeEditEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run delete, move, reset. The first null jumps past the return with id holding that
    // child's id, e.g. a missing tv_reset is reported only after the other two were found.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type fails here with ClassCastException rather
      // than the NullPointerException below.
      return new DialogXiangCeEditEventBinding((ShapeLinearLayout) rootView, tvDelete, tvMove,
          tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
