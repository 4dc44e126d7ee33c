package com.meldalor.helpcenter.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to set attributes on a HelpCenterArticleCompactWidget_ instances.
 */
public interface HelpCenterArticleCompactWidgetBuilder {

  /**
   * @param id The view ID.
   */
  HelpCenterArticleCompactWidgetBuilder id(long id);

  /**
   * @param id1 The first part of the view ID.
   * @param id2 The second part of the view ID.
   */
  HelpCenterArticleCompactWidgetBuilder id(long id1, long id2);

  /**
   * @param id The view ID.
   */
  HelpCenterArticleCompactWidgetBuilder id(CharSequence id);

  /**
   * @param id The view ID key.
   * @param id1 The numeric part of the view ID.
   */
  HelpCenterArticleCompactWidgetBuilder id(CharSequence id, long id1);

  /**
   * @param id The view ID key.
   * @param ids Additional keys of the view ID.
   */
  HelpCenterArticleCompactWidgetBuilder id(CharSequence id, CharSequence... ids);

  /**
   * @param ids Set the view ID from a compound hash of multiple objects.
   */
  HelpCenterArticleCompactWidgetBuilder id(Number... ids);

  /**
   * @param listener The listener to be notified of bind events
   */
  HelpCenterArticleCompactWidgetBuilder onBind(
      OnModelBoundListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> listener);

  /**
   * @param listener The listener to be notified of unbind events
   */
  HelpCenterArticleCompactWidgetBuilder onUnbind(
      OnModelUnboundListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> listener);

  /**
   * @param listener The listener to be notified when the model is visible/invisible.
   */
  HelpCenterArticleCompactWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> listener);

  /**
   * @param listener The listener to be notified of visibility state changes.
   */
  HelpCenterArticleCompactWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> listener);

  /**
   * @param spanSizeCallback The callback for the span size of this model.
   */
  HelpCenterArticleCompactWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param acceptState [HelpCenterArticleCompactVO] to display
   */
  HelpCenterArticleCompactWidgetBuilder acceptState(HelpCenterArticleCompactVO acceptState);

  /**
   * Required before the model is added to a controller, and null is rejected. The callback takes a
   * String and a list of strings. Only whether a listener is set counts toward model equality, so
   * swapping one non-null listener for another does not rebind it.
   */
  HelpCenterArticleCompactWidgetBuilder onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener);
}
