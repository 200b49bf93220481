/*
 * Binds the dialog_delete layout to typed fields for two plain TextViews and two ShapeTextViews.
 * inflate builds the view tree and passes the root to bind. bind looks each child up by id in a
 * fixed order. A missing child stops binding with a NullPointerException that names its id.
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

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;

public final class DialogDeleteBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it comes from the view passed to bind, not from an id lookup.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvTip;

  private DialogDeleteBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvDelete,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root itself; attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // id is assigned before each lookup so a break leaves the failing id for the error below; tv_1
    // is checked first and tv_tip last.
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another class throws
      // ClassCastException.
      return new DialogDeleteBinding((ShapeConstraintLayout) rootView, tv1, tvCancel, tvDelete,
          tvTip);
    }
    // Converts the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
