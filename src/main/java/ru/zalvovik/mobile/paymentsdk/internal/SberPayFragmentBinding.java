package ru.zalvovik.mobile.paymentsdk.internal;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpPhoneInputView;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpSecondaryButton;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpSwitch;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_sberpay, made by SberPayFragment's SberPayBindingInflater.
 */
public final class SberPayFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarBinding appbarInclude;

    @NonNull
    public final TextView cardNumberMessage;

    @NonNull
    public final TextView cardNumberMessageDescription;

    @NonNull
    public final ProcessingView loader;

    @NonNull
    public final PaymentInfoView paymentInfo;

    @NonNull
    public final CpPhoneInputView phoneNumber;

    @NonNull
    public final FrameLayout phoneNumberContainer;

    @NonNull
    public final CpSwitch saveBindingSwitch;

    @NonNull
    public final FrameLayout sberpayButton;

    @NonNull
    public final LinearLayout sberpayItem;

    @NonNull
    public final TextView sberpayPushMessage;

    @NonNull
    public final ScrollView sberpayScrollview;

    @NonNull
    public final CpSecondaryButton setUpAndPayButton;

    public SberPayFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbarInclude,
            @NonNull TextView cardNumberMessage, @NonNull TextView cardNumberMessageDescription,
            @NonNull ProcessingView loader, @NonNull PaymentInfoView paymentInfo, @NonNull CpPhoneInputView phoneNumber,
            @NonNull FrameLayout phoneNumberContainer, @NonNull CpSwitch saveBindingSwitch,
            @NonNull FrameLayout sberpayButton, @NonNull LinearLayout sberpayItem, @NonNull TextView sberpayPushMessage,
            @NonNull ScrollView sberpayScrollview, @NonNull CpSecondaryButton setUpAndPayButton) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.cardNumberMessage = cardNumberMessage;
        this.cardNumberMessageDescription = cardNumberMessageDescription;
        this.loader = loader;
        this.paymentInfo = paymentInfo;
        this.phoneNumber = phoneNumber;
        this.phoneNumberContainer = phoneNumberContainer;
        this.saveBindingSwitch = saveBindingSwitch;
        this.sberpayButton = sberpayButton;
        this.sberpayItem = sberpayItem;
        this.sberpayPushMessage = sberpayPushMessage;
        this.sberpayScrollview = sberpayScrollview;
        this.setUpAndPayButton = setUpAndPayButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
