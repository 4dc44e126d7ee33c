/*
 * Declares the chained setup calls for the Epoxy model HistoryDetailsHeaderWidget_, which
 * implements it, so callers can configure that model through this type. Each method returns the
 * builder so calls can be chained. The id overloads give the model its identity from numbers, char
 * sequences or a mix of both. viewObject supplies the required HistoryDetailsHeaderVO, and the
 * listener methods register callbacks typed to the model and widget for bind, unbind and
 * visibility events.
 */
package com.solrerix.ui.betsoperationswithdrawal.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HistoryDetailsHeaderWidgetBuilder {
  HistoryDetailsHeaderWidgetBuilder id(long id);

  HistoryDetailsHeaderWidgetBuilder id(long id1, long id2);

  HistoryDetailsHeaderWidgetBuilder id(CharSequence key);

  HistoryDetailsHeaderWidgetBuilder id(CharSequence key, long id);

  HistoryDetailsHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  HistoryDetailsHeaderWidgetBuilder id(Number... ids);

  HistoryDetailsHeaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  HistoryDetailsHeaderWidgetBuilder viewObject(HistoryDetailsHeaderVO viewObject);

  HistoryDetailsHeaderWidgetBuilder onBind(
      OnModelBoundListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> listener);

  HistoryDetailsHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> listener);

  HistoryDetailsHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> listener);

  HistoryDetailsHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> listener);
}
