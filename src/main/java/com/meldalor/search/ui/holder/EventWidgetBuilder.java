/*
 * Declares the chainable setter contract for an Epoxy model that drives an EventWidget; every
 * method returns the builder so calls can be strung together. It covers the model id overloads,
 * the bind, unbind and visibility listeners, the span size callback, and three widget attributes:
 * a click callback, a clock and the EventVO being shown.
 */
package com.meldalor.search.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.controller.contract.IClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventWidgetBuilder {

    /**
     * Each id overload passes its keys on to the model's id, so items can be keyed by numbers,
     * text, or text with extra keys.
     */
    EventWidgetBuilder id(long id);

    EventWidgetBuilder id(long id1, long id2);

    EventWidgetBuilder id(CharSequence charSequence);

    EventWidgetBuilder id(CharSequence charSequence, long l);

    EventWidgetBuilder id(CharSequence charSequence, CharSequence... charSequences);

    EventWidgetBuilder id(Number... ids);

    EventWidgetBuilder onBind(OnModelBoundListener<EventWidget_, EventWidget> listener);

    EventWidgetBuilder onUnbind(OnModelUnboundListener<EventWidget_, EventWidget> listener);

    EventWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventWidget_, EventWidget> listener);

    EventWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventWidget_, EventWidget> listener);

    /**
     * In EventWidget_ this and the two setters below reject null, and all three must be called
     * before the model is added to a controller.
     */
    EventWidgetBuilder onClickListener(Function1<? super EventVO, Unit> onClickListener);

    EventWidgetBuilder clock(IClock clock);

    EventWidgetBuilder viewObject(EventVO viewObject);

    EventWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
