package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_google_pay, made by GooglePayBindingInflater.
 */
public final class GooglePayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarBinding appbarInclude;

    @NonNull
    public final RelativeLayoutBinding googlePayButton;

    @NonNull
    public final ProcessingView loader;

    @NonNull
    public final PaymentInfoView paymentInfo;

    public GooglePayBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull RelativeLayoutBinding googlePayButton, @NonNull ProcessingView loader, @NonNull PaymentInfoView paymentInfo) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.googlePayButton = googlePayButton;
        this.loader = loader;
        this.paymentInfo = paymentInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
