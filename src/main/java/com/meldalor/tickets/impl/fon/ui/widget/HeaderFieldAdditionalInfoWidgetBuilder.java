/*
 * Declares the chainable setters used to configure an Epoxy model of
 * HeaderFieldAdditionalInfoWidget. It covers the id overloads, bound and unbound listeners,
 * visibility listeners, the widget's acceptState and a span-size override. Each setter returns the
 * builder, so a caller can set the id, state and listeners in one chained expression.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

/**
 * Builder interface for {@link com.airbnb.epoxy.EpoxyModel} representations of {@link com.meldalor.tickets.impl.fon.ui.widget.HeaderFieldAdditionalInfoWidget} instances.
 */
public interface HeaderFieldAdditionalInfoWidgetBuilder {

  HeaderFieldAdditionalInfoWidgetBuilder id(long id);

  HeaderFieldAdditionalInfoWidgetBuilder id(long id1, long id2);

  HeaderFieldAdditionalInfoWidgetBuilder id(CharSequence key);

  HeaderFieldAdditionalInfoWidgetBuilder id(CharSequence key, long id);

  HeaderFieldAdditionalInfoWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  HeaderFieldAdditionalInfoWidgetBuilder id(Number... ids);

  HeaderFieldAdditionalInfoWidgetBuilder onBind(OnModelBoundListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> listener);

  HeaderFieldAdditionalInfoWidgetBuilder onUnbind(OnModelUnboundListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> listener);

  HeaderFieldAdditionalInfoWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> listener);

  HeaderFieldAdditionalInfoWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> listener);

  /**
   * The widget's single data attribute, of the nested type
   * TicketFieldHeaderValueVO.AdditionalInfo.
   */
  HeaderFieldAdditionalInfoWidgetBuilder acceptState(TicketFieldHeaderValueVO.AdditionalInfo acceptState);

  /**
   * Lets the caller supply a callback that decides the grid span instead of the model's own span
   * size.
   */
  HeaderFieldAdditionalInfoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
