package com.meldalor.core.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setters of an EmptyStateEpoxyModel_, as Epoxy generates them for its attributes.
 */
public interface EmptyStateEpoxyModelBuilder {

    EmptyStateEpoxyModelBuilder layout(int layoutRes);

    EmptyStateEpoxyModelBuilder id(long id);

    EmptyStateEpoxyModelBuilder id(long id1, long id2);

    EmptyStateEpoxyModelBuilder id(CharSequence key);

    EmptyStateEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * The extra keys are joined with the first into a single id, so equal key lists give equal
     * ids.
     */
    EmptyStateEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    EmptyStateEpoxyModelBuilder id(Number... ids);

    EmptyStateEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    EmptyStateEpoxyModelBuilder viewObject(EmptyStateVO viewObject);

    /**
     * The listener type names the concrete EmptyStateEpoxyModel_, so callbacks receive that
     * model without a cast.
     */
    EmptyStateEpoxyModelBuilder onBind(OnModelBoundListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> listener);

    EmptyStateEpoxyModelBuilder onUnbind(OnModelUnboundListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> listener);

    EmptyStateEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> listener);

    EmptyStateEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> listener);

}
