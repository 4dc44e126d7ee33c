/*
 * Declares the chained setters for a week-row list model. Each method returns the builder so calls
 * can be strung together, and the type parameters tie every listener to
 * AvailabilityPeriodsWeekWidget_ and its AvailabilityPeriodsWeekWidget view.
 */
package com.meldalor.availabilityperiods.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AvailabilityPeriodsWeekWidgetBuilder {

  AvailabilityPeriodsWeekWidgetBuilder onBind(OnModelBoundListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> listener);

  AvailabilityPeriodsWeekWidgetBuilder onUnbind(OnModelUnboundListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> listener);

  AvailabilityPeriodsWeekWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> listener);

  AvailabilityPeriodsWeekWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> listener);

  AvailabilityPeriodsWeekWidgetBuilder viewObject(AvailabilityPeriodsWeekVO viewObject);

  /**
   * Receives the DaySetting of the day that was clicked. Because it is a Kotlin Function1
   * returning Unit, a Java caller must return Unit.INSTANCE.
   */
  AvailabilityPeriodsWeekWidgetBuilder onDayClickListener(
      Function1<? super AvailabilityPeriodsWeekVO.DaySetting, Unit> onDayClickListener);

  /**
   * These overloads give the row an id for list diffing, built from numbers, strings or a string
   * plus a number.
   */
  AvailabilityPeriodsWeekWidgetBuilder id(long id);

  AvailabilityPeriodsWeekWidgetBuilder id(long id1, long id2);

  AvailabilityPeriodsWeekWidgetBuilder id(CharSequence key);

  AvailabilityPeriodsWeekWidgetBuilder id(CharSequence key, long id);

  AvailabilityPeriodsWeekWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AvailabilityPeriodsWeekWidgetBuilder id(Number... ids);

  AvailabilityPeriodsWeekWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
