package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpHeaderView;

/**
 * Binding of cp_item_header, whose root is itself the header view.
 */
public final class HeaderViewBinding implements ViewBinding {
    @NonNull
    private final CpHeaderView rootView;

    @NonNull
    public final CpHeaderView headerBottom;

    public HeaderViewBinding(@NonNull CpHeaderView rootView, @NonNull CpHeaderView headerBottom) {
        this.rootView = rootView;
        this.headerBottom = headerBottom;
    }

    @Override
    @NonNull
    public CpHeaderView getRoot() {
        return rootView;
    }
}
