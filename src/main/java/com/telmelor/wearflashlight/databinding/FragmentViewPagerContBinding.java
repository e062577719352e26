/*
 * Wraps the view-pager container layout and exposes six of its views as fields: two image buttons,
 * a message container, the tab strip, a prompt text and a ViewPager2. Either inflate overload
 * builds the tree and passes it to bind. bind looks up the six child ids in field order and fails
 * on the first one that is absent. An instance only holds references to views; it sets up no
 * listeners, tabs or pager adapters itself.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telmelor.wearflashlight.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentViewPagerContBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOpenWatchApp;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtPrompt;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentViewPagerContBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnOpenWatchApp, @NonNull ImageView btnSettings,
      @NonNull LinearLayout layoutMsg, @NonNull TabLayout tabLayout, @NonNull TextView txtPrompt,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnOpenWatchApp = btnOpenWatchApp;
    this.btnSettings = btnSettings;
    this.layoutMsg = layoutMsg;
    this.tabLayout = tabLayout;
    this.txtPrompt = txtPrompt;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerContBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's layout
    // params without adding it. The optional addView below then does the attaching in a separate
    // step.
    View root = inflater.inflate(R.layout.fragment_view_pager_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerContBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the view that was
    // not found. Views later in the sequence are never searched.
    missingId: {
      id = R.id.btnOpenWatchApp;
      ImageView btnOpenWatchApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWatchApp == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.layoutMsg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      // The resource id is tab_layout while the field is tabLayout, so a search for either name
      // alone will not show both sides of this mapping.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtPrompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast expects the layout root to be
      // a LinearLayout.
      return new FragmentViewPagerContBinding((LinearLayout) rootView, btnOpenWatchApp, btnSettings,
          layoutMsg, tabLayout, txtPrompt, viewpager);
    }
    // Builds the error from the last id tried, for example the name for btnSettings if only
    // btnOpenWatchApp was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
