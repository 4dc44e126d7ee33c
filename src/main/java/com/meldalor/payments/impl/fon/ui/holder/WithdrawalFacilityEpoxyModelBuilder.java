/*
 * Declares the chainable setters for a withdrawal facility model whose view holder is
 * WithdrawalFacilityEpoxyModel.Holder, with every method returning the builder. Besides id,
 * layout, span and lifecycle or visibility listeners, it takes a WithdrawalFacilityVO, a
 * no-argument click callback and a favourite callback that receives a Boolean.
 */
package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A Builder for defining attributes on models before they are added to Epoxy.
 */
public interface WithdrawalFacilityEpoxyModelBuilder {
    /**
     * The id overloads accept a number, a pair of numbers, string keys or a key with a secondary
     * number.
     */
    WithdrawalFacilityEpoxyModelBuilder id(long id);

    WithdrawalFacilityEpoxyModelBuilder id(long id1, long id2);

    WithdrawalFacilityEpoxyModelBuilder id(CharSequence key);

    WithdrawalFacilityEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    WithdrawalFacilityEpoxyModelBuilder id(CharSequence key, long secondaryPosition);

    WithdrawalFacilityEpoxyModelBuilder id(Number... ids);

    WithdrawalFacilityEpoxyModelBuilder layout(int layoutRes);

    /**
     * The listeners are typed to WithdrawalFacilityEpoxyModel_ and its Holder, so they receive
     * that concrete model class.
     */
    WithdrawalFacilityEpoxyModelBuilder onBind(
            OnModelBoundListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> listener
    );

    WithdrawalFacilityEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> listener
    );

    WithdrawalFacilityEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> listener
    );

    WithdrawalFacilityEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> listener
    );

    WithdrawalFacilityEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    WithdrawalFacilityEpoxyModelBuilder viewObject(WithdrawalFacilityVO viewObject);

    WithdrawalFacilityEpoxyModelBuilder onClickListener(Function0<Unit> onClickListener);

    /**
     * The callback receives a Boolean and returns Unit.
     */
    WithdrawalFacilityEpoxyModelBuilder onFavouriteToggled(Function1<? super Boolean, Unit> onFavouriteToggled);
}
