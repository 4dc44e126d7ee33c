/*
 * Wraps an EventSubmarketVO as an Epoxy list model for an EventSubmarketWidget that is built in
 * code rather than from a layout. Callers set the view object and optional lifecycle listeners
 * through chained setters, then add the model to an EpoxyController, after which Epoxy builds,
 * binds and unbinds the view. The one required attribute is tracked in a one-bit BitSet and
 * checked in addTo. The viewObject and listener setters call onMutation, so a change made after
 * the model was added is caught by the checks in handlePreBind and handlePostBind. Equality and
 * hash code use the view object and whether each listener is set, which lets Epoxy diff models and
 * skip rebinding unchanged rows.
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

public class EventSubmarketWidget_ extends EpoxyModel<EventSubmarketWidget>
    implements GeneratedModel<EventSubmarketWidget>, EventSubmarketWidgetBuilder {
  /**
   * These optional callbacks are compared in equals and hashCode only by whether they are null, so
   * replacing one set listener with another does not make two models differ.
   */
  private OnModelBoundListener<EventSubmarketWidget_, EventSubmarketWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventSubmarketWidget_, EventSubmarketWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventSubmarketWidget_, EventSubmarketWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventSubmarketWidget_, EventSubmarketWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject was assigned, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private EventSubmarketVO viewObject_EventSubmarketVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model is handed to the controller, so a model added without a view
    // object throws here instead of binding a null view object later.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public EventSubmarketWidget buildView(ViewGroup parent) {
    // The widget takes the parent's context, fills the parent's width and wraps its content
    // height; no layout resource is involved, which is why layout and getDefaultLayout throw.
    EventSubmarketWidget v = new EventSubmarketWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventSubmarketWidget object,
      final int position) {
    // This compares the model against its state when it was added, so a setter that called
    // onMutation after addTo is reported with this message before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventSubmarketWidget object) {
    super.bind(object);
    object.viewObject(viewObject_EventSubmarketVO);
  }

  @Override
  public void bind(EventSubmarketWidget object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so a full bind is
    // done.
    if (!(previousModel instanceof EventSubmarketWidget_)) {
      bind(object);
      return;
    }
    EventSubmarketWidget_ that = (EventSubmarketWidget_) previousModel;
    super.bind(object);
    // The null-safe comparison pushes the view object only when it differs from the previous
    // model's: previous null and current set, or two non-equal VOs, triggers a push, while equal
    // VOs leave the widget untouched.
    if ((viewObject_EventSubmarketVO != null ? !viewObject_EventSubmarketVO.equals(that.viewObject_EventSubmarketVO) : that.viewObject_EventSubmarketVO != null)) {
      object.viewObject(viewObject_EventSubmarketVO);
    }
  }

  @Override
  public void handlePostBind(final EventSubmarketWidget object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model's
    // state is then reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventSubmarketWidget_ onBind(
      OnModelBoundListener<EventSubmarketWidget_, EventSubmarketWidget> listener) {
    // Each listener setter calls onMutation before storing the listener, so a change to a model
    // that is already added to a controller can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventSubmarketWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventSubmarketWidget_ onUnbind(
      OnModelUnboundListener<EventSubmarketWidget_, EventSubmarketWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventSubmarketWidget object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventSubmarketWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubmarketWidget_, EventSubmarketWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventSubmarketWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventSubmarketWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubmarketWidget_, EventSubmarketWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventSubmarketWidget_ viewObject(EventSubmarketVO viewObject) {
    // Null is refused before bit 0 is set, so a set bit implies a non-null view object until reset
    // runs.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_EventSubmarketVO = viewObject;
    return this;
  }

  /**
   * The getter returns null before the first assignment and after reset.
   */
  public EventSubmarketVO viewObject() {
    return viewObject_EventSubmarketVO;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the item take a whole row in a grid; with 3 columns it
    // spans all 3.
    return spanCount;
  }

  @Override
  public EventSubmarketWidget_ id(long id) {
    // Each id overload delegates to the base class and only narrows the return type, so chained
    // calls keep this model's setters available.
    super.id(id);
    return this;
  }

  @Override
  public EventSubmarketWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventSubmarketWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventSubmarketWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventSubmarketWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventSubmarketWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventSubmarketWidget_ layout(int layoutRes) {
    // A layout resource cannot be set because buildView creates the widget in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventSubmarketWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventSubmarketWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventSubmarketWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventSubmarketWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventSubmarketWidget_ reset() {
    // Listeners, the assigned bit and the view object are all cleared, so the model needs a new
    // viewObject before addTo will accept it again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_EventSubmarketVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventSubmarketWidget_)) return false;
    if (!super.equals(o)) return false;
    EventSubmarketWidget_ that = (EventSubmarketWidget_) o;
    // Listeners count only by presence, matching hashCode, which mixes each one in as 1 or 0.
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
    // The same null-safe comparison as in bind: two null view objects are equal, and otherwise VO
    // equals decides.
    if ((viewObject_EventSubmarketVO != null ? !viewObject_EventSubmarketVO.equals(that.viewObject_EventSubmarketVO) : that.viewObject_EventSubmarketVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Starting from the base hash, each step multiplies by 31 and adds 1 for a set listener or 0
    // for a missing one, then adds the view object's hash, keeping hashCode consistent with
    // equals.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewObject_EventSubmarketVO != null ? viewObject_EventSubmarketVO.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here, and listener fields are left out; the base class text
    // is appended after the closing brace.
    return "EventSubmarketWidget_{" +
        "viewObject_EventSubmarketVO=" + viewObject_EventSubmarketVO +
        "}" + super.toString();
  }
}
