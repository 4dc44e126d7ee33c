/*
 * Declares the chainable setters for the discipline-title Epoxy model, each returning the builder
 * so calls can be strung together. It offers the same id overloads, layout, lifecycle listeners
 * and span-size callback as the header builder. Its one data setter takes a TopDisciplineTitleVO,
 * and it has no click callback or view pool.
 */
package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link TopDisciplineTitleEpoxyModel} instances.
 */
public interface TopDisciplineTitleEpoxyModelBuilder {
  /**
   * The id overloads let a caller form the model id from numbers, strings or a string key plus a
   * number, all ending up as the model's single id.
   */
  TopDisciplineTitleEpoxyModelBuilder id(long id);

  TopDisciplineTitleEpoxyModelBuilder id(Number... ids);

  TopDisciplineTitleEpoxyModelBuilder id(long key1, long key2);

  TopDisciplineTitleEpoxyModelBuilder id(CharSequence id);

  TopDisciplineTitleEpoxyModelBuilder id(CharSequence key, long id);

  TopDisciplineTitleEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param layoutRes Model layout resource ID
   */
  TopDisciplineTitleEpoxyModelBuilder layout(int layoutRes);

  /**
   * Listener types are bound to TopDisciplineTitleEpoxyModel_ and its Holder, so a listener
   * receives the concrete model rather than this builder.
   */
  TopDisciplineTitleEpoxyModelBuilder onBind(
      OnModelBoundListener<TopDisciplineTitleEpoxyModel_, TopDisciplineTitleEpoxyModel.Holder> listener);

  TopDisciplineTitleEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TopDisciplineTitleEpoxyModel_, TopDisciplineTitleEpoxyModel.Holder> listener);

  TopDisciplineTitleEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopDisciplineTitleEpoxyModel_, TopDisciplineTitleEpoxyModel.Holder> listener);

  TopDisciplineTitleEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TopDisciplineTitleEpoxyModel_, TopDisciplineTitleEpoxyModel.Holder> listener);

  /**
   * The only property setter this builder declares besides ids, layout, listeners and the span
   * callback.
   */
  TopDisciplineTitleEpoxyModelBuilder viewObject(TopDisciplineTitleVO viewObject);

  /**
   * Lets the model pick its own span size in a grid instead of the default.
   */
  TopDisciplineTitleEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
