/*
 * Declares the chainable setters for the card wallet add-action list model, where each method
 * returns the builder so calls can be strung together. They cover the item id, the layout, the
 * view object, three Kotlin callbacks and Epoxy's bind, unbind, visibility and span-size hooks,
 * all typed to the model and its Holder.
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
 * A builder interface to generate {@link com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletAddActionEpoxyModel_} instances.
 */
public interface CardWalletAddActionEpoxyModelBuilder {
    /**
     * Epoxy combines the id overloads' numbers or keys into one long id, so two items in the same
     * list must not end up with the same id.
     */
    CardWalletAddActionEpoxyModelBuilder id(long id);

    CardWalletAddActionEpoxyModelBuilder id(long id1, long id2);

    CardWalletAddActionEpoxyModelBuilder id(CharSequence key);

    CardWalletAddActionEpoxyModelBuilder id(CharSequence key, long id);

    CardWalletAddActionEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CardWalletAddActionEpoxyModelBuilder id(Number... ids);

    CardWalletAddActionEpoxyModelBuilder layout(int layoutRes);

    /**
     * View object holding the row's data.
     */
    CardWalletAddActionEpoxyModelBuilder viewObject(CardWalletAddActionVO viewObject);

    /**
     * Zero-argument callback returning Unit, run when the add action is triggered.
     */
    CardWalletAddActionEpoxyModelBuilder onAddActionClickListener(
        Function0<Unit> onAddActionClickListener);

    CardWalletAddActionEpoxyModelBuilder onCancelEditing(Function0<Unit> onCancelEditing);

    /**
     * Callback that receives a String and returns Unit.
     */
    CardWalletAddActionEpoxyModelBuilder onLinkClickListener(
        Function1<? super String, Unit> onClickListener);

    /**
     * Listener given the model and its Holder when the row is bound; onUnbind is its counterpart
     * when the row is released.
     */
    CardWalletAddActionEpoxyModelBuilder onBind(
        OnModelBoundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener);

    CardWalletAddActionEpoxyModelBuilder onUnbind(
        OnModelUnboundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener);

    CardWalletAddActionEpoxyModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener);

    CardWalletAddActionEpoxyModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener);

    /**
     * Lets a grid layout ask the model how many spans the row should occupy.
     */
    CardWalletAddActionEpoxyModelBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
