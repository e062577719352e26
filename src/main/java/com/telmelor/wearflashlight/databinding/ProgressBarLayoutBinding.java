/*
 * Wraps the progress_bar_layout, whose root is itself a ProgressBar, exposing it both through
 * getRoot and as progressBarLongList. inflate passes the inflated root to bind, which rejects null
 * and casts the root; no child lookups take place.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmelor.wearflashlight.R;

public final class ProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBarLongList;

  private ProgressBarLayoutBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBarLongList) {
    this.rootView = rootView;
    this.progressBarLongList = progressBarLongList;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    // With no child to look up, this explicit check is the only missing-view error. A null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold this same object. A root that is not a ProgressBar throws
    // ClassCastException.
    ProgressBar progressBarLongList = (ProgressBar) rootView;

    return new ProgressBarLayoutBinding((ProgressBar) rootView, progressBarLongList);
  }
}
