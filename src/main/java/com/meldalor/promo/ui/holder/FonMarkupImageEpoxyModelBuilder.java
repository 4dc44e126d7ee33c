/*
 * Fluent setters for FonMarkupImageEpoxyModel_, each returning the builder so calls can be
 * chained. The id overloads set the Epoxy model id used to tell models apart when lists are
 * diffed; the other methods set the layout, the markup image data, base URLs, a URL click
 * callback, lifecycle listeners and grid span sizing.
 */
package com.meldalor.promo.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link FonMarkupImageEpoxyModel_}.
 */
public interface FonMarkupImageEpoxyModelBuilder {
  FonMarkupImageEpoxyModelBuilder id(long id);

  /**
   * Two longs are combined into one model id, so the pair must be unique among sibling models.
   */
  FonMarkupImageEpoxyModelBuilder id(long id1, long id2);

  FonMarkupImageEpoxyModelBuilder id(CharSequence key);

  FonMarkupImageEpoxyModelBuilder id(CharSequence key1, long id2);

  /**
   * Varargs keys are all folded into the id, for example a section key plus an item key.
   */
  FonMarkupImageEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FonMarkupImageEpoxyModelBuilder id(Number... key);

  /**
   * Takes an Android layout resource id for the view this model inflates.
   */
  FonMarkupImageEpoxyModelBuilder layout(int layoutRes);

  FonMarkupImageEpoxyModelBuilder viewObject(MarkupEntityVO.Image imageViewObject);

  FonMarkupImageEpoxyModelBuilder domainBaseUrl(String domain);

  FonMarkupImageEpoxyModelBuilder originBaseUrl(String originBaseUrl);

  /**
   * From Java the lambda must return Unit.INSTANCE; it receives the clicked URL as a String.
   */
  FonMarkupImageEpoxyModelBuilder onUrlClickListener(Function1<? super String, Unit> onClick);

  FonMarkupImageEpoxyModelBuilder onBind(
      OnModelBoundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener);

  FonMarkupImageEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener);

  FonMarkupImageEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener);

  FonMarkupImageEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener);

  /**
   * Only matters inside a grid layout, where the callback decides how many spans this model fills.
   */
  FonMarkupImageEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
