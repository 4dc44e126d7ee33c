/*
 * Wraps a FrameLayout as a ViewBinding with no child views; getRoot returns the layout that was
 * passed in.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameBinding2(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
