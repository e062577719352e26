/*
 * Binds the list_switch layout: a TextView and a Switch inside a RelativeLayout root. inflate
 * passes the inflated root to bind, which looks up switch_text and then switch_widget. It builds
 * the holder only when both are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class ListSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final Switch switchWidget;

  private ListSwitchBinding(@NonNull RelativeLayout rootView, @NonNull TextView switchText,
      @NonNull Switch switchWidget) {
    this.rootView = rootView;
    this.switchText = switchText;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root itself goes to bind. If attachToParent is true, the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.list_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSwitchBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.switch_widget;
      // A view with this id that is not a Switch fails the implicit cast with ClassCastException,
      // rather than taking the missing-view path.
      Switch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new ListSwitchBinding((RelativeLayout) rootView, switchText, switchWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
