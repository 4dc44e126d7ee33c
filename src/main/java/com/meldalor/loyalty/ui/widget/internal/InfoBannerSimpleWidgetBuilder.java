package com.meldalor.loyalty.ui.widget.internal;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.ui.vo.InfoEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.meldalor.loyalty.ui.widget.internal.InfoBannerSimpleWidget_ infoBannerSimpleWidget}.
 */
public interface InfoBannerSimpleWidgetBuilder {
  /**
   * You must set one of the id methods to ensure stable ids. Consider auto-generating models at
   * compile time to avoid having to choose ids.
   */
  InfoBannerSimpleWidgetBuilder id(long id);

  /**
   * You must set one of the id methods to ensure stable ids. Consider auto-generating models at
   * compile time to avoid having to choose ids.
   */
  InfoBannerSimpleWidgetBuilder id(long id1, long id2);

  /**
   * You must set one of the id methods to ensure stable ids. Consider auto-generating models at
   * compile time to avoid having to choose ids.
   */
  InfoBannerSimpleWidgetBuilder id(CharSequence key);

  /**
   * You must set one of the id methods to ensure stable ids. Consider auto-generating models at
   * compile time to avoid having to choose ids.
   */
  InfoBannerSimpleWidgetBuilder id(CharSequence key, long id);

  /**
   * You must set one of the id methods to ensure stable ids. Consider auto-generating models at
   * compile time to avoid having to choose ids.
   */
  InfoBannerSimpleWidgetBuilder id(CharSequence key, CharSequence... others);

  /**
   * You must set one of the id methods to ensure stable ids. Consider auto-generating models at
   * compile time to avoid having to choose ids.
   */
  InfoBannerSimpleWidgetBuilder id(Number... ids);

  /**
   * Sets the InfoEntityVO.Simple state the banner model renders from.
   */
  InfoBannerSimpleWidgetBuilder acceptState(InfoEntityVO.Simple state);

  /**
   * Takes the click callback, which receives a String and returns Unit. It is a Kotlin Function1,
   * so Java callers must return Unit.INSTANCE.
   */
  InfoBannerSimpleWidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback);

  /**
   * Listener run when this model is bound to an InfoBannerSimpleWidget view, typed to the
   * generated InfoBannerSimpleWidget_ model.
   */
  InfoBannerSimpleWidgetBuilder onBind(
      OnModelBoundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelBoundListener);

  /**
   * Listener run when the model is unbound from its view. It is paired with onBind for setup and
   * teardown.
   */
  InfoBannerSimpleWidgetBuilder onUnbind(
      OnModelUnboundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelUnboundListener);

  /**
   * Receives visibility state changes reported by Epoxy for this model's view.
   */
  InfoBannerSimpleWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelVisibilityStateChangedListener);

  /**
   * Receives changes in how much of the view is visible, as reported by Epoxy.
   */
  InfoBannerSimpleWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelVisibilityChangedListener);

  /**
   * Overrides the span count this model occupies when laid out in a grid.
   */
  InfoBannerSimpleWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
