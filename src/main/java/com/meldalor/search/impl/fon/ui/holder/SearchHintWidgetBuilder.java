/*
 * Declares a chainable setup interface for Epoxy models of type SearchHintWidget_. Every method
 * returns the builder itself, so the id, the SearchHintVO view object, the lifecycle and
 * visibility listeners and the span size override can be set in one expression.
 */
package com.meldalor.search.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for {@link SearchHintWidget_} models.
 */
public interface SearchHintWidgetBuilder {
  /**
   * The six id overloads mirror the id forms that Epoxy models accept, so one or several values
   * can form a model's identity.
   */
  SearchHintWidgetBuilder id(long arg0);

  SearchHintWidgetBuilder id(CharSequence arg0);

  SearchHintWidgetBuilder id(Number... arg0);

  SearchHintWidgetBuilder id(long arg0, long arg1);

  SearchHintWidgetBuilder id(CharSequence arg0, CharSequence... arg1);

  SearchHintWidgetBuilder id(CharSequence arg0, long arg1);

  SearchHintWidgetBuilder viewObject(SearchHintVO viewObject);

  /**
   * Each listener type names both the model and the SearchHintWidget view, so callbacks receive
   * both without casts.
   */
  SearchHintWidgetBuilder onBind(
      OnModelBoundListener<SearchHintWidget_, SearchHintWidget> listener);

  SearchHintWidgetBuilder onUnbind(
      OnModelUnboundListener<SearchHintWidget_, SearchHintWidget> listener);

  SearchHintWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHintWidget_, SearchHintWidget> listener);

  SearchHintWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHintWidget_, SearchHintWidget> listener);

  /**
   * Takes Epoxy's callback that decides how many grid spans this model occupies.
   */
  SearchHintWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverridecallback);
}
