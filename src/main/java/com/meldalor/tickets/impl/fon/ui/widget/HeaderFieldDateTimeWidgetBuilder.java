package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

/**
 * Fluent setup for HeaderFieldDateTimeWidget_ models, as Epoxy's processor writes it beside the model; every setter
 * returns the builder so calls can be chained.
 */
public interface HeaderFieldDateTimeWidgetBuilder {
  HeaderFieldDateTimeWidgetBuilder onBind(OnModelBoundListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> listener);

  HeaderFieldDateTimeWidgetBuilder onUnbind(OnModelUnboundListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> listener);

  HeaderFieldDateTimeWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> listener);

  HeaderFieldDateTimeWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> listener);

  HeaderFieldDateTimeWidgetBuilder acceptState(TicketFieldHeaderValueVO.DateTime acceptState);

  HeaderFieldDateTimeWidgetBuilder id(long id);

  HeaderFieldDateTimeWidgetBuilder id(Number... ids);

  HeaderFieldDateTimeWidgetBuilder id(long id1, long id2);

  HeaderFieldDateTimeWidgetBuilder id(CharSequence key);

  HeaderFieldDateTimeWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  HeaderFieldDateTimeWidgetBuilder id(CharSequence key, long id);
}
