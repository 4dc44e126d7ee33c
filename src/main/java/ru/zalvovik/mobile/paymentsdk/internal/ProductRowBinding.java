/*
 * View binding for the cp_item_pocket row, which is a ConstraintLayout holding three image views,
 * a divider and two text views. inflate builds the view tree and then hands it to bind. bind looks
 * up the six children in a fixed order and stops at the first one that is missing. It then throws
 * a NullPointerException that names that view's resource.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;

public final class ProductRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView checked;
    public final ImageView deleteIcon;
    public final ImageView icon;
    public final View divider;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    public ProductRowBinding(ConstraintLayout rootView, ImageView checked, ImageView deleteIcon, ImageView icon, View divider, MaterialTextView primaryText, MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.checked = checked;
        this.deleteIcon = deleteIcon;
        this.icon = icon;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Returns the same view as getRoot, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProductRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the row can be bound first; when attaching, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.cp_item_pocket, parent, false);
        if (attachToParent) {
            // Attaches the row only when asked, after inflation and before binding.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductRowBinding bind(View rootView) {
        // id follows each lookup in turn: checked, delete_pocket, icon, pocket_divider,
        // primary_text and then secondary_text. If icon is missing, id is still icon when the
        // error is thrown.
        int id = R.id.checked;
        ImageView checked = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (checked != null) {
            id = R.id.delete_pocket;
            ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.pocket_divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.primary_text;
                        MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (primaryText != null) {
                            id = R.id.secondary_text;
                            MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondaryText != null) {
                                // Reached only when all six views were found; the cast throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                return new ProductRowBinding((ConstraintLayout) rootView, checked, deleteIcon, icon, divider, primaryText, secondaryText);
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing child in lookup order; later children are never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
