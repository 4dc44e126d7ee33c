/*
 * Defines the chained setter contract for the list model that shows a QuotesCountWidget; every
 * method returns the builder, so calls can be chained. The id overloads set the model's identity
 * from numbers or text keys. The on* methods attach bind, unbind and visibility listeners typed to
 * QuotesCountWidget_ and its view. spanSizeOverride sets the grid span, and viewObject supplies
 * the data the view shows.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface QuotesCountWidgetBuilder {
  QuotesCountWidgetBuilder id(long id);

  QuotesCountWidgetBuilder id(long id1, long id2);

  QuotesCountWidgetBuilder id(CharSequence key);

  QuotesCountWidgetBuilder id(CharSequence key, long id);

  QuotesCountWidgetBuilder id(CharSequence key1, CharSequence... key2);

  QuotesCountWidgetBuilder id(Number... ids);

  QuotesCountWidgetBuilder onBind(OnModelBoundListener<QuotesCountWidget_, QuotesCountWidget> listener);

  QuotesCountWidgetBuilder onUnbind(OnModelUnboundListener<QuotesCountWidget_, QuotesCountWidget> listener);

  QuotesCountWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<QuotesCountWidget_, QuotesCountWidget> listener);

  QuotesCountWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<QuotesCountWidget_, QuotesCountWidget> listener);

  QuotesCountWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * QuotesCountWidget_ rejects null here and refuses to be added to a controller until this has
   * been called.
   */
  QuotesCountWidgetBuilder viewObject(QuotesCountVO viewObject);
}
