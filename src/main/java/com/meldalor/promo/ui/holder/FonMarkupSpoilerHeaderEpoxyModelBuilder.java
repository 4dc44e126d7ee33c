/*
 * Declares the chainable setters that build a spoiler-header markup item. These set its text view
 * object, spoiler header referent, base URLs, renderer config, URL-click and spoiler-toggle
 * callbacks, and Epoxy bind, unbind and visibility listeners. Every method returns the builder, so
 * calls can be chained in any order before the model is added.
 */
package com.meldalor.promo.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.android.api.data.MarkupEntitySpoilerData;
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO;
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FonMarkupSpoilerHeaderEpoxyModelBuilder {
    /**
     * The id overloads give the item a stable identity for the list diff, built from longs,
     * strings or numbers.
     */
    FonMarkupSpoilerHeaderEpoxyModelBuilder id(long id);

    FonMarkupSpoilerHeaderEpoxyModelBuilder id(long id1, long id2);

    FonMarkupSpoilerHeaderEpoxyModelBuilder id(CharSequence id);

    FonMarkupSpoilerHeaderEpoxyModelBuilder id(CharSequence id1, CharSequence... idN);

    FonMarkupSpoilerHeaderEpoxyModelBuilder id(CharSequence id, long id2);

    FonMarkupSpoilerHeaderEpoxyModelBuilder id(Number... ids);

    /**
     * Replaces the item's default layout resource.
     */
    FonMarkupSpoilerHeaderEpoxyModelBuilder layout(int res);

    FonMarkupSpoilerHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    FonMarkupSpoilerHeaderEpoxyModelBuilder viewObject(MarkupEntityVO.Text viewObject);

    /**
     * Supplies the spoiler header data that this model carries alongside the text view object.
     */
    FonMarkupSpoilerHeaderEpoxyModelBuilder spoilerHeaderReferent(MarkupEntitySpoilerData.HeaderReferent spoilerHeaderReferent);

    FonMarkupSpoilerHeaderEpoxyModelBuilder domainBaseUrl(String domainBaseUrl);

    FonMarkupSpoilerHeaderEpoxyModelBuilder onUrlClickListener(Function1<? super String, Unit> onUrlClickListener);

    FonMarkupSpoilerHeaderEpoxyModelBuilder markupTextRendererConfig(MarkupTextRendererConfig markupTextRendererConfig);

    /**
     * Called with an Integer when the spoiler header is toggled.
     */
    FonMarkupSpoilerHeaderEpoxyModelBuilder onSpoilerToggled(Function1<? super Integer, Unit> onSpoilerToggled);

    /**
     * The listener types name the concrete model class and its Holder, so callbacks receive those
     * exact types.
     */
    FonMarkupSpoilerHeaderEpoxyModelBuilder onBind(OnModelBoundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener);

    FonMarkupSpoilerHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener);

    FonMarkupSpoilerHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener);

    FonMarkupSpoilerHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener);

    FonMarkupSpoilerHeaderEpoxyModelBuilder originBaseUrl(String originBaseUrl);
}
