/*
 * Declares the chainable setters of the HelpCenterTermCompactWidget_ list model. Each method
 * returns the builder, so ids, span size, lifecycle and visibility listeners, the state value and
 * the post-click callback can be set in a single chain.
 */
package com.meldalor.helpcenter.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface HelpCenterTermCompactWidgetBuilder {
  /**
   * The id overloads take a long, two longs, a key with optional further keys, a key with a long,
   * or several numbers.
   */
  HelpCenterTermCompactWidgetBuilder id(long id);

  HelpCenterTermCompactWidgetBuilder id(long id1, long id2);

  HelpCenterTermCompactWidgetBuilder id(CharSequence key);

  HelpCenterTermCompactWidgetBuilder id(CharSequence key1, CharSequence... key2);

  HelpCenterTermCompactWidgetBuilder id(CharSequence key, long id);

  HelpCenterTermCompactWidgetBuilder id(Number... ids);

  HelpCenterTermCompactWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  HelpCenterTermCompactWidgetBuilder onBind(
      OnModelBoundListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> listener);

  HelpCenterTermCompactWidgetBuilder onUnbind(
      OnModelUnboundListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> listener);

  HelpCenterTermCompactWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> listener);

  HelpCenterTermCompactWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> listener);

  HelpCenterTermCompactWidgetBuilder acceptState(HelpCenterTermCompactVO acceptState);

  /**
   * The callback receives a String and a List of Strings and returns nothing.
   */
  HelpCenterTermCompactWidgetBuilder onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener);
}
