/*
 * Describes one full-width BetInputWidget row for an Epoxy list. A controller sets eight required
 * values, seven callbacks and one BetInputStateVO, through the chained setters. addTo then checks
 * that each of them was assigned. buildView creates the widget in code, and bind copies the stored
 * values onto it, either all at once or, when a previous BetInputWidget_ is given, only those that
 * differ. equals and hashCode count callbacks only by whether they are set, and compare
 * acceptState by value, so list diffing reacts to state contents rather than to new lambda
 * instances.
 */
package com.meldalor.betting2.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.math.BigDecimal;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class BetInputWidget_ extends EpoxyModel<BetInputWidget>
    implements GeneratedModel<BetInputWidget>, BetInputWidgetBuilder {
  /**
   * One bit for each required value, set by its setter: 0 value changed, 1 hide bet, 2 accept all
   * changes, 3 clear blocked quotes, 4 clear removed quotes, 5 place bet, 6 bet result
   * acknowledged, 7 acceptState. addTo reads the bits and reset clears them. The size of 8 matches
   * the eight required setters.
   */
  private final BitSet assignedAttributes = new BitSet(8);

  /**
   * Optional hook run from handlePostBind. Neither lifecycle hook is required, and neither has a
   * bit in assignedAttributes, so addTo never checks them.
   */
  private OnModelBoundListener<BetInputWidget_, BetInputWidget> onModelBoundListener;

  private OnModelUnboundListener<BetInputWidget_, BetInputWidget> onModelUnboundListener;


  /**
   * Takes a BigDecimal and a Boolean. It is handed unchanged to the view's
   * setOnValueChangedListener during bind.
   */
  private Function2<? super BigDecimal, ? super Boolean, Unit> onValueChangedListener;

  private Function0<Unit> onHideBetListener;

  private Function0<Unit> onAcceptAllChangesListener;

  private Function0<Unit> onClearAllBlockedQuotesListener;

  private Function0<Unit> onClearAllRemovedQuotesListener;

  private Function0<Unit> onPlaceBetListener;

  /**
   * Takes a single Boolean argument. Its bit is 6, the first one addTo checks.
   */
  private Function1<? super Boolean, Unit> onBetResultAcknowledgedListener;

  /**
   * The only stored value compared by content in equals, hashCode and the diffing bind. A state
   * with different contents therefore makes this model differ from its predecessor and is re-sent
   * to the view.
   */
  private BetInputStateVO acceptState;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call and addWithDebugValidation run before any required value is checked. The bits
    // are then tested in the order 6, 0, 1, 7, 3, 4, 2, 5. For example, with bits 0 and 7 both
    // unset, the exception names setOnValueChangedListener, because bit 0 is tested before bit 7.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setOnBetResultAcknowledgedListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setOnValueChangedListener");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnHideBetListener");
    }
    if (!assignedAttributes.get(7)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setOnClearAllBlockedQuotesListener");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setOnClearAllRemovedQuotesListener");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setOnAcceptAllChangesListener");
    }
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for setOnPlaceBetListener");
    }
  }

  @Override
  public BetInputWidget buildView(ViewGroup parent) {
    // Built from the parent's context with no layout resource. Width fills the parent and height
    // wraps the content, which fits the full-row span returned by getSpanSize.
    BetInputWidget v = new BetInputWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BetInputWidget view,
      final int position) {
    // Compares the model against its state recorded when it was added. A setter called in between
    // makes this throw, with the position in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(BetInputWidget view) {
    // Pushes all eight values unconditionally. It runs on a first bind and whenever the previous
    // model has another class.
    super.bind(view);
    view.setOnBetResultAcknowledgedListener(onBetResultAcknowledgedListener);
    view.setOnValueChangedListener(onValueChangedListener);
    view.setOnHideBetListener(onHideBetListener);
    view.acceptState(acceptState);
    view.setOnClearAllBlockedQuotesListener(onClearAllBlockedQuotesListener);
    view.setOnClearAllRemovedQuotesListener(onClearAllRemovedQuotesListener);
    view.setOnAcceptAllChangesListener(onAcceptAllChangesListener);
    view.setOnPlaceBetListener(onPlaceBetListener);
  }

  @Override
  public void bind(BetInputWidget view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof BetInputWidget_)) {
      bind(view);
      return;
    }
    BetInputWidget_ that = (BetInputWidget_) previousModel;
    super.bind(view);
    // Callbacks are compared only by whether they are null. The setters reject null, so two models
    // built through them both hold callbacks, and these calls are skipped. The view then keeps the
    // callbacks from its earlier bind.
    if ((onBetResultAcknowledgedListener == null) != (that.onBetResultAcknowledgedListener == null)) {
      view.setOnBetResultAcknowledgedListener(onBetResultAcknowledgedListener);
    }
    if ((onValueChangedListener == null) != (that.onValueChangedListener == null)) {
      view.setOnValueChangedListener(onValueChangedListener);
    }
    if ((onHideBetListener == null) != (that.onHideBetListener == null)) {
      view.setOnHideBetListener(onHideBetListener);
    }
    // acceptState is compared with equals. Only a state with different contents reaches the view,
    // and an equal instance is not sent again.
    if (!(acceptState != null ? acceptState.equals(that.acceptState) : that.acceptState == null)) {
      view.acceptState(acceptState);
    }
    if ((onClearAllBlockedQuotesListener == null) != (that.onClearAllBlockedQuotesListener == null)) {
      view.setOnClearAllBlockedQuotesListener(onClearAllBlockedQuotesListener);
    }
    if ((onClearAllRemovedQuotesListener == null) != (that.onClearAllRemovedQuotesListener == null)) {
      view.setOnClearAllRemovedQuotesListener(onClearAllRemovedQuotesListener);
    }
    if ((onAcceptAllChangesListener == null) != (that.onAcceptAllChangesListener == null)) {
      view.setOnAcceptAllChangesListener(onAcceptAllChangesListener);
    }
    if ((onPlaceBetListener == null) != (that.onPlaceBetListener == null)) {
      view.setOnPlaceBetListener(onPlaceBetListener);
    }
  }

  @Override
  public void handlePostBind(BetInputWidget view, int position) {
    // The optional hook runs before the second check. A hook that changes this model therefore
    // makes validateStateHasNotChangedSinceAdded throw.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public BetInputWidget_ onBind(
      OnModelBoundListener<BetInputWidget_, BetInputWidget> listener) {
    // onMutation lets Epoxy refuse a change once the model has been added to a controller. Every
    // setter here calls it before storing its value.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(BetInputWidget view) {
    // The base unbind runs first, then the optional hook, which receives this model and the view.
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  public BetInputWidget_ onUnbind(
      OnModelUnboundListener<BetInputWidget_, BetInputWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BetInputWidget view) {
    // The hook is called before the base handling, and onVisibilityChanged below keeps the same
    // order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  private OnModelVisibilityStateChangedListener<BetInputWidget_, BetInputWidget> onModelVisibilityStateChangedListener;

  public BetInputWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetInputWidget_, BetInputWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BetInputWidget view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  private OnModelVisibilityChangedListener<BetInputWidget_, BetInputWidget> onModelVisibilityChangedListener;

  public BetInputWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BetInputWidget_, BetInputWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  public BetInputWidget_ onValueChangedListener(
      Function2<? super BigDecimal, ? super Boolean, Unit> onValueChangedListener) {
    // Null is rejected before the bit is set. A failed call leaves both the bit and the stored
    // value as they were, and addTo can still report the value as missing.
    if (onValueChangedListener == null) {
      throw new IllegalArgumentException("onValueChangedListener cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.onValueChangedListener = onValueChangedListener;
    return this;
  }

  /**
   * Returns the stored callback. It is null until the setter runs, and null again after reset.
   */
  public Function2<? super BigDecimal, ? super Boolean, Unit> onValueChangedListener() {
    return onValueChangedListener;
  }

  /**
   * Same pattern as the other required setters: reject null, mark bit 1, run onMutation, store,
   * then return this for chaining.
   */
  public BetInputWidget_ onHideBetListener(Function0<Unit> onHideBetListener) {
    if (onHideBetListener == null) {
      throw new IllegalArgumentException("onHideBetListener cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onHideBetListener = onHideBetListener;
    return this;
  }

  public Function0<Unit> onHideBetListener() {
    return onHideBetListener;
  }

  public BetInputWidget_ onAcceptAllChangesListener(
      Function0<Unit> onAcceptAllChangesListener) {
    if (onAcceptAllChangesListener == null) {
      throw new IllegalArgumentException("onAcceptAllChangesListener cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.onAcceptAllChangesListener = onAcceptAllChangesListener;
    return this;
  }

  public Function0<Unit> onAcceptAllChangesListener() {
    return onAcceptAllChangesListener;
  }

  public BetInputWidget_ onClearAllBlockedQuotesListener(
      Function0<Unit> onClearAllBlockedQuotesListener) {
    if (onClearAllBlockedQuotesListener == null) {
      throw new IllegalArgumentException("onClearAllBlockedQuotesListener cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.onClearAllBlockedQuotesListener = onClearAllBlockedQuotesListener;
    return this;
  }

  public Function0<Unit> onClearAllBlockedQuotesListener() {
    return onClearAllBlockedQuotesListener;
  }

  public BetInputWidget_ onClearAllRemovedQuotesListener(
      Function0<Unit> onClearAllRemovedQuotesListener) {
    if (onClearAllRemovedQuotesListener == null) {
      throw new IllegalArgumentException("onClearAllRemovedQuotesListener cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.onClearAllRemovedQuotesListener = onClearAllRemovedQuotesListener;
    return this;
  }

  public Function0<Unit> onClearAllRemovedQuotesListener() {
    return onClearAllRemovedQuotesListener;
  }

  public BetInputWidget_ onPlaceBetListener(Function0<Unit> onPlaceBetListener) {
    if (onPlaceBetListener == null) {
      throw new IllegalArgumentException("onPlaceBetListener cannot be null");
    }
    assignedAttributes.set(5);
    onMutation();
    this.onPlaceBetListener = onPlaceBetListener;
    return this;
  }

  public Function0<Unit> onPlaceBetListener() {
    return onPlaceBetListener;
  }

  /**
   * Marks bit 6. This is the value addTo reports first when it is missing.
   */
  public BetInputWidget_ onBetResultAcknowledgedListener(
      Function1<? super Boolean, Unit> onBetResultAcknowledgedListener) {
    if (onBetResultAcknowledgedListener == null) {
      throw new IllegalArgumentException("onBetResultAcknowledgedListener cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.onBetResultAcknowledgedListener = onBetResultAcknowledgedListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onBetResultAcknowledgedListener() {
    return onBetResultAcknowledgedListener;
  }

  /**
   * Unlike the callbacks, this value feeds equals and hashCode by content. Changing it to a state
   * with other contents changes how the model compares during diffing.
   */
  public BetInputWidget_ acceptState(BetInputStateVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(7);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public BetInputStateVO acceptState() {
    return acceptState;
  }

  @Override
  public BetInputWidget_ id(long id) {
    // Each id overload delegates to the base class and returns this as BetInputWidget_, so a chain
    // can go on to the setters declared here.
    super.id(id);
    return this;
  }

  @Override
  public BetInputWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BetInputWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BetInputWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BetInputWidget_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public BetInputWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BetInputWidget_ layout(int layoutRes) {
    // The view always comes from buildView, so any layout id is refused with an exception rather
    // than ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BetInputWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates to the base class, but getSpanSize below is overridden. The span shown here does
    // not depend on this callback.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BetInputWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public BetInputWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BetInputWidget_ hide() {
    super.hide();
    return this;
  }

  /**
   * No layout resource exists for this model, so asking for a default one throws, like layout.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BetInputWidget_ reset() {
    // Clears the hooks, the bits and the values. After reset, addTo throws until all eight
    // required values are set again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    onValueChangedListener = null;
    onHideBetListener = null;
    onAcceptAllChangesListener = null;
    onClearAllBlockedQuotesListener = null;
    onClearAllRemovedQuotesListener = null;
    onPlaceBetListener = null;
    onBetResultAcknowledgedListener = null;
    acceptState = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BetInputWidget_)) return false;
    // Base fields such as the id are compared first. After that, callbacks count only by presence,
    // and acceptState counts by equals.
    if (!super.equals(o)) return false;
    BetInputWidget_ that = (BetInputWidget_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onValueChangedListener == null) != (that.onValueChangedListener == null)) {
      return false;
    }
    if ((onHideBetListener == null) != (that.onHideBetListener == null)) {
      return false;
    }
    if ((onAcceptAllChangesListener == null) != (that.onAcceptAllChangesListener == null)) {
      return false;
    }
    if ((onClearAllBlockedQuotesListener == null) != (that.onClearAllBlockedQuotesListener == null)) {
      return false;
    }
    if ((onClearAllRemovedQuotesListener == null) != (that.onClearAllRemovedQuotesListener == null)) {
      return false;
    }
    if ((onPlaceBetListener == null) != (that.onPlaceBetListener == null)) {
      return false;
    }
    if ((onBetResultAcknowledgedListener == null) != (that.onBetResultAcknowledgedListener == null)) {
      return false;
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each hook and callback adds 1 if set and 0 if not, and acceptState adds its own hash. For
    // example, with all eleven set, each of those steps is result*31+1. Two models that differ
    // only in which lambdas they hold therefore hash the same, which keeps hashCode consistent
    // with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onValueChangedListener != null ? 1 : 0);
    result = 31 * result + (onHideBetListener != null ? 1 : 0);
    result = 31 * result + (onAcceptAllChangesListener != null ? 1 : 0);
    result = 31 * result + (onClearAllBlockedQuotesListener != null ? 1 : 0);
    result = 31 * result + (onClearAllRemovedQuotesListener != null ? 1 : 0);
    result = 31 * result + (onPlaceBetListener != null ? 1 : 0);
    result = 31 * result + (onBetResultAcknowledgedListener != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed, followed by the base model's text. The callbacks are left out.
    return "BetInputWidget_{"
        + "acceptState_BetInputStateVO=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span of the grid, for example 4 of 4 in a four-column grid, so the widget
    // fills its row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned instead of a layout id, since this model has no layout resource.
    return 0;
  }
}
