/*
 * Gives typed, final references to the views of the fragment_custom_dialog layout, whose root is a
 * ConstraintLayout. inflate builds the tree and forwards its root to bind. bind looks up eight
 * children by id in a fixed order and passes them to the private constructor only when every one
 * is found. The first absent id stops bind with a NullPointerException carrying that id's resource
 * name. Apart from the views, the instance keeps no state.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class FragmentCustomDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    /**
     * An ImageButton, unlike the three AppCompatButton fields, so TextView methods such as setText
     * are not available on it.
     */
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final AppCompatButton btnNever;

    @NonNull
    public final AppCompatButton btnRate;

    @NonNull
    public final TextView h1;

    @NonNull
    public final TextView h2;

    @NonNull
    public final LinearLayout l1;

    @NonNull
    public final LinearLayout l2;

    /**
     * Private, so every instance comes through bind with all eight views non-null.
     */
    private FragmentCustomDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull ImageButton btnClose,
            @NonNull AppCompatButton btnNever, @NonNull AppCompatButton btnRate,
            @NonNull TextView h1, @NonNull TextView h2, @NonNull LinearLayout l1,
            @NonNull LinearLayout l2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnNever = btnNever;
        this.btnRate = btnRate;
        this.h1 = h1;
        this.h2 = h2;
        this.l1 = l1;
        this.l2 = l2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the root is added below only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run from btnCancel through l2 in declaration order, and the first missing view ends
     * the labelled block.
     */
    @NonNull
    public static FragmentCustomDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClose;
            // The generic lookup takes its type from this assignment, so a view of another class
            // under this id throws a ClassCastException here.
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnNever;
            AppCompatButton btnNever = ViewBindings.findChildViewById(rootView, id);
            if (btnNever == null) {
                break missingId;
            }

            id = R.id.btnRate;
            AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.h1;
            TextView h1 = ViewBindings.findChildViewById(rootView, id);
            if (h1 == null) {
                break missingId;
            }

            id = R.id.h2;
            TextView h2 = ViewBindings.findChildViewById(rootView, id);
            if (h2 == null) {
                break missingId;
            }

            id = R.id.l1;
            LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.l2;
            LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
            if (l2 == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout.
            return new FragmentCustomDialogBinding((ConstraintLayout) rootView, btnCancel, btnClose,
                    btnNever, btnRate, h1, h2, l1, l2);
        }
        // A missing btnRate, for example, gives a message ending in id/btnRate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
