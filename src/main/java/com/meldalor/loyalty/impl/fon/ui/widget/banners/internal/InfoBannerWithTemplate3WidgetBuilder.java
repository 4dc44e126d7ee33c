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
 * A builder interface to set attributes for the matching model.
 */
public interface InfoBannerWithTemplate3WidgetBuilder {
  /**
   * @param v An identifier unique within the scope of the current model's containing
   * {@link com.airbnb.epoxy.EpoxyController}.
   */
  InfoBannerWithTemplate3WidgetBuilder id(long v);

  /**
   * @param id1 First part of the identifier.
   * @param id2 Second part of the identifier.
   */
  InfoBannerWithTemplate3WidgetBuilder id(long id1, long id2);

  /**
   * @param s An identifier unique within the scope of the current model's containing {@link
   * com.airbnb.epoxy.EpoxyController}.
   */
  InfoBannerWithTemplate3WidgetBuilder id(CharSequence s);

  /**
   * @param key Primary string of the identifier.
   * @param otherKeys Further strings combined with the primary one into the identifier.
   */
  InfoBannerWithTemplate3WidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key Primary string of the identifier.
   * @param secondaryKey Number combined with the primary string into the identifier.
   */
  InfoBannerWithTemplate3WidgetBuilder id(CharSequence key, long secondaryKey);

  /**
   * @param ids Numbers combined into an identifier unique within the scope of the current model's
   * containing {@link com.airbnb.epoxy.EpoxyController}.
   */
  InfoBannerWithTemplate3WidgetBuilder id(Number... ids);

  /**
   * @param v A stateful callback that can be used to alter attributes of the model when it is
   * bound. This may be invoked multiple times even if the model is not newly bound, since views can
   * be rebound to the same model. Use {@link InfoBannerWithTemplate3WidgetBuilder#id(long)} to differentiate
   * between models for this.
   */
  InfoBannerWithTemplate3WidgetBuilder onBind(
      OnModelBoundListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> v);

  /**
   * @param v A stateful callback that can be used to alter behavior/state of the view when it is
   * recycled (removed from the window).
   */
  InfoBannerWithTemplate3WidgetBuilder onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> v);

  /**
   * @param v A callback that will be invoked when the visibility state of the view changes.
   */
  InfoBannerWithTemplate3WidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> v);

  /**
   * @param v A callback that will be be invoked on model attached, detached and any scroll.
   */
  InfoBannerWithTemplate3WidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> v);

  /**
   * Required by the matching model. Its generated setters in this package throw on null, and addTo
   * fails if it was never set.
   */
  InfoBannerWithTemplate3WidgetBuilder onCloseClickedListener(
      Function1<? super String, Unit> function1);

  /**
   * Required like onCloseClickedListener. The String argument is passed through from the widget
   * unchanged.
   */
  InfoBannerWithTemplate3WidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> function1);

  /**
   * Required. The state is a Type3 template value, unlike the Type2 value that the template-2
   * model takes.
   */
  InfoBannerWithTemplate3WidgetBuilder acceptState(InfoBannerTemplateVO.Type3 type3);

  /**
   * Required. Of the four attributes, settings are the only one the sibling model compares by
   * equals when deciding whether to rebind.
   */
  InfoBannerWithTemplate3WidgetBuilder acceptSettings(InfoBannerSettings infoBannerSettings);

  /**
   * @param spanSizeOverrideCallback Callback that decides the span size of this model.
   */
  InfoBannerWithTemplate3WidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
