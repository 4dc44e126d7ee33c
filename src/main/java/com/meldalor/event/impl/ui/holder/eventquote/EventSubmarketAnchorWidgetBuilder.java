package com.meldalor.event.impl.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to ease the construction of EventSubmarketAnchorWidget view models.
 */
public interface EventSubmarketAnchorWidgetBuilder {
    /**
     * @param id The id for this view.
     */
    EventSubmarketAnchorWidgetBuilder id(long id);

    /**
     * Combines two longs into one id, for models keyed by a pair of values.
     */
    EventSubmarketAnchorWidgetBuilder id(long id1, long id2);

    /**
     * The key is hashed to a long id, so two different keys can in rare cases collide.
     */
    EventSubmarketAnchorWidgetBuilder id(CharSequence key);

    /**
     * @param id The id for this view.
     */
    EventSubmarketAnchorWidgetBuilder id(CharSequence key, long id);

    /**
     * All keys are hashed together into one id; the order of the keys changes the result.
     */
    EventSubmarketAnchorWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Every number is folded into a single id; null elements are allowed by the varargs form.
     */
    EventSubmarketAnchorWidgetBuilder id(Number... ids);

    /**
     * Set a listener that will be called when this view is bound.
     */
    EventSubmarketAnchorWidgetBuilder onBind(
            OnModelBoundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener
    );

    /**
     * Set a listener that will be called when this view is unbound
     */
    EventSubmarketAnchorWidgetBuilder onUnbind(
            OnModelUnboundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener
    );

    /**
     * Set a listener that will be called when the view's visibility state changes
     */
    EventSubmarketAnchorWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventSubmarketAnchorWidget_,
                    EventSubmarketAnchorWidget> listener
    );

    /**
     * Set a listener that will be called with the visible portion of the view when it changes
     */
    EventSubmarketAnchorWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventSubmarketAnchorWidget_,
                    EventSubmarketAnchorWidget> listener
    );

    /**
     * Required
     */
    EventSubmarketAnchorWidgetBuilder viewObject(EventSubmarketAnchorVO viewObject);

    /**
     * Required: the model's addTo throws IllegalStateException if this is never set, and passing
     * null throws IllegalArgumentException at once.
     */
    EventSubmarketAnchorWidgetBuilder onItemClickListener(
            Function1<? super EventSubmarketAnchorVO, Unit> onItemClickListener);

    /**
     * Set a callback to customize how many spans in a grid this model should take.
     */
    EventSubmarketAnchorWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
    );
}
