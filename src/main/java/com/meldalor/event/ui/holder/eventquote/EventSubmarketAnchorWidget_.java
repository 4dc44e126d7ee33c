/*
 * Builds an EventSubmarketAnchorWidget in code, stores a required view object and item-click
 * function, and applies them to the view when RecyclerView binds the model. Every setter calls
 * onMutation before storing its value, and the two required setters also mark a bit, so addTo can
 * refuse a model that lacks either value. A bind goes through handlePreBind, one of the two bind
 * methods, and then handlePostBind, which fires the bound listener and calls render on the view
 * last. equals and hashCode compare the view object by value but compare listeners only by whether
 * they are null, and the diffing bind uses the same tests.
 */
package com.meldalor.event.ui.holder.eventquote;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventSubmarketAnchorWidget_ extends EpoxyModel<EventSubmarketAnchorWidget>
        implements GeneratedModel<EventSubmarketAnchorWidget>, EventSubmarketAnchorWidgetBuilder {
  private OnModelBoundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> onModelBoundListener;
  private OnModelUnboundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> onModelVisibilityChangedListener;
  /**
   * Bit 0 marks viewObject as set and bit 1 marks the click listener; reset clears both, so a
   * reused model needs both values again before addTo.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private EventSubmarketAnchorVO viewObject;

  private Function1<? super EventSubmarketAnchorVO, Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass add and the debug validation run before the required-value checks, so a
    // missing value throws only after them.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The listener is checked before the view object, so when neither is set the message names
    // setOnItemClickListener.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public EventSubmarketAnchorWidget buildView(ViewGroup parent) {
    // The widget is made from the parent's context with no layout resource and sized to wrap its
    // content in both directions.
    EventSubmarketAnchorWidget v = new EventSubmarketAnchorWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EventSubmarketAnchorWidget view, int position) {
    // Throws if any setter ran after addTo, which onMutation and the state recorded at add time
    // let the superclass detect.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventSubmarketAnchorWidget view) {
    super.bind(view);
    // The listener is set before the view object, and render waits for handlePostBind, so it sees
    // both values.
    view.setOnItemClickListener(onItemClickListener);

    view.viewObject(viewObject);
  }

  @Override
  public void bind(EventSubmarketAnchorWidget view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every value is applied
    // through the full bind.
    if (!(previousModel instanceof EventSubmarketAnchorWidget_)) {
      bind(view);
      return;
    }
    EventSubmarketAnchorWidget_ that = (EventSubmarketAnchorWidget_) previousModel;
    super.bind(view);
    // As in equals, listeners count only by being null or not, so with both non-null the view
    // keeps the listener it already has.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      view.setOnItemClickListener(onItemClickListener);
    }

    // The view object goes to the view only when it differs by equals; an equal one, or null on
    // both sides, is skipped.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      view.viewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(EventSubmarketAnchorWidget view, int position) {
    // The bound listener runs before the second validation, so a model change made by the listener
    // or by bind is caught here.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render runs after both the full and the diffing bind, once the values above are applied.
    view.render();
  }

  @Override
  public EventSubmarketAnchorWidget_ onBind(
      OnModelBoundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener) {
    // Calling onMutation before the assignment lets a change made after addTo be reported at the
    // next bind.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(EventSubmarketAnchorWidget view) {
    super.unbind(view);
    // The unbound listener runs after the superclass unbind.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public EventSubmarketAnchorWidget_ onUnbind(
      OnModelUnboundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventSubmarketAnchorWidget view) {
    // The model's own listener runs before the superclass handler.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EventSubmarketAnchorWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventSubmarketAnchorWidget view) {
    // The listener gets the percentages before the pixel sizes, in the same order as this method's
    // parameters.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EventSubmarketAnchorWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ viewObject(EventSubmarketAnchorVO viewObject) {
    // Null is refused, so viewObject is null only before the first call or after reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventSubmarketAnchorVO viewObject() {
    return viewObject;
  }

  @Override
  public EventSubmarketAnchorWidget_ onItemClickListener(
      Function1<? super EventSubmarketAnchorVO, Unit> onItemClickListener) {
    // Null is refused here too, which lets addTo treat bit 1 as proof that a usable listener is
    // present.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super EventSubmarketAnchorVO, Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public EventSubmarketAnchorWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ id(Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ layout(int arg0) {
    // Only views built in code are supported, so layout and getDefaultLayout both throw instead of
    // giving a resource id.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventSubmarketAnchorWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventSubmarketAnchorWidget_ reset() {
    // Clears every field and both assignment bits before super.reset, so the model matches a fresh
    // instance.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventSubmarketAnchorWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventSubmarketAnchorWidget_ that = (EventSubmarketAnchorWidget_) o;
    // Two models that hold different non-null listeners of the same kind still count as equal
    // here.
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and the view object adds its own hash, so models
    // that are equal always hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the listeners are left out.
    return "EventSubmarketAnchorWidget_{" +
        "viewObject_EventSubmarketAnchorVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full span count, so in a grid the widget fills its row; with 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // With no layout resource there is no layout id to use as the view type, so 0 is returned.
    return 0;
  }
}
