/*
 * Gives typed, final references to the views of the activty_main layout, including an AdView, a
 * nested ToolbarBinding and the root itself exposed a second time as mainLayout. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up each child by id in a fixed
 * order and constructs the binding once all are found. A missing child ends bind with a
 * NullPointerException naming its id, while mainLayout is never checked because it needs no
 * lookup.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;
import com.google.android.gms.ads.AdView;

public final class ActivtyMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final LinearLayoutCompat layoutMessage;

    @NonNull
    public final FrameLayout mainFrame;

    /**
     * Marked nullable, yet bind always fills it with the root view, so an instance from bind holds
     * here the same object that getRoot() returns.
     */
    @Nullable
    public final ConstraintLayout mainLayout;

    /**
     * A nested binding, not a View; the toolbar's inner views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final FrameLayout watchimage;

    private ActivtyMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
            @NonNull LinearLayoutCompat layoutMessage, @NonNull FrameLayout mainFrame,
            @Nullable ConstraintLayout mainLayout, @NonNull ToolbarBinding toolbar,
            @NonNull TextView txtMsg, @NonNull FrameLayout watchimage) {
        this.rootView = rootView;
        this.adView = adView;
        this.layoutMessage = layoutMessage;
        this.mainFrame = mainFrame;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.txtMsg = txtMsg;
        this.watchimage = watchimage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivtyMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivtyMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when asked to, then adds the root itself, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activty_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivtyMainBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The order is adView, layoutMessage, mainFrame, toolbar, txtMsg, watchimage; when several
        // are missing, only the first in that order is reported.
        missingId: {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.layoutMessage;
            LinearLayoutCompat layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }

            id = R.id.mainFrame;
            FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
            if (mainFrame == null) {
                break missingId;
            }

            // No lookup and no change to id here, because the root doubles as mainLayout; the same
            // ConstraintLayout cast is repeated in the constructor call below.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wraps the found toolbar view; any exception from it arrives before txtMsg and
            // watchimage are checked.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.watchimage;
            FrameLayout watchimage = ViewBindings.findChildViewById(rootView, id);
            if (watchimage == null) {
                break missingId;
            }

            return new ActivtyMainBinding((ConstraintLayout) rootView, adView, layoutMessage,
                    mainFrame, mainLayout, binding_toolbar, txtMsg, watchimage);
        }
        // id still names the failed lookup, so a missing txtMsg yields a message ending in
        // id/txtMsg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
