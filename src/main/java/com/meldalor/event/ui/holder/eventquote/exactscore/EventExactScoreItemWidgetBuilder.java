/*
 * Declares the chainable setters a list controller uses to configure one exact-score item model
 * for Epoxy: ids, bind, unbind and visibility listeners, the item's view object and a span size
 * override. Each method returns the builder, so setters chain in any order before the model is
 * added.
 */
package com.meldalor.event.ui.holder.eventquote.exactscore;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EventExactScoreItemWidgetBuilder {
    /**
     * The id overloads turn a long, a string or several numbers into the single model id that
     * matches items across list updates.
     */
    EventExactScoreItemWidgetBuilder id(long id);

    EventExactScoreItemWidgetBuilder id(long id,
        long otherId);

    EventExactScoreItemWidgetBuilder id(CharSequence id);

    EventExactScoreItemWidgetBuilder id(CharSequence id,
        long otherId);

    EventExactScoreItemWidgetBuilder id(CharSequence id,
        CharSequence... otherIds);

    EventExactScoreItemWidgetBuilder id(Number... ids);

    EventExactScoreItemWidgetBuilder onBind(
        OnModelBoundListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> listener);

    EventExactScoreItemWidgetBuilder onUnbind(
        OnModelUnboundListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> listener);

    EventExactScoreItemWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> listener);

    EventExactScoreItemWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> listener);

    /**
     * Sets the item's data; the implementing model rejects null and requires this call before it
     * is added to a controller.
     */
    EventExactScoreItemWidgetBuilder viewObject(EventExactScoreItemVO viewObject);

    EventExactScoreItemWidgetBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
