/*
 * Declares the chained setup calls for a carousel icon item model, and
 * SuperexpressCarouselItemIconWidget_ implements it. Each call returns the builder, so one item
 * can be configured in a single chain. The chain covers the item's identity, its four lifecycle
 * listeners, the view object, the click callback and span sizing.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SuperexpressCarouselItemIconWidgetBuilder {

    /**
     * Each id overload sets the identity Epoxy uses to match this item across rebuilds. Pass
     * values that stay stable for the same logical item.
     */
    SuperexpressCarouselItemIconWidgetBuilder id(long id);

    SuperexpressCarouselItemIconWidgetBuilder id(Number... ids);

    SuperexpressCarouselItemIconWidgetBuilder id(long id, long id2);

    SuperexpressCarouselItemIconWidgetBuilder id(CharSequence key);

    SuperexpressCarouselItemIconWidgetBuilder id(CharSequence key,
        long id);

    SuperexpressCarouselItemIconWidgetBuilder id(CharSequence key,
        CharSequence... otherKeys);

    SuperexpressCarouselItemIconWidgetBuilder onBind(
        OnModelBoundListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> listener);

    SuperexpressCarouselItemIconWidgetBuilder onUnbind(
        OnModelUnboundListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> listener);

    SuperexpressCarouselItemIconWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> listener);

    SuperexpressCarouselItemIconWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> listener);

    /**
     * Required. The implementing model rejects null here and throws from addTo if this was never
     * called.
     */
    SuperexpressCarouselItemIconWidgetBuilder viewObject(
        SuperexpressCarouselItemIconVO viewObject);

    /**
     * Optional callback that gets the clicked item's payload. The implementing model compares only
     * whether a listener is present, not which one, when deciding to rebind.
     */
    SuperexpressCarouselItemIconWidgetBuilder onItemClickListener(
        Function1<? super SuperexpressCarouselItemPayload, Unit> onItemClickListener);

    SuperexpressCarouselItemIconWidgetBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
