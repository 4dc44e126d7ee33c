package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;

/**
 * Binding of cp_fragment_select_bank_for_sbp_withdraw, the SBP bank selection screen
 * (SelectBankForSbpWithdrawFragment).
 */
public final class CpFragmentSelectBankForSbpWithdrawBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ButtonBinding mainButtonInclude;
    @NonNull
    public final ProcessingView loader;

    private CpFragmentSelectBankForSbpWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull RecyclerView recyclerView, @NonNull ButtonBinding mainButtonInclude, @NonNull ProcessingView loader) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.recyclerView = recyclerView;
        this.mainButtonInclude = mainButtonInclude;
        this.loader = loader;
    }

    @NonNull
    public static CpFragmentSelectBankForSbpWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_select_bank_for_sbp_withdraw, null, false));
    }

    @NonNull
    public static CpFragmentSelectBankForSbpWithdrawBinding bind(@NonNull View rootView) {
        return new CpFragmentSelectBankForSbpWithdrawBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.recycler_view),
                ButtonBinding.bind(rootView.findViewById(R.id.main_button)),
                rootView.findViewById(R.id.loader));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
