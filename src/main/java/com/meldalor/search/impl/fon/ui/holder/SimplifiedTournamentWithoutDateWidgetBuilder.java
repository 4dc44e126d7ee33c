/*
 * Declares the chained configuration calls for a SimplifiedTournamentWithoutDateWidget_ model: id
 * overloads, bound, unbound and visibility listeners, the view object and a span-size override.
 * Every method returns the builder type so that calls can be chained.
 */
package com.meldalor.search.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SimplifiedTournamentWithoutDateWidgetBuilder {

  SimplifiedTournamentWithoutDateWidgetBuilder id(long id);

  SimplifiedTournamentWithoutDateWidgetBuilder id(long id1, long id2);

  SimplifiedTournamentWithoutDateWidgetBuilder id(CharSequence key);

  SimplifiedTournamentWithoutDateWidgetBuilder id(CharSequence key1, CharSequence... keys);

  SimplifiedTournamentWithoutDateWidgetBuilder id(CharSequence key, long id);

  /**
   * These overloads accept different key shapes, either numbers, strings or a mix, for building
   * the model's id.
   */
  SimplifiedTournamentWithoutDateWidgetBuilder id(Number... ids);

  /**
   * The listener types are tied to the concrete SimplifiedTournamentWithoutDateWidget_ model, so
   * callbacks receive that model rather than this interface.
   */
  SimplifiedTournamentWithoutDateWidgetBuilder onBind(
      OnModelBoundListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> listener);

  SimplifiedTournamentWithoutDateWidgetBuilder onUnbind(
      OnModelUnboundListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> listener);

  SimplifiedTournamentWithoutDateWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> listener);

  SimplifiedTournamentWithoutDateWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> listener);

  SimplifiedTournamentWithoutDateWidgetBuilder viewObject(
      SimplifiedTournamentWithoutDateVO viewObject);

  /**
   * Takes the callback that decides how many grid spans the item occupies.
   */
  SimplifiedTournamentWithoutDateWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
