/*
 * Fluent setter contract for a header widget model, where each call returns the builder so calls
 * can be chained. It covers an IClock, three Kotlin callbacks, the TicketHeaderVO state, the id
 * overloads, lifecycle and visibility listeners, and span sizing. The listener types are fixed to
 * the TicketHeaderWidget_ model and TicketHeaderWidget view pair.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.tickets.commons.ui.vo.TicketHeaderVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TicketHeaderWidgetBuilder {
  TicketHeaderWidgetBuilder clock(IClock clock);

  /**
   * The close callback receives the whole TicketHeaderVO, while the URL and coupon callbacks below
   * receive only a String.
   */
  TicketHeaderWidgetBuilder onCloseTicketClickListener(
      Function1<? super TicketHeaderVO, Unit> onCloseTicketClickListener);

  TicketHeaderWidgetBuilder onOpenUrlListener(
      Function1<? super String, Unit> onOpenUrlListener);

  TicketHeaderWidgetBuilder onCouponExpandedListener(
      Function1<? super String, Unit> onCouponExpandedListener);

  TicketHeaderWidgetBuilder acceptState(TicketHeaderVO value);

  /**
   * Six id overloads accept a long, numbers, two longs, a key, several keys, or a key with a long.
   */
  TicketHeaderWidgetBuilder id(long id);

  TicketHeaderWidgetBuilder id(Number... ids);

  TicketHeaderWidgetBuilder id(long id1, long id2);

  TicketHeaderWidgetBuilder id(CharSequence key);

  TicketHeaderWidgetBuilder id(CharSequence key1, CharSequence... keys);

  TicketHeaderWidgetBuilder id(CharSequence key, long id);

  TicketHeaderWidgetBuilder onBind(
      OnModelBoundListener<TicketHeaderWidget_, TicketHeaderWidget> listener);

  TicketHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<TicketHeaderWidget_, TicketHeaderWidget> listener);

  TicketHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketHeaderWidget_, TicketHeaderWidget> listener);

  TicketHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketHeaderWidget_, TicketHeaderWidget> listener);

  TicketHeaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
