/*
 * Declares the chained setters for configuring a SuperexpressTournamentEpoxyModel row, each
 * returning the builder so calls can be strung together. It has the same identity, layout, span
 * and lifecycle-listener hooks as the game-row builder, with listeners typed to
 * SuperexpressTournamentEpoxyModel_ and its Holder. It carries only a SuperexpressTournamentVO
 * view object and has no click-callback setter.
 */
package com.meldalor.superexpress.ui.holder.outcomes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link com.meldalor.superexpress.ui.holder.outcomes.SuperexpressTournamentEpoxyModel}.
 */
public interface SuperexpressTournamentEpoxyModelBuilder {

    SuperexpressTournamentEpoxyModelBuilder id(long id);

    SuperexpressTournamentEpoxyModelBuilder id(long id1, long id2);

    SuperexpressTournamentEpoxyModelBuilder id(CharSequence key);

    SuperexpressTournamentEpoxyModelBuilder id(CharSequence key, long id);

    SuperexpressTournamentEpoxyModelBuilder id(CharSequence key, CharSequence... others);

    SuperexpressTournamentEpoxyModelBuilder id(Number... others);

    /**
     * Overrides the layout resource the model would otherwise use for this row.
     */
    SuperexpressTournamentEpoxyModelBuilder layout(int layoutRes);

    SuperexpressTournamentEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> listener);

    SuperexpressTournamentEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> listener);

    SuperexpressTournamentEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> listener);

    SuperexpressTournamentEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> listener);

    /**
     * The view object is the row's only data input through this builder.
     */
    SuperexpressTournamentEpoxyModelBuilder viewObject(SuperexpressTournamentVO viewObject);

    /**
     * Supplies a callback that decides how many grid spans this row takes.
     */
    SuperexpressTournamentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
