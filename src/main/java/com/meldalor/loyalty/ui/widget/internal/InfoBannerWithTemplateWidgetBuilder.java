/*
 * Declares the fluent setter contract for the banner model that holds an InfoEntityVO.WithTemplate
 * state. Every method returns this builder interface, so the id, span size, lifecycle listeners,
 * click callback and state can all be set in one chain. Listener types are bound to
 * InfoBannerWithTemplateWidget_ and its view.
 */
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
 * A builder interface to ensure that all the required methods for the model are set (if there are
 * any)
 */
public interface InfoBannerWithTemplateWidgetBuilder {
  /**
   * The id overloads take a long, two longs, a key, keys with a long, or varargs numbers, and each
   * returns the builder so the chain can begin with the id.
   */
  InfoBannerWithTemplateWidgetBuilder id(long id);

  InfoBannerWithTemplateWidgetBuilder id(long id1, long id2);

  InfoBannerWithTemplateWidgetBuilder id(CharSequence key);

  InfoBannerWithTemplateWidgetBuilder id(CharSequence key1, CharSequence... key2s);

  InfoBannerWithTemplateWidgetBuilder id(CharSequence key, long id);

  InfoBannerWithTemplateWidgetBuilder id(Number... ids);

  InfoBannerWithTemplateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  InfoBannerWithTemplateWidgetBuilder onBind(
      OnModelBoundListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> listener
  );

  InfoBannerWithTemplateWidgetBuilder onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> listener
  );

  InfoBannerWithTemplateWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> listener
  );

  InfoBannerWithTemplateWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> listener
  );

  /**
   * The callback is a Kotlin Function1 that receives a String and returns Unit.
   */
  InfoBannerWithTemplateWidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback
  );

  /**
   * Only the WithTemplate variant of InfoEntityVO is accepted here, so a Simple state is rejected
   * at compile time.
   */
  InfoBannerWithTemplateWidgetBuilder acceptState(InfoEntityVO.WithTemplate acceptState);
}
