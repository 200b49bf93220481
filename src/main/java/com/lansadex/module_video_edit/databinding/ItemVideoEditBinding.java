/*
 * Binds the item_video_edit layout, whose FrameLayout root holds a duration text and an image.
 * inflate creates the tree and hands its root to bind, which resolves both children by id. A built
 * instance always holds both views; a missing one ends in a NullPointerException that names its
 * resource.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_video_edit.R;

/** View binding for item_video_edit. */
public final class ItemVideoEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemDuration;

  @NonNull
  public final ImageView itemImg;

  private ItemVideoEditBinding(@NonNull FrameLayout rootView, @NonNull TextView itemDuration,
      @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.itemDuration = itemDuration;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // The duration text is looked up before the image, so if both are missing only item_duration
    // is named.
    missingId: {
      id = R.id.item_duration;
      TextView itemDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDuration == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ItemVideoEditBinding((FrameLayout) rootView, itemDuration, itemImg);
    }
    // id is the lookup that failed, turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
