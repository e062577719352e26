/*
 * Binds the activity_mobile layout: an on/off ImageView, a refresh Button, an error LinearLayout,
 * a top ImageView and two TextViews under a BoxInsetLayout root. inflate inflates the layout and
 * passes the root to bind. bind finds the six children by id in declaration order and only then
 * builds the holder. A missing child ends the lookups and raises a NullPointerException carrying
 * that child's resource name, so callers never receive a binding with null fields.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.BoxInsetLayout;

import com.telmelor.wearflashlight.R;

public final class ActivityMobileBinding implements ViewBinding {
  @NonNull
  private final BoxInsetLayout rootView;

  @NonNull
  public final ImageView btnOnOff;

  @NonNull
  public final Button btnRefreshConnection;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtmsg;

  private ActivityMobileBinding(@NonNull BoxInsetLayout rootView, @NonNull ImageView btnOnOff,
      @NonNull Button btnRefreshConnection, @NonNull LinearLayout errorLayout,
      @NonNull ImageView top, @NonNull TextView txtError, @NonNull TextView txtmsg) {
    this.rootView = rootView;
    this.btnOnOff = btnOnOff;
    this.btnRefreshConnection = btnRefreshConnection;
    this.errorLayout = errorLayout;
    this.top = top;
    this.txtError = txtError;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public BoxInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // Lookups run in the order shown and stop at the first miss. If both btnRefreshConnection and
    // txtmsg are absent, the message names only btnRefreshConnection.
    missingId: {
      id = R.id.btnOnOff;
      ImageView btnOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOnOff == null) {
        break missingId;
      }

      id = R.id.btnRefreshConnection;
      // findChildViewById returns a generic type. A view with this id but a different class
      // therefore fails with ClassCastException at the assignment, not on the missing-view path.
      Button btnRefreshConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshConnection == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      return new ActivityMobileBinding((BoxInsetLayout) rootView, btnOnOff, btnRefreshConnection,
          errorLayout, top, txtError, txtmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a thrown NullPointerException carrying the resource name,
    // never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
