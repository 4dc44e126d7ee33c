/*
 * Declares the chainable setters for a HeaderFieldClubWidget row model. Each method returns the
 * builder, so calls can be strung together, covering ids, bind and visibility listeners, a club
 * header state and a span-size override.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

public interface HeaderFieldClubWidgetBuilder {
  HeaderFieldClubWidgetBuilder id(long id);

  HeaderFieldClubWidgetBuilder id(long id1, long id2);

  HeaderFieldClubWidgetBuilder id(CharSequence key);

  HeaderFieldClubWidgetBuilder id(CharSequence key, long id);

  /**
   * A key plus any number of extra keys combine into one id for the row.
   */
  HeaderFieldClubWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  HeaderFieldClubWidgetBuilder id(Number... ids);

  HeaderFieldClubWidgetBuilder onBind(
      OnModelBoundListener<HeaderFieldClubWidget_, HeaderFieldClubWidget> listener);

  HeaderFieldClubWidgetBuilder onUnbind(
      OnModelUnboundListener<HeaderFieldClubWidget_, HeaderFieldClubWidget> listener);

  HeaderFieldClubWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderFieldClubWidget_, HeaderFieldClubWidget> listener);

  HeaderFieldClubWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderFieldClubWidget_, HeaderFieldClubWidget> listener);

  /**
   * Takes the Club variant of the header value, where the bet row takes the Bet variant.
   */
  HeaderFieldClubWidgetBuilder acceptState(TicketFieldHeaderValueVO.Club acceptState);

  /**
   * Lets the caller choose the span for each position instead of using a fixed width.
   */
  HeaderFieldClubWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
