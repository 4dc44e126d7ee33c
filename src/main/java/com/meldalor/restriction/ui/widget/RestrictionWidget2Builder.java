package com.meldalor.restriction.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.restriction.domain.model.VerificationProcessStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to assist in generating an {@link EpoxyModel} for the View {@link RestrictionWidget2}.<br>
 * <br>
 *
 * <p>Attributes should be set on this class with methods called via the builder pattern like so:</p>
 * <pre>
 * {@code new RestrictionWidget2_()
 *       .id(someId)
 *       .someAttribute(someValue)
 *       .addTo(epoxyController);
 * }
 *
 *@see com.meldalor.restriction.ui.widget.RestrictionWidget2
 */
public interface RestrictionWidget2Builder {

  /**
   * @see #id(long)
   */
  RestrictionWidget2Builder id(long id);

  /**
   * @see #id(long)
   */
  RestrictionWidget2Builder id(long id1, long id2);

  /**
   * @see #id(long)
   */
  RestrictionWidget2Builder id(CharSequence key);

  /**
   * @see #id(long)
   */
  RestrictionWidget2Builder id(CharSequence key1, long id2);

  /**
   * @see #id(long)
   */
  RestrictionWidget2Builder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * @see #id(long)
   */
  RestrictionWidget2Builder id(Number... ids);

  /**
   * Model attribute which is used to draw widget and sets initial state of timer.
   * @param acceptState input state for widget
   */
  RestrictionWidget2Builder acceptState(RestrictionStateVO acceptState);

  /**
   * Callback when verification state changes.
   * Called only when "Submit" button is pressed. Does no require state acception
   * P.S.: "Try again" (CallSessionState.CLOSED) should be acceptted.
   * @param onRestrictionPressedListener listener when verification state changes.
   */
  RestrictionWidget2Builder onRestrictionPressedListener(Function1<? super VerificationProcessStatus, Unit> onRestrictionPressedListener);

  /**
   * Called on tap on link "Waht to know in addition"
   */
  RestrictionWidget2Builder onShowRestrictionInfoListener(Function1<? super VerificationProcessStatus, Unit> onShowRestrictionInfoListener);

  /**
   * Registers a callback that runs after the model has bound its view. It replaces any earlier
   * one, and passing null clears it.
   */
  RestrictionWidget2Builder onBind(
      OnModelBoundListener<RestrictionWidget2_, RestrictionWidget2> onModelBoundListener
      );

  /**
   * Registers a callback that runs when the view is unbound. Passing null clears it.
   */
  RestrictionWidget2Builder onUnbind(
      OnModelUnboundListener<RestrictionWidget2_, RestrictionWidget2> onModelUnboundListener
      );

  /**
   * Registers a callback for RecyclerView visibility state changes of this item. It replaces any
   * earlier one.
   */
  RestrictionWidget2Builder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RestrictionWidget2_, RestrictionWidget2> onModelVisibilityStateChangedListener
      );

  /**
   * Registers a callback for on-screen visibility changes, reported as percentages and pixel
   * sizes. It replaces any earlier one.
   */
  RestrictionWidget2Builder onVisibilityChanged(
      OnModelVisibilityChangedListener<RestrictionWidget2_, RestrictionWidget2> onModelVisibilityChangedListener
      );

  /**
   * Overrides the span count in a grid. If this is not set, the model spans the whole row.
   */
  RestrictionWidget2Builder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
