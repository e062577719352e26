/*
 * Binds the activity_settings_radio_buttons_picker layout: a RadioGroup and a title TextView
 * inside a ScrollView root, which is also exposed as scrollView. inflate passes the inflated root
 * to bind. bind looks up the two children in order and casts the root only after both are found;
 * otherwise it throws naming the first missing id.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class ActivitySettingsRadioButtonsPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final TextView radioListTitle;

  @NonNull
  public final ScrollView scrollView;

  private ActivitySettingsRadioButtonsPickerBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup radGroup, @NonNull TextView radioListTitle,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.radGroup = radGroup;
    this.radioListTitle = radioListTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsRadioButtonsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsRadioButtonsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_radio_buttons_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsRadioButtonsPickerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // If radGroup is missing, the title is never looked up, so the message names radGroup even
    // when both are absent.
    missingId: {
      id = R.id.radGroup;
      RadioGroup radGroup = ViewBindings.findChildViewById(rootView, id);
      if (radGroup == null) {
        break missingId;
      }

      id = R.id.radio_list_title;
      TextView radioListTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioListTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new ActivitySettingsRadioButtonsPickerBinding((ScrollView) rootView, radGroup,
          radioListTitle, scrollView);
    }
    // Here id is R.id.radGroup or R.id.radio_list_title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
