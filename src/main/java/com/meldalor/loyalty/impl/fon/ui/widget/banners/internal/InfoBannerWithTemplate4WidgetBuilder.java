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
 * Builder for the template-4 banner model. Setters return the builder so calls can be chained.
 * Each id form must be unique among models of this type.
 */
public interface InfoBannerWithTemplate4WidgetBuilder {
  /**
   * Sets the model's id.
   *
   * @param id an ID for the model that must be unique for this model type and the viewType of the
   * resource in this model.
   */
  InfoBannerWithTemplate4WidgetBuilder id(long id);

  /**
   * Sets the model's id.
   *
   * @param id2 Secondary id to disambiguate models that have the same primary {@link #id(long)}.
   * @see #id(long)
   */
  InfoBannerWithTemplate4WidgetBuilder id(long id, long id2);

  /**
   * Sets the model's id.
   *
   * @param key A key that must be unique for this model type and the viewType of the resource in
   * this model.
   */
  InfoBannerWithTemplate4WidgetBuilder id(CharSequence key);

  /**
   * Sets the model's id.
   *
   * @param key A key that must be unique for this model type and the viewType of the resource in
   * this model.
   * @param id2 Secondary value used together with the key.
   */
  InfoBannerWithTemplate4WidgetBuilder id(CharSequence key, long id2);

  /**
   * Sets the model's id.
   *
   * @param key A key that must be unique for this model type and the viewType of the resource in
   * this model.
   * @param key2 Further keys used together with the key.
   */
  InfoBannerWithTemplate4WidgetBuilder id(CharSequence key, CharSequence... key2);

  /**
   * Sets the model's id.
   */
  InfoBannerWithTemplate4WidgetBuilder id(Number... ids);

  /**
   * Sets a callback that overrides the model's span size.
   */
  InfoBannerWithTemplate4WidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Register a listener for when this model's bind occurs.
   */
  InfoBannerWithTemplate4WidgetBuilder onBind(
      OnModelBoundListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> listener);

  /**
   * Register a listener for when this model's unbind occurs.
   */
  InfoBannerWithTemplate4WidgetBuilder onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> listener);

  /**
   * Registers a listener that receives the visible height and width as fractions and in pixels
   * whenever visibility changes.
   */
  InfoBannerWithTemplate4WidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> listener);

  /**
   * Registers a listener for the model's visibility state changes.
   */
  InfoBannerWithTemplate4WidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> listener);

  /**
   * Receives a String on banner click. Its required-prop handling lives in the model that
   * implements this builder.
   */
  InfoBannerWithTemplate4WidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback);

  /**
   * Takes the Type4 variant of the template state, not the Type3 variant used by the template-3
   * model.
   */
  InfoBannerWithTemplate4WidgetBuilder acceptState(InfoBannerTemplateVO.Type4 acceptState);

  InfoBannerWithTemplate4WidgetBuilder acceptSettings(
      InfoBannerSettings acceptSettings);

  /**
   * Receives a String when the banner's close control is clicked.
   */
  InfoBannerWithTemplate4WidgetBuilder onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener);
}
