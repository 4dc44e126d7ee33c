/*
 * A chainable builder contract for the HeaderFieldBetWidget_ model. It sets the model's Bet value,
 * a clock, a callback for coupon expansion, ids, lifecycle and visibility listeners and a
 * span-size override. Every method returns the builder itself, so one expression can configure the
 * whole row.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HeaderFieldBetWidgetBuilder {

  HeaderFieldBetWidgetBuilder acceptState(TicketFieldHeaderValueVO.Bet acceptState);

  HeaderFieldBetWidgetBuilder clock(IClock clock);

  /**
   * The callback takes a String and returns Unit, which is how Kotlin function types appear in
   * Java.
   */
  HeaderFieldBetWidgetBuilder onCouponExpandedListener(
      Function1<? super String, Unit> onCouponExpandedListener);

  /**
   * The id overloads accept numbers, strings or mixes of both; each combination stands for one
   * identity of the row.
   */
  HeaderFieldBetWidgetBuilder id(long id);

  HeaderFieldBetWidgetBuilder id(long id1, long id2);

  HeaderFieldBetWidgetBuilder id(CharSequence key);

  HeaderFieldBetWidgetBuilder id(CharSequence key1, CharSequence... key2s);

  HeaderFieldBetWidgetBuilder id(CharSequence key, long id);

  HeaderFieldBetWidgetBuilder id(Number... ids);

  HeaderFieldBetWidgetBuilder onBind(
      OnModelBoundListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> listener);

  HeaderFieldBetWidgetBuilder onUnbind(
      OnModelUnboundListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> listener);

  HeaderFieldBetWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> listener);

  HeaderFieldBetWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> listener);

  /**
   * The callback decides how many grid columns the row takes.
   */
  HeaderFieldBetWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
