/*
 * Provides typed access to a layout whose root is a LinearLayout with one required TextView. Both
 * inflate overloads inflate the layout resource, may add it to a parent, and delegate to bind.
 * bind finds the TextView by id and builds the binding, or throws naming the id it could not find.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class ComaixindgspcomAixinDgspYzfacbb27ActivityZvliga0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextBfgegi;

  private ComaixindgspcomAixinDgspYzfacbb27ActivityZvliga0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextBfgegi) {
    this.rootView = rootView;
    this.tvTextBfgegi = tvTextBfgegi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComaixindgspcomAixinDgspYzfacbb27ActivityZvliga0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComaixindgspcomAixinDgspYzfacbb27ActivityZvliga0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and calls addView afterwards, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.comaixindgspcom_aixin_dgsp_yzfacbb27_activity_zvliga0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComaixindgspcomAixinDgspYzfacbb27ActivityZvliga0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_bfgegi;
      TextView tvTextBfgegi = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBfgegi == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root view is not a LinearLayout.
      return new ComaixindgspcomAixinDgspYzfacbb27ActivityZvliga0Binding((LinearLayout) rootView,
          tvTextBfgegi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, so the failing id can be read
    // from it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
