/*
 * Declares the chainable setters for a coupon bet-info list item. Each call returns the builder,
 * so content values, an id, lifecycle listeners and a span override can be set in one expression.
 * CouponBetInfoWidget_ implements every method and returns itself.
 */
package com.meldalor.betting.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CouponBetInfoStateVO;
import com.meldalor.coupon.api.domain.data.BetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CouponBetInfoWidgetBuilder {
    /**
     * In CouponBetInfoWidget_ this value is required and may not be null. It is a function that
     * receives a BetType.
     */
    CouponBetInfoWidgetBuilder onBetTypePickedListener(
            Function1<? super BetType, Unit> listener);

    /**
     * Also required before the model is added to a controller; a null state is rejected with an
     * exception.
     */
    CouponBetInfoWidgetBuilder acceptState(CouponBetInfoStateVO state);

    /**
     * Optional: the implementation accepts null and does not check that it was set.
     */
    CouponBetInfoWidgetBuilder onApplyChangesTouchListener(android.view.View.OnTouchListener onApplyChangesTouchListener);

    /**
     * The id overloads give the item its identity for list diffing; use one of them per model.
     */
    CouponBetInfoWidgetBuilder id(long id);

    CouponBetInfoWidgetBuilder id(long id1, long id2);

    CouponBetInfoWidgetBuilder id(CharSequence key);

    CouponBetInfoWidgetBuilder id(CharSequence key1, long id2);

    CouponBetInfoWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    CouponBetInfoWidgetBuilder id(Number... ids);

    CouponBetInfoWidgetBuilder onBind(
            OnModelBoundListener<CouponBetInfoWidget_, CouponBetInfoWidget> listener);

    CouponBetInfoWidgetBuilder onUnbind(
            OnModelUnboundListener<CouponBetInfoWidget_, CouponBetInfoWidget> listener);

    CouponBetInfoWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CouponBetInfoWidget_, CouponBetInfoWidget> listener);

    CouponBetInfoWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CouponBetInfoWidget_, CouponBetInfoWidget> listener);

    CouponBetInfoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
