/*
 * Declares the chainable setter API for a dictionary header model that builds on
 * HelpCenterDictionaryHeaderWidget. Every method returns the builder, so the state, the
 * scroll-position source, the go-to-position callback, the id and the lifecycle listeners can be
 * set in one chained expression. The listener types name HelpCenterDictionaryHeaderWidget_ as the
 * model they report on.
 */
package com.meldalor.helpcenter.ui.widget;

import com.meldalor.feature.helpcenter.impl.widget.HelpCenterDictionaryHeaderWidget;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link EpoxyModel}s from {@link HelpCenterDictionaryHeaderWidget}.
 */
public interface HelpCenterDictionaryHeaderWidgetBuilder {
  /**
   * Supplies the header's display state as a HelpCenterDictionaryHeaderVO.
   */
  HelpCenterDictionaryHeaderWidgetBuilder acceptState(HelpCenterDictionaryHeaderVO acceptState);

  /**
   * Takes a LiveData stream of Integer positions rather than a single value, so the header can
   * observe position changes after it is bound.
   */
  HelpCenterDictionaryHeaderWidgetBuilder scrollPosition(LiveData<Integer> scrollPositionLiveData);

  /**
   * The callback receives an Integer position and returns Unit.
   */
  HelpCenterDictionaryHeaderWidgetBuilder onGoToPositionClickListener(
      Function1<? super Integer, Unit> onGoToPositionClickListener);

  /**
   * The id overloads accept longs, CharSequence keys, a key with a long, or Number varargs. Each
   * returns the builder.
   */
  HelpCenterDictionaryHeaderWidgetBuilder id(long id);

  HelpCenterDictionaryHeaderWidgetBuilder id(long id1, long id2);

  HelpCenterDictionaryHeaderWidgetBuilder id(CharSequence key);

  HelpCenterDictionaryHeaderWidgetBuilder id(CharSequence key1, CharSequence... key2Varargs);

  HelpCenterDictionaryHeaderWidgetBuilder id(CharSequence key, long id);

  HelpCenterDictionaryHeaderWidgetBuilder id(Number... ids);

  HelpCenterDictionaryHeaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The bound, unbound and visibility listeners are typed to the model and the widget, so each
   * callback gets both.
   */
  HelpCenterDictionaryHeaderWidgetBuilder onBind(
      OnModelBoundListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> onModelBoundListener
  );

  HelpCenterDictionaryHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> onModelUnboundListener
  );

  HelpCenterDictionaryHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> onModelVisibilityStateChangedListener
  );

  HelpCenterDictionaryHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> onModelVisibilityChangedListener
  );
}
