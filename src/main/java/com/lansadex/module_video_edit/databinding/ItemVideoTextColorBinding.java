/*
 * Binds the item_video_text_color layout: a ConstraintLayout root holding one ShapeImageView and
 * two ShapeLinearLayouts. The caller either calls inflate, which inflates the layout and forwards
 * its root to bind, or calls bind on a root it already has. bind resolves item_color, item_select
 * and item_white_stroke in that order and returns a binding holding all three, or throws naming
 * the first id it did not find.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.lib_base.widget.ShapeImageView;
import com.lansadex.module_video_edit.R;

public final class ItemVideoTextColorBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view given to bind, after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView itemColor;

  @NonNull
  public final ShapeLinearLayout itemSelect;

  @NonNull
  public final ShapeLinearLayout itemWhiteStroke;

  /**
   * Private, so the only way to obtain an instance is through bind with all three views present.
   */
  private ItemVideoTextColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView itemColor, @NonNull ShapeLinearLayout itemSelect,
      @NonNull ShapeLinearLayout itemWhiteStroke) {
    this.rootView = rootView;
    this.itemColor = itemColor;
    this.itemSelect = itemSelect;
    this.itemWhiteStroke = itemWhiteStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller adds the returned root
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies the root's
    // layout params. Attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTextColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_color;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent.
      ShapeImageView itemColor = ViewBindings.findChildViewById(rootView, id);
      if (itemColor == null) {
        break missingId;
      }

      id = R.id.item_select;
      ShapeLinearLayout itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.item_white_stroke;
      ShapeLinearLayout itemWhiteStroke = ViewBindings.findChildViewById(rootView, id);
      if (itemWhiteStroke == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemVideoTextColorBinding((ConstraintLayout) rootView, itemColor, itemSelect,
          itemWhiteStroke);
    }
    // Example: with item_color present but item_select absent, id holds R.id.item_select here. The
    // message then names it in its package:id/name form, and item_white_stroke is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
