package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_sbp_withdraw, the SBP withdrawal pocket screen (SbpWithdrawFragment).
 */
public final class CpFragmentSbpWithdrawBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final PaymentInfoView paymentInfo;
    @NonNull
    public final RecyclerView pockets;
    @NonNull
    public final ButtonBinding mainButtonInclude;

    private CpFragmentSbpWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull PaymentInfoView paymentInfo, @NonNull RecyclerView pockets, @NonNull ButtonBinding mainButtonInclude) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.paymentInfo = paymentInfo;
        this.pockets = pockets;
        this.mainButtonInclude = mainButtonInclude;
    }

    @NonNull
    public static CpFragmentSbpWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_sbp_withdraw, null, false));
    }

    @NonNull
    public static CpFragmentSbpWithdrawBinding bind(@NonNull View rootView) {
        return new CpFragmentSbpWithdrawBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.payment_info),
                rootView.findViewById(R.id.pockets),
                ButtonBinding.bind(rootView.findViewById(R.id.main_button)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
