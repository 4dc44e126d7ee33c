package com.meldalor.core.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EmptyWidgetBuilder {
  EmptyWidgetBuilder id(long id);

  EmptyWidgetBuilder id(long id1, long id2);

  EmptyWidgetBuilder id(CharSequence key);

  EmptyWidgetBuilder id(CharSequence key, long id);

  EmptyWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  EmptyWidgetBuilder id(Number... ids);

  EmptyWidgetBuilder onBind(OnModelBoundListener<EmptyWidget_, EmptyWidget> listener);

  EmptyWidgetBuilder onUnbind(OnModelUnboundListener<EmptyWidget_, EmptyWidget> listener);

  EmptyWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyWidget_, EmptyWidget> listener);

  EmptyWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyWidget_, EmptyWidget> listener);

  EmptyWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
