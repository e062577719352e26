/*
 * Binds the activity_main layout and its txttimer TextView; the BoxInsetLayout root also serves as
 * the cont field. inflate hands the inflated root to bind, which checks for the one child and
 * either builds the holder or throws naming the missing id.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.BoxInsetLayout;

import com.telmelor.wearflashlight.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final BoxInsetLayout rootView;

  @NonNull
  public final BoxInsetLayout cont;

  @NonNull
  public final TextView txttimer;

  private ActivityMainBinding(@NonNull BoxInsetLayout rootView, @NonNull BoxInsetLayout cont,
      @NonNull TextView txttimer) {
    this.rootView = rootView;
    this.cont = cont;
    this.txttimer = txttimer;
  }

  @Override
  @NonNull
  public BoxInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller is left to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      // The root is cast rather than looked up, so cont and rootView are the same object. A root
      // of another type throws ClassCastException before the child lookup runs.
      BoxInsetLayout cont = (BoxInsetLayout) rootView;

      id = R.id.txttimer;
      TextView txttimer = ViewBindings.findChildViewById(rootView, id);
      if (txttimer == null) {
        break missingId;
      }

      return new ActivityMainBinding((BoxInsetLayout) rootView, cont, txttimer);
    }
    // Reached only when txttimer is absent, so id is always R.id.txttimer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
