/*
 * Declares the chainable setters for configuring a date-item row model tied to
 * WorldCupDateItemWidget: identity through the id overloads, the LineDateGroupVO it displays,
 * optional bind, unbind and visibility listeners, and a span-size override. Each method returns
 * the builder so the calls can be chained.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO;

public interface WorldCupDateItemWidgetBuilder {

  WorldCupDateItemWidgetBuilder id(long id);

  WorldCupDateItemWidgetBuilder id(CharSequence key);

  WorldCupDateItemWidgetBuilder id(long id1, long id2);

  WorldCupDateItemWidgetBuilder id(CharSequence key, long id);

  WorldCupDateItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Takes any number of numeric parts that together form the model's identity, for rows keyed by
   * more than two numbers.
   */
  WorldCupDateItemWidgetBuilder id(Number... ids);

  /**
   * The value object for the row, of the same LineDateGroupVO type the date-group builder takes.
   */
  WorldCupDateItemWidgetBuilder viewObject(LineDateGroupVO viewObject);

  WorldCupDateItemWidgetBuilder onBind(
      OnModelBoundListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> listener);

  WorldCupDateItemWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> listener);

  WorldCupDateItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> listener);

  WorldCupDateItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> listener);

  WorldCupDateItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
