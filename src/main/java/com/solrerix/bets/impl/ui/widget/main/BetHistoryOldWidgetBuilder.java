/*
 * Declares the chainable setters for an Epoxy model that shows a BetHistoryOldVO in a
 * BetHistoryOldWidget. Every method returns the builder, so calls can be chained.
 * BetHistoryOldWidget_ implements it, and it requires viewObject to be set before the model is
 * added to a controller.
 */
package com.solrerix.bets.impl.ui.widget.main;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes from {@link BetHistoryOldWidget}
 */

public interface BetHistoryOldWidgetBuilder {

    /**
     * The id overloads give the model its Epoxy identity, which is used to match a model to the
     * same row across rebuilds.
     */
    BetHistoryOldWidgetBuilder id(long id);

    BetHistoryOldWidgetBuilder id(long id1, long id2);

    BetHistoryOldWidgetBuilder id(CharSequence key);

    BetHistoryOldWidgetBuilder id(CharSequence key, long id);

    BetHistoryOldWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    BetHistoryOldWidgetBuilder id(Number... ids);

    BetHistoryOldWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Required: BetHistoryOldWidget_ rejects null here, and its addTo throws if this was never
     * called.
     */
    BetHistoryOldWidgetBuilder viewObject(BetHistoryVO.BetHistoryOldVO viewObject);

    /**
     * The implementing model compares this listener only by whether it is null, not by which
     * function it is.
     */
    BetHistoryOldWidgetBuilder onBetHistoryClickListener(Function1<? super BetHistoryVO, Unit> onBetHistoryClickListener);

    BetHistoryOldWidgetBuilder onBind(OnModelBoundListener<BetHistoryOldWidget_, BetHistoryOldWidget> listener);

    BetHistoryOldWidgetBuilder onUnbind(OnModelUnboundListener<BetHistoryOldWidget_, BetHistoryOldWidget> listener);

    BetHistoryOldWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BetHistoryOldWidget_, BetHistoryOldWidget> listener);

    BetHistoryOldWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BetHistoryOldWidget_, BetHistoryOldWidget> listener);

}
