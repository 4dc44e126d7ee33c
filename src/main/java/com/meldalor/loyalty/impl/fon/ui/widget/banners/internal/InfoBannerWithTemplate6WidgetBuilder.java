/*
 * Declares the chained setter contract for the model behind an InfoBannerWithTemplate6Widget. It
 * covers ids, span size, a Type6 state, banner settings, banner-click and close callbacks, and
 * bound, unbound and visibility listeners. Each method returns the builder itself, so calls can be
 * chained in any order.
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

public interface InfoBannerWithTemplate6WidgetBuilder {
  /**
   * The id overloads take numbers, keys, or a key with extra keys or a number.
   */
  InfoBannerWithTemplate6WidgetBuilder id(long id);

  InfoBannerWithTemplate6WidgetBuilder id(long id1, long id2);

  InfoBannerWithTemplate6WidgetBuilder id(CharSequence key);

  InfoBannerWithTemplate6WidgetBuilder id(CharSequence key, long id);

  InfoBannerWithTemplate6WidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  InfoBannerWithTemplate6WidgetBuilder id(Number... ids);

  InfoBannerWithTemplate6WidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Both callbacks receive a String and return Unit.
   */
  InfoBannerWithTemplate6WidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback);

  /**
   * Takes the Type6 variant of the template value, not Type5.
   */
  InfoBannerWithTemplate6WidgetBuilder acceptState(InfoBannerTemplateVO.Type6 acceptState);

  InfoBannerWithTemplate6WidgetBuilder acceptSettings(InfoBannerSettings acceptSettings);

  InfoBannerWithTemplate6WidgetBuilder onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener);

  /**
   * The listeners are typed to InfoBannerWithTemplate6Widget_ and its widget, so they receive that
   * model and view.
   */
  InfoBannerWithTemplate6WidgetBuilder onBind(
      OnModelBoundListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> listener);

  InfoBannerWithTemplate6WidgetBuilder onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> listener);

  InfoBannerWithTemplate6WidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> listener);

  InfoBannerWithTemplate6WidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> listener);
}
