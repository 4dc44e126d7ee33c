package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymenttimer.presentation.CpPaymentCountdownTimerView;

/**
 * Binding of cp_fragment_sbp_refill, the SBP refill screen (SbpRefillFragment, inflated through
 * BindingInflater).
 */
public final class CpFragmentSbpRefillBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final RecyclerView banks;
    @NonNull
    public final TextView chooseBankDescription;
    @NonNull
    public final TextView chooseBankForPaymentHeader;
    @NonNull
    public final CpPaymentCountdownTimerView countdownTimer;
    @NonNull
    public final ProcessingView loader;
    @NonNull
    public final MaterialButton mainButton;
    @NonNull
    public final TextView noBankAppInstalledDescription;
    @NonNull
    public final TextView noBankAppInstalledHeader;
    @NonNull
    public final PaymentInfoView paymentInfo;

    private CpFragmentSbpRefillBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull RecyclerView banks, @NonNull TextView chooseBankDescription, @NonNull TextView chooseBankForPaymentHeader, @NonNull CpPaymentCountdownTimerView countdownTimer, @NonNull ProcessingView loader, @NonNull MaterialButton mainButton, @NonNull TextView noBankAppInstalledDescription, @NonNull TextView noBankAppInstalledHeader, @NonNull PaymentInfoView paymentInfo) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.banks = banks;
        this.chooseBankDescription = chooseBankDescription;
        this.chooseBankForPaymentHeader = chooseBankForPaymentHeader;
        this.countdownTimer = countdownTimer;
        this.loader = loader;
        this.mainButton = mainButton;
        this.noBankAppInstalledDescription = noBankAppInstalledDescription;
        this.noBankAppInstalledHeader = noBankAppInstalledHeader;
        this.paymentInfo = paymentInfo;
    }

    @NonNull
    public static CpFragmentSbpRefillBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_sbp_refill, null, false));
    }

    @NonNull
    public static CpFragmentSbpRefillBinding bind(@NonNull View rootView) {
        return new CpFragmentSbpRefillBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.banks),
                rootView.findViewById(R.id.choose_bank_description),
                rootView.findViewById(R.id.choose_bank_for_payment_header),
                rootView.findViewById(R.id.countdown_timer),
                rootView.findViewById(R.id.loader),
                rootView.findViewById(R.id.main_button),
                rootView.findViewById(R.id.no_bank_app_installed_description),
                rootView.findViewById(R.id.no_bank_app_installed_header),
                rootView.findViewById(R.id.payment_info));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
