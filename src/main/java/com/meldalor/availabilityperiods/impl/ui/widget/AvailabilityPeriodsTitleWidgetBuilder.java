package com.meldalor.availabilityperiods.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AvailabilityPeriodsTitleWidgetBuilder {
  AvailabilityPeriodsTitleWidgetBuilder id(long id);

  AvailabilityPeriodsTitleWidgetBuilder id(long id1, long id2);

  AvailabilityPeriodsTitleWidgetBuilder id(CharSequence key);

  AvailabilityPeriodsTitleWidgetBuilder id(CharSequence key, long id);

  AvailabilityPeriodsTitleWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AvailabilityPeriodsTitleWidgetBuilder id(Number... ids);

  AvailabilityPeriodsTitleWidgetBuilder onBind(OnModelBoundListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> listener);

  AvailabilityPeriodsTitleWidgetBuilder onUnbind(OnModelUnboundListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> listener);

  AvailabilityPeriodsTitleWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> listener);

  AvailabilityPeriodsTitleWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> listener);

  AvailabilityPeriodsTitleWidgetBuilder viewObject(AvailabilityPeriodsTitleVO viewObject);

  AvailabilityPeriodsTitleWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
