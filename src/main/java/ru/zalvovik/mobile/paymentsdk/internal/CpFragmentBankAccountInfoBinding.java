package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_bank_account_info, the bank account info screen (PaymentSummaryView2).
 */
public final class CpFragmentBankAccountInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final ButtonBinding bottomButtons;
    @NonNull
    public final TextView comeBackAndEditMessage1;
    @NonNull
    public final TextView comeBackAndEditMessage2;
    @NonNull
    public final TextView contactUs;
    @NonNull
    public final TextView contactUsPrelude;
    @NonNull
    public final PaymentInfoView paymentInfoView;
    @NonNull
    public final ProcessingView processingView;
    @NonNull
    public final RecyclerView recyclerView;

    private CpFragmentBankAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull ButtonBinding bottomButtons, @NonNull TextView comeBackAndEditMessage1, @NonNull TextView comeBackAndEditMessage2, @NonNull TextView contactUs, @NonNull TextView contactUsPrelude, @NonNull PaymentInfoView paymentInfoView, @NonNull ProcessingView processingView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.bottomButtons = bottomButtons;
        this.comeBackAndEditMessage1 = comeBackAndEditMessage1;
        this.comeBackAndEditMessage2 = comeBackAndEditMessage2;
        this.contactUs = contactUs;
        this.contactUsPrelude = contactUsPrelude;
        this.paymentInfoView = paymentInfoView;
        this.processingView = processingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CpFragmentBankAccountInfoBinding bind(@NonNull View rootView) {
        return new CpFragmentBankAccountInfoBinding(
                (LinearLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                ButtonBinding.bind(rootView.findViewById(R.id.bottom_buttons)),
                rootView.findViewById(R.id.come_back_and_edit_message1),
                rootView.findViewById(R.id.come_back_and_edit_message2),
                rootView.findViewById(R.id.contact_us),
                rootView.findViewById(R.id.contact_us_prelude),
                rootView.findViewById(R.id.payment_info_view),
                rootView.findViewById(R.id.processing_view),
                rootView.findViewById(R.id.recycler_view));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
