/*
 * Defines the chainable setup calls for a LineSubEventEpoxyModel row, each returning the builder
 * so calls can be chained. The listener types name LineSubEventEpoxyModel_ and its Holder, so
 * whatever implements this interface works with that concrete model.
 */
package com.meldalor.line.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.LineClassicSubEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link LineSubEventEpoxyModel} instances.
 */
public interface LineSubEventEpoxyModelBuilder {
  /**
   * The id overloads take numbers, strings, or a string with a number, and together they set the
   * row's identity.
   */
  LineSubEventEpoxyModelBuilder id(long id);

  LineSubEventEpoxyModelBuilder id(long id1, long id2);

  LineSubEventEpoxyModelBuilder id(CharSequence id);

  LineSubEventEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  LineSubEventEpoxyModelBuilder id(CharSequence key, long id);

  LineSubEventEpoxyModelBuilder id(Number... ids);

  LineSubEventEpoxyModelBuilder layout(int layoutRes);

  /**
   * The bound model and its holder are passed to the listener.
   */
  LineSubEventEpoxyModelBuilder onBind(
      OnModelBoundListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder> listener);

  LineSubEventEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder> listener);

  LineSubEventEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder> listener);

  LineSubEventEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder> listener);

  /**
   * Supplies the data the row is bound with.
   */
  LineSubEventEpoxyModelBuilder viewObject(LineClassicSubEventVO viewObject);

  /**
   * The click function receives two Integers.
   */
  LineSubEventEpoxyModelBuilder onClickListener(
      Function2<? super Integer, ? super Integer, Unit> onClickListener);

  LineSubEventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
