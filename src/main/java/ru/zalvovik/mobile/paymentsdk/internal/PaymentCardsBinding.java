package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_ym: the YooMoney wallet screen.
 */
public final class PaymentCardsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final PaymentInfoView paymentInfo;
    @NonNull
    public final MaterialTextView textDescription;
    @NonNull
    public final View divider;
    @NonNull
    public final SwitchMaterial switchSaveWallet;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProcessingView processingView;
    @NonNull
    public final ButtonBinding buttons;

    public PaymentCardsBinding(@NonNull View rootView, @NonNull AppBarBinding appbarInclude,
                               @NonNull PaymentInfoView paymentInfo, @NonNull MaterialTextView textDescription,
                               @NonNull View divider, @NonNull SwitchMaterial switchSaveWallet,
                               @NonNull RecyclerView recyclerView, @NonNull ProcessingView processingView,
                               @NonNull ButtonBinding buttons) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.paymentInfo = paymentInfo;
        this.textDescription = textDescription;
        this.divider = divider;
        this.switchSaveWallet = switchSaveWallet;
        this.recyclerView = recyclerView;
        this.processingView = processingView;
        this.buttons = buttons;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws on the first required view that the root lacks, naming its id.
     */
    @NonNull
    public static PaymentCardsBinding bind(@NonNull View rootView) {
        int id = R.id.appbar_include;
        View appbarInclude = ViewBindings.findChildViewById(rootView, id);
        if (appbarInclude != null) {
            id = R.id.payment_info;
            PaymentInfoView paymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfo != null) {
                id = R.id.text_description;
                MaterialTextView textDescription = ViewBindings.findChildViewById(rootView, id);
                if (textDescription != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.switch_save_wallet;
                        SwitchMaterial switchSaveWallet = ViewBindings.findChildViewById(rootView, id);
                        if (switchSaveWallet != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.processingView;
                                ProcessingView processingView = ViewBindings.findChildViewById(rootView, id);
                                if (processingView != null) {
                                    id = R.id.buttons;
                                    View buttons = ViewBindings.findChildViewById(rootView, id);
                                    if (buttons != null) {
                                        return new PaymentCardsBinding(rootView, AppBarBinding.bind(appbarInclude),
                                                paymentInfo, textDescription, divider, switchSaveWallet, recyclerView,
                                                processingView, ButtonBinding.bind(buttons));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
