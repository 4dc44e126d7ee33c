/*
 * Declares the chainable setters a caller uses to configure one locale row before it is added to
 * an Epoxy controller. LocaleItemWidget_ implements every method and returns itself, so calls such
 * as id, viewObject and clickListener can be strung together in one expression.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget.locale;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.settings.api.ui.data.LocaleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LocaleItemWidgetBuilder {

    /**
     * Each id overload hands its numbers or char keys to the matching EpoxyModel.id overload,
     * which turns them into the row's id.
     */
    LocaleItemWidgetBuilder id(long id);

    LocaleItemWidgetBuilder id(long id, long id2);

    LocaleItemWidgetBuilder id(CharSequence s);

    LocaleItemWidgetBuilder id(CharSequence s, long l);

    LocaleItemWidgetBuilder id(CharSequence s, CharSequence... otherKeys);

    LocaleItemWidgetBuilder id(Number... numbers);

    LocaleItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Required: LocaleItemWidget_.addTo throws IllegalStateException if this was never called, and
     * passing null throws IllegalArgumentException at once.
     */
    LocaleItemWidgetBuilder viewObject(LocaleItemVO viewObject);

    /**
     * Optional and may be null. When diffing, the model only checks whether a listener is present,
     * so swapping one non-null listener for another does not on its own rebind the view.
     */
    LocaleItemWidgetBuilder clickListener(Function1<? super LocaleState, Unit> clickListener);

    LocaleItemWidgetBuilder onBind(OnModelBoundListener<LocaleItemWidget_, LocaleItemWidget> onModelBoundListener);

    LocaleItemWidgetBuilder onUnbind(OnModelUnboundListener<LocaleItemWidget_, LocaleItemWidget> onModelUnboundListener);

    LocaleItemWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocaleItemWidget_, LocaleItemWidget> onModelVisibilityStateChangedListener);

    LocaleItemWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LocaleItemWidget_, LocaleItemWidget> onModelVisibilityChangedListener);
}
