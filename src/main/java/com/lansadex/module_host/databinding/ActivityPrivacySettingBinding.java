/*
 * Pairs the privacy page's permission list text with the view that opens the system settings, both
 * found in one inflated activity_privacy_setting layout. PrivacySettingActivity rewrites
 * tvPermissions on every resume and gives tvSettings its click handler. bind searches
 * tv_permissions and then tv_settings, throwing a NullPointerException with the missing id's name
 * at the first gap, so the constructor only runs with both views.
 */
package com.lansadex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_host.R;

/** View binding for activity_privacy_setting. */
public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvSettings;

  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPermissions, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.tvPermissions = tvPermissions;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attached so the root's layout_ attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's children and their descendants, not the root view itself.
      id = R.id.tv_permissions;
      TextView tvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, tvPermissions, tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
