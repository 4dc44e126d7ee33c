/*
 * Defines the fluent setup contract for the add-more button list item, where each setter returns
 * the builder so that calls chain. A caller sets an id, a view object of type
 * AvailabilityPeriodsAddMoreButtonVO and a click listener. It may also attach bound, unbound and
 * visibility listeners typed to AvailabilityPeriodsAddMoreButtonWidget_ and
 * AvailabilityPeriodsAddMoreButtonWidget, or a span size override.
 */
package com.meldalor.availabilityperiods.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AvailabilityPeriodsAddMoreButtonWidgetBuilder {

  /**
   * Every id overload sets the model id that is used to match this item between list builds, so
   * keep it stable for the same row.
   */
  AvailabilityPeriodsAddMoreButtonWidgetBuilder id(long id);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder id(long id1, long id2);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder id(CharSequence key);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder id(CharSequence key, long id);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder id(Number... ids);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder onBind(
      OnModelBoundListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> listener);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder onUnbind(
      OnModelUnboundListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> listener);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> listener);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> listener);

  AvailabilityPeriodsAddMoreButtonWidgetBuilder viewObject(
      AvailabilityPeriodsAddMoreButtonVO viewObject);

  /**
   * This listener is a Function0 and takes no argument, unlike the change button's listener, so
   * the handler is not given the view object of the clicked row.
   */
  AvailabilityPeriodsAddMoreButtonWidgetBuilder onButtonClickListener(
      Function0<Unit> onButtonClickListener);

  /**
   * When set, this callback replaces the model's own span size in a grid layout.
   */
  AvailabilityPeriodsAddMoreButtonWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
