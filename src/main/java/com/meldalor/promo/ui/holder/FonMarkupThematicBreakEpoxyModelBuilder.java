package com.meldalor.promo.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO;

/**
 * Chained setters for a thematic-break model. Each returns this builder, and the implementing
 * model rejects changes after it has been added to a controller.
 */
public interface FonMarkupThematicBreakEpoxyModelBuilder {
    /**
     * Set the data that we will display with this model.
     *
     * @param viewObject The viewObject argument will be set on this EpoxyModel. This is the data that
     * the model will use to display.
     * @return This builder for method chaining.
     */
    FonMarkupThematicBreakEpoxyModelBuilder viewObject(MarkupEntityVO.ThematicBreak viewObject);

    /**
     * @param id The epoxy ID that will be used for this model
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(Number...)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    FonMarkupThematicBreakEpoxyModelBuilder id(long id);

    /**
     * @param id1 The first ID in a composite key to be used for the epoxy id.
     * @param id2 The second ID in a composite key to be used for the epoxy id.
     * @see #id(Number...)
     * @see #id(CharSequence)
     * @see #id(CharSequence, CharSequence...)
     * @see #id(CharSequence, long)
     */
    FonMarkupThematicBreakEpoxyModelBuilder id(long id1, long id2);

    /**
     * @param key The string used to generate the ID for this model.
     * @see #id(Number...)
     * @see #id(CharSequence, CharSequence...)
     * @see #id(long, long)
     * @see #id(CharSequence, long)
     */
    FonMarkupThematicBreakEpoxyModelBuilder id(CharSequence key);

    /**
     * @see #id(CharSequence)
     * @see #id(Number...)
     * @see #id(long, long)
     * @see #id(CharSequence, long)
     */
    FonMarkupThematicBreakEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

    /**
     * @param key The key from which the ID is built.
     * @param id This value is combined with the key to generate this model's ID.
     * @see #id(CharSequence)
     * @see #id(CharSequence, CharSequence...)
     * @see #id(long, long)
     * @see #id(Number...)
     */
    FonMarkupThematicBreakEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * @see #id(CharSequence)
     * @see #id(CharSequence, CharSequence...)
     * @see #id(long, long)
     * @see #id(CharSequence, long)
     */
    FonMarkupThematicBreakEpoxyModelBuilder id(Number... ids);

    /**
     * Set a layout for epoxy to use with this model.
     *
     * @param layoutRes Layout to use for epoxy.
     */
    FonMarkupThematicBreakEpoxyModelBuilder layout(int layoutRes);

    /**
     * Add a listener that will be called when this model is bound to a view.
     */
    FonMarkupThematicBreakEpoxyModelBuilder onBind(OnModelBoundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener);

    /**
     * Add a listener that will be called when this model is unbound from a view.
     */
    FonMarkupThematicBreakEpoxyModelBuilder onUnbind(OnModelUnboundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener);

    /**
     * Add a listener that will be called when the visibility state of this model changes.
     */
    FonMarkupThematicBreakEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener);

    /**
     * Add a listener that will be called when the visible part of this model changes.
     * For changes of the visibility state only, use
     * {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}.
     */
    FonMarkupThematicBreakEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener);

    /**
     * Overrides the span size of this model within a grid layout.
     *
     * @param spanSizeCallback Callback that returns the span size to use for this model.
     */
    FonMarkupThematicBreakEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
