/*
 * Declares the chained setters used to configure a web-translation Epoxy row: ids, layout,
 * lifecycle and visibility listeners, the row's WebTranslationVO, two Kotlin callbacks and a
 * span-size override. Each setter returns the builder, so calls chain. WebTranslationEpoxyModel_
 * implements every method by recording the value and returning itself.
 */
package com.meldalor.event.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface WebTranslationEpoxyModelBuilder {

    /**
     * The id overloads give Epoxy a stable identity for diffing rows; the multi-argument forms
     * build one id from several keys or numbers.
     */
    WebTranslationEpoxyModelBuilder id(long id);
    WebTranslationEpoxyModelBuilder id(long id, long id2);
    WebTranslationEpoxyModelBuilder id(CharSequence key);
    WebTranslationEpoxyModelBuilder id(CharSequence key, long id);
    WebTranslationEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
    WebTranslationEpoxyModelBuilder id(Number... ids);
    WebTranslationEpoxyModelBuilder layout(int layoutRes);
    /**
     * Listener types are parameterised on the concrete model and its Holder, so callbacks receive
     * both without casts.
     */
    WebTranslationEpoxyModelBuilder onBind(OnModelBoundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener);
    WebTranslationEpoxyModelBuilder onUnbind(OnModelUnboundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener);
    WebTranslationEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener);
    WebTranslationEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener);
    WebTranslationEpoxyModelBuilder viewObject(WebTranslationVO viewObject);
    /**
     * Both Function0<Unit> values are Kotlin no-argument lambdas, one for the open-pip action and
     * one for the open-fullscreen action.
     */
    WebTranslationEpoxyModelBuilder onOpenPipClickListener(Function0<Unit> onOpenPipClickListener);
    WebTranslationEpoxyModelBuilder onOpenFullscreenListener(Function0<Unit> onOpenFullscreenListener);
    WebTranslationEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
