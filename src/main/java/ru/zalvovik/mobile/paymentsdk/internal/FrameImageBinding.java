package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Binding of cp_item_logo: a frame holding the logo image.
 */
public final class FrameImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView logoItem;

    private FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView logoItem) {
        this.rootView = rootView;
        this.logoItem = logoItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_item_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ImageView logoItem = ViewBindings.findChildViewById(root, R.id.logo_item);
        if (logoItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.logo_item)));
        }
        return new FrameImageBinding((FrameLayout) root, logoItem);
    }
}
