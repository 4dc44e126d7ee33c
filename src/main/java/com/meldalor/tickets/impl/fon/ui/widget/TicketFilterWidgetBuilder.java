/*
 * Fluent builder contract for TicketFilterWidget models: every setter returns the builder so calls
 * chain, covering the view object, a click callback, the id forms, span size and lifecycle
 * listeners typed to TicketFilterWidget_.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.api.domain.TicketFilterPayload;
import com.meldalor.tickets.commons.ui.vo.TicketFilterVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for models of {@link TicketFilterWidget}.
 */
public interface TicketFilterWidgetBuilder {
  TicketFilterWidgetBuilder viewObject(TicketFilterVO viewObject);

  /**
   * Kotlin function taking the clicked TicketFilterPayload and returning Unit, so Java callers
   * must return Unit.INSTANCE.
   */
  TicketFilterWidgetBuilder filterClickListener(
      Function1<? super TicketFilterPayload, Unit> filterClickListener);

  /**
   * These overloads give the model its identity from longs, strings or a mix of both.
   */
  TicketFilterWidgetBuilder id(long id);

  TicketFilterWidgetBuilder id(long id1, long id2);

  TicketFilterWidgetBuilder id(CharSequence key);

  TicketFilterWidgetBuilder id(CharSequence key1, CharSequence... key2);

  TicketFilterWidgetBuilder id(CharSequence key, long id);

  TicketFilterWidgetBuilder id(Number... ids);

  TicketFilterWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listener setters receive callbacks typed to the TicketFilterWidget_ model and its
   * TicketFilterWidget view.
   */
  TicketFilterWidgetBuilder onBind(
      OnModelBoundListener<TicketFilterWidget_, TicketFilterWidget> listener);

  TicketFilterWidgetBuilder onUnbind(
      OnModelUnboundListener<TicketFilterWidget_, TicketFilterWidget> listener);

  TicketFilterWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketFilterWidget_, TicketFilterWidget> listener);

  TicketFilterWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketFilterWidget_, TicketFilterWidget> listener);
}
