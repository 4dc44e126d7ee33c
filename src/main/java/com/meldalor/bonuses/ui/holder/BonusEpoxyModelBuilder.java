/*
 * Declares the chainable setters for a bonus list item model. Every method returns the builder so
 * calls can be strung together, covering item ids, layout, lifecycle and visibility listeners,
 * span size, the BonusVO to display and the click callback.
 */
package com.meldalor.bonuses.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BonusEpoxyModelBuilder {

    /**
     * The id overloads key the model from a long, two longs, strings or numbers, so Epoxy can
     * match the same row across list rebuilds.
     */
    BonusEpoxyModelBuilder id(long id);

    BonusEpoxyModelBuilder id(long key1, long key2);

    BonusEpoxyModelBuilder id(CharSequence key);

    BonusEpoxyModelBuilder id(CharSequence key, long value);

    BonusEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    BonusEpoxyModelBuilder id(Number... ids);

    BonusEpoxyModelBuilder layout(int layoutRes);

    BonusEpoxyModelBuilder onBind(OnModelBoundListener<BonusEpoxyModel_, BonusEpoxyModel.Holder> listener);

    /**
     * The callback takes a String and returns Unit, so a Kotlin lambda can be passed directly.
     */
    BonusEpoxyModelBuilder onBonusClicked(Function1<? super String, Unit> onBonusClicked);

    BonusEpoxyModelBuilder onUnbind(OnModelUnboundListener<BonusEpoxyModel_, BonusEpoxyModel.Holder> listener);

    BonusEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BonusEpoxyModel_, BonusEpoxyModel.Holder> listener);

    BonusEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BonusEpoxyModel_, BonusEpoxyModel.Holder> listener);

    BonusEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the BonusVO, which is the only content value in this builder.
     */
    BonusEpoxyModelBuilder viewObject(BonusVO viewObject);
}
