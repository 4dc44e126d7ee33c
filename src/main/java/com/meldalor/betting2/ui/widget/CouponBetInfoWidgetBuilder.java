package com.meldalor.betting2.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.coupon.domain.data.BetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder to create an EpoxyModel.
 */
public interface CouponBetInfoWidgetBuilder  {

    /**
     * The id is what the controller uses to match this model across rebuilds; every overload below
     * feeds the same id.
     */
    CouponBetInfoWidgetBuilder id(long p0, long p1);

    /** @see #id(long, long) */
    CouponBetInfoWidgetBuilder id(long p0);

    /** @see #id(long, long) */
    CouponBetInfoWidgetBuilder id(CharSequence p0, long p1);

    /** @see #id(long, long) */
    CouponBetInfoWidgetBuilder id(CharSequence p0);

    /** @see #id(long, long) */
    CouponBetInfoWidgetBuilder id(CharSequence p0, CharSequence... p1);

    /** @see #id(long, long) */
    CouponBetInfoWidgetBuilder id(Number... p0);

    /**
     * Required: the model throws on null here and on add if this was never set.
     */
    CouponBetInfoWidgetBuilder onBetTypePickedListener(Function1<? super BetType, Unit> p0);

    /**
     * Required and must not be null; the model compares it by equals to decide whether to rebind
     * the view.
     */
    CouponBetInfoWidgetBuilder acceptState(CouponBetInfoStateVO p0);

    /**
     * Set an OnModelBoundListener to listen for when the model is bound to a view.
     */
    CouponBetInfoWidgetBuilder onBind(OnModelBoundListener<CouponBetInfoWidget_,CouponBetInfoWidget> p0);

    /**
     * Set an OnModelUnboundListener to listen for when the model is unbound from a view.
     */
    CouponBetInfoWidgetBuilder onUnbind(OnModelUnboundListener<CouponBetInfoWidget_,CouponBetInfoWidget> p0);

    /**
     * Set an OnModelVisibilityStateChangedListener. This is called when the view's visibility state changes.
     */
    CouponBetInfoWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CouponBetInfoWidget_,CouponBetInfoWidget> p0);

    /**
     * Set an OnModelVisibilityChangedListener. This is called when the view's visibility changes,
     * and reports how much of the view is visible on screen.
     */
    CouponBetInfoWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CouponBetInfoWidget_,CouponBetInfoWidget> p0);

    /**
     * The model's own getSpanSize always returns the full span count unless this callback
     * overrides it.
     */
    CouponBetInfoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
