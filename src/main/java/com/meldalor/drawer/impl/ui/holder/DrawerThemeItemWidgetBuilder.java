package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for the {@link DrawerThemeItemWidget} view.
 */
public interface  DrawerThemeItemWidgetBuilder {

    /**
     * Add a click listener to this model. If one has already been set the given listener will
     * override it, so only one can be set.
     */
    DrawerThemeItemWidgetBuilder onItemClickListener(Function1<? super String, Unit> onItemClickListener);

    /**
     * The state to show in the view; DrawerSimpleItemWidget_ requires this before add and refuses
     * null, and DrawerThemeItemWidget_ presumably does the same.
     */
    DrawerThemeItemWidgetBuilder acceptState(DrawerThemeItemVO acceptState);

    /**
     * Add a mutation listener that will be called in the bind method of the built model.
     */
    DrawerThemeItemWidgetBuilder onBind(
        OnModelBoundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener);

    /**
     * Add a mutation listener that will be called in the unbind method of the built model.
     */
    DrawerThemeItemWidgetBuilder onUnbind(
        OnModelUnboundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener);

    /**
     * Add a mutation listener that will be called in the onVisibilityStateChanged method of the
     * built model.
     */
    DrawerThemeItemWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener);

    /**
     * Add a mutation listener that will be called in the onVisibilityChanged method of the built
     * model.
     */
    DrawerThemeItemWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener);

    /**
     * Every id overload returns this builder so calls can chain; the id lets the controller diff
     * models across builds.
     */
    DrawerThemeItemWidgetBuilder id(long id);

    DrawerThemeItemWidgetBuilder id(CharSequence key);

    DrawerThemeItemWidgetBuilder id(long id1, long id2);

    DrawerThemeItemWidgetBuilder id(CharSequence key, long id);

    DrawerThemeItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    DrawerThemeItemWidgetBuilder id(Number... ids);

    /**
     * Replaces the default span size; without it the item fills the full row.
     */
    DrawerThemeItemWidgetBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
