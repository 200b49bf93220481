/*
 * Binds item_video_sticker, whose FrameLayout root holds a single image. inflate builds the tree
 * and bind finds the image by id, throwing a NullPointerException naming item_img if it is absent.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_video_edit.R;

/** View binding for item_video_sticker. */
public final class ItemVideoStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImg;

  private ItemVideoStickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_video_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's descendants only, so an item_img id on the root itself would
      // not match.
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemVideoStickerBinding((FrameLayout) rootView, itemImg);
    }
    // Only one view is looked up, so this path always names item_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
