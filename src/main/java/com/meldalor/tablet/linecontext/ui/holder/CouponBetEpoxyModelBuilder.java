/*
 * Declares the chainable setters used to configure a CouponBetEpoxyModel_: identity, layout,
 * lifecycle and visibility listeners, span size, and a bind callback. Each setter returns the
 * builder, so calls can be chained.
 */
package com.meldalor.tablet.linecontext.ui.holder;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * @see CouponBetEpoxyModel_
 */
public interface CouponBetEpoxyModelBuilder {

    CouponBetEpoxyModelBuilder id(long id);

    CouponBetEpoxyModelBuilder id(long id1, long id2);

    CouponBetEpoxyModelBuilder id(CharSequence key);

    CouponBetEpoxyModelBuilder id(CharSequence key, long id2);

    /**
     * The first key is separate from the varargs, so at least one key is always given.
     */
    CouponBetEpoxyModelBuilder id(CharSequence key1, CharSequence... keys2);

    CouponBetEpoxyModelBuilder id(Number... ids);

    CouponBetEpoxyModelBuilder layout(int layoutRes);

    /**
     * Listeners receive the concrete CouponBetEpoxyModel_ and its Holder.
     */
    CouponBetEpoxyModelBuilder onBind(OnModelBoundListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> listener);

    CouponBetEpoxyModelBuilder onUnbind(OnModelUnboundListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> listener);

    CouponBetEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> listener);

    CouponBetEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> listener);

    /**
     * Lets the model span a different number of grid columns than the default.
     */
    CouponBetEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes the coupon bet widget and a LiveData<Boolean> as its two arguments; the returned Unit
     * carries no information.
     */
    CouponBetEpoxyModelBuilder bindCallback(Function2<? super ICouponBetWidget, ? super LiveData<Boolean>, Unit> bindCallback);
}
