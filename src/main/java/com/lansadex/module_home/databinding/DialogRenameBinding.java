/*
 * Binds the dialog_rename layout to typed fields: an EditText, its ShapeLinearLayout, one TextView
 * and two ShapeTextViews. inflate builds the view tree and passes the root to bind. bind finds
 * each child by id in a fixed order. A missing child ends binding with a NullPointerException that
 * names the first id not found.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;

public final class DialogRenameBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the view given to bind, cast rather than looked up.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Edit field whose text the rest of the program can read after the dialog is shown.
   */
  @NonNull
  public final EditText etRename;

  @NonNull
  public final ShapeLinearLayout llRename;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvOk;

  private DialogRenameBinding(@NonNull ShapeConstraintLayout rootView, @NonNull EditText etRename,
      @NonNull ShapeLinearLayout llRename, @NonNull TextView tv1, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvOk) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.llRename = llRename;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; it is attached by hand only on request,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Each lookup sets id first, so a break carries the failing id out of the block; et_rename is
    // checked first and tv_ok last.
    missingId: {
      id = R.id.et_rename;
      EditText etRename = ViewBindings.findChildViewById(rootView, id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      ShapeLinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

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

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a
      // ShapeConstraintLayout throws ClassCastException here.
      return new DialogRenameBinding((ShapeConstraintLayout) rootView, etRename, llRename, tv1,
          tvCancel, tvOk);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
