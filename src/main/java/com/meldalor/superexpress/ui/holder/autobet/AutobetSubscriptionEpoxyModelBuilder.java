/*
 * Declares the chainable setters for the autobet subscription Epoxy model: id, layout and span
 * overrides, the view object, four lifecycle listeners typed to that model and its Holder, and two
 * nullable click handlers. Each method returns the builder so calls can be chained.
 */
package com.meldalor.superexpress.ui.holder.autobet;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Builder interface to ease constructing AutobetSubscriptionEpoxyModel_.
 */
public interface AutobetSubscriptionEpoxyModelBuilder {
  /**
   * The six id overloads take a long, a pair of longs, a char sequence, several char sequences, a
   * char sequence with a long, or numbers, and each returns the builder.
   */
  AutobetSubscriptionEpoxyModelBuilder id(long id);

  AutobetSubscriptionEpoxyModelBuilder id(long id1, long id2);

  AutobetSubscriptionEpoxyModelBuilder id(CharSequence key);

  AutobetSubscriptionEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  AutobetSubscriptionEpoxyModelBuilder id(CharSequence key, long id);

  AutobetSubscriptionEpoxyModelBuilder id(Number... ids);

  AutobetSubscriptionEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  AutobetSubscriptionEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  AutobetSubscriptionEpoxyModelBuilder viewObject(AutobetSubscriptionVO viewObject);

  AutobetSubscriptionEpoxyModelBuilder onBind(OnModelBoundListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> listener);

  AutobetSubscriptionEpoxyModelBuilder onUnbind(OnModelUnboundListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> listener);

  AutobetSubscriptionEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> listener);

  AutobetSubscriptionEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> listener);

  /**
   * The handler receives a Boolean and returns Unit; null is allowed.
   */
  AutobetSubscriptionEpoxyModelBuilder onAutobetClicked(@Nullable Function1<? super Boolean, Unit> onAutobetClicked);

  /**
   * The handler receives a String and a Boolean and returns Unit; null is also allowed here.
   */
  AutobetSubscriptionEpoxyModelBuilder onHelpClicked(@Nullable Function2<? super String, ? super Boolean, Unit> onHelpClicked);
}
