package com.meldalor.availabilityperiods.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface AvailabilityPeriodsSettingsItemWidgetBuilder {
  AvailabilityPeriodsSettingsItemWidgetBuilder id(long id);

  AvailabilityPeriodsSettingsItemWidgetBuilder id(long id1, long id2);

  AvailabilityPeriodsSettingsItemWidgetBuilder id(CharSequence key);

  AvailabilityPeriodsSettingsItemWidgetBuilder id(CharSequence key, long id);

  AvailabilityPeriodsSettingsItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AvailabilityPeriodsSettingsItemWidgetBuilder id(Number... ids);

  AvailabilityPeriodsSettingsItemWidgetBuilder onBind(OnModelBoundListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> listener);

  AvailabilityPeriodsSettingsItemWidgetBuilder onUnbind(OnModelUnboundListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> listener);

  AvailabilityPeriodsSettingsItemWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> listener);

  AvailabilityPeriodsSettingsItemWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> listener);

  AvailabilityPeriodsSettingsItemWidgetBuilder viewObject(AvailabilityPeriodsSettingsItemVO viewObject);

  AvailabilityPeriodsSettingsItemWidgetBuilder onWeekDayClickListener(Function2<? super AvailabilityPeriodsSettingsItemVO, ? super AvailabilityPeriodsWeekVO.DaySetting, Unit> onWeekDayClickListener);

  AvailabilityPeriodsSettingsItemWidgetBuilder onStartTimeClickListener(Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onStartTimeClickListener);

  AvailabilityPeriodsSettingsItemWidgetBuilder onFinishTimeClickListener(Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onFinishTimeClickListener);

  AvailabilityPeriodsSettingsItemWidgetBuilder onDeleteClickListener(Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onDeleteClickListener);

  AvailabilityPeriodsSettingsItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
