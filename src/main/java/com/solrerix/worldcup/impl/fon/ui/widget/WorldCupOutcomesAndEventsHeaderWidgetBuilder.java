/*
 * Chainable builder contract for configuring a WorldCupOutcomesAndEventsHeaderWidget_ model, where
 * every setter returns the builder so calls can be strung together inside an Epoxy controller.
 * Besides the view object it carries three callbacks, for market clicks, filter clicks and
 * table-type changes, plus the usual id, lifecycle-listener and span-size settings.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.data.TableType;
import com.meldalor.core.sportbook.api.event.CompositeMarketID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupOutcomesAndEventsHeaderWidgetBuilder {
  /**
   * The id overloads accept one or two numbers, strings, a string with a number, or several
   * values, giving the model a stable identity for diffing.
   */
  WorldCupOutcomesAndEventsHeaderWidgetBuilder id(long id);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder id(long id1, long id2);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder id(CharSequence key);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder id(CharSequence key, long id);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder id(Number... ids);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder onBind(
      OnModelBoundListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> listener);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> listener);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> listener);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> listener);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder viewObject(
      WorldCupOutcomesAndEventsHeaderVO viewObject);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder onMarketClickListener(
      Function1<? super CompositeMarketID, Unit> onMarketClickListener);

  /**
   * Unlike the market and table-type callbacks, the filter callback takes a plain Object, so any
   * value may be passed to it.
   */
  WorldCupOutcomesAndEventsHeaderWidgetBuilder onFilterClickListener(
      Function1<Object, Unit> onFilterClickListener);

  WorldCupOutcomesAndEventsHeaderWidgetBuilder onTableTypeChangedListener(
      Function1<? super TableType, Unit> onTableTypeChangedListener);

  /**
   * Lets the caller decide how many grid spans the header takes instead of the model's default.
   */
  WorldCupOutcomesAndEventsHeaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
