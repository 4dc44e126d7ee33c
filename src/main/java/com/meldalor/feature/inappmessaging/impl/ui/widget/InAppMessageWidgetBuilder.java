package com.meldalor.feature.inappmessaging.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent builder for the message list model; acceptState carries the displayed data and the id
 * overloads set its diffing identity.
 */
public interface InAppMessageWidgetBuilder {
  InAppMessageWidgetBuilder id(long id);

  InAppMessageWidgetBuilder id(long id1, long id2);

  InAppMessageWidgetBuilder id(CharSequence key);

  InAppMessageWidgetBuilder id(CharSequence key1, long id);

  InAppMessageWidgetBuilder id(CharSequence key1, CharSequence... otherKeys);

  InAppMessageWidgetBuilder id(Number... ids);

  InAppMessageWidgetBuilder acceptState(InAppMessageVO acceptState);

  /**
   * Callback receives the clicked URL as a String; the builder itself does not open the link.
   */
  InAppMessageWidgetBuilder onUrlClickedListener(
      Function1<? super String, Unit> onUrlClickedListener);

  /**
   * Listener setters replace any earlier listener of the same kind rather than adding to it.
   */
  InAppMessageWidgetBuilder onBind(OnModelBoundListener<InAppMessageWidget_, InAppMessageWidget> listener);

  InAppMessageWidgetBuilder onUnbind(OnModelUnboundListener<InAppMessageWidget_, InAppMessageWidget> listener);

  InAppMessageWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InAppMessageWidget_, InAppMessageWidget> listener);

  InAppMessageWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InAppMessageWidget_, InAppMessageWidget> listener);

  /**
   * Set an optional span size callback to configure how many spans wide this item is, for use with
   * GridLayoutManager.
   *
   * @param spanSizeOverride A callback that will return the span size of the view at the given
   * position in the adapter.
   */
  InAppMessageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
