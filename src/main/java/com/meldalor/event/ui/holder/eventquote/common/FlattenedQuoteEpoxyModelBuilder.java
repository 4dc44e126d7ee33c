/*
 * Declares the chainable setters for FlattenedQuoteEpoxyModel_: ids, the view object, the quote
 * click callback, layout, span size and the lifecycle listeners. Each one returns the builder, so
 * a whole model can be configured in one expression.
 */
package com.meldalor.event.ui.holder.eventquote.common;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.vo.QuoteVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel} objects for
 * {@link FlattenedQuoteEpoxyModel}.
 */
public interface FlattenedQuoteEpoxyModelBuilder {
  /**
   * The id overloads give different ways to form the model's identity, which the list uses to
   * match models across updates.
   */
  FlattenedQuoteEpoxyModelBuilder id(long id);

  FlattenedQuoteEpoxyModelBuilder id(Number... ids);

  FlattenedQuoteEpoxyModelBuilder id(long key1, long key2);

  FlattenedQuoteEpoxyModelBuilder id(CharSequence key);

  FlattenedQuoteEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  FlattenedQuoteEpoxyModelBuilder id(CharSequence key, long id);

  FlattenedQuoteEpoxyModelBuilder viewObject(FlattenedQuoteVO viewObject);

  /**
   * The callback receives the QuoteVO that was clicked; its return value is Unit.
   */
  FlattenedQuoteEpoxyModelBuilder onQuoteClickListener(
      Function1<? super QuoteVO, Unit> onQuoteClickListener);

  FlattenedQuoteEpoxyModelBuilder layout(int layoutRes);

  FlattenedQuoteEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types name FlattenedQuoteEpoxyModel_ and its Holder, so callbacks receive the
   * concrete model and holder without casting.
   */
  FlattenedQuoteEpoxyModelBuilder onBind(
      OnModelBoundListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder> listener);

  FlattenedQuoteEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder> listener);

  FlattenedQuoteEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder> listener);

  FlattenedQuoteEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder> listener);
}
