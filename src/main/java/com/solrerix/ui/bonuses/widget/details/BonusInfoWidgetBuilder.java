/*
 * Declares the chainable configuration contract for a list model that shows a BonusInfoWidget, and
 * BonusInfoWidget_ implements it. Each method returns the builder, so identity, lifecycle
 * listeners, the bonus view object, the three click callbacks and the span override can be set in
 * one expression. The implementation requires the view object before the model is added.
 */
package com.solrerix.ui.bonuses.widget.details;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Interface representing the builder for building generated Epoxy models for
 * the View class `BonusInfoWidget`.
*/
public interface BonusInfoWidgetBuilder {
  BonusInfoWidgetBuilder id(long id);

  BonusInfoWidgetBuilder id(long id1, long id2);

  BonusInfoWidgetBuilder id(CharSequence key);

  BonusInfoWidgetBuilder id(CharSequence key1, long id1);

  /**
   * Several keys are combined into a single model id, so the same combination always yields the
   * same id.
   */
  BonusInfoWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  BonusInfoWidgetBuilder id(Number... otherIds);

  BonusInfoWidgetBuilder onBind(
      OnModelBoundListener<BonusInfoWidget_, BonusInfoWidget> listener
  );
  BonusInfoWidgetBuilder onUnbind(
      OnModelUnboundListener<BonusInfoWidget_, BonusInfoWidget> listener
  );
  BonusInfoWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BonusInfoWidget_, BonusInfoWidget> listener
  );
  BonusInfoWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BonusInfoWidget_, BonusInfoWidget> listener
  );
  /**
   * Required: the implementation throws on null, and addTo fails if this was never called.
   */
  BonusInfoWidgetBuilder viewObject(BonusInfoVO viewObject);
  /**
   * The String argument is passed by the widget when the user taps. Swapping one non-null callback
   * for another does not count as a change when rebinding.
   */
  BonusInfoWidgetBuilder onFullRulesClickListener(
      Function1<? super String,Unit> onFullRulesClickListener_Function1
  );
  BonusInfoWidgetBuilder onActivateButtonClickListener(
      Function1<? super String,Unit> onActivateButtonClickListener_Function1
  );
  BonusInfoWidgetBuilder onOpenChatClickListener(
      Function0<Unit> onOpenChatClickListener_Function0
  );
  BonusInfoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
  );
}
