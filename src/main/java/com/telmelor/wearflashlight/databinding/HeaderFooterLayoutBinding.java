/*
 * Wraps the header_footer_layout, whose FrameLayout root has no bound child views, so the binding
 * exposes only getRoot. inflate inflates the layout and passes the root to bind, which rejects
 * null and casts the root.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmelor.wearflashlight.R;

public final class HeaderFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HeaderFooterLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFooterLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so this explicit check is what catches a null
    // root. It throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException.
    return new HeaderFooterLayoutBinding((FrameLayout) rootView);
  }
}
