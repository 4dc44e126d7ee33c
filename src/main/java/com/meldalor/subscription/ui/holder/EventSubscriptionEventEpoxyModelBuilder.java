package com.meldalor.subscription.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An Epoxy model builder for creating {@link EventSubscriptionEventEpoxyModel}.
 */
public interface EventSubscriptionEventEpoxyModelBuilder {
    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param id a key with no special meaning
     */
    EventSubscriptionEventEpoxyModelBuilder id(long id);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param ids numbers combined into the key of this item
     */
    EventSubscriptionEventEpoxyModelBuilder id(Number... ids);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param id1 first part of the id
     * @param id2 second part of the id
     */
    EventSubscriptionEventEpoxyModelBuilder id(long id1, long id2);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param key an id with no special meaning
     */
    EventSubscriptionEventEpoxyModelBuilder id(CharSequence key);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param key           the main part of the key of this item
     * @param otherKeyParts additional parts of the key
     */
    EventSubscriptionEventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeyParts);

    /**
     * Add an optional id that uniquely identifies the item that will be bound to this model.
     *
     * @param key the main part of the key of this item
     * @param id  an additional part of the key
     */
    EventSubscriptionEventEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Set the layout resource used for this model's view.
     *
     * @param layoutRes The layout resource for the view
     */
    EventSubscriptionEventEpoxyModelBuilder layout(int layoutRes);

    /**
     * Set a listener that will be notified when this model is bound to a view.
     */
    EventSubscriptionEventEpoxyModelBuilder onBind(
            OnModelBoundListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener
    );

    /**
     * Set a listener that will be notified when this model is unbound from a view.
     *
     * @param onModelUnboundListener the listener to notify
     */
    EventSubscriptionEventEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> onModelUnboundListener
    );

    /**
     * Set a listener that will be notified when the visibility state of the bound view changes.
     */
    EventSubscriptionEventEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> onModelVisibilityStateChangedListener
    );

    /**
     * Set a listener that will be notified when the visible part of the bound view changes.
     */
    EventSubscriptionEventEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> onModelVisibilityChangedListener
    );

    /**
     * Sets the view object the row renders. Equality compares it with its own equals, so two
     * models with equal view objects count as unchanged and are not rebound.
     */
    EventSubscriptionEventEpoxyModelBuilder viewObject(EventSubscriptionEventVO viewObject);

    /**
     * Sets the clock the row reads time from. Only whether a clock is set takes part in equality,
     * so swapping one clock for another does not by itself make the row rebind.
     */
    EventSubscriptionEventEpoxyModelBuilder clock(IClock clock);

    /**
     * Sets the callback run with the row's view object when the row is clicked. Only whether it is
     * null takes part in equality, so replacing one lambda with another is not seen as a change.
     */
    EventSubscriptionEventEpoxyModelBuilder onClickListener(Function1<? super EventSubscriptionEventVO, Unit> onClickListener);

    /**
     * Sets the callback that receives an available subscription state. Like the other callbacks,
     * only whether it is null affects equality and the hash.
     */
    EventSubscriptionEventEpoxyModelBuilder onSubscriptionClickListener(Function1<? super EventSubscriptionState.Available, Unit> onSubscriptionClickListener);

    /**
     * Set a callback that overrides the span size of this model in a grid layout.
     */
    EventSubscriptionEventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
