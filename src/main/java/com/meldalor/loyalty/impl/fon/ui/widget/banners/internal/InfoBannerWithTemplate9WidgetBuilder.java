/*
 * Chainable builder interface for configuring the Type9 banner model: id, lifecycle and visibility
 * listeners, span override, the Type9 state and an optional click callback. Each setter returns
 * the builder, so a whole configuration can be written as one expression.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! 
 */
public interface InfoBannerWithTemplate9WidgetBuilder {
  /**
   * The overloads form the model id from a number, several numbers, text keys or a key with a
   * number.
   */
  InfoBannerWithTemplate9WidgetBuilder id(long id);

  InfoBannerWithTemplate9WidgetBuilder id(@Nullable Number... ids);

  InfoBannerWithTemplate9WidgetBuilder id(long id1, long id2);

  InfoBannerWithTemplate9WidgetBuilder id(@Nullable CharSequence key);

  InfoBannerWithTemplate9WidgetBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  InfoBannerWithTemplate9WidgetBuilder id(@Nullable CharSequence key, long id);

  /**
   * Each listener is typed to both the Type9 model and its view, so it receives both when it
   * fires.
   */
  InfoBannerWithTemplate9WidgetBuilder onBind(
      OnModelBoundListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> listener);

  InfoBannerWithTemplate9WidgetBuilder onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> listener);

  InfoBannerWithTemplate9WidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> listener);

  InfoBannerWithTemplate9WidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> listener);

  InfoBannerWithTemplate9WidgetBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The state must not be null; this interface only declares that, and enforcing it is left to
   * implementations.
   */
  InfoBannerWithTemplate9WidgetBuilder acceptState(
      @NonNull InfoBannerTemplateVO.Type9 acceptState);

  /**
   * A null callback is allowed and means the banner has no click handler.
   */
  InfoBannerWithTemplate9WidgetBuilder onBannerClickedCallback(
      @Nullable Function0<Unit> onBannerClickedCallback);
}
