package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView;

/**
 * Binding of cp_fragment_cards: the card payment screen (saved cards, new card form, buttons).
 */
public final class CardsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final PaymentInfoView paymentInfoView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cardDataHeader;
    @NonNull
    public final LinearLayout cardDataContainer;
    @NonNull
    public final CardFormBinding newCardInclude;
    @NonNull
    public final ExistedCardCvvBinding existedCardCvvInclude;
    @NonNull
    public final TextView offerAgreement;
    @NonNull
    public final View masterpassLogoContainer;
    @NonNull
    public final View securityInfoContainer;
    @NonNull
    public final ButtonProgressBinding mainButtonUnpinned;
    @NonNull
    public final MaterialButton secondaryActionButton;
    @NonNull
    public final ButtonProgressBinding mainButtonPinned;
    @NonNull
    public final View blockingView;
    @NonNull
    public final ProcessingView processingView;

    private CardsBinding(@NonNull View rootView, @NonNull AppBarBinding appbarInclude,
                         @NonNull PaymentInfoView paymentInfoView, @NonNull RecyclerView recyclerView,
                         @NonNull TextView cardDataHeader, @NonNull LinearLayout cardDataContainer,
                         @NonNull CardFormBinding newCardInclude, @NonNull ExistedCardCvvBinding existedCardCvvInclude,
                         @NonNull TextView offerAgreement, @NonNull View masterpassLogoContainer,
                         @NonNull View securityInfoContainer, @NonNull ButtonProgressBinding mainButtonUnpinned,
                         @NonNull MaterialButton secondaryActionButton, @NonNull ButtonProgressBinding mainButtonPinned,
                         @NonNull View blockingView, @NonNull ProcessingView processingView) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.paymentInfoView = paymentInfoView;
        this.recyclerView = recyclerView;
        this.cardDataHeader = cardDataHeader;
        this.cardDataContainer = cardDataContainer;
        this.newCardInclude = newCardInclude;
        this.existedCardCvvInclude = existedCardCvvInclude;
        this.offerAgreement = offerAgreement;
        this.masterpassLogoContainer = masterpassLogoContainer;
        this.securityInfoContainer = securityInfoContainer;
        this.mainButtonUnpinned = mainButtonUnpinned;
        this.secondaryActionButton = secondaryActionButton;
        this.mainButtonPinned = mainButtonPinned;
        this.blockingView = blockingView;
        this.processingView = processingView;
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
    public static CardsBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.appbar_include, R.id.payment_info_view, R.id.recycler_view, R.id.card_data_header,
                R.id.card_data_container, R.id.new_card_include, R.id.existed_card_cvv_include, R.id.offer_agreement,
                R.id.masterpass_logo_container, R.id.security_info_container, R.id.main_button_unpinned,
                R.id.secondary_action_button, R.id.main_button_pinned, R.id.blocking_view, R.id.processing_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new CardsBinding(rootView, AppBarBinding.bind(views[0]), (PaymentInfoView) views[1],
                (RecyclerView) views[2], (TextView) views[3], (LinearLayout) views[4], CardFormBinding.bind(views[5]),
                ExistedCardCvvBinding.bind(views[6]), (TextView) views[7], views[8], views[9],
                ButtonProgressBinding.bind(views[10]), (MaterialButton) views[11], ButtonProgressBinding.bind(views[12]),
                views[13], (ProcessingView) views[14]);
    }
}
