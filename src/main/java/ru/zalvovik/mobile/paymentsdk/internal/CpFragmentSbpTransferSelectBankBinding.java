package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;

/**
 * Binding of cp_fragment_sbp_transfer_select_bank, the SBP refill pocket selection screen
 * (SbpRefillSelectPocketFragment, inflated through SbpSelectBankBindingInflater).
 */
public final class CpFragmentSbpTransferSelectBankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final ProcessingView loader;
    @NonNull
    public final MaterialButton proceedButton;
    @NonNull
    public final RecyclerView recyclerView;

    private CpFragmentSbpTransferSelectBankBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull ProcessingView loader, @NonNull MaterialButton proceedButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.loader = loader;
        this.proceedButton = proceedButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CpFragmentSbpTransferSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_sbp_transfer_select_bank, null, false));
    }

    @NonNull
    public static CpFragmentSbpTransferSelectBankBinding bind(@NonNull View rootView) {
        return new CpFragmentSbpTransferSelectBankBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.loader),
                rootView.findViewById(R.id.proceed_button),
                rootView.findViewById(R.id.recycler_view));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
