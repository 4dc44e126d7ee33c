/*
 * Declares the chained setters a controller uses to configure an FmsUnit row before adding it.
 * Every method returns the builder, so calls can be strung together. The setters cover the item
 * id, layout, bind, unbind and visibility listeners, the FmsUnitVO shown, its click callback and
 * the grid span size.
 */
package com.meldalor.process.ident.identprocess.common.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Controller builder interface to generate epoxy models
 */
public interface FmsUnitEpoxyModelBuilder {
    FmsUnitEpoxyModelBuilder id(long id);

    FmsUnitEpoxyModelBuilder id(long id1, long id2);

    FmsUnitEpoxyModelBuilder id(CharSequence key);

    FmsUnitEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * The overloads let a caller key the row by numbers, strings or a mix; the implementing model
     * forwards each form to its base id handling.
     */
    FmsUnitEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    FmsUnitEpoxyModelBuilder id(Number... ids);

    FmsUnitEpoxyModelBuilder layout(int layoutRes);

    FmsUnitEpoxyModelBuilder onBind(OnModelBoundListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> listener);

    FmsUnitEpoxyModelBuilder onUnbind(OnModelUnboundListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> listener);

    FmsUnitEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> listener);

    FmsUnitEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> listener);

    @SuppressWarnings("LineLength")
    FmsUnitEpoxyModelBuilder viewObject(FmsUnitVO viewObject);

    @SuppressWarnings("LineLength")
    FmsUnitEpoxyModelBuilder onClickListener(
            Function1<? super FmsUnitVO, Unit> onClickListener);

    /**
     * Lets the row choose its own span count in a grid layout instead of the default.
     */
    FmsUnitEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
