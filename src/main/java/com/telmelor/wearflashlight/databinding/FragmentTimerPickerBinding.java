/*
 * Gives a typed reference to the single ListView in the fragment_timer_picker layout, whose root
 * is a RelativeLayout. inflate builds the tree and calls bind. bind either finds the list and
 * constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.telmelor.wearflashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelor.wearflashlight.R;

public final class FragmentTimerPickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id list_bell; the field carries its camel-case form.
     */
    @NonNull
    public final ListView listBell;

    private FragmentTimerPickerBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView listBell) {
        this.rootView = rootView;
        this.listBell = listBell;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimerPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the root is added afterwards, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_timer_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimerPickerBinding bind(@NonNull View rootView) {
        // Keeps the only looked-up id so the exception below can name it.
        int id;
        missingId: {
            id = R.id.list_bell;
            ListView listBell = ViewBindings.findChildViewById(rootView, id);
            if (listBell == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new FragmentTimerPickerBinding((RelativeLayout) rootView, listBell);
        }
        // If the list is absent, the message ends in id/list_bell.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
