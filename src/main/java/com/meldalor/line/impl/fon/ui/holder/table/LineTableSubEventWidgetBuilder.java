/*
 * Fluent builder contract for the LineTableSubEventWidget_ model: id overloads, the four Epoxy
 * lifecycle listeners, a LineTableSubEventVO, two click callbacks and a span-size override. Every
 * method returns the builder, so calls can be chained.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.quote.domain.Quote;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableSubEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface LineTableSubEventWidgetBuilder {

  LineTableSubEventWidgetBuilder id(long id);

  LineTableSubEventWidgetBuilder id(long id1, long id2);

  LineTableSubEventWidgetBuilder id(CharSequence key);

  LineTableSubEventWidgetBuilder id(Number... ids);

  LineTableSubEventWidgetBuilder id(CharSequence key, long id);

  LineTableSubEventWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  LineTableSubEventWidgetBuilder onBind(
      OnModelBoundListener<LineTableSubEventWidget_, LineTableSubEventWidget> listener);

  LineTableSubEventWidgetBuilder onUnbind(
      OnModelUnboundListener<LineTableSubEventWidget_, LineTableSubEventWidget> listener);

  LineTableSubEventWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTableSubEventWidget_, LineTableSubEventWidget> listener);

  LineTableSubEventWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTableSubEventWidget_, LineTableSubEventWidget> listener);

  /**
   * Supplies the row's LineTableSubEventVO.
   */
  LineTableSubEventWidgetBuilder viewObject(LineTableSubEventVO viewObject);

  /**
   * Callback receives two Integer arguments when the event is clicked.
   */
  LineTableSubEventWidgetBuilder eventClickListener(
      Function2<? super Integer, ? super Integer, Unit> eventClickListener);

  /**
   * Callback receives the Quote that was clicked.
   */
  LineTableSubEventWidgetBuilder quoteClickListener(
      Function1<? super Quote, Unit> quoteClickListener);

  /**
   * Callback that decides how many grid spans the row occupies.
   */
  LineTableSubEventWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
