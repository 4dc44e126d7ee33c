package com.meldalor.appupdate.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.appupdate.domain.data.AppUpdateDTO;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to help construct {@link AppUpdateWidget}.
 */
public interface AppUpdateWidgetBuilder {
  /**
   * @param p0 Callback which is triggered with the deltas when the view's visibility changes.
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AppUpdateWidget_, AppUpdateWidget> p0);

  /**
   * @param p0 Callback which is triggered when the view's visibility state changes.
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AppUpdateWidget_, AppUpdateWidget> p0);

  /**
   * @param p0 A stable and unique id for this epoxy model
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder id(long p0);

  /**
   * @param p0 A stable and unique id for this epoxy model
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder id(CharSequence p0);

  /**
   * @param p0 First part of the id for this epoxy model
   * @param p1 Second part of the id for this epoxy model
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder id(long p0, long p1);

  /**
   * @param p0 First part of the id for this epoxy model
   * @param p1 Second part of the id for this epoxy model
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder id(CharSequence p0, long p1);

  /**
   * @param p0 First part of the id for this epoxy model
   * @param p1 Remaining parts of the id for this epoxy model
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder id(CharSequence p0, CharSequence... p1);

  /**
   * @param p0 Parts of the id for this epoxy model
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder id(Number... p0);

  /**
   * @param p0 Callback which is triggered with the total span size for the RecyclerView the model
   * is being added to.
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * @param p0 Listener to be called when epoxy controller binds the view
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder onBind(OnModelBoundListener<AppUpdateWidget_, AppUpdateWidget> p0);

  /**
   * @param p0 Listener to be called when epoxy controller unbinds the view
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder onUnbind(OnModelUnboundListener<AppUpdateWidget_, AppUpdateWidget> p0);

  /**
   * This is a required field for this view to work properly.
   *
   * @param p0 Callback for field onWifiToggleChangeListener
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder onWifiToggleChangeListener(
      Function1<? super Boolean, Unit> p0);

  /**
   * This is a required field for this view to work properly.
   *
   * @param p0 Callback for field onDownloadClickListener
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder onDownloadClickListener(
      Function1<? super AppUpdateDTO, Unit> p0);

  /**
   * This is a required field for this view to work properly.
   *
   * @param p0 Callback for field onInstallClickListener
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder onInstallClickListener(
      Function1<? super File, Unit> p0);

  /**
   * This is a required field for this view to work properly.
   *
   * @param p0 Custom ViewModel Type
   * @return This builder to continue configuration.
   */
  AppUpdateWidgetBuilder acceptState(AppUpdateVO p0);
}
