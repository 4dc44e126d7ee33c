/*
 * Declares the chainable setters for configuring a CardWalletAddBlockedReasonEpoxyModel: its id,
 * layout, view object, two Kotlin callbacks, four lifecycle listeners and span size. Every method
 * returns the builder itself, so calls can be chained in one expression.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate epoxy models from CardWalletAddBlockedReasonEpoxyModel
 */
public interface CardWalletAddBlockedReasonEpoxyModelBuilder {
    /**
     * The id overloads accept numbers, strings or a mix, which Epoxy combines into the single id
     * used to match this model across list updates.
     */
    CardWalletAddBlockedReasonEpoxyModelBuilder id(long id);

    CardWalletAddBlockedReasonEpoxyModelBuilder id(long id1, long id2);

    CardWalletAddBlockedReasonEpoxyModelBuilder id(CharSequence id);

    CardWalletAddBlockedReasonEpoxyModelBuilder id(CharSequence id, long id2);

    CardWalletAddBlockedReasonEpoxyModelBuilder id(CharSequence id, CharSequence... otherIds);

    CardWalletAddBlockedReasonEpoxyModelBuilder id(Number... ids);

    CardWalletAddBlockedReasonEpoxyModelBuilder layout(int layoutRes);

    CardWalletAddBlockedReasonEpoxyModelBuilder viewObject(CardWalletAddBlockedReasonVO cardWalletAddBlockedReasonVO);

    /**
     * Unlike the add-action model above, no add-action click callback is declared; the link
     * callback receives a String argument.
     */
    CardWalletAddBlockedReasonEpoxyModelBuilder onLinkClickListener(Function1<? super String, Unit> onLinkClickListener);

    CardWalletAddBlockedReasonEpoxyModelBuilder onCancelEditing(Function0<Unit> onCancelEditing);

    /**
     * Listener types are tied to CardWalletAddBlockedReasonEpoxyModel_ and its Holder, so
     * callbacks receive the concrete model and holder.
     */
    CardWalletAddBlockedReasonEpoxyModelBuilder onBind(OnModelBoundListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> listener);

    CardWalletAddBlockedReasonEpoxyModelBuilder onUnbind(OnModelUnboundListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> listener);

    CardWalletAddBlockedReasonEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> listener);

    CardWalletAddBlockedReasonEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> listener);

    CardWalletAddBlockedReasonEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
