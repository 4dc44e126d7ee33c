/*
 * Builds a PaymentInfoView in code and wraps it as its own binding. No layout is inflated, so both
 * fields point to the same view.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

public final class PaymentInfoBinding implements ViewBinding {
    @NonNull
    public final PaymentInfoView rootView;

    @NonNull
    public final PaymentInfoView paymentInfoView;

    public PaymentInfoBinding(@NonNull PaymentInfoView rootView,
            @NonNull PaymentInfoView paymentInfoView) {
        this.rootView = rootView;
        this.paymentInfoView = paymentInfoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is created from the inflater's context with null attributes, so only the view's
        // own defaults apply.
        PaymentInfoView view = new PaymentInfoView(inflater.getContext(), null);
        if (attachToParent) {
            // parent is not marked @NonNull, but it is read only when attachToParent is true.
            parent.addView(view);
        }
        // The same instance goes in as both root and paymentInfoView.
        return new PaymentInfoBinding(view, view);
    }

}
