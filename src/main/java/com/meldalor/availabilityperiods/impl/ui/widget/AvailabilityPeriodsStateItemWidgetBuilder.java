/*
 * Chained setter contract for the state-item list model, where every method returns the builder so
 * calls can be joined. The members are one data setter, six id overloads, four bind and visibility
 * listener setters, and a span size override.
 */
package com.meldalor.availabilityperiods.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AvailabilityPeriodsStateItemWidgetBuilder {
  AvailabilityPeriodsStateItemWidgetBuilder viewObject(AvailabilityPeriodsStateItemVO viewObject);

  AvailabilityPeriodsStateItemWidgetBuilder id(CharSequence key);

  AvailabilityPeriodsStateItemWidgetBuilder id(CharSequence key, long id);

  /**
   * Builds one id from a first key and any number of further keys.
   */
  AvailabilityPeriodsStateItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AvailabilityPeriodsStateItemWidgetBuilder id(long id);

  AvailabilityPeriodsStateItemWidgetBuilder id(long id1, long id2);

  AvailabilityPeriodsStateItemWidgetBuilder id(Number... ids);

  /**
   * The listener types name AvailabilityPeriodsStateItemWidget_ as the model, so callbacks receive
   * that model along with the widget.
   */
  AvailabilityPeriodsStateItemWidgetBuilder onBind(
      OnModelBoundListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> listener
  );

  AvailabilityPeriodsStateItemWidgetBuilder onUnbind(
      OnModelUnboundListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> listener
  );

  AvailabilityPeriodsStateItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> listener
  );

  AvailabilityPeriodsStateItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> listener
  );

  AvailabilityPeriodsStateItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
