/*
 * Declares the chained setter contract for a play-off widget model: each method stores one value
 * and returns the builder, so calls can be chained. It takes a view object, filter-click and
 * event-click callbacks, several id overloads, a span size override, and bound, unbound and
 * visibility listeners typed to WorldCupPlayOffWidget_ and WorldCupPlayOffWidget.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupPlayOffWidgetBuilder {
  WorldCupPlayOffWidgetBuilder viewObject(WorldCupPlayOffVO viewObject);

  WorldCupPlayOffWidgetBuilder onFilterClickListener(
      Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener);

  WorldCupPlayOffWidgetBuilder onEventClickListener(
      Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener);

  /**
   * The id overloads accept a number, two numbers, text keys or a text key with a number; each
   * returns the same builder type, so the choice does not affect the rest of the chain.
   */
  WorldCupPlayOffWidgetBuilder id(long id);

  WorldCupPlayOffWidgetBuilder id(long id1, long id2);

  WorldCupPlayOffWidgetBuilder id(CharSequence key);

  WorldCupPlayOffWidgetBuilder id(CharSequence key, long id);

  WorldCupPlayOffWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupPlayOffWidgetBuilder id(Number... ids);

  WorldCupPlayOffWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * These listener setters take the concrete model and view types, so callbacks receive
   * WorldCupPlayOffWidget_ and WorldCupPlayOffWidget without casting.
   */
  WorldCupPlayOffWidgetBuilder onBind(
      OnModelBoundListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> listener);

  WorldCupPlayOffWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> listener);

  WorldCupPlayOffWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> listener);

  WorldCupPlayOffWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> listener);
}
