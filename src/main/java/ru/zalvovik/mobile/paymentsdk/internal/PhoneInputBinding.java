package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpPhoneInputView;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpRetryView;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_phone_input, the mobile withdrawal phone input screen (PhoneInputFragment).
 */
public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final PaymentInfoView paymentInfo;
    @NonNull
    public final CpPhoneInputView phoneNumber;
    @NonNull
    public final MaterialButton mainButton;
    @NonNull
    public final CpRetryView retryView;
    @NonNull
    public final ProcessingView loader;

    private PhoneInputBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude,
            @NonNull PaymentInfoView paymentInfo, @NonNull CpPhoneInputView phoneNumber,
            @NonNull MaterialButton mainButton, @NonNull CpRetryView retryView,
            @NonNull ProcessingView loader) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.paymentInfo = paymentInfo;
        this.phoneNumber = phoneNumber;
        this.mainButton = mainButton;
        this.retryView = retryView;
        this.loader = loader;
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_phone_input, null, false));
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        return new PhoneInputBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.payment_info),
                rootView.findViewById(R.id.phone_number_input),
                rootView.findViewById(R.id.main_button),
                rootView.findViewById(R.id.retry_view),
                rootView.findViewById(R.id.processingView));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
