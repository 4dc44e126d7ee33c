package com.meldalor.event.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to aid in generating a model using chained calls to set attributes.
 */
public interface EventCouponCountEpoxyModelBuilder {

    /**
     * Builder for a layout-backed model; unlike the widget builder it offers layout to choose the
     * resource.
     */
    EventCouponCountEpoxyModelBuilder id(CharSequence key, long id);

    EventCouponCountEpoxyModelBuilder id(CharSequence key);

    EventCouponCountEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

    EventCouponCountEpoxyModelBuilder id(long id);

    EventCouponCountEpoxyModelBuilder id(long id1, long id2);

    /**
     * Any number of numeric parts can be combined into one model id, and models with the same id
     * are treated as the same item across rebuilds.
     */
    EventCouponCountEpoxyModelBuilder id(Number... modelIds);

    EventCouponCountEpoxyModelBuilder layout(int layoutRes);

    /**
     * Setting the view object changes the model, so it should be done before the model is added to
     * a controller.
     */
    EventCouponCountEpoxyModelBuilder viewObject(EventCouponCountVO viewObject);

    /**
     * Takes no arguments, so the handler receives no view object and has to capture whatever it
     * needs itself.
     */
    EventCouponCountEpoxyModelBuilder onClickListener(Function0<Unit> onClickListener);

    /**
     * Register a listener callback to be invoked when this model is bound to a view.
     */
    EventCouponCountEpoxyModelBuilder onBind(
            OnModelBoundListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder> onModelBoundListener
    );

    /**
     * Register a listener callback to be invoked when this model is unbound from a view.
     */
    EventCouponCountEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder> onModelUnboundListener
    );

    /**
     * Register a listener callback to be invoked when this model's visibility changes.
     */
    EventCouponCountEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder> onModelVisibilityChangedListener
    );

    /**
     * Register a listener callback to be invoked when this model's visibility state changes.
     */
    EventCouponCountEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder> onModelVisibilityStateChangedListener
    );

    /**
     * Set a callback that overrides the span size of this model.
     */
    EventCouponCountEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
