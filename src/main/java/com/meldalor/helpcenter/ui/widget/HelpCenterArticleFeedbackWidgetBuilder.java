package com.meldalor.helpcenter.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on a HelpCenterArticleFeedbackWidget_ instances.
 */
public interface HelpCenterArticleFeedbackWidgetBuilder {

  /**
   * @param id The view ID.
   */
  HelpCenterArticleFeedbackWidgetBuilder id(long id);

  /**
   * @param id1 The first part of the view ID.
   * @param id2 The second part of the view ID.
   */
  HelpCenterArticleFeedbackWidgetBuilder id(long id1, long id2);

  /**
   * @param id The view ID.
   */
  HelpCenterArticleFeedbackWidgetBuilder id(CharSequence id);

  /**
   * @param id The view ID key.
   * @param id1 The numeric part of the view ID.
   */
  HelpCenterArticleFeedbackWidgetBuilder id(CharSequence id, long id1);

  /**
   * @param id The view ID key.
   * @param ids Additional keys of the view ID.
   */
  HelpCenterArticleFeedbackWidgetBuilder id(CharSequence id, CharSequence... ids);

  /**
   * @param ids Set the view ID from a compound hash of multiple objects.
   */
  HelpCenterArticleFeedbackWidgetBuilder id(Number... ids);

  /**
   * @param listener The listener to be notified of bind events
   */
  HelpCenterArticleFeedbackWidgetBuilder onBind(
      OnModelBoundListener<HelpCenterArticleFeedbackWidget_, HelpCenterArticleFeedbackWidget> listener);

  /**
   * @param listener The listener to be notified of unbind events
   */
  HelpCenterArticleFeedbackWidgetBuilder onUnbind(
      OnModelUnboundListener<HelpCenterArticleFeedbackWidget_, HelpCenterArticleFeedbackWidget> listener);

  /**
   * @param listener The listener to be notified when the model is visible/invisible.
   */
  HelpCenterArticleFeedbackWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterArticleFeedbackWidget_, HelpCenterArticleFeedbackWidget> listener);

  /**
   * @param listener The listener to be notified of visibility state changes.
   */
  HelpCenterArticleFeedbackWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterArticleFeedbackWidget_, HelpCenterArticleFeedbackWidget> listener);

  /**
   * @param spanSizeCallback The callback for the span size of this model.
   */
  HelpCenterArticleFeedbackWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param acceptState Данные для отображения
   */
  HelpCenterArticleFeedbackWidgetBuilder acceptState(HelpCenterArticleFeedbackVO acceptState);

  /**
   * @param horizontalMargin Горизонтальный маргин для отображения виджета
   */
  HelpCenterArticleFeedbackWidgetBuilder horizontalMargin(int horizontalMargin);

  /**
   * @param onArticleUsefulnessRated Пользователь ответил на вопрос, была ли статья полезной. 1 аргумент - ответ.
   */
  HelpCenterArticleFeedbackWidgetBuilder onArticleUsefulnessRated(
      Function1<? super Boolean, Unit> onArticleUsefulnessRated);
}
