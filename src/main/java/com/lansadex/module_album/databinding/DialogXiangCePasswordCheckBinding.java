/*
 * Binds the dialog_xiang_ce_password_check layout to typed references for one password EditText
 * and the cancel, forget and ok text views. inflate builds the view tree and passes it to bind,
 * which requires all four children by id and a ShapeLinearLayout root before returning a binding.
 * Callers read the EditText and attach handlers to the three text views.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_album.R;

/** View binding for dialog_xiang_ce_password_check. */
public final class DialogXiangCePasswordCheckBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etvPassword0;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvOk;

  private DialogXiangCePasswordCheckBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etvPassword0, @NonNull TextView tvCancel, @NonNull TextView tvForget,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etvPassword0 = etvPassword0;
    this.tvCancel = tvCancel;
    this.tvForget = tvForget;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXiangCePasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiangCePasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the method returns the layout itself rather than
    // the parent; attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.dialog_xiang_ce_password_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiangCePasswordCheckBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. The first null breaks out with id set to that child's
    // id: if tv_forget is absent, etv_password0 and tv_cancel are found and the error names
    // tv_forget.
    missingId: {
      id = R.id.etv_password0;
      EditText etvPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etvPassword0 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogXiangCePasswordCheckBinding((ShapeLinearLayout) rootView, etvPassword0,
          tvCancel, tvForget, tvOk);
    }
    // getResourceName gives the id's full package:type/name, so the exception reads as the missing
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
