/*
 * Declares the chainable setters for a SuperexpressBetCarouselWidget_ model: ids, span size
 * override, the carousel state, two click callbacks, and the bound, unbound and visibility
 * listeners, each returning the builder so the next call can follow. The callbacks use Kotlin
 * function types, so Kotlin lambdas can be passed in directly.
 */
package com.meldalor.betting2.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link SuperexpressBetCarouselWidget_} models.
 */
@SuppressWarnings("nullness")
public interface SuperexpressBetCarouselWidgetBuilder {

    SuperexpressBetCarouselWidgetBuilder id(long id);

    SuperexpressBetCarouselWidgetBuilder id(long id,
            long id2);

    SuperexpressBetCarouselWidgetBuilder id(CharSequence id);

    SuperexpressBetCarouselWidgetBuilder id(CharSequence id,
            long id2);

    SuperexpressBetCarouselWidgetBuilder id(CharSequence id, CharSequence... idSuffixes);

    SuperexpressBetCarouselWidgetBuilder id(Number... ids);

    SuperexpressBetCarouselWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback arg0);

    SuperexpressBetCarouselWidgetBuilder acceptState(
            SuperexpressBetCarouselStateVO acceptState);

    /**
     * The callback receives the SuperexpressCarouselItemPayload of the item that was clicked and
     * returns Unit, so a Kotlin lambda fits it as is.
     */
    SuperexpressBetCarouselWidgetBuilder onItemClickListener(
            Function1<? super SuperexpressCarouselItemPayload, Unit> onItemClickListener);

    /**
     * Takes no argument and returns Unit, so it only signals that the make-deposit action was
     * clicked.
     */
    SuperexpressBetCarouselWidgetBuilder onMakeDepositClickListener(
            Function0<Unit> onMakeDepositClickListener);

    SuperexpressBetCarouselWidgetBuilder onBind(
            OnModelBoundListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> listener);

    SuperexpressBetCarouselWidgetBuilder onUnbind(
            OnModelUnboundListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> listener);

    SuperexpressBetCarouselWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> listener);

    SuperexpressBetCarouselWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> listener);
}
