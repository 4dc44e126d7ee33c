/*
 * Declares the chained setters used to configure a SuperexpressGameEpoxyModel_ row, which
 * implements each method here and returns itself so calls can be strung together. Besides the
 * usual identity, layout, span and lifecycle-listener hooks, it carries the row's
 * SuperexpressGameVO view object and a two-argument click callback that takes an Integer and a
 * SuperexpressGameSelection.
 */
package com.meldalor.superexpress.ui.holder.outcomes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builder for {@link com.meldalor.superexpress.ui.holder.outcomes.SuperexpressGameEpoxyModel}.
 */
public interface SuperexpressGameEpoxyModelBuilder {

    /**
     * Each id overload sets the model's identity, which needs to stay stable and distinct across
     * rebuilds so the list can match old rows to new ones.
     */
    SuperexpressGameEpoxyModelBuilder id(long id);

    SuperexpressGameEpoxyModelBuilder id(long id1, long id2);

    SuperexpressGameEpoxyModelBuilder id(CharSequence key);

    SuperexpressGameEpoxyModelBuilder id(CharSequence key, long id);

    SuperexpressGameEpoxyModelBuilder id(CharSequence key, CharSequence... others);

    SuperexpressGameEpoxyModelBuilder id(Number... others);

    SuperexpressGameEpoxyModelBuilder layout(int layoutRes);

    SuperexpressGameEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressGameEpoxyModel_, SuperexpressGameEpoxyModel.Holder> listener);

    SuperexpressGameEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressGameEpoxyModel_, SuperexpressGameEpoxyModel.Holder> listener);

    SuperexpressGameEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SuperexpressGameEpoxyModel_, SuperexpressGameEpoxyModel.Holder> listener);

    SuperexpressGameEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SuperexpressGameEpoxyModel_, SuperexpressGameEpoxyModel.Holder> listener);

    SuperexpressGameEpoxyModelBuilder viewObject(SuperexpressGameVO viewObject);

    /**
     * This is a Kotlin function value returning Unit, so a Java caller has to return Unit.INSTANCE
     * from it.
     */
    SuperexpressGameEpoxyModelBuilder onClickListener(
            Function2<? super Integer, ? super SuperexpressGameSelection, Unit> onClickListener);

    SuperexpressGameEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
