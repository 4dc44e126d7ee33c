/*
 * Describes one full-width EventWidget row in an Epoxy list. It holds an EventVO, a clock, an
 * optional click handler and an optional score-change animation callback, and copies them onto the
 * view when Epoxy binds it. Setters chain by returning the model, clock and viewObject reject
 * null, and addTo refuses the model unless both were set. When rebinding against a previous
 * EventWidget_, only changed fields are pushed: viewObject is compared with equals, the other
 * fields only by whether they are null. equals and hashCode follow the same rule, and Epoxy uses
 * them to decide which rows change.
 */
package com.meldalor.search.impl.fon.ui.holder;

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
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({ "unchecked", "deprecation" })
public class EventWidget_ extends EpoxyModel<EventWidget> implements GeneratedModel<EventWidget>, EventWidgetBuilder {
  // Bit 0: clock, bit 1: viewObject
  private final BitSet assignedAttributes = new BitSet(4);

  // Optional lifecycle listeners, each set through its matching on... method; only whether each is
  // present counts in equals and hashCode.
  private OnModelBoundListener<EventWidget_, EventWidget> onModelBoundListener;

  private OnModelUnboundListener<EventWidget_, EventWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<EventWidget_, EventWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<EventWidget_, EventWidget> onModelVisibilityChangedListener;

  // Required and checked by addTo through bit 0; when rebinding it is compared only by nullness,
  // so swapping one non-null clock for another does not call object.clock again.
  private IClock clock;

  // Required, and the only field compared by value in equals, hashCode and the diffing bind.
  private EventVO viewObject;

  // Optional; null is the default and is restored by reset, and unbind clears it from the view.
  private Function1<? super EventVO, Unit> onClickListener = null;

  private ScoreChangeOnAnimationEndCallback onAnimationEndCallback = null;

  public EventWidget_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Both required values must have been set since construction or the last reset; viewObject is
    // checked first, so a model missing both reports viewObject.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for clock");
    }
  }

  @Override
  public EventWidget buildView(ViewGroup parent) {
    // The view is built in code with the parent's context, filling the parent's width and wrapping
    // its content in height.
    EventWidget v = new EventWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventWidget object, final int position) {
    // Checks that the model was not changed between addTo and this bind; the position goes into
    // the failure report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override

  public void bind(final EventWidget object) {
    super.bind(object);
    // All four values are pushed in this order; afterProps runs later, in handlePostBind, once
    // every value is in place.
    object.viewObject(viewObject);
    object.clock(clock);
    object.onClickListener(onClickListener);
    object.setOnAnimationEndCallback(onAnimationEndCallback);
  }

  @Override
  public void bind(final EventWidget object, EpoxyModel previousModel) {
    // Without a previous EventWidget_ there is nothing to compare, so the full bind is used.
    if (!(previousModel instanceof EventWidget_)) {
      bind(object);
      return;
    }
    EventWidget_ that = (EventWidget_) previousModel;
    super.bind(object);
    // viewObject is pushed only when it differs by equals; an equal EventVO from a rebuilt list
    // leaves the view untouched.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.viewObject(viewObject);
    }
    // The clock, click listener and animation callback are re-pushed only when one side is null
    // and the other is not; a non-null value replaced by another non-null value is not passed on
    // to the view.
    if ((clock == null) != (that.clock == null)) {
      object.clock(clock);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.onClickListener(onClickListener);
    }
    if ((onAnimationEndCallback == null) != (that.onAnimationEndCallback == null)) {
      object.setOnAnimationEndCallback(onAnimationEndCallback);
    }
  }

  @Override
  public void handlePostBind(final EventWidget object, int position) {
    // The bound listener runs before the state check and before afterProps, so a change made
    // inside the listener is caught by the check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after bind has set every value on the view.
    object.afterProps();
  }

  @Override
  public EventWidget_ onBind(OnModelBoundListener<EventWidget_, EventWidget> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(EventWidget object) {
    // Only the click listener and the animation callback are detached; viewObject and clock stay
    // on the view until the next bind.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.onClickListener(null);
    object.setOnAnimationEndCallback(null);
  }

  @Override
  public EventWidget_ onUnbind(OnModelUnboundListener<EventWidget_, EventWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventWidget object) {
    // The listener is told first, then the base class handles the new state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventWidget_, EventWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<EventWidget_, EventWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EventWidget_ clock(IClock clock) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model still counted as
    // missing its clock.
    if (clock == null) {
      throw new IllegalArgumentException("clock cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public EventWidget_ viewObject(EventVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventVO viewObject() {
    return viewObject;
  }

  @Override
  public EventWidget_ onClickListener(Function1<? super EventVO, Unit> onClickListener) {
    // Optional: null is accepted here, unlike clock and viewObject.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super EventVO, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public EventWidget_ onAnimationEndCallback(ScoreChangeOnAnimationEndCallback onAnimationEndCallback) {
    onMutation();
    this.onAnimationEndCallback = onAnimationEndCallback;
    return this;
  }

  public ScoreChangeOnAnimationEndCallback onAnimationEndCallback() {
    return onAnimationEndCallback;
  }

  @Override
  public EventWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventWidget_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used; getDefaultLayout refuses
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventWidget_ reset() {
    // Clears everything, including both required bits, so clock and viewObject must be set again
    // before the next addTo.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    clock = null;
    viewObject = null;
    onClickListener = null;
    onAnimationEndCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventWidget_ that = (EventWidget_) o;
    // Listeners, clock and callbacks are compared only by presence, so two models whose callbacks
    // differ but are both non-null are equal; only viewObject is compared by value.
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
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onAnimationEndCallback == null) != (that.onAnimationEndCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each optional field adds 1 or 0 to match equals; with only clock and viewObject set, the
    // clock step multiplies by 31 and adds 1, while the listener steps add 0.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onAnimationEndCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners and onClickListener are left out of this text.
    return "EventWidget_{clock_IClock=" + clock
        + ", viewObject_EventVO=" + viewObject
        + ", onAnimationEndCallback_ScoreChangeOnAnimationEndCallback=" + onAnimationEndCallback + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a 3-span grid this returns 3 and the row fills the width.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
