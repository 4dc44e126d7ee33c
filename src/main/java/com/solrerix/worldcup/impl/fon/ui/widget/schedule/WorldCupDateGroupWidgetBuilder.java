/*
 * Declares the chainable setters a caller uses to configure a date-group row before adding it to
 * an Epoxy controller: an identity through one of the id overloads, the LineDateGroupVO to show,
 * optional bind, unbind and visibility listeners, and a span-size override. Every method returns
 * the builder, so calls can be chained in any order; WorldCupDateGroupWidget_ implements it and
 * narrows each return type to itself.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO;

public interface WorldCupDateGroupWidgetBuilder {

  WorldCupDateGroupWidgetBuilder id(long id);

  WorldCupDateGroupWidgetBuilder id(CharSequence key);

  WorldCupDateGroupWidgetBuilder id(long id1, long id2);

  WorldCupDateGroupWidgetBuilder id(CharSequence key, long id);

  WorldCupDateGroupWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupDateGroupWidgetBuilder id(Number... ids);

  /**
   * The value object the row displays; WorldCupDateGroupWidget_ rejects null here and fails in
   * addTo if this was never called.
   */
  WorldCupDateGroupWidgetBuilder viewObject(LineDateGroupVO viewObject);

  WorldCupDateGroupWidgetBuilder onBind(
      OnModelBoundListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> listener);

  WorldCupDateGroupWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> listener);

  WorldCupDateGroupWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> listener);

  WorldCupDateGroupWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> listener);

  WorldCupDateGroupWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
