/*
 * Defines the Epoxy list model that creates and binds an EventSubmarketAnchorWidget for an
 * EpoxyController. Callers set a required view object and a required click callback through
 * chained setters. Each setter records itself in a bit set and calls onMutation, and addTo rejects
 * the model if either value is missing. On binding, the model pushes the callback and view object
 * into the widget, either in full or, when a previous model of the same type is given, only where
 * they differ. After the optional bound listener runs, handlePostBind calls render on the widget.
 * equals and hashCode use the view object's own equality but only whether each listener and the
 * callback are present.
 */
package com.meldalor.event.impl.ui.holder.eventquote;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventSubmarketAnchorWidget_ extends EpoxyModel<EventSubmarketAnchorWidget> implements GeneratedModel<EventSubmarketAnchorWidget>, EventSubmarketAnchorWidgetBuilder {
  private OnModelBoundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  // Bit 0: viewObject assigned, bit 1: onItemClickListener assigned
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Data shown by the widget; null until viewObject is called, and null again after reset.
   */
  private EventSubmarketAnchorVO viewObject_EventSubmarketAnchorVO;

  /**
   * Click callback handed to the widget on bind; equals, hashCode and the partial bind look only
   * at whether it is null, never at which function it is.
   */
  private Function1<? super EventSubmarketAnchorVO, Unit> onItemClickListener_Function1;

  /**
   * Registers the model with the controller first, then enforces both required values; the
   * callback is checked before the view object, so a model missing both fails with the
   * setOnItemClickListener message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  /**
   * Creates the widget in code rather than inflating a layout, sized wrap-content in both
   * directions; margin layout params let the parent apply margins to it.
   */
  @Override
  public EventSubmarketAnchorWidget buildView(ViewGroup parent) {
    EventSubmarketAnchorWidget eventSubmarketAnchorWidget = new EventSubmarketAnchorWidget(parent.getContext());
    eventSubmarketAnchorWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return eventSubmarketAnchorWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventSubmarketAnchorWidget object, final int position) {
    // Throws if the model's state differs from when it was added, for example because a setter ran
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  /**
   * Full bind: passes the click callback first and then the view object; drawing is left to
   * handlePostBind, which calls render.
   */
  @Override
  public void bind(final EventSubmarketAnchorWidget object) {
    super.bind(object);
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.viewObject(viewObject_EventSubmarketAnchorVO);
  }

  /**
   * Partial bind for a view that last showed previousModel: a model of another type falls back to
   * the full bind. Otherwise only differing values are pushed, and since the callback is compared
   * only by presence, a new non-null callback replacing an old non-null one is not passed to the
   * widget.
   */
  @Override
  public void bind(final EventSubmarketAnchorWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventSubmarketAnchorWidget_)) {
      bind(object);
      return;
    }
    EventSubmarketAnchorWidget_ that = (EventSubmarketAnchorWidget_) previousModel;
    super.bind(object);

    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    // Null-safe comparison: the view object is passed when exactly one side is null or when equals
    // returns false, and is skipped when both are null.
    if (viewObject_EventSubmarketAnchorVO != null ? !viewObject_EventSubmarketAnchorVO.equals(that.viewObject_EventSubmarketAnchorVO) : that.viewObject_EventSubmarketAnchorVO != null) {
      object.viewObject(viewObject_EventSubmarketAnchorVO);
    }
  }

  /**
   * Runs after bind: the bound listener sees the already-bound widget, the state check then
   * catches any model change made during bind or by the listener, and only after that is render
   * called.
   */
  @Override
  public void handlePostBind(final EventSubmarketAnchorWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.render();
  }

  /**
   * Like every listener setter here, calls onMutation before storing, so a change made after addTo
   * is caught by the state checks at bind time.
   */
  @Override
  public EventSubmarketAnchorWidget_ onBind(OnModelBoundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener, if any, runs after the base class has finished its own unbind work.
   */
  @Override
  public void unbind(EventSubmarketAnchorWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventSubmarketAnchorWidget_ onUnbind(OnModelUnboundListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told about the new visibility state before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventSubmarketAnchorWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventSubmarketAnchorWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible sizes and percentages unchanged to the listener, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventSubmarketAnchorWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventSubmarketAnchorWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<EventSubmarketAnchorWidget_, EventSubmarketAnchorWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Required
   */
  @Override
  public EventSubmarketAnchorWidget_ viewObject(EventSubmarketAnchorVO viewObject) {
    // Null is rejected before bit 0 is set, so the bit only ever marks a real value and the null
    // check in bind and equals only applies before the setter runs or after reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_EventSubmarketAnchorVO = viewObject;
    return this;
  }

  /**
   * Plain getter with no side effects; returns null before the setter has run.
   */
  public EventSubmarketAnchorVO viewObject() {
    return viewObject_EventSubmarketAnchorVO;
  }

  @Override
  public EventSubmarketAnchorWidget_ onItemClickListener(
      Function1<? super EventSubmarketAnchorVO, Unit> onItemClickListener) {
    // Same rule as viewObject: null is refused, and bit 1, which addTo checks first, is set only
    // for a real callback.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super EventSubmarketAnchorVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  /**
   * Each id overload forwards to EpoxyModel and only narrows the return type, so chained calls
   * keep this model's setters available.
   */
  @Override
  public EventSubmarketAnchorWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ id(Number... ids) {
    super.id(ids);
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
  public EventSubmarketAnchorWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout resources are refused because buildView creates the view in code; getDefaultLayout
   * throws for the same reason.
   */
  @Override
  public EventSubmarketAnchorWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventSubmarketAnchorWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventSubmarketAnchorWidget_ show() {
    super.show();
    return this;
  }

  /**
   * The show and hide overrides defer to EpoxyModel and return this model so calls can keep
   * chaining.
   */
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

  /**
   * Always fills the whole row: in a 3-column grid this returns 3 at every position, whatever the
   * item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears every listener, both bits and both values, so a reused model needs viewObject and
   * onItemClickListener set again before addTo will accept it.
   */
  @Override
  public EventSubmarketAnchorWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_EventSubmarketAnchorVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * Checks the base class's equality first, then only whether each of the four listeners is
   * present, the view object by its own equals, and the callback by presence.
   */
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
    if (viewObject_EventSubmarketAnchorVO != null ? !viewObject_EventSubmarketAnchorVO.equals(that.viewObject_EventSubmarketAnchorVO) : that.viewObject_EventSubmarketAnchorVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so equal models hash alike: each listener and the callback add 1 if present and
   * 0 if absent, and the view object adds its own hash or 0 when null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_EventSubmarketAnchorVO != null ? viewObject_EventSubmarketAnchorVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 == null ? 0 : 1);
    return result;
  }

  /**
   * Prints only the view object, followed by the base class's text.
   */
  @Override
  public String toString() {
    return "EventSubmarketAnchorWidget_{" +
        "viewObject_EventSubmarketAnchorVO=" + viewObject_EventSubmarketAnchorVO +
        "}" + super.toString();
  }

  /**
   * Returns a fixed 0 rather than a value taken from a layout resource, which this model does not
   * have.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
