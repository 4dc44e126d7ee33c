/*
 * View binding for a FrameLayout root. The constructor keeps only the root, and getRoot returns it
 * as a plain View.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout root, ProgressBarBinding progressBar) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
