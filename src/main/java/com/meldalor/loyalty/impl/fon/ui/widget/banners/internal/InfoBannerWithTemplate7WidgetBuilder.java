package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for the InfoBannerWithTemplate7Widget model.
 */
public interface InfoBannerWithTemplate7WidgetBuilder {
    /**
     * The id overloads set the model identity Epoxy uses to match models across builds; two models
     * with the same id in one build conflict.
     */
    InfoBannerWithTemplate7WidgetBuilder id(long id);

    InfoBannerWithTemplate7WidgetBuilder id(long id1, long id2);

    InfoBannerWithTemplate7WidgetBuilder id(CharSequence key);

    InfoBannerWithTemplate7WidgetBuilder id(CharSequence key, long id);

    InfoBannerWithTemplate7WidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    InfoBannerWithTemplate7WidgetBuilder id(Number... ids);

    /**
     * Set an onBannerClickedCallback
     */
    InfoBannerWithTemplate7WidgetBuilder onBannerClickedCallback(
            Function0<Unit> onBannerClickedCallback);

    /**
     * Set an acceptState
     */
    InfoBannerWithTemplate7WidgetBuilder acceptState(InfoBannerTemplateVO.Type7 acceptState);

    /**
     * Register a listener to be invoked when this model is bound to a view.
     *
     * @param listener The new listener to set, or null to remove a current listener.
     */
    InfoBannerWithTemplate7WidgetBuilder onBind(OnModelBoundListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> listener);

    /**
     * Register a listener to be invoked when this model is unbound from a view.
     */
    InfoBannerWithTemplate7WidgetBuilder onUnbind(OnModelUnboundListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> listener);

    /**
     * Register a listener to be invoked when a change in visibility state occurs.
     */
    InfoBannerWithTemplate7WidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> listener);

    /**
     * Register a listener to be invoked when a change in visibility occurs.
     */
    InfoBannerWithTemplate7WidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> listener);

    /**
     * Override to determine what width the model will take up in a grid row. The input args are the
     * total span count of the grid, the position of the model, and the total number of items in the grid.
     */
    InfoBannerWithTemplate7WidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
