/*
 * Declares chained setters for building QuoteGroupSetEpoxyModel_ instances, where each method sets
 * one property and returns the builder so that calls can be strung together.
 */
package com.meldalor.line.ui.holder.quotegroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.vo.QuoteVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link QuoteGroupSetEpoxyModel_} instances.
 */
public interface QuoteGroupSetEpoxyModelBuilder {
  QuoteGroupSetEpoxyModelBuilder id(long id);

  QuoteGroupSetEpoxyModelBuilder id(Number... ids);

  QuoteGroupSetEpoxyModelBuilder id(long id1, long id2);

  QuoteGroupSetEpoxyModelBuilder id(CharSequence key);

  QuoteGroupSetEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  QuoteGroupSetEpoxyModelBuilder id(CharSequence key, long id);

  QuoteGroupSetEpoxyModelBuilder layout(int layoutRes);

  /**
   * The four listener setters are typed to QuoteGroupSetEpoxyModel_ and its Holder, so the
   * callbacks receive both without casts.
   */
  QuoteGroupSetEpoxyModelBuilder onBind(
      OnModelBoundListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> listener);

  QuoteGroupSetEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> listener);

  QuoteGroupSetEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> listener);

  QuoteGroupSetEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> listener);

  QuoteGroupSetEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the QuoteGroupSetVO for the row; the click listener below takes a QuoteVO and returns
   * Unit.
   */
  QuoteGroupSetEpoxyModelBuilder viewObject(QuoteGroupSetVO viewObject);

  QuoteGroupSetEpoxyModelBuilder onQuoteClickListener(
      Function1<? super QuoteVO, Unit> onQuoteClickListener);

  /**
   * Takes a RecyclerView.RecycledViewPool; the implementing class decides how the model uses it.
   */
  QuoteGroupSetEpoxyModelBuilder pool(RecyclerView.RecycledViewPool pool);
}
