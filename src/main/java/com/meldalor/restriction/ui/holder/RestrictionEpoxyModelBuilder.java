/*
 * Chained setter surface for a restriction row in an Epoxy list: each method sets one attribute
 * and returns the builder, so a whole row is configured in one expression. RestrictionEpoxyModel_
 * implements it by returning itself, so the chain ends on the model that a controller adds.
 */
package com.meldalor.restriction.ui.holder;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.restriction.ui.widget.IRestrictionWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface RestrictionEpoxyModelBuilder {

    RestrictionEpoxyModelBuilder viewObject(RestrictionVO viewObject);

    /**
     * The callback receives the row's widget and a LiveData of Boolean and returns Unit, so a Java
     * lambda passed here must return Unit.INSTANCE.
     */
    RestrictionEpoxyModelBuilder bindCallback(Function2<? super IRestrictionWidget, ? super LiveData<Boolean>, Unit> bindCallback);

    /**
     * Every id overload sets Epoxy's model id, which the list uses to match a row with its earlier
     * model when the list is rebuilt.
     */
    RestrictionEpoxyModelBuilder id(long id);

    RestrictionEpoxyModelBuilder id(long id1, long id2);

    RestrictionEpoxyModelBuilder id(CharSequence key);

    RestrictionEpoxyModelBuilder id(CharSequence key1, long key2);

    RestrictionEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

    RestrictionEpoxyModelBuilder id(Number... ids);

    RestrictionEpoxyModelBuilder layout(int layoutRes);

    RestrictionEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types are fixed to the concrete model and its Holder, so a listener receives
     * both without casting.
     */
    RestrictionEpoxyModelBuilder onBind(OnModelBoundListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelBoundListener);

    RestrictionEpoxyModelBuilder onUnbind(OnModelUnboundListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelUnboundListener);

    RestrictionEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelVisibilityChangedListener);

    RestrictionEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelVisibilityStateChangedListener);
}
