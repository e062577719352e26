/*
 * Gives typed, final references to the views of the activity_about layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds each required child by id in a
 * fixed order, wraps the toolbar child in a ToolbarBinding and passes everything to the private
 * constructor. Nothing changes after construction, so one instance stays tied to one view tree. If
 * any required child is absent, bind throws a NullPointerException naming that id instead of
 * returning a partly filled binding.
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

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns the very view that bind was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView about;

    @NonNull
    public final TextView btnrate;

    @NonNull
    public final TextView contact;

    @NonNull
    public final TextView email;

    @NonNull
    public final ImageView imgcodverter;

    @NonNull
    public final LinearLayout layRate;

    @NonNull
    public final TextView sec2;

    @NonNull
    public final LinearLayout stars;

    @NonNull
    public final TextView svgrepo;

    /**
     * Holds the nested binding rather than the toolbar View, so views inside the toolbar are
     * reached through this object's own fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView txtver;

    /**
     * Private, so instances only come from bind, directly or through inflate, and bind calls this
     * only after every lookup returned non-null.
     */
    private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView about,
            @NonNull TextView btnrate, @NonNull TextView contact, @NonNull TextView email,
            @NonNull ImageView imgcodverter, @NonNull LinearLayout layRate, @NonNull TextView sec2,
            @NonNull LinearLayout stars, @NonNull TextView svgrepo, @NonNull ToolbarBinding toolbar,
            @NonNull TextView txtver) {
        this.rootView = rootView;
        this.about = about;
        this.btnrate = btnrate;
        this.contact = contact;
        this.email = email;
        this.imgcodverter = imgcodverter;
        this.layRate = layRate;
        this.sec2 = sec2;
        this.stars = stars;
        this.svgrepo = svgrepo;
        this.toolbar = toolbar;
        this.txtver = txtver;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must place getRoot() into a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is wanted: the parent only lends layout params
        // here, and the root is added separately below, so attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from about through txtver, and the first failure ends the labelled block, so if
     * both about and txtver are missing only about is reported.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.about;
            TextView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.btnrate;
            TextView btnrate = ViewBindings.findChildViewById(rootView, id);
            if (btnrate == null) {
                break missingId;
            }

            id = R.id.contact;
            TextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.imgcodverter;
            ImageView imgcodverter = ViewBindings.findChildViewById(rootView, id);
            if (imgcodverter == null) {
                break missingId;
            }

            id = R.id.layRate;
            LinearLayout layRate = ViewBindings.findChildViewById(rootView, id);
            if (layRate == null) {
                break missingId;
            }

            id = R.id.sec2;
            TextView sec2 = ViewBindings.findChildViewById(rootView, id);
            if (sec2 == null) {
                break missingId;
            }

            id = R.id.stars;
            LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
            if (stars == null) {
                break missingId;
            }

            id = R.id.svgrepo;
            TextView svgrepo = ViewBindings.findChildViewById(rootView, id);
            if (svgrepo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the txtver lookup, so anything ToolbarBinding.bind throws surfaces ahead
            // of a missing txtver.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.txtver;
            TextView txtver = ViewBindings.findChildViewById(rootView, id);
            if (txtver == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast needs the layout root to be
            // a RelativeLayout, otherwise a ClassCastException is thrown here.
            return new ActivityAboutBinding((RelativeLayout) rootView, about, btnrate, contact,
                    email, imgcodverter, layRate, sec2, stars, svgrepo, binding_toolbar, txtver);
        }
        // id still holds the lookup that failed, so when the email view is absent the message ends
        // in id/email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
