package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of cp_item_info: a divider and two texts in a RelativeLayout.
 */
public final class CpItemInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final View pocketDivider;
    @NonNull
    public final MaterialTextView primaryText;
    @NonNull
    public final MaterialTextView secondaryText;

    public CpItemInfoBinding(@NonNull RelativeLayout rootView, @NonNull View pocketDivider,
                             @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.pocketDivider = pocketDivider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
