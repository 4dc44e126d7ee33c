/*
 * Declares the chainable setters for a single-title quote group list model: ids, layout, view
 * object, quote click callback, lifecycle and visibility listeners, and span size. Every method
 * returns the builder, so calls can be chained.
 */
package com.meldalor.line.ui.holder.quotegroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.vo.QuoteVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link SingleTitleQuoteGroupEpoxyModel_}.
 */
public interface SingleTitleQuoteGroupEpoxyModelBuilder {
  /**
   * The id overloads build an item id from numbers or keys. Epoxy uses the id to match items
   * across list updates.
   */
  SingleTitleQuoteGroupEpoxyModelBuilder id(long id);

  SingleTitleQuoteGroupEpoxyModelBuilder id(long id1, long id2);

  SingleTitleQuoteGroupEpoxyModelBuilder id(CharSequence key);

  SingleTitleQuoteGroupEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  SingleTitleQuoteGroupEpoxyModelBuilder id(CharSequence key1, long id2);

  SingleTitleQuoteGroupEpoxyModelBuilder id(Number... ids);

  SingleTitleQuoteGroupEpoxyModelBuilder layout(int layoutRes);

  /**
   * Supplies the data the row displays.
   */
  SingleTitleQuoteGroupEpoxyModelBuilder viewObject(SingleTitleQuoteGroupVO viewObject);

  /**
   * The callback receives the QuoteVO that was clicked.
   */
  SingleTitleQuoteGroupEpoxyModelBuilder onQuoteClickListener(
      Function1<? super QuoteVO, Unit> onQuoteClickListener);

  /**
   * The listener's type parameters tie it to SingleTitleQuoteGroupEpoxyModel_ and its Holder.
   */
  SingleTitleQuoteGroupEpoxyModelBuilder onBind(
      OnModelBoundListener<SingleTitleQuoteGroupEpoxyModel_, SingleTitleQuoteGroupEpoxyModel.Holder> listener);

  SingleTitleQuoteGroupEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<SingleTitleQuoteGroupEpoxyModel_, SingleTitleQuoteGroupEpoxyModel.Holder> listener);

  SingleTitleQuoteGroupEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleTitleQuoteGroupEpoxyModel_, SingleTitleQuoteGroupEpoxyModel.Holder> listener);

  SingleTitleQuoteGroupEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleTitleQuoteGroupEpoxyModel_, SingleTitleQuoteGroupEpoxyModel.Holder> listener);

  /**
   * Lets the item choose its own span count in a grid layout.
   */
  SingleTitleQuoteGroupEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
