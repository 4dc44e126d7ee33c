package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Binding of cp_fragment_mobile_withdrawal, the mobile withdrawal operator list
 * (MobileWithdrawalSelectOperatorFragment).
 */
public final class CpFragmentMobileWithdrawalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton mainButton;

    private CpFragmentMobileWithdrawalBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarBinding appbarInclude, @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton mainButton) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.recyclerView = recyclerView;
        this.mainButton = mainButton;
    }

    @NonNull
    public static CpFragmentMobileWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_mobile_withdrawal, null, false));
    }

    @NonNull
    public static CpFragmentMobileWithdrawalBinding bind(@NonNull View rootView) {
        return new CpFragmentMobileWithdrawalBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.main_button));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
