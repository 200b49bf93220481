/*
 * Binds the activity_guan_qia layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id and wraps the included layout in its own
 * FrameGuessBinding. bind either sets every field or throws, naming the first id it could not
 * find.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_home.R;

public final class ActivityGuanQiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameGuessBinding included;

  /**
   * main is the root view itself, cast to ConstraintLayout, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvGq;

  @NonNull
  public final TitleBar tb;

  private ActivityGuanQiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameGuessBinding included, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvGq, @NonNull TitleBar tb) {
    this.rootView = rootView;
    this.included = included;
    this.main = main;
    this.rvGq = rvGq;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuanQiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuanQiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the result is the layout's own root; it is added to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guan_qia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuanQiaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // id is set before each lookup so that a break leaves the failing id behind for the message
    // below; lookups stop at the first missing view.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      FrameGuessBinding binding_included = FrameGuessBinding.bind(included);

      // No lookup here: the root is cast directly, which throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_gq;
      RecyclerView rvGq = ViewBindings.findChildViewById(rootView, id);
      if (rvGq == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      return new ActivityGuanQiaBinding((ConstraintLayout) rootView, binding_included, main, rvGq,
          tb);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
