package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link LoadingDetailsEpoxyModel}, as Epoxy's processor makes it.
 */
public interface LoadingDetailsEpoxyModelBuilder {
  LoadingDetailsEpoxyModelBuilder id(long id);

  LoadingDetailsEpoxyModelBuilder id(long id1, long id2);

  LoadingDetailsEpoxyModelBuilder id(CharSequence key);

  LoadingDetailsEpoxyModelBuilder id(CharSequence key1, long id1);

  LoadingDetailsEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LoadingDetailsEpoxyModelBuilder id(Number... ids);

  LoadingDetailsEpoxyModelBuilder layout(int layoutRes);

  LoadingDetailsEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LoadingDetailsEpoxyModelBuilder onBind(OnModelBoundListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> onModelBound);

  LoadingDetailsEpoxyModelBuilder onUnbind(OnModelUnboundListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> onModelUnbound);

  LoadingDetailsEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> onModelVisibilityStateChanged);

  LoadingDetailsEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> onModelVisibilityChanged);

}
