/*
 * Epoxy model that builds an EventWidget in code and, on bind, pushes three attributes into it:
 * the EventVO, the clock and the click callback. Each attribute setter rejects null, records the
 * attribute in a bit set and calls onMutation; addTo then fails if any of the three was never set.
 * Rebinding against an earlier EventWidget_ pushes only what changed. The EventVO is compared with
 * equals, while the clock and the callback count as changed only when one side is null and the
 * other is not. equals and hashCode follow the same rules, layout resources are refused, and every
 * item spans the full row.
 */
package com.meldalor.search.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.controller.contract.IClock;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventWidget_ extends EpoxyModel<EventWidget> implements GeneratedModel<EventWidget>, EventWidgetBuilder {
  /**
   * Bit 0 marks onClickListener, bit 1 clock and bit 2 viewObject; the setters set them, reset
   * clears them, addTo checks them.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<EventWidget_, EventWidget> onModelBoundListener;

  private OnModelUnboundListener<EventWidget_, EventWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<EventWidget_, EventWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<EventWidget_, EventWidget> onModelVisibilityChangedListener;

  private Function1<? super EventVO, Unit> onClickListener;

  private IClock clock;

  private EventVO viewObject;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // The checks run viewObject, then clock, then onClickListener, so a model missing all three
    // reports viewObject first.
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for clock");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for onClickListener");
    }
  }

  @Override
  public EventWidget buildView(ViewGroup parent) {
    EventWidget v = new EventWidget(parent.getContext());
    // Fills the parent's width and wraps its content in height; MarginLayoutParams lets the parent
    // apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EventWidget view, int position) {
    // Fails if any setter ran after the model was added, since each setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventWidget view) {
    super.bind(view);
    view.viewObject(viewObject);
    view.clock(clock);
    view.onClickListener(onClickListener);
  }

  @Override
  public void bind(EventWidget view, EpoxyModel previousModel) {
    // With no earlier model of this type to diff against, everything is pushed to the view.
    if (!(previousModel instanceof EventWidget_)) {
      bind(view);
      return;
    }
    EventWidget_ that = (EventWidget_) previousModel;
    super.bind(view);
    // The EventVO is compared by value with a null-safe check: an equal previous EventVO skips the
    // call, and a differing or newly null one is pushed.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      view.viewObject(this.viewObject);
    }
    // Only a change in null-ness counts here: swapping one non-null clock for another leaves the
    // view with the clock it already had, and the click callback below works the same way.
    if ((clock == null) != (that.clock == null)) {
      view.clock(clock);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      view.onClickListener(onClickListener);
    }
  }

  @Override
  public void handlePostBind(EventWidget object, int position) {
    // The bound listener runs before the check, so a listener that changes this model triggers the
    // "during the bind call" failure.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventWidget_ onBind(OnModelBoundListener<EventWidget_, EventWidget> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(EventWidget object) {
    super.unbind(object);
    // Runs after the base unbind, and only when an unbind listener was set.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EventWidget_ onUnbind(OnModelUnboundListener<EventWidget_, EventWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventWidget object) {
    // The listener sees the new state before the base class handles it; onVisibilityChanged below
    // uses the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventWidget_, EventWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventWidget_, EventWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EventWidget_ onClickListener(Function1<? super EventVO, Unit> onClickListener) {
    // Null is rejected before the bit is set, so a failed call leaves the model unchanged.
    if (onClickListener == null) {
      throw new IllegalArgumentException("onClickListener cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super EventVO, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public EventWidget_ clock(IClock clock) {
    if (clock == null) {
      throw new IllegalArgumentException("clock cannot be null");
    }
    assignedAttributes.set(1);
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
    assignedAttributes.set(2);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventVO viewObject() {
    return viewObject;
  }

  @Override
  public EventWidget_ id(long id) {
    // The id overloads delegate to EpoxyModel and return this typed as EventWidget_ so chains keep
    // the concrete type.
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
    // The widget is built in code by buildView, so setting a layout resource always throws;
    // getDefaultLayout below throws for the same reason.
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
    // After reset all three required bits are clear, so addTo fails until viewObject, clock and
    // onClickListener are set again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    onClickListener = null;
    clock = null;
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventWidget_)) return false;
    // Listeners, the clock and the click callback are compared only by whether each is set; only
    // the EventVO is compared by value.
    if (!super.equals(o)) return false;
    EventWidget_ that = (EventWidget_) o;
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
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each set listener, clock or callback adds 1 and only the EventVO contributes its own hash,
    // which keeps this consistent with equals. For example, two models with equal EventVOs and
    // different non-null clocks hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the clock and the EventVO but leaves out the listeners and the click callback.
    return "EventWidget_{"
        + "clock_IClock=" + clock
        + ", viewObject_EventVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with 3 spans per row the result is 3, whatever the position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns the same type value for every instance of this model.
    return 0;
  }
}
