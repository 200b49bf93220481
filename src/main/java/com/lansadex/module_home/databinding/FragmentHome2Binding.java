/*
 * Binds the fragment_home2 layout: a ConstraintLayout root holding a FrameLayout ad, two
 * SuperTextView rows clSs and clZn, and a NestedScrollView. inflate builds the view tree and
 * defers to bind. bind resolves each child by ID in a fixed order and either returns a binding
 * with every field non-null or throws.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.lansadex.module_home.R;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final SuperTextView clSs;

  @NonNull
  public final SuperTextView clZn;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentHome2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull SuperTextView clSs, @NonNull SuperTextView clZn,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ad = ad;
    this.clSs = clSs;
    this.clZn = clZn;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params and leaves the
    // add to the caller's flag; passing true for attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: every null lookup breaks out with id still
    // naming the view just searched. For example, if ad and cl_ss exist but cl_zn does not, the
    // message reports cl_zn.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.cl_ss;
      SuperTextView clSs = ViewBindings.findChildViewById(rootView, id);
      if (clSs == null) {
        break missingId;
      }

      id = R.id.cl_zn;
      SuperTextView clZn = ViewBindings.findChildViewById(rootView, id);
      if (clZn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHome2Binding((ConstraintLayout) rootView, ad, clSs, clZn, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
