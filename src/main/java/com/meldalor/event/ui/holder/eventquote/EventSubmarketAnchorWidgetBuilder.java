/*
 * Builder contract for the EventSubmarketAnchorWidget model: id overloads, the view object, a
 * click callback, bind, unbind and visibility listeners, and a span size override. Each method
 * returns the builder, so calls can be chained in one expression.
 */
package com.meldalor.event.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link EventSubmarketAnchorWidget}
 */
public interface EventSubmarketAnchorWidgetBuilder {

  /**
   * The id overloads give the model a stable identity from numbers, strings or a mix of both.
   */
  EventSubmarketAnchorWidgetBuilder id(long id);

  EventSubmarketAnchorWidgetBuilder id(long id, long id2);

  EventSubmarketAnchorWidgetBuilder id(CharSequence key);

  EventSubmarketAnchorWidgetBuilder id(CharSequence key, long id);

  EventSubmarketAnchorWidgetBuilder id(CharSequence key, CharSequence... keys);

  EventSubmarketAnchorWidgetBuilder id(Number... keys);

  EventSubmarketAnchorWidgetBuilder viewObject(EventSubmarketAnchorVO viewObject);

  /**
   * The callback receives an EventSubmarketAnchorVO, the same type that viewObject accepts.
   */
  EventSubmarketAnchorWidgetBuilder onItemClickListener(
      Function1<? super EventSubmarketAnchorVO, Unit> onItemClickListener);

  EventSubmarketAnchorWidgetBuilder onBind(
      OnModelBoundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener);

  EventSubmarketAnchorWidgetBuilder onUnbind(
      OnModelUnboundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener);

  EventSubmarketAnchorWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener);

  EventSubmarketAnchorWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener);

  /**
   * The callback decides how many grid spans the model takes in place of the default.
   */
  EventSubmarketAnchorWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
