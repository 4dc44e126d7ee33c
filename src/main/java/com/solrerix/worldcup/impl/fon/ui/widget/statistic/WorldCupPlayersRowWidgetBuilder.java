/*
 * Chainable setter contract for a players-row Epoxy model, where each method returns the builder
 * so calls can be strung together. It offers id overloads that take numbers, keys or a mix of the
 * two, and bound, unbound and visibility listener hooks typed to WorldCupPlayersRowWidget_ and
 * WorldCupPlayersRowWidget. It also sets the row's WorldCupPlayersRowVO view object and a span
 * size override that lets a row take other than its default number of grid columns.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WorldCupPlayersRowWidgetBuilder {
  WorldCupPlayersRowWidgetBuilder id(long id);

  WorldCupPlayersRowWidgetBuilder id(long id1, long id2);

  WorldCupPlayersRowWidgetBuilder id(CharSequence key);

  WorldCupPlayersRowWidgetBuilder id(CharSequence key, long id);

  WorldCupPlayersRowWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupPlayersRowWidgetBuilder id(Number... ids);

  WorldCupPlayersRowWidgetBuilder onBind(
      OnModelBoundListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> listener);

  WorldCupPlayersRowWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> listener);

  WorldCupPlayersRowWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> listener);

  WorldCupPlayersRowWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> listener);

  WorldCupPlayersRowWidgetBuilder viewObject(WorldCupPlayersRowVO viewObject);

  WorldCupPlayersRowWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
