/*
 * Binds the xc_activity_private layout to seven typed child views under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind, which checks the children in declaration order:
 * adFlow, layoutEdit, rv, tvAdd, tvDelete, tvManage, tvSelect. It builds the binding only when all
 * are present; otherwise it throws a NullPointerException that names the first one missing.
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

/** View binding for xc_activity_private. */
public final class XcActivityPrivateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which overrides the ViewBinding method with the
   * narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvSelect;

  private XcActivityPrivateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFlow,
      @NonNull LinearLayout layoutEdit, @NonNull RecyclerView rv, @NonNull TextView tvAdd,
      @NonNull TextView tvDelete, @NonNull TextView tvManage, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.layoutEdit = layoutEdit;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the caller to add the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added to parent below only when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.xc_activity_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcActivityPrivateBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one failure exit. If, say, tvAdd and tvSelect are both absent, the
    // block stops at tvAdd, so only that name is reported.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new XcActivityPrivateBinding((ConstraintLayout) rootView, adFlow, layoutEdit, rv,
          tvAdd, tvDelete, tvManage, tvSelect);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
