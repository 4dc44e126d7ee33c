/*
 * View binding for a ConstraintLayout row that exposes an icon and a secondary text view. It has
 * no bind method, so callers pass in the views themselves. getRoot returns the layout.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextIconBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView secondaryText;

    public TextIconBinding(ConstraintLayout rootView, ImageView icon, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.icon = icon;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
