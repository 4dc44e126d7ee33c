/*
 * Declares the chained setters for building MultiTitleQuoteGroupEpoxyModel_ instances; every
 * method returns the builder, so calls chain. The listener methods are typed to
 * MultiTitleQuoteGroupEpoxyModel_ and its Holder, so callbacks receive the concrete model and
 * holder.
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

public interface MultiTitleQuoteGroupEpoxyModelBuilder {
  /**
   * The id overloads set the identity used to match models between diffs; turning several keys or
   * numbers into one id is left to EpoxyModel.
   */
  MultiTitleQuoteGroupEpoxyModelBuilder id(long id);

  MultiTitleQuoteGroupEpoxyModelBuilder id(long id1, long id2);

  MultiTitleQuoteGroupEpoxyModelBuilder id(CharSequence key);

  MultiTitleQuoteGroupEpoxyModelBuilder id(CharSequence key, long id);

  MultiTitleQuoteGroupEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  MultiTitleQuoteGroupEpoxyModelBuilder id(Number... ids);

  MultiTitleQuoteGroupEpoxyModelBuilder layout(int layoutRes);

  MultiTitleQuoteGroupEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the group's data object; its type differs from the QuoteVO passed to the click function
   * below.
   */
  MultiTitleQuoteGroupEpoxyModelBuilder viewObject(MultiTitleQuoteGroupVO viewObject);

  /**
   * The function takes a single QuoteVO, so a click delivers one quote rather than the whole
   * group.
   */
  MultiTitleQuoteGroupEpoxyModelBuilder onQuoteClickListener(
      Function1<? super QuoteVO, Unit> onQuoteClickListener);

  MultiTitleQuoteGroupEpoxyModelBuilder onBind(
      OnModelBoundListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> listener);

  MultiTitleQuoteGroupEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> listener);

  MultiTitleQuoteGroupEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> listener);

  MultiTitleQuoteGroupEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> listener);
}
