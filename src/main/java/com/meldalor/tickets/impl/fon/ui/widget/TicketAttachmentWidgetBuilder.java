/*
 * Declares the chainable setters that configure a ticket attachment list item: ids, a span-size
 * override, the TicketAttachmentVO state, and the bind, unbind and visibility listeners. Every
 * method returns the builder so that calls can be chained.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketAttachmentVO;

public interface TicketAttachmentWidgetBuilder {
  /**
   * The id overloads are alternative ways of giving the item its id, from numbers, text keys, or a
   * key combined with a number.
   */
  TicketAttachmentWidgetBuilder id(long id);

  TicketAttachmentWidgetBuilder id(Number... ids);

  TicketAttachmentWidgetBuilder id(long id1, long id2);

  TicketAttachmentWidgetBuilder id(CharSequence key);

  TicketAttachmentWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  TicketAttachmentWidgetBuilder id(CharSequence key, long id);

  TicketAttachmentWidgetBuilder onBind(
      OnModelBoundListener<TicketAttachmentWidget_, TicketAttachmentWidget> listener);

  TicketAttachmentWidgetBuilder onUnbind(
      OnModelUnboundListener<TicketAttachmentWidget_, TicketAttachmentWidget> listener);

  TicketAttachmentWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketAttachmentWidget_, TicketAttachmentWidget> listener);

  TicketAttachmentWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketAttachmentWidget_, TicketAttachmentWidget> listener);

  TicketAttachmentWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This sets the TicketAttachmentVO that the item carries.
   */
  TicketAttachmentWidgetBuilder acceptState(TicketAttachmentVO acceptState);
}
