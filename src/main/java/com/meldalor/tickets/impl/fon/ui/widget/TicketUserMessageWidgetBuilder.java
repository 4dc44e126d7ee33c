/*
 * Declares the chainable configuration calls for the Epoxy model of a TicketUserMessageWidget: six
 * id overloads, four lifecycle listener setters, a span size override, and the two content values
 * viewObject and textRenderer. Each call returns the builder, so settings can be chained in one
 * expression.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketUserMessageVO;
import com.meldalor.tickets.impl.fon.ui.widget.internal.TicketMessageRenderer;

/**
 * Builder for the {@link EpoxyModel} of a {@link com.meldalor.tickets.impl.fon.ui.widget.TicketUserMessageWidget}.
 */
public interface TicketUserMessageWidgetBuilder {
  /**
   * The id overloads take numbers, character keys or combinations of both to identify the model.
   */
  TicketUserMessageWidgetBuilder id(long id);

  TicketUserMessageWidgetBuilder id(long id,
      long id2);

  TicketUserMessageWidgetBuilder id(CharSequence key);

  TicketUserMessageWidgetBuilder id(CharSequence key, long id);

  TicketUserMessageWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  TicketUserMessageWidgetBuilder id(Number... ids);

  /**
   * The listener setters take callbacks typed to TicketUserMessageWidget_ and its widget.
   */
  TicketUserMessageWidgetBuilder onBind(
      OnModelBoundListener<TicketUserMessageWidget_, TicketUserMessageWidget> listener);

  TicketUserMessageWidgetBuilder onUnbind(
      OnModelUnboundListener<TicketUserMessageWidget_, TicketUserMessageWidget> listener);

  TicketUserMessageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketUserMessageWidget_, TicketUserMessageWidget> listener);

  TicketUserMessageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketUserMessageWidget_, TicketUserMessageWidget> listener);

  TicketUserMessageWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * viewObject carries the user message data shown by the widget.
   */
  TicketUserMessageWidgetBuilder viewObject(TicketUserMessageVO viewObject);

  TicketUserMessageWidgetBuilder textRenderer(TicketMessageRenderer textRenderer);
}
