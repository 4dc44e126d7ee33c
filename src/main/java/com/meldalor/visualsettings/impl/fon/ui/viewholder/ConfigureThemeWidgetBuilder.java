/*
 * Declares a chainable setup contract for a ConfigureThemeWidget list model in Epoxy, where each
 * setter returns the builder. Calls set the model's identity, a string-taking callback, its
 * ConfigureThemeVO, bind and visibility listeners, and grid span size.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate a model <com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureThemeWidget>.
 */
public interface ConfigureThemeWidgetBuilder {

    /**
     * Epoxy matches models across list updates by this id, so it should stay stable and unique for
     * the same item.
     */
    ConfigureThemeWidgetBuilder id(long id);

    ConfigureThemeWidgetBuilder id(long id1, long id2);

    ConfigureThemeWidgetBuilder id(CharSequence key);

    ConfigureThemeWidgetBuilder id(CharSequence key, long id);

    /**
     * The key and every extra key together form one id.
     */
    ConfigureThemeWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    ConfigureThemeWidgetBuilder id(Number... ids);

    /**
     * The callback takes a String and returns Unit.
     */
    ConfigureThemeWidgetBuilder callback(Function1<? super String, Unit> callback);

    ConfigureThemeWidgetBuilder onBind(OnModelBoundListener<ConfigureThemeWidget_, ConfigureThemeWidget> onModelBoundListener);

    ConfigureThemeWidgetBuilder onUnbind(OnModelUnboundListener<ConfigureThemeWidget_, ConfigureThemeWidget> onModelUnboundListener);

    ConfigureThemeWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ConfigureThemeWidget_, ConfigureThemeWidget> onModelVisibilityChangedListener);

    ConfigureThemeWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ConfigureThemeWidget_, ConfigureThemeWidget> onModelVisibilityStateChangedListener);

    /**
     * Only affects layout when the list uses a grid with spans.
     */
    ConfigureThemeWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    ConfigureThemeWidgetBuilder viewObject(ConfigureThemeVO configureThemeVO);
}
