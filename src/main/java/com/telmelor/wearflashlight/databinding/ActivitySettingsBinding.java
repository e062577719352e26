/*
 * Binds the activity_settings layout and the WearableRecyclerView it holds; the
 * WearableDrawerLayout root is also exposed as drawerLayoutLongList. inflate passes the inflated
 * root to bind. bind casts the root, looks up recycler_view, and either builds the holder or
 * throws with that id's name.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.WearableRecyclerView;
import androidx.wear.widget.drawer.WearableDrawerLayout;

import com.telmelor.wearflashlight.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * getRoot returns this field with the drawer type, so callers need no cast.
   */
  @NonNull
  private final WearableDrawerLayout rootView;

  @NonNull
  public final WearableDrawerLayout drawerLayoutLongList;

  @NonNull
  public final WearableRecyclerView recyclerView;

  private ActivitySettingsBinding(@NonNull WearableDrawerLayout rootView,
      @NonNull WearableDrawerLayout drawerLayoutLongList,
      @NonNull WearableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.drawerLayoutLongList = drawerLayoutLongList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public WearableDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so bind receives the layout root itself. When parent is
    // given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      // Cast rather than looked up, so drawerLayoutLongList and rootView are one object. A root of
      // another type fails here with ClassCastException.
      WearableDrawerLayout drawerLayoutLongList = (WearableDrawerLayout) rootView;

      id = R.id.recycler_view;
      WearableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((WearableDrawerLayout) rootView, drawerLayoutLongList,
          recyclerView);
    }
    // Only a missing recycler_view leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
