/*
 * Fluent contract for configuring a web-translation list item, where every method returns the
 * builder so calls can be chained. It covers identity, layout, lifecycle and visibility listeners,
 * the displayed view object, three callbacks and grid span size.
 */
package com.meldalor.event.impl.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.WebTranslationVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface WebTranslationEpoxyModelBuilder {

    WebTranslationEpoxyModelBuilder id(long id);

    WebTranslationEpoxyModelBuilder id(long id, long otherId);

    WebTranslationEpoxyModelBuilder id(CharSequence key);

    WebTranslationEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Variadic overloads let one id be composed from several string keys or numbers.
     */
    WebTranslationEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    WebTranslationEpoxyModelBuilder id(Number... ids);

    WebTranslationEpoxyModelBuilder layout(int layoutRes);

    /**
     * Listeners are typed on the concrete model and its Holder, so callbacks receive those types
     * without casts.
     */
    WebTranslationEpoxyModelBuilder onBind(OnModelBoundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener);

    WebTranslationEpoxyModelBuilder onUnbind(OnModelUnboundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener);

    WebTranslationEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener);

    WebTranslationEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener);

    WebTranslationEpoxyModelBuilder viewObject(WebTranslationVO viewObject);

    /**
     * The three callbacks take no arguments and return Unit, which matches a Kotlin () -> Unit
     * lambda.
     */
    WebTranslationEpoxyModelBuilder onOpenPipClickListener(Function0<Unit> onOpenPipClickListener);

    WebTranslationEpoxyModelBuilder onOpenFullscreenListener(Function0<Unit> onOpenFullscreenListener);

    WebTranslationEpoxyModelBuilder onFullscreenClosedMessageListener(Function0<Unit> onFullscreenClosedMessageListener);

    WebTranslationEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
