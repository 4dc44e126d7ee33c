/*
 * Declares the chained setup calls for a carousel deposit item model. Each call returns the
 * builder so a whole item is configured in one chain. It offers the same identity overloads,
 * lifecycle listeners and span override as the icon item. Its content comes from acceptState with
 * a SuperexpressCarouselItemMakeDepositVO, and its click callback takes no arguments.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SuperexpressCarouselItemMakeDepositWidgetBuilder {

    /**
     * Each id overload sets the identity Epoxy uses to match this item between rebuilds, and it
     * should stay stable for the same item.
     */
    SuperexpressCarouselItemMakeDepositWidgetBuilder id(long id);

    SuperexpressCarouselItemMakeDepositWidgetBuilder id(Number... ids);

    SuperexpressCarouselItemMakeDepositWidgetBuilder id(long id, long id2);

    SuperexpressCarouselItemMakeDepositWidgetBuilder id(CharSequence key);

    SuperexpressCarouselItemMakeDepositWidgetBuilder id(CharSequence key, long id);

    SuperexpressCarouselItemMakeDepositWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The listener gets the model and its SuperexpressCarouselItemMakeDepositWidget view when the
     * item is bound. The unbind and visibility setters below take the same pair of types.
     */
    SuperexpressCarouselItemMakeDepositWidgetBuilder onBind(
            OnModelBoundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener
    );

    SuperexpressCarouselItemMakeDepositWidgetBuilder onUnbind(
            OnModelUnboundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener
    );

    SuperexpressCarouselItemMakeDepositWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener
    );

    SuperexpressCarouselItemMakeDepositWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener
    );

    /**
     * Supplies the state object the deposit widget displays.
     */
    SuperexpressCarouselItemMakeDepositWidgetBuilder acceptState(SuperexpressCarouselItemMakeDepositVO value);

    /**
     * Uses a Function0, so the click passes no payload, unlike the icon item's callback.
     */
    SuperexpressCarouselItemMakeDepositWidgetBuilder onItemClickListener(Function0<Unit> onItemClickListener);

    /**
     * Lets the caller decide how many grid spans this item takes.
     */
    SuperexpressCarouselItemMakeDepositWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
