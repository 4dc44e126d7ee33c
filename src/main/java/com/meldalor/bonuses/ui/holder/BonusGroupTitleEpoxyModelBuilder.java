/*
 * Declares the fluent setters for a bonus group heading model. It mirrors the bonus row builder
 * but has no click callback. Each method returns the builder for chaining, and the listener types
 * are bound to BonusGroupTitleEpoxyModel_ and its Holder.
 */
package com.meldalor.bonuses.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BonusGroupTitleEpoxyModelBuilder {

    /**
     * Each id overload keys the model from a different shape of input, so the same heading can be
     * matched across list rebuilds.
     */
    BonusGroupTitleEpoxyModelBuilder id(long id);

    BonusGroupTitleEpoxyModelBuilder id(long key1, long key2);

    BonusGroupTitleEpoxyModelBuilder id(CharSequence key);

    BonusGroupTitleEpoxyModelBuilder id(CharSequence key, long value);

    BonusGroupTitleEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    BonusGroupTitleEpoxyModelBuilder id(Number... ids);

    /**
     * Overrides the model's default layout resource for this heading.
     */
    BonusGroupTitleEpoxyModelBuilder layout(int layoutRes);

    BonusGroupTitleEpoxyModelBuilder onBind(
            OnModelBoundListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> listener);

    BonusGroupTitleEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> listener);

    BonusGroupTitleEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> listener);

    BonusGroupTitleEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> listener);

    BonusGroupTitleEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The BonusGroupTitleVO is the only content this builder sets; the other methods configure
     * identity, layout, span or callbacks.
     */
    BonusGroupTitleEpoxyModelBuilder viewObject(BonusGroupTitleVO viewObject);
}
