/*
 * Declares the chainable setters for the info model: ids, layout, bind, unbind and visibility
 * listeners, span size override, the view object, the info-click callback and a currency
 * formatter. Each method returns the builder so that calls can be chained, and the listener types
 * name TabletSuperexpressInfoViewModel_ so callbacks receive the concrete model and its Holder.
 */
package com.meldalor.superexpress.tablet.ui.holder.info;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.util.CurrencyFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressInfoViewModel_} objects.
 */
public interface TabletSuperexpressInfoViewModelBuilder {

    /**
     * Each id overload is a different way of giving the model the stable id that Epoxy uses to
     * match models between updates.
     */
    TabletSuperexpressInfoViewModelBuilder id(long id, long id2);

    TabletSuperexpressInfoViewModelBuilder id(CharSequence key, long id);

    TabletSuperexpressInfoViewModelBuilder id(CharSequence key, CharSequence... keyN);

    TabletSuperexpressInfoViewModelBuilder id(CharSequence key);

    TabletSuperexpressInfoViewModelBuilder id(long id);

    TabletSuperexpressInfoViewModelBuilder id(Number... ids);

    /**
     * Replaces the model's default layout resource for this instance.
     */
    TabletSuperexpressInfoViewModelBuilder layout(int layoutRes);

    /**
     * The listener receives the concrete model, its Holder and the position after each bind.
     */
    TabletSuperexpressInfoViewModelBuilder onBind(OnModelBoundListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> onBind);

    /**
     * Called when the model is unbound from its holder.
     */
    TabletSuperexpressInfoViewModelBuilder onUnbind(OnModelUnboundListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> onUnbind);

    /**
     * Set the visibility state listener for this model
     */
    TabletSuperexpressInfoViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> onVisibilityStateChanged);

    /**
     * Set the visibility listener for this model
     */
    TabletSuperexpressInfoViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> onVisibilityChanged);

    /**
     * Set an override for span size lookup for the model.
     */
    TabletSuperexpressInfoViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Supplies the data the info row displays.
     */
    TabletSuperexpressInfoViewModelBuilder viewObject(TabletSuperexpressInfoVO viewObject);

    /**
     * A Kotlin function type as seen from Java; it takes a String and its invoke returns Unit.
     */
    TabletSuperexpressInfoViewModelBuilder onInfoClick(Function1<? super java.lang.String, Unit> onInfoClick);

    /**
     * Unlike the empty-info model above, this model also takes a CurrencyFormatter along with its
     * view object.
     */
    TabletSuperexpressInfoViewModelBuilder currencyFormatter(
        CurrencyFormatter currencyFormatter);
}
