/*
 * Wraps one row layout holding a RadioButton named rad inside a RelativeLayout root. Each inflate
 * call creates a new tree and binding, and bind can also wrap a row view that is already inflated.
 * A row without the radio button fails at once with a NullPointerException that names the missing
 * id.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class RadiobuttonListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rad;

  private RadiobuttonListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rad) {
    this.rootView = rootView;
    this.rad = rad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout params from a list container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach left false gives the row the parent's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.radiobutton_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup still uses the labeled block, so the missing-id path matches the other
    // bindings.
    missingId: {
      id = R.id.rad;
      RadioButton rad = ViewBindings.findChildViewById(rootView, id);
      if (rad == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout; a row layout with a different root type throws
      // ClassCastException here.
      return new RadiobuttonListviewItemBinding((RelativeLayout) rootView, rad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
