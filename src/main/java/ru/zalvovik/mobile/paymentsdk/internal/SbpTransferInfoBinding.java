package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpPrimaryButton;

/**
 * Binding of cp_fragment_sbp_transfer_info, the SBP transfer info screen (SbpTransferInfoFragment).
 */
public final class SbpTransferInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CpPrimaryButton transferButton;

    private SbpTransferInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull RecyclerView recyclerView, @NonNull CpPrimaryButton transferButton) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.recyclerView = recyclerView;
        this.transferButton = transferButton;
    }

    @NonNull
    public static SbpTransferInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_sbp_transfer_info, null, false));
    }

    @NonNull
    public static SbpTransferInfoBinding bind(@NonNull View rootView) {
        return new SbpTransferInfoBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.transfer_button));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
