/*
 * Lists the chainable setters for configuring a CouponItemWidget_ model: ids, span size, a clock,
 * a CouponItemVO.Normal state, three item callbacks, and Epoxy lifecycle and visibility listeners.
 * Each method returns the builder itself, so calls can be chained in one expression.
 */
package com.meldalor.coupon.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.domain.CompositeQuoteID;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.coupon.commons.ui.vo.CouponItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CouponItemWidgetBuilder {
  CouponItemWidgetBuilder id(long id);

  CouponItemWidgetBuilder id(long id1, long id2);

  CouponItemWidgetBuilder id(CharSequence key);

  CouponItemWidgetBuilder id(CharSequence key1, long id2);

  CouponItemWidgetBuilder id(CharSequence key1, CharSequence... key2);

  CouponItemWidgetBuilder id(Number... ids);

  CouponItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CouponItemWidgetBuilder clock(IClock clock);

  /**
   * Takes the Normal variant of CouponItemVO, whereas the loading model's acceptState takes the
   * Loading variant.
   */
  CouponItemWidgetBuilder acceptState(CouponItemVO.Normal acceptState);

  /**
   * This callback and the two that follow each receive the CompositeQuoteID of the item concerned
   * and return Unit, so they fit Kotlin lambdas of type (CompositeQuoteID) -> Unit.
   */
  CouponItemWidgetBuilder onItemSelectedListener(
      Function1<? super CompositeQuoteID, Unit> onItemSelectedListener);

  CouponItemWidgetBuilder onChangesAcceptedListener(
      Function1<? super CompositeQuoteID, Unit> onChangesAcceptedListener);

  CouponItemWidgetBuilder onItemRemovedListener(
      Function1<? super CompositeQuoteID, Unit> onItemRemovedListener);

  CouponItemWidgetBuilder onBind(
      OnModelBoundListener<CouponItemWidget_, CouponItemWidget> listener);

  CouponItemWidgetBuilder onUnbind(
      OnModelUnboundListener<CouponItemWidget_, CouponItemWidget> listener);

  CouponItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponItemWidget_, CouponItemWidget> listener);

  CouponItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponItemWidget_, CouponItemWidget> listener);
}
