package com.meldalor.event.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to aid in generating a model using chained calls to set attributes.
 */
public interface EventAnchorLinkWidgetBuilder {

    /**
     * Chained calls return this builder so attributes can be set in one expression; both
     * viewObject and onItemClickListener must be set before the model is added to a controller.
     */
    EventAnchorLinkWidgetBuilder id(long id);

    EventAnchorLinkWidgetBuilder id(long id1, long id2);

    EventAnchorLinkWidgetBuilder id(CharSequence key);

    EventAnchorLinkWidgetBuilder id(CharSequence key1, long id1);

    /**
     * Every id overload feeds the same model id, and the controller uses that id to match models
     * across builds, so it should stay the same for the same item.
     */
    EventAnchorLinkWidgetBuilder id(Number... ids);

    EventAnchorLinkWidgetBuilder id(CharSequence key1, CharSequence... keys);

    /**
     * Rejects null, and leaving it unset makes adding the model fail.
     */
    EventAnchorLinkWidgetBuilder viewObject(EventAnchorLinkVO viewObject);

    /**
     * Rejects null; only whether a listener is present counts toward model equality, so swapping
     * one lambda for another does not trigger a rebind.
     */
    EventAnchorLinkWidgetBuilder onItemClickListener(Function1<? super EventAnchorLinkVO, Unit> onItemClickListener);

    /**
     * Register a listener callback to be invoked when this model is bound to a view.
     */
    EventAnchorLinkWidgetBuilder onBind(
            OnModelBoundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelBoundListener
    );

    /**
     * Register a listener callback to be invoked when this model is unbound from a view.
     */
    EventAnchorLinkWidgetBuilder onUnbind(
            OnModelUnboundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelUnboundListener
    );

    /**
     * Register a listener callback to be invoked when this model's visibility changes.
     */
    EventAnchorLinkWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelVisibilityChangedListener
    );

    /**
     * Register a listener callback to be invoked when this model's visibility state changes.
     */
    EventAnchorLinkWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelVisibilityStateChangedListener
    );

    /**
     * Set a callback that overrides the span size of this model.
     */
    EventAnchorLinkWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
