/*
 * Declares the chainable setters that configure a system message widget model: six id overloads,
 * the view object, a span size override, and bound, unbound and visibility listeners. Each setter
 * returns the builder interface, so calls can be chained without naming the concrete model type.
 */
package com.meldalor.chat.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ChatSystemMessageWidgetBuilder {
  ChatSystemMessageWidgetBuilder id(long p0);

  ChatSystemMessageWidgetBuilder id(long p0, long p1);

  ChatSystemMessageWidgetBuilder id(CharSequence p0);

  ChatSystemMessageWidgetBuilder id(CharSequence p0, long p1);

  ChatSystemMessageWidgetBuilder id(CharSequence p0, CharSequence... p1);

  ChatSystemMessageWidgetBuilder id(Number... p0);

  ChatSystemMessageWidgetBuilder viewObject(ChatSystemMessageVO p0);

  ChatSystemMessageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * The listener types use the concrete model ChatSystemMessageWidget_ and the view
   * ChatSystemMessageWidget, so each callback receives both.
   */
  ChatSystemMessageWidgetBuilder onBind(OnModelBoundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> p0);

  ChatSystemMessageWidgetBuilder onUnbind(OnModelUnboundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> p0);

  ChatSystemMessageWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> p0);

  ChatSystemMessageWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> p0);
}
