/*
 * View binding that holds two CpPrimaryText views and has no bind method, so callers build it
 * directly. The primary text view doubles as the root.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpPrimaryText;

public final class DualTextBinding implements ViewBinding {
    public final CpPrimaryText primaryText;
    public final CpPrimaryText secondaryText;

    public DualTextBinding(CpPrimaryText primaryText, CpPrimaryText secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        // The root is the primary text view, not a parent layout.
        return primaryText;
    }
}
