/*
 * Chainable setters for the InfoBannerWithTemplate1Widget model, each declared to return the
 * builder type so calls can follow one another. The methods cover four bind, unbind and visibility
 * listener hooks, two callbacks that take a String, an InfoBannerTemplateVO.Type1 state, an
 * InfoBannerSettings value, six id overloads and a span size override.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO;
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on InfoBannerWithTemplate1Widget.
 *
 */
public interface InfoBannerWithTemplate1WidgetBuilder {

    /**
     * Listener hooks are typed to both the model class and the widget class, so a listener
     * receives the concrete model and view.
     */
    InfoBannerWithTemplate1WidgetBuilder onBind(
            OnModelBoundListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget>
                    listener
    );

    InfoBannerWithTemplate1WidgetBuilder onUnbind(
            OnModelUnboundListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget>
                    listener
    );

    InfoBannerWithTemplate1WidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget>
                    listener
    );

    InfoBannerWithTemplate1WidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget>
                    listener
    );

    /**
     * Both callbacks take a String and return Unit, so Kotlin lambdas can be passed in directly.
     */
    InfoBannerWithTemplate1WidgetBuilder onBannerClickedCallback(Function1<? super String, Unit> onBannerClickedCallback);

    InfoBannerWithTemplate1WidgetBuilder onCloseClickedListener(Function1<? super String, Unit> onCloseClickedListener);

    InfoBannerWithTemplate1WidgetBuilder acceptState(InfoBannerTemplateVO.Type1 acceptState);

    /**
     * Unlike the simple banner's builder, this one also takes an InfoBannerSettings value next to
     * the state.
     */
    InfoBannerWithTemplate1WidgetBuilder acceptSettings(InfoBannerSettings acceptSettings);

    /**
     * The id overloads take a number, two numbers, a key, a key and a number, several keys, or
     * several numbers.
     */
    InfoBannerWithTemplate1WidgetBuilder id(long id);

    InfoBannerWithTemplate1WidgetBuilder id(long id1, long id2);

    InfoBannerWithTemplate1WidgetBuilder id(CharSequence key);

    InfoBannerWithTemplate1WidgetBuilder id(CharSequence key1, long id2);

    InfoBannerWithTemplate1WidgetBuilder id(CharSequence key,
                                            CharSequence... otherKeys);

    InfoBannerWithTemplate1WidgetBuilder id(Number... ids);

    InfoBannerWithTemplate1WidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
