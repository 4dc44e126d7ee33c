/*
 * Fluent setter contract for an atomic-operation list model: every method returns the builder so
 * calls chain, covering the item id, layout, lifecycle and visibility listeners, span size and the
 * AtomicOperationVO to show. The listener types name AtomicOperationEpoxyModel_ and
 * OperationHolder, so callbacks receive the concrete model and its holder without casts.
 */
package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.AtomicOperationVO;

public interface AtomicOperationEpoxyModelBuilder {
    AtomicOperationEpoxyModelBuilder id(long id);

    AtomicOperationEpoxyModelBuilder id(long id, long id2);

    AtomicOperationEpoxyModelBuilder id(CharSequence key);

    AtomicOperationEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * The varargs overloads let an id be built from several keys or numbers at once.
     */
    AtomicOperationEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AtomicOperationEpoxyModelBuilder id(Number... ids);

    AtomicOperationEpoxyModelBuilder layout(int layoutRes);

    /**
     * The listener receives the model itself, its OperationHolder and the adapter position.
     */
    AtomicOperationEpoxyModelBuilder onBind(
            OnModelBoundListener<AtomicOperationEpoxyModel_, OperationHolder> listener);

    AtomicOperationEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<AtomicOperationEpoxyModel_, OperationHolder> listener);

    AtomicOperationEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AtomicOperationEpoxyModel_, OperationHolder> listener);

    AtomicOperationEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AtomicOperationEpoxyModel_, OperationHolder> listener);

    AtomicOperationEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    AtomicOperationEpoxyModelBuilder viewObject(AtomicOperationVO viewObject);
}
