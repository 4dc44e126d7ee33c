/*
 * Declares the fluent setters for an Epoxy item model of AboutItemWidget. Every method returns the
 * builder, so calls can be chained: one or more id calls, the required view object, an optional
 * click callback, optional bind, unbind and visibility listeners, and a span override.
 */
package com.solrerix.ui.about.widget;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to create instances of {@link AboutItemWidgetModel_}.
 */
public interface AboutItemWidgetModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix. They give the model the stable identity
   * that Epoxy uses to match items across list updates.
   */
  AboutItemWidgetModelBuilder id(CharSequence key, long id);

  AboutItemWidgetModelBuilder id(Number... idNumbers);

  AboutItemWidgetModelBuilder id(long id);

  AboutItemWidgetModelBuilder id(long id1, long id2);

  AboutItemWidgetModelBuilder id(CharSequence key);

  AboutItemWidgetModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * The implementing model requires this value before being added to a controller, and it rejects
   * null.
   */
  AboutItemWidgetModelBuilder viewObject(AboutItemVO viewObject);

  /**
   * The callback receives the AboutItemVO of the clicked row. It may be null when no click
   * handling is wanted.
   */
  AboutItemWidgetModelBuilder onItemClickListener(
      Function1<? super AboutItemVO, Unit> onItemClickListener);

  AboutItemWidgetModelBuilder onBind(
      OnModelBoundListener<AboutItemWidgetModel_, AboutItemWidget> onModelBoundListener);

  AboutItemWidgetModelBuilder onUnbind(
      OnModelUnboundListener<AboutItemWidgetModel_, AboutItemWidget> onModelUnboundListener);

  AboutItemWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutItemWidgetModel_, AboutItemWidget> onModelVisibilityStateChangedListener);

  AboutItemWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutItemWidgetModel_, AboutItemWidget> onModelVisibilityChangedListener);

  /**
   * Passing null leaves span sizing to the model's own getSpanSize.
   */
  AboutItemWidgetModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
