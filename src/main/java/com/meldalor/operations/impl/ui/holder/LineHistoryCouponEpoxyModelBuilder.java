/*
 * Declares the chainable setter contract for a list item model that shows a LineHistoryCouponVO.
 * Besides identity, layout and span size, it carries a clock and two click callbacks written as
 * Kotlin function types, so Kotlin lambdas can be passed directly. Every method returns the
 * builder, and the lifecycle listeners are typed to LineHistoryCouponEpoxyModel_ and its Holder.
 */
package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;

/**
 * A builder interface to generate {@link com.meldalor.operations.impl.ui.holder.LineHistoryCouponEpoxyModel}.
 */
public interface LineHistoryCouponEpoxyModelBuilder {

    /**
     * The id overloads set the model's identity in the list; each returns the builder for
     * chaining.
     */
    LineHistoryCouponEpoxyModelBuilder id(long id);

    LineHistoryCouponEpoxyModelBuilder id(long id1, long id2);

    LineHistoryCouponEpoxyModelBuilder id(CharSequence key);

    LineHistoryCouponEpoxyModelBuilder id(CharSequence key1, long id1);

    /**
     * Combines several text keys into one identity.
     */
    LineHistoryCouponEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    LineHistoryCouponEpoxyModelBuilder id(Number... ids);

    LineHistoryCouponEpoxyModelBuilder layout(int layoutRes);

    LineHistoryCouponEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Supplies the time source the model uses.
     */
    LineHistoryCouponEpoxyModelBuilder clock(IClock clock);

    /**
     * Called with an Integer argument; the callback returns Unit, so its result is ignored.
     */
    LineHistoryCouponEpoxyModelBuilder onEventClickListener(
            kotlin.jvm.functions.Function1<? super java.lang.Integer, kotlin.Unit> onEventClickListener);

    /**
     * Called with a String and a Boolean argument; the wildcard bounds let a lambda that accepts
     * wider types be passed.
     */
    LineHistoryCouponEpoxyModelBuilder onSubscribeToggleClickListener(
            kotlin.jvm.functions.Function2<? super java.lang.String, ? super java.lang.Boolean, kotlin.Unit> onSubscribeToggleClickListener);

    /**
     * Sets the coupon data the item displays.
     */
    LineHistoryCouponEpoxyModelBuilder viewObject(LineHistoryCouponVO viewObject);

    /**
     * The lifecycle listeners receive the concrete model and holder types.
     */
    LineHistoryCouponEpoxyModelBuilder onBind(
            OnModelBoundListener<LineHistoryCouponEpoxyModel_, com.meldalor.operations.impl.ui.holder.LineHistoryCouponEpoxyModel.Holder> onModelBound);

    LineHistoryCouponEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<LineHistoryCouponEpoxyModel_, com.meldalor.operations.impl.ui.holder.LineHistoryCouponEpoxyModel.Holder> onModelUnbound);

    LineHistoryCouponEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LineHistoryCouponEpoxyModel_, com.meldalor.operations.impl.ui.holder.LineHistoryCouponEpoxyModel.Holder> onModelVisibilityStateChanged);

    LineHistoryCouponEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LineHistoryCouponEpoxyModel_, com.meldalor.operations.impl.ui.holder.LineHistoryCouponEpoxyModel.Holder> onModelVisibilityChanged);

}
