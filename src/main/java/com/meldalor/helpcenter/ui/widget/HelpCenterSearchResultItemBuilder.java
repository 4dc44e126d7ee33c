/*
 * Declares the chained setter contract for a search-result row model. Every method returns the
 * builder, so the stable id, the required state, the click callback, the lifecycle and visibility
 * listeners and the span size can all be set in one expression.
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

public interface HelpCenterSearchResultItemBuilder {

  /**
   * The id overloads form the row's stable identity from one or two numbers, one or more strings,
   * a string with a number, or any count of numbers.
   */
  HelpCenterSearchResultItemBuilder id(long id);

  HelpCenterSearchResultItemBuilder id(long id1, long id2);

  HelpCenterSearchResultItemBuilder id(CharSequence key);

  HelpCenterSearchResultItemBuilder id(CharSequence key1, long id2);

  HelpCenterSearchResultItemBuilder id(CharSequence key1, CharSequence... keys);

  HelpCenterSearchResultItemBuilder id(Number... ids);

  HelpCenterSearchResultItemBuilder acceptState(HelpCenterSearchResultItemVO acceptState);

  /**
   * The callback takes a String and a List of Strings and returns Unit, so a Kotlin lambda with
   * two parameters fits it.
   */
  HelpCenterSearchResultItemBuilder onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener);

  HelpCenterSearchResultItemBuilder onBind(
      OnModelBoundListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> onModelBoundListener);

  HelpCenterSearchResultItemBuilder onUnbind(
      OnModelUnboundListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> onModelUnboundListener);

  HelpCenterSearchResultItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> onModelVisibilityStateChangedListener);

  HelpCenterSearchResultItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> onModelVisibilityChangedListener);

  /**
   * Lets the row choose its span for each position instead of using a fixed one.
   */
  HelpCenterSearchResultItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
