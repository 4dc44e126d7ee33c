/*
 * Declares chainable setters for configuring an Epoxy list model that displays one top section;
 * every method returns the builder itself, so the id, layout, section data and callbacks can be
 * set in a single expression before the model is added.
 */
package com.meldalor.top.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.top.impl.fon.ui.vo.TopSectionVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.meldalor.top.impl.fon.ui.holder.TopSectionEpoxyModel_} instances.
 */
public interface TopSectionEpoxyModelBuilder {

  /**
   * Epoxy compares ids to match models between list rebuilds, so each model needs a distinct id;
   * the overloads accept numbers, keys or combinations of them.
   */
  TopSectionEpoxyModelBuilder id(long id);

  TopSectionEpoxyModelBuilder id(long id1, long id2);

  TopSectionEpoxyModelBuilder id(CharSequence key);

  TopSectionEpoxyModelBuilder id(CharSequence key, long id);

  TopSectionEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TopSectionEpoxyModelBuilder id(Number... ids);

  TopSectionEpoxyModelBuilder layout(int layoutRes);

  TopSectionEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TopSectionEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder> listener);

  TopSectionEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder> listener);

  TopSectionEpoxyModelBuilder viewObject(TopSectionVO viewObject);

  /**
   * The callback takes a TopSectionVO and returns Kotlin's Unit, so a Kotlin lambda can be passed
   * directly.
   */
  TopSectionEpoxyModelBuilder onClickListener(
      Function1<? super TopSectionVO, Unit> onClickListener);

  /**
   * Bind and unbind listeners receive both the generated model and its Holder.
   */
  TopSectionEpoxyModelBuilder onBind(
      OnModelBoundListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder> listener);

  TopSectionEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder> listener);
}
