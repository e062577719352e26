/*
 * Gives typed, final references to the views of the fragment_connecting_watch layout, whose root
 * is a LinearLayoutCompat. inflate creates the tree from that layout and hands the root to bind.
 * bind finds eight children by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first id not found. The instance
 * holds no other state, and its fields are set once.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class FragmentConnectingWatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as an ImageView despite its prefix, so code using it gets ImageView methods, not
     * Button ones.
     */
    @NonNull
    public final ImageView btnPlayStore;

    @NonNull
    public final AppCompatButton btnSearchConnections;

    @NonNull
    public final AppCompatButton btnsettingstryagain;

    @NonNull
    public final ImageView imgAnim;

    @NonNull
    public final ImageView imgSmartWatch;

    @NonNull
    public final LinearLayout layoutGooglePlay;

    @NonNull
    public final TextView lblErrorDescription;

    @NonNull
    public final TextView lblStatus;

    /**
     * Private; bind is its only caller, after every view has been found, so no field is null.
     */
    private FragmentConnectingWatchBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView btnPlayStore, @NonNull AppCompatButton btnSearchConnections,
            @NonNull AppCompatButton btnsettingstryagain, @NonNull ImageView imgAnim,
            @NonNull ImageView imgSmartWatch, @NonNull LinearLayout layoutGooglePlay,
            @NonNull TextView lblErrorDescription, @NonNull TextView lblStatus) {
        this.rootView = rootView;
        this.btnPlayStore = btnPlayStore;
        this.btnSearchConnections = btnSearchConnections;
        this.btnsettingstryagain = btnsettingstryagain;
        this.imgAnim = imgAnim;
        this.imgSmartWatch = imgSmartWatch;
        this.layoutGooglePlay = layoutGooglePlay;
        this.lblErrorDescription = lblErrorDescription;
        this.lblStatus = lblStatus;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectingWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectingWatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; attaching happens
        // below through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_connecting_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go from btnPlayStore to lblStatus, and the first null ends the labelled block and
     * skips the constructor.
     */
    @NonNull
    public static FragmentConnectingWatchBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnPlayStore;
            ImageView btnPlayStore = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayStore == null) {
                break missingId;
            }

            id = R.id.btnSearchConnections;
            // findChildViewById is generic, so the type comes from this assignment; a view of
            // another type under this id throws a ClassCastException here rather than the
            // NullPointerException below.
            AppCompatButton btnSearchConnections = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchConnections == null) {
                break missingId;
            }

            id = R.id.btnsettingstryagain;
            AppCompatButton btnsettingstryagain = ViewBindings.findChildViewById(rootView, id);
            if (btnsettingstryagain == null) {
                break missingId;
            }

            id = R.id.imgAnim;
            ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
            if (imgAnim == null) {
                break missingId;
            }

            id = R.id.imgSmartWatch;
            ImageView imgSmartWatch = ViewBindings.findChildViewById(rootView, id);
            if (imgSmartWatch == null) {
                break missingId;
            }

            id = R.id.layoutGooglePlay;
            LinearLayout layoutGooglePlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutGooglePlay == null) {
                break missingId;
            }

            id = R.id.lblErrorDescription;
            TextView lblErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (lblErrorDescription == null) {
                break missingId;
            }

            id = R.id.lblStatus;
            TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
            if (lblStatus == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat.
            return new FragmentConnectingWatchBinding((LinearLayoutCompat) rootView, btnPlayStore,
                    btnSearchConnections, btnsettingstryagain, imgAnim, imgSmartWatch,
                    layoutGooglePlay, lblErrorDescription, lblStatus);
        }
        // Built from the id of the failed lookup, so a missing imgAnim gives a message ending in
        // id/imgAnim.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
