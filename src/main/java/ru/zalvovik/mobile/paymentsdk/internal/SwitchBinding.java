/*
 * Inflates cp_switch into a given parent and binds a description, a title and a switch from it.
 * The lookups run in a fixed order, so the exception always names the first id that was not found.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;

public final class SwitchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView description;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final SwitchMaterial switchView;

    public SwitchBinding(@NonNull View rootView, @NonNull MaterialTextView description,
            @NonNull MaterialTextView title, @NonNull SwitchMaterial switchView) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout is merged into parent, so parent holds the inflated children and is searched
        // below.
        inflater.inflate(R.layout.cp_switch, parent);

        int id;
        // Each id is assigned before its lookup, so a missing switch_title with description
        // present leaves id as R.id.switch_title when the code reaches the throw.
        missingId: {
            id = R.id.switch_description;
            MaterialTextView description = ViewBindings.findChildViewById(parent, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.switch_title;
            MaterialTextView title = ViewBindings.findChildViewById(parent, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.switch_view;
            SwitchMaterial switchView = ViewBindings.findChildViewById(parent, id);
            if (switchView == null) {
                break missingId;
            }

            // parent is cast to View and kept as root; getRoot then returns that container.
            return new SwitchBinding((View) parent, description, title, switchView);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
