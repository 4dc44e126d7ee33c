/*
 * Declares the chained setters for one search input list model. Each call returns the builder, so
 * listeners, an id, the span size, the view object and a text callback can all be set in one
 * expression before the model is added to a controller.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.search;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SearchInputWidgetBuilder {
  SearchInputWidgetBuilder onBind(
      OnModelBoundListener<SearchInputWidget_, SearchInputWidget> listener);

  SearchInputWidgetBuilder onUnbind(
      OnModelUnboundListener<SearchInputWidget_, SearchInputWidget> listener);

  SearchInputWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchInputWidget_, SearchInputWidget> listener);

  SearchInputWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchInputWidget_, SearchInputWidget> listener);

  SearchInputWidgetBuilder id(long id);

  SearchInputWidgetBuilder id(long id1, long id2);

  SearchInputWidgetBuilder id(CharSequence key);

  SearchInputWidgetBuilder id(CharSequence key1, long id2);

  /**
   * The id overloads accept numbers, char sequences or a mix of the two; the implementing model
   * passes each one to the library's id handling.
   */
  SearchInputWidgetBuilder id(CharSequence key1, CharSequence... key2Args);

  SearchInputWidgetBuilder id(Number... ids);

  SearchInputWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SearchInputWidgetBuilder viewObject(SearchInputVO viewObject);

  /**
   * The callback receives the current text as a String. The implementing model lets it stay null,
   * while the view object must not be null.
   */
  SearchInputWidgetBuilder onTextChangeCallback(Function1<? super String, Unit> onTextChangeCallback);
}
