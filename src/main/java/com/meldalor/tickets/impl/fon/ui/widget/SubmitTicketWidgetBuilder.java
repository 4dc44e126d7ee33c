package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.SubmitTicketButtonVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent setup for SubmitTicketWidget_ models, as Epoxy's processor writes it beside the model; every setter
 * returns the builder so calls can be chained.
 */
public interface SubmitTicketWidgetBuilder {
  SubmitTicketWidgetBuilder onBind(OnModelBoundListener<SubmitTicketWidget_, SubmitTicketWidget> listener);

  SubmitTicketWidgetBuilder onUnbind(OnModelUnboundListener<SubmitTicketWidget_, SubmitTicketWidget> listener);

  SubmitTicketWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubmitTicketWidget_, SubmitTicketWidget> listener);

  SubmitTicketWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SubmitTicketWidget_, SubmitTicketWidget> listener);

  SubmitTicketWidgetBuilder acceptState(SubmitTicketButtonVO acceptState);

  SubmitTicketWidgetBuilder onSubmitTicketClickListener(Function0<Unit> onSubmitTicketClickListener);

  SubmitTicketWidgetBuilder id(long id);

  SubmitTicketWidgetBuilder id(Number... ids);

  SubmitTicketWidgetBuilder id(long id1, long id2);

  SubmitTicketWidgetBuilder id(CharSequence key);

  SubmitTicketWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  SubmitTicketWidgetBuilder id(CharSequence key, long id);
}
