package com.meldalor.core.uikit.widgets.alert;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent setter contract for AlertWidget_; each call returns the builder for chaining.
 */
public interface AlertWidgetBuilder {
  /**
   * @param id The model id to use.
   */
  AlertWidgetBuilder id(CharSequence key, long id);

  /**
   * All keys combine into one model id; a model's id must stay stable across rebuilds for diffing
   * to match it.
   */
  AlertWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AlertWidgetBuilder id(CharSequence key);

  /**
   * @param id The model id to use.
   */
  AlertWidgetBuilder id(long id);

  AlertWidgetBuilder id(long id1, long id2);

  AlertWidgetBuilder id(Number... ids);

  /**
   * Required: adding a model without it throws, and null is rejected.
   */
  AlertWidgetBuilder viewObject(AlertVO viewObject);

  AlertWidgetBuilder startMargin(int startMargin);

  AlertWidgetBuilder endMargin(int endMargin);

  /**
   * Only the presence of a listener matters when models are diffed, not which lambda it is.
   */
  AlertWidgetBuilder overallWidgetClickListener(Function0<Unit> overallWidgetClickListener);

  AlertWidgetBuilder onButtonClickListener(Function0<Unit> onButtonClickListener);

  AlertWidgetBuilder onIconClickListener(Function0<Unit> onIconClickListener);

  AlertWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AlertWidget_, AlertWidget> listener);

  AlertWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AlertWidget_, AlertWidget> listener);

  AlertWidgetBuilder onBind(OnModelBoundListener<AlertWidget_, AlertWidget> listener);

  AlertWidgetBuilder onUnbind(OnModelUnboundListener<AlertWidget_, AlertWidget> listener);

  /**
   * @param spanSizeCallback A callback to return the desired span size for the model for the given span count and
   * position.
   */
  AlertWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
