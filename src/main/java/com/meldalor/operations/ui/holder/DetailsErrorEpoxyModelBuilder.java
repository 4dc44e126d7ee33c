package com.meldalor.operations.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.meldalor.operations.ui.holder.DetailsErrorEpoxyModel_} instances.
 */
public interface DetailsErrorEpoxyModelBuilder {
  DetailsErrorEpoxyModelBuilder onBind(OnModelBoundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener);

  DetailsErrorEpoxyModelBuilder onUnbind(OnModelUnboundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener);

  DetailsErrorEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener);

  DetailsErrorEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener);

  DetailsErrorEpoxyModelBuilder id(long id);

  DetailsErrorEpoxyModelBuilder id(Number... ids);

  DetailsErrorEpoxyModelBuilder id(long id1, long id2);

  DetailsErrorEpoxyModelBuilder id(CharSequence key);

  DetailsErrorEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  DetailsErrorEpoxyModelBuilder id(CharSequence key1, long id1);

  DetailsErrorEpoxyModelBuilder layout(int layoutRes);

  DetailsErrorEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
