package ru.zalvovik.mobile.paymentsdk.internal;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_wallet, made by WalletBindingFactory.
 */
public final class CpFragmentWalletBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarBinding appbarInclude;

    @NonNull
    public final FrameLayout descriptionContainer;

    @NonNull
    public final ProductRowBinding itemPocketInclude;

    @NonNull
    public final ButtonBinding mainButtonInclude;

    @NonNull
    public final PaymentInfoView paymentInfo;

    @NonNull
    public final ProcessingView processingView;

    @NonNull
    public final LinearLayout scrollableContent;

    @NonNull
    public final MaterialTextView textDescription;

    public CpFragmentWalletBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull FrameLayout descriptionContainer, @NonNull ProductRowBinding itemPocketInclude, @NonNull ButtonBinding mainButtonInclude, @NonNull PaymentInfoView paymentInfo, @NonNull ProcessingView processingView, @NonNull LinearLayout scrollableContent, @NonNull MaterialTextView textDescription) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.descriptionContainer = descriptionContainer;
        this.itemPocketInclude = itemPocketInclude;
        this.mainButtonInclude = mainButtonInclude;
        this.paymentInfo = paymentInfo;
        this.processingView = processingView;
        this.scrollableContent = scrollableContent;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
