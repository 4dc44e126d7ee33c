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
 * Binding of cp_fragment_bank_account, the bank account ("payment details") screen (PaymentDetailsHolder).
 */
public final class PaymentDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final TextView bankAccountDetailsHeader;
    @NonNull
    public final RecyclerView bankAccountsList;
    @NonNull
    public final ButtonProgressBinding mainButtonPinned;
    @NonNull
    public final ButtonProgressBinding mainButtonUnpinned;
    @NonNull
    public final NewBankAccountBinding newBankAccountInclude;
    @NonNull
    public final PaymentInfoView paymentInfo;
    @NonNull
    public final ProcessingView processingView;
    @NonNull
    public final SavePocketBinding savePocketInclude;

    private PaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull TextView bankAccountDetailsHeader, @NonNull RecyclerView bankAccountsList, @NonNull ButtonProgressBinding mainButtonPinned, @NonNull ButtonProgressBinding mainButtonUnpinned, @NonNull NewBankAccountBinding newBankAccountInclude, @NonNull PaymentInfoView paymentInfo, @NonNull ProcessingView processingView, @NonNull SavePocketBinding savePocketInclude) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.bankAccountDetailsHeader = bankAccountDetailsHeader;
        this.bankAccountsList = bankAccountsList;
        this.mainButtonPinned = mainButtonPinned;
        this.mainButtonUnpinned = mainButtonUnpinned;
        this.newBankAccountInclude = newBankAccountInclude;
        this.paymentInfo = paymentInfo;
        this.processingView = processingView;
        this.savePocketInclude = savePocketInclude;
    }

    @NonNull
    public static PaymentDetailsBinding bind(@NonNull View rootView) {
        return new PaymentDetailsBinding(
                (LinearLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.bank_account_details_header),
                rootView.findViewById(R.id.bank_accounts_list),
                ButtonProgressBinding.bind(rootView.findViewById(R.id.main_button_pinned)),
                ButtonProgressBinding.bind(rootView.findViewById(R.id.main_button_unpinned)),
                NewBankAccountBinding.bind(rootView.findViewById(R.id.new_bank_account_include)),
                rootView.findViewById(R.id.payment_info),
                rootView.findViewById(R.id.processing_view),
                SavePocketBinding.bind(rootView.findViewById(R.id.save_pocket_include)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
