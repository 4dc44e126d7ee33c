/*
 * Lists the chainable setters for a TicketWidget_ row model: ids, a TicketVO state, two click
 * callbacks, lifecycle and visibility listeners, and a span-size callback. Each setter returns the
 * builder, so calls can be chained.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate views in {@link TicketWidget_ }.
 **/
public interface TicketWidgetBuilder {
  /**
   * These id overloads all set the row's identity from longs, numbers or character sequences.
   */
  TicketWidgetBuilder id(long id);

  TicketWidgetBuilder id(Number... value);

  TicketWidgetBuilder id(long id1, long id2);

  TicketWidgetBuilder id(CharSequence s);

  TicketWidgetBuilder id(CharSequence s, long l);

  TicketWidgetBuilder id(CharSequence s1, CharSequence... values);

  TicketWidgetBuilder acceptState(TicketVO value);

  /**
   * The callback takes two strings and returns Unit.
   */
  TicketWidgetBuilder onDraftTicketClickListener(Function2<? super String, ? super String, Unit> value);

  /**
   * Unlike the draft callback, this one takes a single string.
   */
  TicketWidgetBuilder onPublishedTicketClickListener(Function1<? super String, Unit> value);

  TicketWidgetBuilder onBind(
      OnModelBoundListener<TicketWidget_, TicketWidget> value);

  TicketWidgetBuilder onUnbind(
      OnModelUnboundListener<TicketWidget_, TicketWidget> value);

  TicketWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketWidget_, TicketWidget> value);

  TicketWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketWidget_, TicketWidget> value);

  /**
   * Lets the caller supply the row's span size through a callback.
   */
  TicketWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
