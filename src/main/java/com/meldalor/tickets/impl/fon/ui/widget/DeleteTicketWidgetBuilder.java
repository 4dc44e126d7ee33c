/*
 * Declares the chainable setters used to configure an Epoxy model of DeleteTicketWidget. Each
 * setter returns the builder, so a caller can set the id, listeners, widget attributes and grid
 * span in one expression. DeleteTicketWidget_ implements every method by updating its own fields
 * and returning itself.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.DeleteTicketButtonVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for {@link com.airbnb.epoxy.EpoxyModel} representations of {@link com.meldalor.tickets.impl.fon.ui.widget.DeleteTicketWidget} instances.
 */
public interface DeleteTicketWidgetBuilder {

  DeleteTicketWidgetBuilder id(long id);

  DeleteTicketWidgetBuilder id(long id1, long id2);

  DeleteTicketWidgetBuilder id(CharSequence key);

  DeleteTicketWidgetBuilder id(CharSequence key, long id);

  DeleteTicketWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The id overloads accept longs, char sequences or numbers and pass them to EpoxyModel's id
   * methods.
   */
  DeleteTicketWidgetBuilder id(Number... ids);

  DeleteTicketWidgetBuilder onBind(OnModelBoundListener<DeleteTicketWidget_, DeleteTicketWidget> listener);

  DeleteTicketWidgetBuilder onUnbind(OnModelUnboundListener<DeleteTicketWidget_, DeleteTicketWidget> listener);

  DeleteTicketWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeleteTicketWidget_, DeleteTicketWidget> listener);

  DeleteTicketWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeleteTicketWidget_, DeleteTicketWidget> listener);

  /**
   * Required. DeleteTicketWidget_ rejects null here and throws from addTo if this was never
   * called.
   */
  DeleteTicketWidgetBuilder acceptState(DeleteTicketButtonVO acceptState);

  /**
   * Optional. The model hands this callback to the widget on bind and replaces it with null on
   * unbind.
   */
  DeleteTicketWidgetBuilder onDeleteTicketClickListener(Function0<Unit> onDeleteTicketClickListener);

  /**
   * Lets the caller supply a callback that decides the grid span instead of the model's own
   * getSpanSize.
   */
  DeleteTicketWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
