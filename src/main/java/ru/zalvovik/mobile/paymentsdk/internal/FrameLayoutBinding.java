package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose text view is nullable, so some layout variants can lack it; check for null before
 * use.
 */
public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @Nullable
    public final TextView text;

    public FrameLayoutBinding(@NonNull FrameLayout rootView, @Nullable TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
