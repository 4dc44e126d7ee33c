/*
 * Binds the secondary button's content by inflating cp_secondary_button_content into the parent.
 * The parent becomes the root, so the title view is looked up among the parent's children and must
 * exist.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalvovik.mobile.paymentsdk.R;

public final class SecondaryButtonContentBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView secondaryButtonTitle;

    public SecondaryButtonContentBinding(@NonNull View rootView,
            @NonNull TextView secondaryButtonTitle) {
        this.rootView = rootView;
        this.secondaryButtonTitle = secondaryButtonTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondaryButtonContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Using the two-argument inflate attaches to parent, so parent must not be null.
        inflater.inflate(R.layout.cp_secondary_button_content, parent);

        int id;
        missingId: {
            id = R.id.secondary_button_title;
            TextView secondaryButtonTitle = ViewBindings.findChildViewById(parent, id);
            if (secondaryButtonTitle == null) {
                break missingId;
            }

            // The parent itself becomes the root, so getRoot returns the caller's container.
            return new SecondaryButtonContentBinding((View) parent, secondaryButtonTitle);
        }
        // Reached only when secondary_button_title is missing; the message names that resource.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
