/*
 * View binding whose root view is a single MaterialButton. The bind method stores that one button
 * in both fields, so primaryButton and secondaryButton point to the same view, and getRoot returns
 * it.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements ViewBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public ButtonBinding(MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Casts the root view itself, so it throws ClassCastException unless the view is a
     * MaterialButton; no child lookup is done.
     */
    public static ButtonBinding bind(View rootView) {
        MaterialButton button = (MaterialButton) rootView;
        return new ButtonBinding(button, button);
    }

    @Override
    public View getRoot() {
        return primaryButton;
    }
}
