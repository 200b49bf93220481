/*
 * Binds the dialog_xiang_ce_password_setting layout to typed references for four EditTexts
 * (etvPassword0, etvPassword1, etvTip, etvTipPassword) and the cancel and ok text views. inflate
 * builds the view tree and passes it to bind, which demands all six children by id and a
 * ShapeLinearLayout root before returning a binding. Callers read the EditTexts and wire the two
 * text views.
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

/** View binding for dialog_xiang_ce_password_setting. */
public final class DialogXiangCePasswordSettingBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etvPassword0;

  @NonNull
  public final EditText etvPassword1;

  @NonNull
  public final EditText etvTip;

  @NonNull
  public final EditText etvTipPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogXiangCePasswordSettingBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etvPassword0, @NonNull EditText etvPassword1, @NonNull EditText etvTip,
      @NonNull EditText etvTipPassword, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etvPassword0 = etvPassword0;
    this.etvPassword1 = etvPassword1;
    this.etvTip = etvTip;
    this.etvTipPassword = etvTipPassword;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXiangCePasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiangCePasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand, so the returned root is the
    // layout itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xiang_ce_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiangCePasswordSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so on a break id names the first child missing:
    // with etv_tip absent, the two password fields are found and the error names etv_tip.
    missingId: {
      id = R.id.etv_password0;
      EditText etvPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etvPassword0 == null) {
        break missingId;
      }

      id = R.id.etv_password1;
      EditText etvPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etvPassword1 == null) {
        break missingId;
      }

      id = R.id.etv_tip;
      EditText etvTip = ViewBindings.findChildViewById(rootView, id);
      if (etvTip == null) {
        break missingId;
      }

      id = R.id.etv_tip_password;
      EditText etvTipPassword = ViewBindings.findChildViewById(rootView, id);
      if (etvTipPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // An unchecked cast: a root of any other type throws ClassCastException here, not the
      // NullPointerException below.
      return new DialogXiangCePasswordSettingBinding((ShapeLinearLayout) rootView, etvPassword0,
          etvPassword1, etvTip, etvTipPassword, tvCancel, tvOk);
    }
    // Reached only by a break; getResourceName turns the missing child's id into package:type/name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
