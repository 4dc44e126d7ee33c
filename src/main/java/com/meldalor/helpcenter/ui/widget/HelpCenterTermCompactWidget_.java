/*
 * Supplies a list model for a code-built HelpCenterTermCompactWidget, carrying two required
 * values: an acceptState object and a two-argument click callback taking a String and a List of
 * Strings. Setters record each value and flag it in a bitset. addTo refuses the model unless both
 * flags are set. bind copies both values onto the view, and the two-argument bind resends only
 * what changed from the previous model. Optional bound, unbound and visibility listeners are
 * forwarded from the matching callbacks. equals and hashCode compare acceptState by value but
 * listeners only by whether they are set.
 */
package com.meldalor.helpcenter.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HelpCenterTermCompactWidget_ extends EpoxyModel<HelpCenterTermCompactWidget> implements GeneratedModel<HelpCenterTermCompactWidget>, HelpCenterTermCompactWidgetBuilder {
  private OnModelBoundListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks acceptState and bit 1 marks onPostClickListener. The setters turn the bits on, and
   * reset clears them.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private HelpCenterTermCompactVO acceptState;

  private Function2<? super String, ? super List<String>, Unit> onPostClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run only after the superclass has added the model. The listener is checked first,
    // so a model missing both values reports the setOnPostClickListener message.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnPostClickListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterTermCompactWidget buildView(ViewGroup parent) {
    HelpCenterTermCompactWidget v = new HelpCenterTermCompactWidget(parent.getContext());
    // The view is built in code rather than from a layout. It fills the parent's width and wraps
    // its content's height. MarginLayoutParams lets the parent apply margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterTermCompactWidget object, final int position) {
    // If a setter ran after addTo, the model no longer matches what it was when added, and this
    // check reports it before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HelpCenterTermCompactWidget object) {
    super.bind(object);
    // The listener goes onto the view before the state. This is the full bind, used for a fresh
    // view or when the previous model is of another type.
    object.setOnPostClickListener(onPostClickListener);
    object.acceptState(acceptState);
  }

  /**
   * Rebinds only the attributes that differ from the previous model.
   */
  @Override
  public void bind(HelpCenterTermCompactWidget object, EpoxyModel previousModel) {
    // Diffing is only possible against another model of this class. Any other previous model falls
    // back to a full bind.
    if (!(previousModel instanceof HelpCenterTermCompactWidget_)) {
      bind(object);
      return;
    }
    HelpCenterTermCompactWidget_ that = (HelpCenterTermCompactWidget_) previousModel;
    super.bind(object);
    // The listener is compared only by null-ness, the same way equals compares it. It is resent
    // only when one model has it and the other does not.
    if ((onPostClickListener == null) != (that.onPostClickListener == null)) {
      object.setOnPostClickListener(onPostClickListener);
    }
    // This is a null-safe comparison using HelpCenterTermCompactVO.equals. The state is pushed
    // again only when the two values are unequal, or when exactly one of them is null.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterTermCompactWidget object, final int position) {
    // The bound listener runs before the check that follows. Changing this model inside that
    // callback therefore fails with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterTermCompactWidget_ onBind(
      OnModelBoundListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> onModelBoundListener) {
    // onMutation makes the same after-add check as the other setters, so listeners must be
    // attached before the model is added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(HelpCenterTermCompactWidget object) {
    super.unbind(object);
    // The unbound listener runs after the superclass unbind, and only if one was set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterTermCompactWidget_ onUnbind(
      OnModelUnboundListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HelpCenterTermCompactWidget object) {
    // The user listener sees the new visibility state before the superclass handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterTermCompactWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HelpCenterTermCompactWidget object) {
    // The four measurements are passed to the listener in the same order they were received, after
    // the model and view.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterTermCompactWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterTermCompactWidget_, HelpCenterTermCompactWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ acceptState(HelpCenterTermCompactVO acceptState) {
    // Null is rejected before bit 0 is set. The flag therefore never marks a missing value, and
    // acceptState() returns null only on a model that was never set or was reset.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  /**
   * This getter is not tracked by the bitset and has no side effects.
   */
  public HelpCenterTermCompactVO acceptState() {
    return acceptState;
  }

  @Override
  public HelpCenterTermCompactWidget_ onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener) {
    // As with acceptState, a null callback fails at once instead of passing the addTo check.
    if (onPostClickListener == null) {
      throw new IllegalArgumentException("onPostClickListener cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onPostClickListener = onPostClickListener;
    return this;
  }

  public Function2<? super String, ? super List<String>, Unit> onPostClickListener() {
    return onPostClickListener;
  }

  /**
   * Each id overload delegates to the superclass and returns this same model, so calls can be
   * chained.
   */
  @Override
  public HelpCenterTermCompactWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * No layout resource applies, because buildView constructs the view directly.
   */
  @Override
  public HelpCenterTermCompactWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterTermCompactWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): there is no default layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterTermCompactWidget_ reset() {
    // Every listener, both values and both flags are cleared. A reused model must have acceptState
    // and onPostClickListener set again or addTo will throw.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    this.acceptState = null;

    this.onPostClickListener = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HelpCenterTermCompactWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterTermCompactWidget_ that = (HelpCenterTermCompactWidget_) o;
    // Each listener counts only by being set or not. Two models holding different non-null
    // listener instances still compare equal here.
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
    // acceptState is the only field compared by value. Its equals decides whether two models count
    // as the same content.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onPostClickListener == null) != (that.onPostClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals. Each listener adds 1 if set and 0 if not, and acceptState adds its
    // own hash. For example, with superclass hash s, no optional listeners, acceptState hash h and
    // the click listener set, the result is (s·31⁴·31 + h)·31 + 1, since the four zeros only
    // multiply by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onPostClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed. Listener fields are left out, and the superclass text is
    // appended after the closing brace.
    return "HelpCenterTermCompactWidget_{" +
        "acceptState_HelpCenterTermCompactVO=" + acceptState +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The model always takes every span. In a grid with spanCount 3, it returns 3 and the item
    // fills a whole row.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
