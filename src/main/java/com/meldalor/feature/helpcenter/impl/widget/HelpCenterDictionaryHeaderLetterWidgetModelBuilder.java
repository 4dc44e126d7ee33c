/*
 * Declares the chainable setup calls for the model of a HelpCenterDictionaryHeaderLetterWidget,
 * and each call returns the builder so calls can be strung together. A caller supplies a
 * HelpCenterDictionaryHeaderLetterVO as state, a letter click callback, optional bind, unbind and
 * visibility listeners, an id and a span override. The listener types name
 * HelpCenterDictionaryHeaderLetterWidgetModel_, so that class provides the behaviour behind these
 * calls.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderLetterVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel} instances for {@link HelpCenterDictionaryHeaderLetterWidget}.
 */
public interface HelpCenterDictionaryHeaderLetterWidgetModelBuilder {
  HelpCenterDictionaryHeaderLetterWidgetModelBuilder onBind(
      OnModelBoundListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> onModelBound);

  HelpCenterDictionaryHeaderLetterWidgetModelBuilder onUnbind(
      OnModelUnboundListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> onModelUnbound);

  HelpCenterDictionaryHeaderLetterWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> onModelVisibilityStateChanged);

  HelpCenterDictionaryHeaderLetterWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> onModelVisibilityChanged);

  /**
   * A Kotlin function type that takes an Integer and returns Unit, so a Kotlin lambda can be
   * passed directly.
   */
  HelpCenterDictionaryHeaderLetterWidgetModelBuilder onLetterClickListener(
      Function1<? super Integer, Unit> onLetterClickListener);

  /**
   * Supplies the value object that the widget's content is taken from.
   */
  HelpCenterDictionaryHeaderLetterWidgetModelBuilder acceptState(
      HelpCenterDictionaryHeaderLetterVO acceptState);

  /**
   * These overloads let the caller form a row id from numbers, text, or a text key combined with a
   * number.
   */
  HelpCenterDictionaryHeaderLetterWidgetModelBuilder id(Number... ids);

  HelpCenterDictionaryHeaderLetterWidgetModelBuilder id(long id);

  HelpCenterDictionaryHeaderLetterWidgetModelBuilder id(long id1, long id2);

  HelpCenterDictionaryHeaderLetterWidgetModelBuilder id(CharSequence key);

  HelpCenterDictionaryHeaderLetterWidgetModelBuilder id(CharSequence key, long id);

  HelpCenterDictionaryHeaderLetterWidgetModelBuilder id(CharSequence key,
      CharSequence... other);

  /**
   * Lets a callback choose how many grid spans the row takes.
   */
  HelpCenterDictionaryHeaderLetterWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
