/*
 * Declares the chainable setters of the DrawerAppUpdateWidget_ model, each returning the builder
 * so calls can be strung together: identity, lifecycle listeners, the view object, three callbacks
 * and a span override.
 */
package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link DrawerAppUpdateWidget_} models.
 */
public interface DrawerAppUpdateWidgetBuilder {
    /**
     * These overloads set the model's identity from a number, a pair of numbers, text keys, or a
     * key with a number.
     */
    DrawerAppUpdateWidgetBuilder id(long id);

    DrawerAppUpdateWidgetBuilder id(long id, long id2);

    DrawerAppUpdateWidgetBuilder id(CharSequence key);

    DrawerAppUpdateWidgetBuilder id(CharSequence key, long id);

    DrawerAppUpdateWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    DrawerAppUpdateWidgetBuilder id(Number... ids);

    DrawerAppUpdateWidgetBuilder onBind(OnModelBoundListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> listener);

    DrawerAppUpdateWidgetBuilder onUnbind(OnModelUnboundListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> listener);

    DrawerAppUpdateWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> listener);

    DrawerAppUpdateWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> listener);

    /**
     * This setter takes the view object even though it is named acceptState.
     */
    DrawerAppUpdateWidgetBuilder acceptState(DrawerAppUpdateVO viewObject);

    /**
     * The callback receives the new toggle value as a Boolean.
     */
    DrawerAppUpdateWidgetBuilder onWifiToggleChangeListener(Function1<? super Boolean, Unit> onWifiToggleChangeListener);

    /**
     * The callback receives the AppUpdateInfo of the update to download.
     */
    DrawerAppUpdateWidgetBuilder onDownloadClickListener(Function1<? super AppUpdateInfo, Unit> onDownloadClickListener);

    /**
     * The callback receives the File to install.
     */
    DrawerAppUpdateWidgetBuilder onInstallClickListener(Function1<? super File, Unit> onInstallClickListener);

    /**
     * Sets a custom span size for this model.
     */
    DrawerAppUpdateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
