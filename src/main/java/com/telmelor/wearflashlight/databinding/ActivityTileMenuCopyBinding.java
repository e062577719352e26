/*
 * Binds the activity_tile_menu_copy layout: four ImageView buttons for custom timer, launch,
 * settings and smartphone under a BoxInsetLayout root. inflate hands the inflated root to bind,
 * which looks up the four buttons by id in that order. It builds the holder only if all four are
 * found; otherwise it throws a NullPointerException naming the first missing id. The private
 * constructor only stores views already found, so every public field is non-null.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.BoxInsetLayout;

import com.telmelor.wearflashlight.R;

public final class ActivityTileMenuCopyBinding implements ViewBinding {
  @NonNull
  private final BoxInsetLayout rootView;

  @NonNull
  public final ImageView btnCustomTimer;

  @NonNull
  public final ImageView btnLaunch;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnSmartphone;

  private ActivityTileMenuCopyBinding(@NonNull BoxInsetLayout rootView,
      @NonNull ImageView btnCustomTimer, @NonNull ImageView btnLaunch,
      @NonNull ImageView btnSettings, @NonNull ImageView btnSmartphone) {
    this.rootView = rootView;
    this.btnCustomTimer = btnCustomTimer;
    this.btnLaunch = btnLaunch;
    this.btnSettings = btnSettings;
    this.btnSmartphone = btnSmartphone;
  }

  @Override
  @NonNull
  public BoxInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTileMenuCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTileMenuCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is applied by hand after inflation, so the method returns the layout
    // root either way. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tile_menu_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTileMenuCopyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // Each failed lookup breaks out with id set to that view. For example, a missing btnSettings
    // leaves id at R.id.btnSettings, and btnSmartphone is never checked.
    missingId: {
      id = R.id.btnCustomTimer;
      ImageView btnCustomTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomTimer == null) {
        break missingId;
      }

      id = R.id.btnLaunch;
      ImageView btnLaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunch == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSmartphone;
      ImageView btnSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartphone == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a BoxInsetLayout fails here after
      // all lookups succeed.
      return new ActivityTileMenuCopyBinding((BoxInsetLayout) rootView, btnCustomTimer, btnLaunch,
          btnSettings, btnSmartphone);
    }
    // Builds the message from the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
