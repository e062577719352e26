/*
 * Gives a typed reference to the one AppCompatButton in the fragment_tips2 layout, whose root is a
 * LinearLayout. inflate builds the tree and hands it to bind. bind constructs the binding when the
 * button is found and otherwise throws a NullPointerException naming its id.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class FragmentTips2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatButton through the generic lookup in bind, so another widget class under
     * this id fails there with a ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnSubmit;

    private FragmentTips2Binding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnSubmit) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTips2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTips2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; it is added below only on request, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tips2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTips2Binding bind(@NonNull View rootView) {
        // The single id checked, kept so a failed lookup can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentTips2Binding((LinearLayout) rootView, btnSubmit);
        }
        // A missing button gives a message ending in id/btnSubmit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
