/*
 * Chainable builder interface for InfoBannerWithTemplate2Widget_ models, used with
 * InfoBannerWithTemplate2Widget views. Each method returns the builder, so calls can be chained.
 * Its setters cover the lifecycle and visibility listeners, two String callbacks, a Type2 state
 * and the banner settings, and it also declares the id overloads and a span size override.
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
 * Generated file. Do not modify!
 */
public interface InfoBannerWithTemplate2WidgetBuilder {
  /**
   * The listener types are parameterised with the concrete model and view classes, so a listener
   * receives both of them in their typed forms.
   */
  InfoBannerWithTemplate2WidgetBuilder onBind(
      OnModelBoundListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> listener);

  InfoBannerWithTemplate2WidgetBuilder onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> listener);

  InfoBannerWithTemplate2WidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> listener);

  InfoBannerWithTemplate2WidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> listener);

  InfoBannerWithTemplate2WidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback);

  /**
   * This takes the Type2 variant of the template state, whereas the Template1 model above takes
   * Type1.
   */
  InfoBannerWithTemplate2WidgetBuilder acceptState(InfoBannerTemplateVO.Type2 acceptState);

  InfoBannerWithTemplate2WidgetBuilder acceptSettings(InfoBannerSettings acceptSettings);

  InfoBannerWithTemplate2WidgetBuilder onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener);

  /**
   * The six id overloads accept a single number, a pair, any number of Numbers, a string key,
   * several string keys, or a key combined with a number.
   */
  InfoBannerWithTemplate2WidgetBuilder id(long id);

  InfoBannerWithTemplate2WidgetBuilder id(long id1, long id2);

  InfoBannerWithTemplate2WidgetBuilder id(CharSequence key);

  InfoBannerWithTemplate2WidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  InfoBannerWithTemplate2WidgetBuilder id(CharSequence key, long id);

  InfoBannerWithTemplate2WidgetBuilder id(Number... ids);

  /**
   * Lets the caller supply a span size callback in place of the model's own span size.
   */
  InfoBannerWithTemplate2WidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
