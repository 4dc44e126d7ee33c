/*
 * Declares the chainable setter contract for a list item model that shows a DetailsErrorVO. Every
 * method returns the builder itself, so a caller can set identity, layout, span size, view object
 * and lifecycle callbacks in one expression. The callback types are bound to
 * DetailsErrorEpoxyModel_ and its Holder, so listeners receive the concrete model and view holder.
 */
package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.DetailsErrorVO;

/**
 * A builder interface to generate {@link com.meldalor.operations.impl.ui.holder.DetailsErrorEpoxyModel}.
 */
public interface DetailsErrorEpoxyModelBuilder {

    /**
     * The id overloads give the model its identity in the list; a caller uses one of them per
     * model.
     */
    DetailsErrorEpoxyModelBuilder id(long id);

    DetailsErrorEpoxyModelBuilder id(long id1, long id2);

    DetailsErrorEpoxyModelBuilder id(CharSequence key);

    DetailsErrorEpoxyModelBuilder id(CharSequence key1, long id1);

    /**
     * Combines one or more text keys into a single identity, for models that have no numeric key.
     */
    DetailsErrorEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Accepts any mix of numeric types, passed as varargs.
     */
    DetailsErrorEpoxyModelBuilder id(Number... ids);

    DetailsErrorEpoxyModelBuilder layout(int layoutRes);

    DetailsErrorEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the error data the item displays.
     */
    DetailsErrorEpoxyModelBuilder viewObject(DetailsErrorVO viewObject);

    /**
     * The bound listener gets the concrete model and holder, not a base type.
     */
    DetailsErrorEpoxyModelBuilder onBind(
            OnModelBoundListener<DetailsErrorEpoxyModel_, com.meldalor.operations.impl.ui.holder.DetailsErrorEpoxyModel.Holder> onModelBound);

    DetailsErrorEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<DetailsErrorEpoxyModel_, com.meldalor.operations.impl.ui.holder.DetailsErrorEpoxyModel.Holder> onModelUnbound);

    DetailsErrorEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DetailsErrorEpoxyModel_, com.meldalor.operations.impl.ui.holder.DetailsErrorEpoxyModel.Holder> onModelVisibilityStateChanged);

    DetailsErrorEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DetailsErrorEpoxyModel_, com.meldalor.operations.impl.ui.holder.DetailsErrorEpoxyModel.Holder> onModelVisibilityChanged);

}
