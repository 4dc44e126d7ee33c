/*
 * Declares the chainable setters for a mode-select row model, and each one returns the builder so
 * id, listeners, view object and span override can be set in one expression. The lifecycle
 * listener types name WorldCupOverviewModeSelectItemWidget_ as the model and
 * WorldCupOverviewModeSelectItemWidget as the view, so callbacks receive exactly those types.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupOverviewModeSelectItemWidgetBuilder {
  WorldCupOverviewModeSelectItemWidgetBuilder id(long id);

  WorldCupOverviewModeSelectItemWidgetBuilder id(long id1, long id2);

  WorldCupOverviewModeSelectItemWidgetBuilder id(CharSequence key);

  WorldCupOverviewModeSelectItemWidgetBuilder id(CharSequence key, long id);

  WorldCupOverviewModeSelectItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Overloads accept one or more numbers or keys as the row identity, and combinations such as a
   * key plus a number are passed as separate arguments.
   */
  WorldCupOverviewModeSelectItemWidgetBuilder id(Number... ids);

  WorldCupOverviewModeSelectItemWidgetBuilder onBind(
      OnModelBoundListener<WorldCupOverviewModeSelectItemWidget_, WorldCupOverviewModeSelectItemWidget> listener);

  WorldCupOverviewModeSelectItemWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupOverviewModeSelectItemWidget_, WorldCupOverviewModeSelectItemWidget> listener);

  WorldCupOverviewModeSelectItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewModeSelectItemWidget_, WorldCupOverviewModeSelectItemWidget> listener);

  WorldCupOverviewModeSelectItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewModeSelectItemWidget_, WorldCupOverviewModeSelectItemWidget> listener);

  /**
   * Supplies the data object the row displays.
   */
  WorldCupOverviewModeSelectItemWidgetBuilder viewObject(WorldCupOverviewModeSelectItemVO viewObject);

  /**
   * The Kotlin callback receives the clicked item's view object and returns Unit.
   */
  WorldCupOverviewModeSelectItemWidgetBuilder onItemClickListener(
      Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onItemClickListener);

  /**
   * Lets the caller override how many grid spans the row occupies.
   */
  WorldCupOverviewModeSelectItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
