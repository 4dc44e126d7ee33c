package ru.zalvovik.mobile.paymentsdk.internal;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of the wallet refill screen, made by QiwiViewBindingFactory.
 */
public final class SbpRefillBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarBinding appbarInclude;

    @NonNull
    public final ButtonBinding mainButtonInclude;

    @NonNull
    public final PaymentInfoView paymentInfo;

    @NonNull
    public final ProcessingView processingView;

    @NonNull
    public final RecyclerView recyclerWallets;

    @NonNull
    public final ConstraintLayout saveWalletContainer;

    @NonNull
    public final LinearLayout scrollableContent;

    @NonNull
    public final SwitchMaterial switchSaveWallet;

    @NonNull
    public final MaterialTextView textDescription;

    @NonNull
    public final MaterialTextView textSaveWallet;

    @NonNull
    public final MaterialTextView textSaveWalletInfo;

    @NonNull
    public final TextInputEditText walletNumber;

    @NonNull
    public final FrameLayout walletNumberContainer;

    @NonNull
    public final TextInputLayout walletNumberLayout;

    public SbpRefillBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull ButtonBinding mainButtonInclude, @NonNull PaymentInfoView paymentInfo, @NonNull ProcessingView processingView, @NonNull RecyclerView recyclerWallets, @NonNull ConstraintLayout saveWalletContainer, @NonNull LinearLayout scrollableContent, @NonNull SwitchMaterial switchSaveWallet, @NonNull MaterialTextView textDescription, @NonNull MaterialTextView textSaveWallet, @NonNull MaterialTextView textSaveWalletInfo, @NonNull TextInputEditText walletNumber, @NonNull FrameLayout walletNumberContainer, @NonNull TextInputLayout walletNumberLayout) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.mainButtonInclude = mainButtonInclude;
        this.paymentInfo = paymentInfo;
        this.processingView = processingView;
        this.recyclerWallets = recyclerWallets;
        this.saveWalletContainer = saveWalletContainer;
        this.scrollableContent = scrollableContent;
        this.switchSaveWallet = switchSaveWallet;
        this.textDescription = textDescription;
        this.textSaveWallet = textSaveWallet;
        this.textSaveWalletInfo = textSaveWalletInfo;
        this.walletNumber = walletNumber;
        this.walletNumberContainer = walletNumberContainer;
        this.walletNumberLayout = walletNumberLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
