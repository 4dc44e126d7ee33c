package com.meldalor.availabilityperiods.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AvailabilityPeriodsStateWidgetBuilder {
  AvailabilityPeriodsStateWidgetBuilder id(long id);

  AvailabilityPeriodsStateWidgetBuilder id(long id1, long id2);

  AvailabilityPeriodsStateWidgetBuilder id(CharSequence key);

  AvailabilityPeriodsStateWidgetBuilder id(CharSequence key, long id);

  AvailabilityPeriodsStateWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AvailabilityPeriodsStateWidgetBuilder id(Number... ids);

  AvailabilityPeriodsStateWidgetBuilder onBind(OnModelBoundListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> listener);

  AvailabilityPeriodsStateWidgetBuilder onUnbind(OnModelUnboundListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> listener);

  AvailabilityPeriodsStateWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> listener);

  AvailabilityPeriodsStateWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> listener);

  AvailabilityPeriodsStateWidgetBuilder viewObject(AvailabilityPeriodsStateVO viewObject);

  AvailabilityPeriodsStateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
