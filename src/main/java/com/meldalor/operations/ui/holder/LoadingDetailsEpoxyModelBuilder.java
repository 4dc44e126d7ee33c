package com.meldalor.operations.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.meldalor.operations.ui.holder.LoadingDetailsEpoxyModel_} instances.
 */
public interface LoadingDetailsEpoxyModelBuilder {
  LoadingDetailsEpoxyModelBuilder onBind(OnModelBoundListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> listener);

  LoadingDetailsEpoxyModelBuilder onUnbind(OnModelUnboundListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> listener);

  LoadingDetailsEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> listener);

  LoadingDetailsEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> listener);

  LoadingDetailsEpoxyModelBuilder id(long id);

  LoadingDetailsEpoxyModelBuilder id(Number... ids);

  LoadingDetailsEpoxyModelBuilder id(long id1, long id2);

  LoadingDetailsEpoxyModelBuilder id(CharSequence key);

  LoadingDetailsEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  LoadingDetailsEpoxyModelBuilder id(CharSequence key1, long id1);

  LoadingDetailsEpoxyModelBuilder layout(int layoutRes);

  LoadingDetailsEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
