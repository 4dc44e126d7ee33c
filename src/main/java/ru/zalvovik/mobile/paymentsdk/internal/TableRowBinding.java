/*
 * Inflates cp_view_table_row into a given parent and binds six child views: a checkmark, a delete
 * button, an icon, a divider and two text lines. Every lookup must succeed before a binding is
 * built. The divider is checked and passed to the constructor, but the constructor assigns no
 * field for it.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;

public final class TableRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final ImageView deletePocket;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    /**
     * pocketDivider is required here, yet only the other five views are kept as fields.
     */
    public TableRowBinding(@NonNull View rootView, @NonNull ImageView checked,
            @NonNull ImageView deletePocket, @NonNull ImageView icon, @NonNull View pocketDivider,
            @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.checked = checked;
        this.deletePocket = deletePocket;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TableRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This inflate call attaches the layout directly to parent, so the parent becomes the row
        // root and is where the lookups search.
        inflater.inflate(R.layout.cp_view_table_row, parent);

        int id;
        // The six lookups run in the order checked, delete_pocket, icon, pocket_divider,
        // primary_text, secondary_text. The first null breaks out with id pointing at that view.
        missingId: {
            id = R.id.checked;
            ImageView checked = ViewBindings.findChildViewById(parent, id);
            if (checked == null) {
                break missingId;
            }

            id = R.id.delete_pocket;
            ImageView deletePocket = ViewBindings.findChildViewById(parent, id);
            if (deletePocket == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(parent, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.pocket_divider;
            View pocketDivider = ViewBindings.findChildViewById(parent, id);
            if (pocketDivider == null) {
                break missingId;
            }

            id = R.id.primary_text;
            MaterialTextView primaryText = ViewBindings.findChildViewById(parent, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(parent, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The parent serves as rootView, so getRoot returns the container, not a separate row
            // view.
            return new TableRowBinding((View) parent, checked, deletePocket, icon, pocketDivider,
                    primaryText, secondaryText);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
