/*
 * Declares the chainable setters for a locale settings widget model. These set its ids, span size,
 * a LocaleStateVO view object, a callback that takes a java.util.Locale, and Epoxy bind, unbind
 * and visibility listeners. Each method returns the builder, so a caller can chain them in one
 * expression before the model is added.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget.locale;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.settings.impl.fon.ui.vo.LocaleStateVO;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LocaleSettingsWidgetBuilder {

    LocaleSettingsWidgetBuilder id(long id);

    LocaleSettingsWidgetBuilder id(long id, long id2);

    LocaleSettingsWidgetBuilder id(CharSequence s);

    LocaleSettingsWidgetBuilder id(CharSequence s, long l);

    LocaleSettingsWidgetBuilder id(CharSequence s, CharSequence... otherKeys);

    LocaleSettingsWidgetBuilder id(Number... numbers);

    LocaleSettingsWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Takes a LocaleStateVO, not the LocaleItemVO used by the single-row builder in this package.
     */
    LocaleSettingsWidgetBuilder viewObject(LocaleStateVO viewObject);

    /**
     * The callback receives a java.util.Locale, whereas the row builder's click listener receives
     * a LocaleState.
     */
    LocaleSettingsWidgetBuilder callback(Function1<? super Locale, Unit> callback);

    /**
     * The listener generics name LocaleSettingsWidget_ and LocaleSettingsWidget, so a listener
     * typed for the locale item row cannot be passed here.
     */
    LocaleSettingsWidgetBuilder onBind(OnModelBoundListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelBoundListener);

    LocaleSettingsWidgetBuilder onUnbind(OnModelUnboundListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelUnboundListener);

    LocaleSettingsWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelVisibilityStateChangedListener);

    LocaleSettingsWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelVisibilityChangedListener);
}
