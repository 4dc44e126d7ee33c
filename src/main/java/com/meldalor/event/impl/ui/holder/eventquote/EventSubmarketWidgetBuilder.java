package com.meldalor.event.impl.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketVO;

/**
 * A builder interface to ease the construction of EventSubmarketWidget view models.
 */
public interface EventSubmarketWidgetBuilder {
    /**
     * @param id The id for this view.
     */
    EventSubmarketWidgetBuilder id(long id);

    /**
     * Combines two longs into one id, for models keyed by a pair of values.
     */
    EventSubmarketWidgetBuilder id(long id1, long id2);

    /**
     * The key is hashed to a long id, so two different keys can in rare cases collide.
     */
    EventSubmarketWidgetBuilder id(CharSequence key);

    /**
     * @param id The id for this view.
     */
    EventSubmarketWidgetBuilder id(CharSequence key, long id);

    /**
     * All keys are hashed together into one id; the order of the keys changes the result.
     */
    EventSubmarketWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Every number is folded into a single id, which stands for the whole sequence.
     */
    EventSubmarketWidgetBuilder id(Number... ids);

    /**
     * Set a listener that will be called when this view is bound.
     */
    EventSubmarketWidgetBuilder onBind(
            OnModelBoundListener<EventSubmarketWidget_, EventSubmarketWidget> listener
    );

    /**
     * Set a listener that will be called when this view is unbound
     */
    EventSubmarketWidgetBuilder onUnbind(
            OnModelUnboundListener<EventSubmarketWidget_, EventSubmarketWidget> listener
    );

    /**
     * Set a listener that will be called when the view's visibility state changes
     */
    EventSubmarketWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventSubmarketWidget_,
                    EventSubmarketWidget> listener
    );

    /**
     * Set a listener that will be called with the visible portion of the view when it changes
     */
    EventSubmarketWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventSubmarketWidget_,
                    EventSubmarketWidget> listener
    );

    /**
     * Sets the data the submarket widget shows; unlike the anchor builder, no click listener
     * setter is declared here.
     */
    EventSubmarketWidgetBuilder viewObject(EventSubmarketVO viewObject);

    /**
     * Set a callback to customize how many spans in a grid this model should take.
     */
    EventSubmarketWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
    );
}
