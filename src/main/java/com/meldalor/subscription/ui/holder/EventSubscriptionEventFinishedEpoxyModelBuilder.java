package com.meldalor.subscription.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.subscription.domain.model.EventSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An Epoxy model builder for creating {@link EventSubscriptionEventFinishedEpoxyModel}.
 */
public interface EventSubscriptionEventFinishedEpoxyModelBuilder {
    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param id a key with no special meaning
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder id(long id);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param ids numbers combined into the key of this item
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder id(Number... ids);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param id1 first part of the id
     * @param id2 second part of the id
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder id(long id1, long id2);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param key an id with no special meaning
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder id(CharSequence key);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param key           the main part of the key of this item
     * @param otherKeyParts additional parts of the key
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeyParts);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param key the main part of the key of this item
     * @param id  an additional part of the key
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Set the layout resource used for this model's view.
     *
     * @param layoutRes The layout resource for the view
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder layout(int layoutRes);

    /**
     * Set a listener that will be notified when this model is bound to a view.
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder onBind(
            OnModelBoundListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener
    );

    /**
     * Set a listener that will be notified when this model is unbound from a view.
     *
     * @param onModelUnboundListener the listener to notify
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> onModelUnboundListener
    );

    /**
     * Set a listener that will be notified when the visibility state of the bound view changes.
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> onModelVisibilityStateChangedListener
    );

    /**
     * Set a listener that will be notified when the visible part of the bound view changes.
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> onModelVisibilityChangedListener
    );

    /**
     * Sets the view object for a finished event row. The builder's setters return the builder so
     * calls can be chained.
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder viewObject(EventSubscriptionFinishedEventVO viewObject);

    /**
     * Sets the callback that receives the event subscription when its remove action is clicked. It
     * is a lambda, so any equality check on the model can only test whether it is set, not which
     * function it is.
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder onRemoveClickListener(Function1<? super EventSubscription, Unit> onRemoveClickListener);

    /**
     * Set a callback that overrides the span size of this model in a grid layout.
     */
    EventSubscriptionEventFinishedEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
