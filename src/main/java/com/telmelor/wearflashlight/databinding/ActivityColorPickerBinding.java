/*
 * Gives typed access to the activity_color_picker layout: four ImageView buttons and a TextView
 * under a BoxInsetLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the children by id in a fixed order and builds the holder only when all five
 * exist. The fields are final and set once through the private constructor, so a binding stays
 * tied to the view tree it was bound to.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.BoxInsetLayout;

import com.telmelor.wearflashlight.R;

public final class ActivityColorPickerBinding implements ViewBinding {
  @NonNull
  private final BoxInsetLayout rootView;

  @NonNull
  public final ImageView btnGreen;

  @NonNull
  public final ImageView btnRed;

  @NonNull
  public final ImageView btnUv;

  @NonNull
  public final ImageView btnWhite;

  @NonNull
  public final TextView text;

  private ActivityColorPickerBinding(@NonNull BoxInsetLayout rootView,
      @NonNull ImageView btnGreen, @NonNull ImageView btnRed, @NonNull ImageView btnUv,
      @NonNull ImageView btnWhite, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnGreen = btnGreen;
    this.btnRed = btnRed;
    this.btnUv = btnUv;
    this.btnWhite = btnWhite;
    this.text = text;
  }

  @Override
  @NonNull
  public BoxInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root rather
    // than the parent. When attachToParent is true, the root is added afterwards by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorPickerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // Each break skips the return and reaches the throw with id left at the failed lookup. For
    // example, if btn_red is absent, id is R.id.btn_red and btn_uv, btn_white and text are never
    // looked up.
    missingId: {
      id = R.id.btn_green;
      ImageView btnGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnGreen == null) {
        break missingId;
      }

      id = R.id.btn_red;
      ImageView btnRed = ViewBindings.findChildViewById(rootView, id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.btn_uv;
      ImageView btnUv = ViewBindings.findChildViewById(rootView, id);
      if (btnUv == null) {
        break missingId;
      }

      id = R.id.btn_white;
      ImageView btnWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnWhite == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityColorPickerBinding((BoxInsetLayout) rootView, btnGreen, btnRed, btnUv,
          btnWhite, text);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
