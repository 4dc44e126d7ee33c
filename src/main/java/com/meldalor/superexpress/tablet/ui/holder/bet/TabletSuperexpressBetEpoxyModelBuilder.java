package com.meldalor.superexpress.tablet.ui.holder.bet;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link com.meldalor.superexpress.tablet.ui.holder.bet.TabletSuperexpressBetEpoxyModel_} instances.
 */
public interface TabletSuperexpressBetEpoxyModelBuilder {

    /**
     * Sets an id for this model.
     * @param id A stable id value.
     */
    TabletSuperexpressBetEpoxyModelBuilder id(long id);

    /**
     * Sets an id for this model built from two id values.
     */
    TabletSuperexpressBetEpoxyModelBuilder id(long id1, long id2);

    /**
     * Sets an id for this model.
     * @param key A string key that uniquely represents this model; it is hashed into the id.
     */
    TabletSuperexpressBetEpoxyModelBuilder id(CharSequence key);

    /**
     * Sets an id for this model built from several string keys.
     */
    TabletSuperexpressBetEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Sets an id for this model.
     * @param key A string key for a group of ids.
     * @param id An id value unique within the given key group.
     */
    TabletSuperexpressBetEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Sets an id for this model built from several numbers.
     */
    TabletSuperexpressBetEpoxyModelBuilder id(Number... keys);

    /**
     * Sets the layout resource of this model.
     * @param layoutRes Model layout resource.
     */
    TabletSuperexpressBetEpoxyModelBuilder layout(int layoutRes);

    /**
     * Sets the data shown by the bet row. Like the other setters, it should be called before the
     * model is added to a controller.
     */
    TabletSuperexpressBetEpoxyModelBuilder viewObject(TabletSuperexpressBetVO viewObject);

    /**
     * Takes the bet widget and a LiveData of Boolean, and is called with both when the row is
     * bound. This lets the caller attach the widget without holding a reference to the view.
     */
    TabletSuperexpressBetEpoxyModelBuilder bindCallback(
            Function2<? super ISuperexpressBetWidget, ? super LiveData<Boolean>, Unit> bindCallback);

    /**
     * Called after the model is bound to its holder, with the model, holder and position.
     */
    TabletSuperexpressBetEpoxyModelBuilder onBind(OnModelBoundListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> listener);

    /**
     * Called when the holder is unbound, so anything attached in onBind can be released here.
     */
    TabletSuperexpressBetEpoxyModelBuilder onUnbind(OnModelUnboundListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> listener);

    /**
     * Receives coarse visibility state changes for this row, such as becoming visible or
     * invisible.
     */
    TabletSuperexpressBetEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> listener);

    /**
     * Receives the visible share and the visible size of this row in pixels whenever they change.
     */
    TabletSuperexpressBetEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> listener);

    /**
     * Overrides how many grid spans this row takes; when it is not set, the controller's default
     * span size is used.
     */
    TabletSuperexpressBetEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
