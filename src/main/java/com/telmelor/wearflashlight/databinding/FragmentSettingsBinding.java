/*
 * Gives typed, final references to the views of the fragment_settings layout, whose root is a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind finds ten children by id
 * in a fixed order and constructs the binding only when all exist. Several ids are written in
 * snake case while their fields use camel case. A missing child ends bind with a
 * NullPointerException whose message uses the layout's spelling of the id.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ImageView imgTrans;

    @NonNull
    public final LinearLayout layoutTimer;

    /**
     * The four radio buttons are stored as independent fields; nothing here groups them or reads
     * which one is checked.
     */
    @NonNull
    public final RadioButton radGreen;

    @NonNull
    public final RadioButton radRed;

    @NonNull
    public final RadioButton radUv;

    @NonNull
    public final RadioButton radWhite;

    /**
     * The platform android.widget.Switch, not an AppCompat widget.
     */
    @NonNull
    public final Switch swFlicker;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTimerValue;

    /**
     * Private; reached only from bind after every lookup returned a view.
     */
    private FragmentSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnSubmit, @NonNull ImageView imgTrans,
            @NonNull LinearLayout layoutTimer, @NonNull RadioButton radGreen,
            @NonNull RadioButton radRed, @NonNull RadioButton radUv, @NonNull RadioButton radWhite,
            @NonNull Switch swFlicker, @NonNull TextView txtMsg, @NonNull TextView txtTimerValue) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgTrans = imgTrans;
        this.layoutTimer = layoutTimer;
        this.radGreen = radGreen;
        this.radRed = radRed;
        this.radUv = radUv;
        this.radWhite = radWhite;
        this.swFlicker = swFlicker;
        this.txtMsg = txtMsg;
        this.txtTimerValue = txtTimerValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching is done below with
        // addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go from btnSubmit through txtTimerValue, and only the first missing id is reported.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.imgTrans;
            ImageView imgTrans = ViewBindings.findChildViewById(rootView, id);
            if (imgTrans == null) {
                break missingId;
            }

            // The id is layout_timer while the field is layoutTimer, and the same mapping holds
            // for rad_green, rad_red, rad_uv, rad_white and sw_flicker, so search the layout by
            // the id, not the field name.
            id = R.id.layout_timer;
            LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimer == null) {
                break missingId;
            }

            id = R.id.rad_green;
            RadioButton radGreen = ViewBindings.findChildViewById(rootView, id);
            if (radGreen == null) {
                break missingId;
            }

            id = R.id.rad_red;
            RadioButton radRed = ViewBindings.findChildViewById(rootView, id);
            if (radRed == null) {
                break missingId;
            }

            id = R.id.rad_uv;
            RadioButton radUv = ViewBindings.findChildViewById(rootView, id);
            if (radUv == null) {
                break missingId;
            }

            id = R.id.rad_white;
            RadioButton radWhite = ViewBindings.findChildViewById(rootView, id);
            if (radWhite == null) {
                break missingId;
            }

            id = R.id.sw_flicker;
            Switch swFlicker = ViewBindings.findChildViewById(rootView, id);
            if (swFlicker == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txtTimerValue;
            TextView txtTimerValue = ViewBindings.findChildViewById(rootView, id);
            if (txtTimerValue == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout.
            return new FragmentSettingsBinding((LinearLayout) rootView, btnSubmit, imgTrans,
                    layoutTimer, radGreen, radRed, radUv, radWhite, swFlicker, txtMsg,
                    txtTimerValue);
        }
        // The message uses the resource name, so a missing switch is reported as ending in
        // id/sw_flicker, not swFlicker.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
