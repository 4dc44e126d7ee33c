package com.meldalor.core.support.impl.fon.ui.widget.chat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface used to set values on the ChatOperatorEvaluationWidget model.
 */
public interface ChatOperatorEvaluationWidgetBuilder {
  /**
   * Sets the id of the model.
   *
   * @param id ID for the model.
   */
  ChatOperatorEvaluationWidgetBuilder id(long id);

  /**
   * Sets the id of the model from two values.
   */
  ChatOperatorEvaluationWidgetBuilder id(long id1, long id2);

  /**
   * Sets the id of the model.
   *
   * @param key Key used to generate an id for the model.
   */
  ChatOperatorEvaluationWidgetBuilder id(CharSequence key);

  /**
   * Sets the id of the model.
   *
   * @param key Key used to generate an id for the model.
   */
  ChatOperatorEvaluationWidgetBuilder id(CharSequence key, long id);

  /**
   * Sets the id of the model.
   *
   * @param key Key used to generate an id for the model.
   * @param otherKeys Additional keys used to generate the id.
   */
  ChatOperatorEvaluationWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets the id of the model.
   *
   * @param ids Values used to generate an id for the model.
   */
  ChatOperatorEvaluationWidgetBuilder id(Number... ids);

  /**
   * Lets callers override the span the model takes in a grid layout.
   */
  ChatOperatorEvaluationWidgetBuilder spanSizeOverride(
          EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Sets the evaluation data the widget displays.
   */
  ChatOperatorEvaluationWidgetBuilder viewObject(OperatorEvaluationVO viewObject);

  /**
   * Bind and unbind listeners receive both the model and the widget instance.
   */
  ChatOperatorEvaluationWidgetBuilder onBind(
      OnModelBoundListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> listener);

  ChatOperatorEvaluationWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> listener);

  ChatOperatorEvaluationWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> listener);

  ChatOperatorEvaluationWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> listener);

  /**
   * Takes a Kotlin function of a String; its Unit result is ignored, so only the side effect
   * matters.
   */
  ChatOperatorEvaluationWidgetBuilder onClickListener(
      Function1<? super String, Unit> onClickListener);
}
