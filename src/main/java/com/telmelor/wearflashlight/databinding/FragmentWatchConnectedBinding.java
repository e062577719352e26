/*
 * Wraps the watch-connected layout, whose root is a RelativeLayout holding an image button, a
 * LinearLayout of buttons and a prompt text. Inflation always passes through bind, which requires
 * all three children. The binding it returns holds the same view objects bind found, and getRoot
 * returns the RelativeLayout that was passed in.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class FragmentWatchConnectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOpenWatchApp;

  @NonNull
  public final LinearLayout buttonsCont;

  @NonNull
  public final TextView txtPrompt;

  private FragmentWatchConnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnOpenWatchApp, @NonNull LinearLayout buttonsCont,
      @NonNull TextView txtPrompt) {
    this.rootView = rootView;
    this.btnOpenWatchApp = btnOpenWatchApp;
    this.buttonsCont = buttonsCont;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_watch_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchConnectedBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order btnOpenWatchApp, buttonsCont, txtPrompt. The first one
    // that returns null ends the block, so at most one missing id is ever reported.
    missingId: {
      id = R.id.btnOpenWatchApp;
      ImageView btnOpenWatchApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWatchApp == null) {
        break missingId;
      }

      id = R.id.buttonsCont;
      LinearLayout buttonsCont = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCont == null) {
        break missingId;
      }

      id = R.id.txtPrompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so a layout whose root is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view error.
      return new FragmentWatchConnectedBinding((RelativeLayout) rootView, btnOpenWatchApp,
          buttonsCont, txtPrompt);
    }
    // id still holds the failed lookup's id, which getResourceName converts to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
