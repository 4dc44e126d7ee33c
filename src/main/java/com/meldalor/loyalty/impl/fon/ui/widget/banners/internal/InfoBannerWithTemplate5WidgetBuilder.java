/*
 * Interface of chained setters for the Epoxy model of a Type5-template info banner. It offers the
 * same set as the Type4 model above: four Epoxy lifecycle listeners, two String callbacks, a
 * state, settings, the id overloads and a span override. Each method returns the builder, so calls
 * chain in one expression. The listener generics name InfoBannerWithTemplate5Widget_ and
 * InfoBannerWithTemplate5Widget as the model and view types.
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
 * A builder interface to be used with the corresponding EpoxyModel to build a view.
 */
public interface InfoBannerWithTemplate5WidgetBuilder {

  InfoBannerWithTemplate5WidgetBuilder onBind(
      OnModelBoundListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> listener
  );

  InfoBannerWithTemplate5WidgetBuilder onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> listener
  );

  InfoBannerWithTemplate5WidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> listener
  );

  InfoBannerWithTemplate5WidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> listener
  );

  InfoBannerWithTemplate5WidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback
  );

  /**
   * Takes the Type5 variant of InfoBannerTemplateVO, where the Type4 model's acceptState takes
   * Type4.
   */
  InfoBannerWithTemplate5WidgetBuilder acceptState(InfoBannerTemplateVO.Type5 state);

  InfoBannerWithTemplate5WidgetBuilder acceptSettings(InfoBannerSettings settings);

  InfoBannerWithTemplate5WidgetBuilder onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener
  );

  /**
   * The six id overloads accept the model's identity in different key forms and all return the
   * builder.
   */
  InfoBannerWithTemplate5WidgetBuilder id(long id);

  InfoBannerWithTemplate5WidgetBuilder id(long id1, long id2);

  InfoBannerWithTemplate5WidgetBuilder id(CharSequence key);

  InfoBannerWithTemplate5WidgetBuilder id(CharSequence key, long id);

  InfoBannerWithTemplate5WidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  InfoBannerWithTemplate5WidgetBuilder id(Number... ids);

  /**
   * Lets a caller supply a span size callback for grid layouts.
   */
  InfoBannerWithTemplate5WidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
