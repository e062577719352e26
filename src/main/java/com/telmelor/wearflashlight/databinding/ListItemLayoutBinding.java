/*
 * Binds the list_item_layout row: a LinearLayout root, also exposed as menuContainer, holding an
 * icon ImageView and two TextViews for the item and its value. inflate passes the inflated root to
 * bind. bind casts the root, then looks up menu_icon, menu_item and menu_value in that order. It
 * builds the holder only when all three exist, and otherwise names the first missing one in a
 * NullPointerException.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class ListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuItem;

  @NonNull
  public final TextView menuValue;

  private ListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuContainer, @NonNull ImageView menuIcon,
      @NonNull TextView menuItem, @NonNull TextView menuValue) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.menuIcon = menuIcon;
    this.menuItem = menuItem;
    this.menuValue = menuValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row that parent's layout params without
    // adding it to the parent.
    View root = inflater.inflate(R.layout.list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      // Cast rather than looked up, so menuContainer and rootView are the same LinearLayout.
      LinearLayout menuContainer = (LinearLayout) rootView;

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_item;
      TextView menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      // Reached only after menu_icon and menu_item were found; a missing menu_value leaves id at
      // R.id.menu_value.
      id = R.id.menu_value;
      TextView menuValue = ViewBindings.findChildViewById(rootView, id);
      if (menuValue == null) {
        break missingId;
      }

      return new ListItemLayoutBinding((LinearLayout) rootView, menuContainer, menuIcon, menuItem,
          menuValue);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
