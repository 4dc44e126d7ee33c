/*
 * Declares the chainable setters for building a header-letter row model. They cover ids, span
 * size, and bind, unbind and visibility listeners typed to HelpCenterDictionaryHeaderLetterWidget_
 * and its view. They also cover the HelpCenterDictionaryHeaderLetterVO state and a letter click
 * callback. Every method returns the builder, so calls can be chained in any order.
 */
package com.meldalor.helpcenter.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HelpCenterDictionaryHeaderLetterWidgetBuilder {
  HelpCenterDictionaryHeaderLetterWidgetBuilder id(long id);

  HelpCenterDictionaryHeaderLetterWidgetBuilder id(long id1, long id2);

  HelpCenterDictionaryHeaderLetterWidgetBuilder id(CharSequence key);

  /**
   * One key is required, and any number of further keys may follow; all of them are combined into
   * one id.
   */
  HelpCenterDictionaryHeaderLetterWidgetBuilder id(CharSequence key1, CharSequence... key2s);

  HelpCenterDictionaryHeaderLetterWidgetBuilder id(CharSequence key, long id);

  HelpCenterDictionaryHeaderLetterWidgetBuilder id(Number... ids);

  /**
   * Lets a row set its own grid span instead of using the model's default.
   */
  HelpCenterDictionaryHeaderLetterWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  HelpCenterDictionaryHeaderLetterWidgetBuilder onBind(OnModelBoundListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> listener);

  HelpCenterDictionaryHeaderLetterWidgetBuilder onUnbind(OnModelUnboundListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> listener);

  HelpCenterDictionaryHeaderLetterWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> listener);

  HelpCenterDictionaryHeaderLetterWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> listener);

  HelpCenterDictionaryHeaderLetterWidgetBuilder acceptState(HelpCenterDictionaryHeaderLetterVO acceptState);

  /**
   * The callback takes an Integer and returns kotlin Unit, so a Kotlin lambda of type (Int) ->
   * Unit can be passed directly.
   */
  HelpCenterDictionaryHeaderLetterWidgetBuilder onLetterClickListener(
      Function1<? super Integer, Unit> onLetterClickListener);
}
