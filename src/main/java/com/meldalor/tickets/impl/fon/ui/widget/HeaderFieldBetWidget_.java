/*
 * Describes one full-width list row holding a HeaderFieldBetWidget. Setters record a bet header
 * state, a clock and an optional coupon-expanded callback, and addTo refuses the model until both
 * the state and the clock are set. On binding, bind pushes the stored values to the view: all of
 * them for a fresh bind, or on rebind only those that differ from the previous model.
 * handlePostBind then runs the bound listener and calls render on the view. Each setter calls
 * onMutation before assigning, and equals and hashCode compare the state by value but the clock
 * and callbacks only by whether they are null.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HeaderFieldBetWidget_ extends EpoxyModel<HeaderFieldBetWidget> implements GeneratedModel<HeaderFieldBetWidget>, HeaderFieldBetWidgetBuilder {
  private OnModelBoundListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required attributes have been set: bit 0 for acceptState and bit 1 for clock.
   * Only these two bits are set and checked, and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private TicketFieldHeaderValueVO.Bet acceptState_Bet;

  private IClock clock_IClock;

  /**
   * Optional, since no bit tracks it, so a model without it can still be added. unbind clears it
   * from the view.
   */
  private Function1<? super String, Unit> onCouponExpandedListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Example: calling only acceptState(...) and then addTo passes this check but throws "A value
    // is required for setClock" at the next one.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setClock");
    }
  }

  @Override
  public HeaderFieldBetWidget buildView(ViewGroup parent) {
    // Built in code with no layout resource. Width fills the parent and height wraps its content,
    // matching the full-span rule in getSpanSize.
    HeaderFieldBetWidget v = new HeaderFieldBetWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "PointlessBooleanExpression",
      "ConstantConditions"
  })
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderFieldBetWidget object,
      final int position) {
    // Throws if a setter ran between addTo and this bind, because the diff already computed for
    // this model would no longer match its fields.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind, used for a new view or when the previous model is of another type. Every field is
   * pushed, including a null listener.
   */
  @Override
  public void bind(final HeaderFieldBetWidget object) {
    super.bind(object);
    object.setOnCouponExpandedListener(onCouponExpandedListener_Function1);
    object.acceptState(acceptState_Bet);
    object.setClock(clock_IClock);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "PointlessBooleanExpression",
      "ConstantConditions"
  })
  public void bind(final HeaderFieldBetWidget object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to compare against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof HeaderFieldBetWidget_)) {
      bind(object);
      return;
    }
    HeaderFieldBetWidget_ that = (HeaderFieldBetWidget_) previousModel;
    super.bind(object);
    // The listener and the clock are compared only by nullness here. Replacing one non-null value
    // with another leaves the view holding the old one, while the state is compared with equals.
    if ((onCouponExpandedListener_Function1 == null) != (that.onCouponExpandedListener_Function1 == null)) {
      object.setOnCouponExpandedListener(onCouponExpandedListener_Function1);
    }
    // Null-safe equality: the state is pushed when exactly one side is null, or when both are
    // non-null and unequal.
    if (acceptState_Bet != null ? !acceptState_Bet.equals(that.acceptState_Bet) : that.acceptState_Bet != null) {
      object.acceptState(acceptState_Bet);
    }
    if ((clock_IClock == null) != (that.clock_IClock == null)) {
      object.setClock(clock_IClock);
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "PointlessBooleanExpression",
      "ConstantConditions"
  })
  public void handlePostBind(final HeaderFieldBetWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that calls any setter on this model makes this
    // check throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render comes after every setter call in bind, so the view draws from its complete state.
    object.render();
  }

  @Override
  public HeaderFieldBetWidget_ onBind(
      OnModelBoundListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> listener) {
    // onMutation runs before each assignment so that Epoxy can reject changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "ConstantConditions"
  })
  public void unbind(HeaderFieldBetWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops the callback so a recycled view keeps no reference to this model's listener. The state
    // and clock stay on the view until the next bind.
    object.setOnCouponExpandedListener(null);
  }

  @Override
  public HeaderFieldBetWidget_ onUnbind(
      OnModelUnboundListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HeaderFieldBetWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener fires before the base class handles the visibility change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HeaderFieldBetWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HeaderFieldBetWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HeaderFieldBetWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderFieldBetWidget_, HeaderFieldBetWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ acceptState(TicketFieldHeaderValueVO.Bet acceptState) {
    // Null is rejected here, so the null branches in bind and equals only meet a model whose state
    // was never set.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Bet = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState has been called, and again after reset.
   */
  public TicketFieldHeaderValueVO.Bet acceptState() {
    return acceptState_Bet;
  }

  @Override
  public HeaderFieldBetWidget_ clock(IClock clock) {
    if (clock == null) {
      throw new IllegalArgumentException("clock cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clock_IClock = clock;
    return this;
  }

  public IClock clock() {
    return clock_IClock;
  }

  @Override
  public HeaderFieldBetWidget_ onCouponExpandedListener(
      Function1<? super String, Unit> onCouponExpandedListener) {
    onMutation();
    this.onCouponExpandedListener_Function1 = onCouponExpandedListener;
    return this;
  }

  public Function1<? super String, Unit> onCouponExpandedListener() {
    return onCouponExpandedListener_Function1;
  }

  @Override
  public HeaderFieldBetWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ layout(int layoutRes) {
    // Always throws, because buildView constructs the view directly and no layout resource
    // applies.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HeaderFieldBetWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderFieldBetWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws for the same reason as layout: the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HeaderFieldBetWidget_ reset() {
    // Returns the model to its unset state, so addTo fails again until acceptState and clock are
    // called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_Bet = null;
    clock_IClock = null;
    onCouponExpandedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeaderFieldBetWidget_)) return false;
    // super.equals compares the base model's own fields, such as the id, before any of this
    // class's fields.
    if (!super.equals(o)) return false;

    HeaderFieldBetWidget_ that = (HeaderFieldBetWidget_) o;

    // Callbacks and the clock count as equal when both are null or both are non-null. Two models
    // with different non-null callbacks therefore compare equal, and the diff sees no change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (acceptState_Bet != null ? !acceptState_Bet.equals(that.acceptState_Bet) : that.acceptState_Bet != null) {
      return false;
    }
    if ((clock_IClock == null) != (that.clock_IClock == null)) {
      return false;
    }
    if ((onCouponExpandedListener_Function1 == null) != (that.onCouponExpandedListener_Function1 == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: callbacks and the clock add only 1 or 0, so models that are equal under
    // equals get the same hash. Example: a set bound listener adds 1 at this step, and the result
    // is then multiplied by 31 again at each later step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_Bet != null ? acceptState_Bet.hashCode() : 0);
    result = 31 * result + (clock_IClock != null ? 1 : 0);
    result = 31 * result + (onCouponExpandedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state and the clock are printed; the callbacks are left out.
    return "HeaderFieldBetWidget_{"
        + "acceptState_Bet=" + acceptState_Bet
        + ", clock_IClock=" + clock_IClock
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a four-column grid this row takes all 4 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
