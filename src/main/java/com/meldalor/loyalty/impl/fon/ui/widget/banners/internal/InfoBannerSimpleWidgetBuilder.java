package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on InfoBannerSimpleWidget.
 *
 */
public interface InfoBannerSimpleWidgetBuilder {

    /**
     * Add a model listener that will be called when this model is bound to an item in a view at
     * a certain position.
     */
    InfoBannerSimpleWidgetBuilder onBind(
            OnModelBoundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget>
                    listener
    );

    /**
     * Add a model listener that will be called when this model is unbound from an item in a view.
     */
    InfoBannerSimpleWidgetBuilder onUnbind(
            OnModelUnboundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget>
                    listener
    );

    /**
     * Add a model visibility listener that will be called when the view for this model has
     * changed visibility state.
     */
    InfoBannerSimpleWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget>
                    listener
    );

    /**
     * Add a model visibility listener that will be called when the view for this model has
     * been scrolled.
     */
    InfoBannerSimpleWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget>
                    listener
    );

    /**
     * Required before the model is added to a controller; the generated model rejects null and
     * throws in addTo if this was never set.
     */
    InfoBannerSimpleWidgetBuilder onBannerClickedCallback(
            Function1<? super String, Unit> onBannerClickedCallback);

    /**
     * Required as well; the String passed to the callback is whatever the widget reports for the
     * closed banner.
     */
    InfoBannerSimpleWidgetBuilder onBannerCloseClickedCallback(
            Function1<? super String, Unit> onBannerCloseClickedCallback);

    /**
     * Required and non-null; its equals decides whether a rebind pushes new state into the view.
     */
    InfoBannerSimpleWidgetBuilder acceptState(InfoEntityVO.Simple acceptState);

    InfoBannerSimpleWidgetBuilder id(long id);

    InfoBannerSimpleWidgetBuilder id(long id1, long id2);

    InfoBannerSimpleWidgetBuilder id(CharSequence key);

    InfoBannerSimpleWidgetBuilder id(CharSequence key1, long id2);

    InfoBannerSimpleWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Every id overload feeds the same Epoxy model id, which must be unique among models in one
     * controller build.
     */
    InfoBannerSimpleWidgetBuilder id(Number... ids);

    /**
     * The generated model's getSpanSize always returns the full span count.
     */
    InfoBannerSimpleWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
