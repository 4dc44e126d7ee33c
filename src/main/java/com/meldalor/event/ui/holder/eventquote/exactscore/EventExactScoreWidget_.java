/*
 * Epoxy model that builds an EventExactScoreWidget in code and feeds it the two required
 * attributes, viewObject and uiEventCallback, each time RecyclerView binds it. Each setter records
 * its assignment in a two-bit BitSet and calls onMutation, and addTo rejects the model unless both
 * bits are set. When the previous model is also an EventExactScoreWidget_, bind pushes only the
 * attributes that changed. handlePostBind then runs the bound listener and calls render on the
 * view. equals and hashCode compare viewObject by value but compare the listeners and the callback
 * only by whether they are present.
 */
package com.meldalor.event.ui.holder.eventquote.exactscore;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.ui.event.EventIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventExactScoreWidget_ extends EpoxyModel<EventExactScoreWidget> implements GeneratedModel<EventExactScoreWidget>, EventExactScoreWidgetBuilder {
  private OnModelBoundListener<EventExactScoreWidget_, EventExactScoreWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventExactScoreWidget_, EventExactScoreWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventExactScoreWidget_, EventExactScoreWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventExactScoreWidget_, EventExactScoreWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that viewObject was set and bit 1 marks that uiEventCallback was set; both setters
   * set their bit and reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private EventExactScoreVO viewObject;

  private Function1<? super EventIncomingUiEvent, Unit> uiEventCallback;

  public EventExactScoreWidget_() {
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Both required attributes must be set before the model is added to a controller; if either is
    // missing, the IllegalStateException propagates out of addTo.
    addWithDebugValidation(epoxyController);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for uiEventCallback");
    }
  }

  @Override
  public EventExactScoreWidget buildView(ViewGroup parent) {
    // The view is created from the parent's context with full width and wrap-content height,
    // because no layout resource is used (layout and getDefaultLayout both throw).
    EventExactScoreWidget v = new EventExactScoreWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventExactScoreWidget view,
      final int position) {
    // Fails if a setter called onMutation after this model was added, which would make the bound
    // data differ from what the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventExactScoreWidget object) {
    super.bind(object);
    // Both values are handed over here, but render is only called later in handlePostBind, so the
    // widget already holds both before it draws.
    object.viewObject(viewObject);
    object.uiEventCallback(uiEventCallback);
  }

  @Override
  public void bind(EventExactScoreWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives no state to diff against, so every attribute is
    // pushed as in a fresh bind.
    if (!(previousModel instanceof EventExactScoreWidget_)) {
      bind(object);
      return;
    }
    EventExactScoreWidget_ that = (EventExactScoreWidget_) previousModel;
    super.bind(object);
    // viewObject is pushed only when it differs by equals, so an equal but distinct instance
    // leaves the view's current object in place.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.viewObject(viewObject);
    }
    // The callback is pushed only when exactly one of the two is null; since setters reject null,
    // two models that both set it never re-push it here, and the view keeps the earlier callback.
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      object.uiEventCallback(uiEventCallback);
    }
  }

  @Override
  public void handlePostBind(final EventExactScoreWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so a listener that changes this model makes the
    // check throw before render is reached.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render runs after every bind path, both the full bind and the partial one that diffs against
    // a previous model.
    object.render();
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  public EventExactScoreWidget_ onBind(
      OnModelBoundListener<EventExactScoreWidget_, EventExactScoreWidget> listener) {
    // onMutation is what lets validateStateHasNotChangedSinceAdded catch later changes to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventExactScoreWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  public EventExactScoreWidget_ onUnbind(
      OnModelUnboundListener<EventExactScoreWidget_, EventExactScoreWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventExactScoreWidget object) {
    // The model's listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility of the view associated with this model
   * changes.
   *
   * @see OnModelVisibilityStateChangedListener
   */
  public EventExactScoreWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventExactScoreWidget_, EventExactScoreWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventExactScoreWidget object) {
    // The model's listener receives the percentages and pixel sizes unchanged, before the base
    // class handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of the view associated with this model
   * changes.
   *
   * @see OnModelVisibilityChangedListener
   */
  public EventExactScoreWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventExactScoreWidget_, EventExactScoreWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * View data to be shown
   *
   * @param viewObject Required attribute.
   */
  public EventExactScoreWidget_ viewObject(EventExactScoreVO viewObject) {
    // Null is rejected before the bit is set, so bit 0 is only ever set together with a non-null
    // value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventExactScoreVO viewObject() {
    return viewObject;
  }

  /**
   * Callback to handle ui event
   *
   * @param uiEventCallback Required attribute.
   */
  @Override
  public EventExactScoreWidget_ uiEventCallback(
      Function1<? super EventIncomingUiEvent, Unit> uiEventCallback) {
    // Same null rule as viewObject: bit 1 is set only after a non-null callback is stored.
    if (uiEventCallback == null) {
      throw new IllegalArgumentException("uiEventCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super EventIncomingUiEvent, Unit> uiEventCallback() {
    return uiEventCallback;
  }

  @Override
  public EventExactScoreWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventExactScoreWidget_ layout(int layoutRes) {
    // Views are built in buildView, so a layout resource cannot be applied.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventExactScoreWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventExactScoreWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventExactScoreWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventExactScoreWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventExactScoreWidget_ reset() {
    // After reset every listener, both attributes and both assignment bits are cleared, so addTo
    // throws again until both setters are called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject = null;
    uiEventCallback = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row; in a grid with totalSpanCount 3 it returns 3 whatever
    // its position.
    return totalSpanCount;
  }

  // Programmatic views have no layout resource to derive the view type from
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventExactScoreWidget_)) return false;
    if (!super.equals(o)) return false;
    EventExactScoreWidget_ that = (EventExactScoreWidget_) o;
    // Listeners count as equal when both are set or both are null; two different listener
    // instances still compare equal.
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
    // viewObject is the only attribute compared by value, matching the diff in the partial bind.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    // As with the listeners, two different non-null callbacks compare equal, so swapping callbacks
    // alone does not make the controller see a change.
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 by presence, matching equals; for example two models that differ
    // only in which bound listener they hold get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // viewObject contributes its own hashCode, so models equal by equals also hash the same.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (uiEventCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed, followed by the base model's string.
    return "EventExactScoreWidget_{" +
        "viewObject_EventExactScoreVO=" + viewObject +
        "}" + super.toString();
  }
}
