/*
 * Describes one SingleBetInfoWidget row for an Epoxy list, building the view in code instead of
 * from a layout resource. A caller sets a required SingleBetInfoStateVO, an optional touch
 * listener and lifecycle listeners through chained setters, then adds the model to a controller.
 * Each setter calls onMutation, so the checks before and after binding can detect a change made
 * after the model was added. The bind methods push the state and listener onto the view. equals
 * and hashCode compare the state by value and listeners by presence only, and that comparison
 * decides when a row counts as changed.
 */
package com.meldalor.betting.impl.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.SingleBetInfoStateVO;

import java.util.BitSet;

public class SingleBetInfoWidget_ extends EpoxyModel<SingleBetInfoWidget> implements GeneratedModel<SingleBetInfoWidget>, SingleBetInfoWidgetBuilder {
  private OnModelBoundListener<SingleBetInfoWidget_, SingleBetInfoWidget> onModelBoundListener;

  private OnModelUnboundListener<SingleBetInfoWidget_, SingleBetInfoWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 records whether acceptState has been set; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private SingleBetInfoStateVO acceptState;

  /**
   * Optional, so it starts as null and addTo does not require it.
   */
  private View.OnTouchListener onApplyChangesTouchListener = null;

  /**
   * The missing-state check runs after the model has been handed to the controller, so a model
   * without acceptState fails with IllegalStateException at this point, not at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  protected int getDefaultLayout() {
    // buildView always supplies the view, so any request for a layout resource id fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SingleBetInfoWidget buildView(ViewGroup parent) {
    SingleBetInfoWidget view = new SingleBetInfoWidget(parent.getContext());
    // Full parent width and height that wraps the content; margin params allow margins to be set
    // later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleBetInfoWidget object,
      final int position) {
    // Fails if a setter ran between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SingleBetInfoWidget object) {
    super.bind(object);
    object.setOnApplyChangesTouchListener(onApplyChangesTouchListener);
    object.acceptState(acceptState);
  }

  /**
   * Diff bind: against another model of this class, only what differs is pushed to the view,
   * otherwise it falls back to a full bind.
   */
  @Override
  public void bind(final SingleBetInfoWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SingleBetInfoWidget_)) {
      bind(object);
      return;
    }
    SingleBetInfoWidget_ that = (SingleBetInfoWidget_) previousModel;
    super.bind(object);
    // Only nullness is compared, so a listener replaced by another non-null one is not set again:
    // previous A and new B are both non-null, the test is false and the view keeps A.
    if ((onApplyChangesTouchListener == null) != (that.onApplyChangesTouchListener == null)) {
      object.setOnApplyChangesTouchListener(onApplyChangesTouchListener);
    }
    // Null-safe equality; the state is re-applied only when it differs from the previous model's.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final SingleBetInfoWidget object, int position) {
    // The bound listener runs first, then a second check catches any setter called during the
    // bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleBetInfoWidget_ onBind(
      OnModelBoundListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SingleBetInfoWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the touch listener on the recycled view; the last applied state stays on it.
    object.setOnApplyChangesTouchListener(null);
  }

  @Override
  public SingleBetInfoWidget_ onUnbind(
      OnModelUnboundListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleBetInfoWidget object) {
    // The caller's listener is notified before the base class handles the change.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleBetInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SingleBetInfoWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleBetInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SingleBetInfoWidget_ acceptState(SingleBetInfoStateVO acceptState) {
    // The null check runs before the bit is set, so a rejected call leaves the model counted as
    // unassigned.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public SingleBetInfoStateVO acceptState() {
    return acceptState;
  }

  @Override
  public SingleBetInfoWidget_ onApplyChangesTouchListener(
      View.OnTouchListener onApplyChangesTouchListener) {
    onMutation();
    this.onApplyChangesTouchListener = onApplyChangesTouchListener;
    return this;
  }

  public View.OnTouchListener onApplyChangesTouchListener() {
    return onApplyChangesTouchListener;
  }

  @Override
  public SingleBetInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views of this model are only made by buildView, so a layout resource cannot be set.
   */
  @Override
  public SingleBetInfoWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleBetInfoWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public SingleBetInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleBetInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Clears the listeners, the state and the assignment bit, so addTo fails again until acceptState
   * is set anew.
   */
  @Override
  public SingleBetInfoWidget_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    acceptState = null;
    onApplyChangesTouchListener = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count as equal when both are null or both are set; acceptState is compared with its
   * own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SingleBetInfoWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleBetInfoWidget_ that = (SingleBetInfoWidget_) o;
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
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      return false;
    }
    if ((onApplyChangesTouchListener == null) != (that.onApplyChangesTouchListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 by presence and acceptState adds its own hash, which matches
    // equals, so equal models get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onApplyChangesTouchListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the state and the touch listener, followed by the base class's text.
    return "SingleBetInfoWidget_{"
        + "acceptState_SingleBetInfoStateVO=" + acceptState
        + ", onApplyChangesTouchListener_OnTouchListener=" + onApplyChangesTouchListener
        + "}"
        + super.toString();
  }
}
