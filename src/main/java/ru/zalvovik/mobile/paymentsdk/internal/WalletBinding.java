package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_mobile, the mobile wallet number screen (MobileFragment, WalletViewHolder).
 */
public final class WalletBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final PaymentInfoView paymentInfoView;
    @NonNull
    public final ProductRowBinding productRow;
    @NonNull
    public final TextInputLayout walletNumberLayout;
    @NonNull
    public final TextInputEditText walletNumber;
    @NonNull
    public final ButtonBinding buttons;
    @NonNull
    public final ProcessingView processingView;

    private WalletBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude,
            @NonNull PaymentInfoView paymentInfoView, @NonNull ProductRowBinding productRow,
            @NonNull TextInputLayout walletNumberLayout, @NonNull TextInputEditText walletNumber,
            @NonNull ButtonBinding buttons, @NonNull ProcessingView processingView) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.paymentInfoView = paymentInfoView;
        this.productRow = productRow;
        this.walletNumberLayout = walletNumberLayout;
        this.walletNumber = walletNumber;
        this.buttons = buttons;
        this.processingView = processingView;
    }

    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_mobile, null, false));
    }

    @NonNull
    public static WalletBinding bind(@NonNull View rootView) {
        return new WalletBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.payment_info),
                ProductRowBinding.bind(rootView.findViewById(R.id.item_pocket_include)),
                rootView.findViewById(R.id.phone_number_layout),
                rootView.findViewById(R.id.phone_number),
                ButtonBinding.bind(rootView.findViewById(R.id.main_button_include)),
                rootView.findViewById(R.id.processingView));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
