/*
 * Declares the chainable setters for the card-wallet add-action list model, so callers can
 * configure it through this type alone. Every method returns the builder, which allows calls to be
 * chained, and CardWalletAddActionEpoxyModel_ implements each one by returning itself.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A type safe builder to be used with its corresponding model to build a similar view.
 */
public interface CardWalletAddActionEpoxyModelBuilder {

    CardWalletAddActionEpoxyModelBuilder id(long id);

	CardWalletAddActionEpoxyModelBuilder id(long id1, long id2);

	CardWalletAddActionEpoxyModelBuilder id(CharSequence key);

	CardWalletAddActionEpoxyModelBuilder id(CharSequence key1, long id1);

	/**
	 * The id overloads let an identifier be built from numbers, text or a mix of the two; the
	 * implementing class forwards each one to the EpoxyModel id overload with the same parameters.
	 */
	CardWalletAddActionEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

	CardWalletAddActionEpoxyModelBuilder id(Number... ids);

	CardWalletAddActionEpoxyModelBuilder layout(int layoutRes);

	CardWalletAddActionEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

	/**
	 * The view object is the only value set here that the implementing class compares by equals;
	 * the callback setters count only as set or unset.
	 */
	CardWalletAddActionEpoxyModelBuilder viewObject(CardWalletAddActionVO viewObject);

	/**
	 * Takes a Kotlin no-argument function returning Unit; the link listener below instead receives
	 * the String argument it is called with.
	 */
	CardWalletAddActionEpoxyModelBuilder onAddActionClickListener(Function0<Unit> onAddActionClickListener);

	CardWalletAddActionEpoxyModelBuilder onLinkClickListener(Function1<? super String, Unit> onLinkClickListener);

	CardWalletAddActionEpoxyModelBuilder onCancelEditing(Function0<Unit> onCancelEditing);

	/**
	 * The bound, unbound and visibility listeners receive the concrete model and its Holder, so a
	 * listener can read the model's current values when the view is bound or its visibility
	 * changes.
	 */
	CardWalletAddActionEpoxyModelBuilder onBind(OnModelBoundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> onModelBoundListener);

	CardWalletAddActionEpoxyModelBuilder onUnbind(OnModelUnboundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> onModelUnboundListener);

	CardWalletAddActionEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> onModelVisibilityStateChangedListener);

	CardWalletAddActionEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> onModelVisibilityChangedListener);
}
