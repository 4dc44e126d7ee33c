/*
 * Declares the chainable setters for the model of a single smart-filter item, and each returns the
 * builder so a controller can configure a model in one expression. The view object and
 * click-callback setters carry the item's data. The id, layout, span and lifecycle-listener
 * setters configure the model for the Epoxy list.
 */
package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate the methods for {@link TopSmartFilterEpoxyModel}.
 * <p>
 * You should not implement this interface yourself. It is implemented by {@link TopSmartFilterEpoxyModel_}.
 */
public interface TopSmartFilterEpoxyModelBuilder {
  TopSmartFilterEpoxyModelBuilder viewObject(TopSmartFilterVO viewObject);

  /**
   * Takes a Kotlin function from Integer to Unit, so a Kotlin lambda can be passed directly.
   */
  TopSmartFilterEpoxyModelBuilder onSmartFilterClicked(
      Function1<? super Integer, Unit> onSmartFilterClicked);

  /**
   * Each id overload folds its arguments into the model's single id through the Epoxy base class.
   * Models in one controller need distinct ids so the diff can match them across updates.
   */
  TopSmartFilterEpoxyModelBuilder id(long id);

  TopSmartFilterEpoxyModelBuilder id(long id1, long id2);

  TopSmartFilterEpoxyModelBuilder id(CharSequence key);

  TopSmartFilterEpoxyModelBuilder id(CharSequence key, long id);

  TopSmartFilterEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TopSmartFilterEpoxyModelBuilder id(Number... ids);

  TopSmartFilterEpoxyModelBuilder layout(int layoutRes);

  TopSmartFilterEpoxyModelBuilder onBind(
      OnModelBoundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelBoundListener);

  TopSmartFilterEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelUnboundListener);

  TopSmartFilterEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelVisibilityStateChangedListener);

  TopSmartFilterEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelVisibilityChangedListener);

  TopSmartFilterEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
