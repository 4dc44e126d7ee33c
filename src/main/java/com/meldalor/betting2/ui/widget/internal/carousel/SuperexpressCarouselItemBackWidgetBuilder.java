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
 * A builder interface to set attributes on a SuperexpressCarouselItemBackWidget model
 */
public interface SuperexpressCarouselItemBackWidgetBuilder {
  /**
   * Add a lambda listener that will be called when this model is bound to a view.
   */
  SuperexpressCarouselItemBackWidgetBuilder onBind(OnModelBoundListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> listener);

  /**
   * Add a lambda listener that will be called when this model is unbound from a view.
   */
  SuperexpressCarouselItemBackWidgetBuilder onUnbind(OnModelUnboundListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> listener);

  /**
   * Add a lambda listener that will be called when the visibility of this model's view changes.
   */
  SuperexpressCarouselItemBackWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> listener);

  /**
   * Add a lambda listener that will be called when this model's visibility state changes.
   * This means that whether the view is fully visible, partially visible or not visible are important events.
   */
  SuperexpressCarouselItemBackWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> listener);

  /**
   * The id overloads let callers key the model by a number, a pair, or strings. Ids must be stable
   * and unique within a controller for diffing.
   */
  SuperexpressCarouselItemBackWidgetBuilder id(long id);

  SuperexpressCarouselItemBackWidgetBuilder id(long id1, long id2);

  SuperexpressCarouselItemBackWidgetBuilder id(CharSequence key);

  /**
   * The varargs keys are combined with the first key into a single id.
   */
  SuperexpressCarouselItemBackWidgetBuilder id(CharSequence key1, CharSequence... key2);

  SuperexpressCarouselItemBackWidgetBuilder id(CharSequence key, long id);

  /**
   * All the given numbers combine into one id, so their order matters.
   */
  SuperexpressCarouselItemBackWidgetBuilder id(Number... ids);

  /**
   * @param callback A callback used to specify the span size for this model when it is added to a GridLayoutManager.
   */
  SuperexpressCarouselItemBackWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Set the state displayed by the item.
   */
  SuperexpressCarouselItemBackWidgetBuilder acceptState(SuperexpressCarouselItemVO.Back acceptState);

  /**
   * Set a listener to be executed whenever the item is clicked.
   */
  SuperexpressCarouselItemBackWidgetBuilder onItemClickListener(Function1<? super SuperexpressCarouselItemPayload.Back, Unit> onItemClickListener);
}
