/*
 * Declares the chainable setters for an Epoxy model that shows a BetHistoryNewVO in a
 * BetHistoryWidget. It has the same shape as BetHistoryOldWidgetBuilder except for the view-object
 * type and the model and view types in its listener parameters.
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
 * A builder interface to set attributes from {@link BetHistoryWidget}
 */

public interface BetHistoryWidgetBuilder {

    BetHistoryWidgetBuilder id(long id);

    BetHistoryWidgetBuilder id(long id1, long id2);

    BetHistoryWidgetBuilder id(CharSequence key);

    BetHistoryWidgetBuilder id(CharSequence key, long id);

    BetHistoryWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    BetHistoryWidgetBuilder id(Number... ids);

    /**
     * Takes BetHistoryNewVO, so a BetHistoryOldVO cannot be given to this builder.
     */
    BetHistoryWidgetBuilder viewObject(BetHistoryVO.BetHistoryNewVO viewObject);

    BetHistoryWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The callback receives the general BetHistoryVO type, as in the old widget's builder, so one
     * handler can serve both kinds of row.
     */
    BetHistoryWidgetBuilder onBetHistoryClickListener(Function1<? super BetHistoryVO, Unit> onBetHistoryClickListener);

    /**
     * The hooks are typed to BetHistoryWidget_ and BetHistoryWidget, so hooks written for the old
     * widget's model do not fit here.
     */
    BetHistoryWidgetBuilder onBind(OnModelBoundListener<BetHistoryWidget_, BetHistoryWidget> listener);

    BetHistoryWidgetBuilder onUnbind(OnModelUnboundListener<BetHistoryWidget_, BetHistoryWidget> listener);

    BetHistoryWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BetHistoryWidget_, BetHistoryWidget> listener);

    BetHistoryWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BetHistoryWidget_, BetHistoryWidget> listener);

}
