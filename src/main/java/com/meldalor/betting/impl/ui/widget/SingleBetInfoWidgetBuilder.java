/*
 * Chainable setters for building a SingleBetInfoWidget model. They cover the id overloads, the
 * state object, a touch listener for applying changes, a span size override and the bind, unbind
 * and visibility listeners. Each setter returns the builder, so calls can be joined in one
 * expression.
 */
package com.meldalor.betting.impl.ui.widget;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.SingleBetInfoStateVO;

public interface SingleBetInfoWidgetBuilder {

  SingleBetInfoWidgetBuilder id(long id);

  SingleBetInfoWidgetBuilder id(long id1, long id2);

  SingleBetInfoWidgetBuilder id(@androidx.annotation.Nullable CharSequence key);

  SingleBetInfoWidgetBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  SingleBetInfoWidgetBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  SingleBetInfoWidgetBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Takes the state that is shown by the widget; unlike the id and span parameters, it is not
   * annotated as nullable.
   */
  SingleBetInfoWidgetBuilder acceptState(SingleBetInfoStateVO acceptState);

  /**
   * Takes the touch listener for applying changes; like acceptState, it is not annotated as
   * nullable.
   */
  SingleBetInfoWidgetBuilder onApplyChangesTouchListener(
      View.OnTouchListener onApplyChangesTouchListener);

  SingleBetInfoWidgetBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SingleBetInfoWidgetBuilder onBind(
      OnModelBoundListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener);

  SingleBetInfoWidgetBuilder onUnbind(
      OnModelUnboundListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener);

  SingleBetInfoWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener);

  SingleBetInfoWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener);
}
