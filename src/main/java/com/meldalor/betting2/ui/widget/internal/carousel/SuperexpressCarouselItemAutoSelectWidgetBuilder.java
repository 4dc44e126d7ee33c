/*
 * Builder interface listing the chainable setters for the model of
 * SuperexpressCarouselItemAutoSelectWidget: a click callback, an AutoSelect state, the id
 * overloads, lifecycle and visibility listeners and a span-size override. Every method returns
 * this builder type, so calls can be chained from a controller without casting.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload;
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to be implemented by this class's generated "Model"/"EpoxyModel" to ensure
 * that a subclass's generated builder methods are type-safe in method chaining.
 */
public interface SuperexpressCarouselItemAutoSelectWidgetBuilder {

  /**
   * Set this value on the model to receive the specified item click events.
   */
  SuperexpressCarouselItemAutoSelectWidgetBuilder onItemClickListener(Function1<? super SuperexpressCarouselItemPayload.AutoSelect, Unit> onItemClickListener);

  /**
   * The state arrives as SuperexpressCarouselItemVO.AutoSelect, while the click callback above
   * receives a SuperexpressCarouselItemPayload.AutoSelect, so the two use different types.
   */
  SuperexpressCarouselItemAutoSelectWidgetBuilder acceptState(SuperexpressCarouselItemVO.AutoSelect acceptState);

  /**
   * The id overloads mirror those of EpoxyModel: one long, two longs, one or more CharSequence
   * keys, a key with a long, or several Numbers, each giving the model its identity for diffing.
   */
  SuperexpressCarouselItemAutoSelectWidgetBuilder id(long id);

  SuperexpressCarouselItemAutoSelectWidgetBuilder id(long id1, long id2);

  SuperexpressCarouselItemAutoSelectWidgetBuilder id(CharSequence key);

  SuperexpressCarouselItemAutoSelectWidgetBuilder id(CharSequence key1, CharSequence... key2s);

  SuperexpressCarouselItemAutoSelectWidgetBuilder id(CharSequence key, long id);

  SuperexpressCarouselItemAutoSelectWidgetBuilder id(Number... ids);

  /**
   * The listener generics name the concrete model SuperexpressCarouselItemAutoSelectWidget_
   * together with its widget, so callbacks get both without casts.
   */
  SuperexpressCarouselItemAutoSelectWidgetBuilder onBind(
      OnModelBoundListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> listener);

  SuperexpressCarouselItemAutoSelectWidgetBuilder onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> listener);

  SuperexpressCarouselItemAutoSelectWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> listener);

  SuperexpressCarouselItemAutoSelectWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> listener);

  /**
   * Takes EpoxyModel's SpanSizeOverrideCallback, which supplies the span size per position instead
   * of a fixed value.
   */
  SuperexpressCarouselItemAutoSelectWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
