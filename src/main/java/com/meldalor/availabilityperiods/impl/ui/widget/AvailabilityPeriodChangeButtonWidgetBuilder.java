/*
 * Defines the fluent setup contract for the change-button list item model, and
 * AvailabilityPeriodChangeButtonWidget_ implements it by returning itself from each method so that
 * calls chain. A caller picks one id overload, sets the view object and an optional click listener
 * that receives that view object, and may attach bound, unbound and visibility listeners typed to
 * that model and to AvailabilityPeriodChangeButtonWidget.
 */
package com.meldalor.availabilityperiods.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AvailabilityPeriodChangeButtonWidgetBuilder {

  /**
   * Every id overload sets the model id that the list diff uses to match this item across
   * rebuilds. Keep the id stable for the same item so that its row is updated rather than removed
   * and added again.
   */
  AvailabilityPeriodChangeButtonWidgetBuilder id(long id);

  AvailabilityPeriodChangeButtonWidgetBuilder id(long id1, long id2);

  AvailabilityPeriodChangeButtonWidgetBuilder id(CharSequence key);

  AvailabilityPeriodChangeButtonWidgetBuilder id(CharSequence key, long id);

  AvailabilityPeriodChangeButtonWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AvailabilityPeriodChangeButtonWidgetBuilder id(Number... ids);

  AvailabilityPeriodChangeButtonWidgetBuilder onBind(
      OnModelBoundListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> listener);

  AvailabilityPeriodChangeButtonWidgetBuilder onUnbind(
      OnModelUnboundListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> listener);

  AvailabilityPeriodChangeButtonWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> listener);

  AvailabilityPeriodChangeButtonWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> listener);

  /**
   * @param viewObject View object to show
   */
  AvailabilityPeriodChangeButtonWidgetBuilder viewObject(AvailabilityPeriodChangeButtonVO viewObject);

  /**
   * @param onButtonClickListener Default: {@code null}
   */
  AvailabilityPeriodChangeButtonWidgetBuilder onButtonClickListener(
      Function1<? super AvailabilityPeriodChangeButtonVO, Unit> onButtonClickListener);

  /**
   * When set, this callback replaces the model's own span size in a grid, which
   * AvailabilityPeriodChangeButtonWidget_ otherwise sets to the full span count.
   */
  AvailabilityPeriodChangeButtonWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
