/*
 * Wraps the toolbar layout, whose root view is itself the Toolbar, together with an ImageView
 * inside it. Only dashboardImg is found by id. The toolbar field is the root cast to Toolbar, so
 * getRoot() and the toolbar field refer to the same object.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView dashboardImg;

  /**
   * Same object as rootView; bind sets it from the root rather than by looking up an id.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView dashboardImg,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dashboardImg = dashboardImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to the parent below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dashboardImg is the one required child; if the layout lacks it, bind breaks out and the
      // error names this id.
      id = R.id.dashboardImg;
      ImageView dashboardImg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImg == null) {
        break missingId;
      }

      // The root is the toolbar, so no id lookup is needed for it. A root that is not a Toolbar
      // throws ClassCastException rather than the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding((Toolbar) rootView, dashboardImg, toolbar);
    }
    // id can only be dashboardImg here, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
