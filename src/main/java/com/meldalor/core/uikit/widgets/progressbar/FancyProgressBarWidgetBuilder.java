package com.meldalor.core.uikit.widgets.progressbar;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FancyProgressBarWidgetBuilder {
  FancyProgressBarWidgetBuilder id(long id);

  FancyProgressBarWidgetBuilder id(long id1, long id2);

  FancyProgressBarWidgetBuilder id(CharSequence key);

  FancyProgressBarWidgetBuilder id(CharSequence key, long id);

  FancyProgressBarWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  FancyProgressBarWidgetBuilder id(Number... ids);

  FancyProgressBarWidgetBuilder onBind(OnModelBoundListener<FancyProgressBarWidget_, FancyProgressBarWidget> listener);

  FancyProgressBarWidgetBuilder onUnbind(OnModelUnboundListener<FancyProgressBarWidget_, FancyProgressBarWidget> listener);

  FancyProgressBarWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FancyProgressBarWidget_, FancyProgressBarWidget> listener);

  FancyProgressBarWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FancyProgressBarWidget_, FancyProgressBarWidget> listener);

  FancyProgressBarWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
