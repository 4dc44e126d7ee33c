/*
 * Describes one exact-score item to an Epoxy list: it holds an EventExactScoreItemVO and optional
 * listeners, builds an EventExactScoreItemWidget in code, and pushes the view object into it on
 * bind. The controller calls addTo, which demands that viewObject was set. Binding then runs
 * handlePreBind, bind and handlePostBind, checking that the model's hash-visible state did not
 * change in between. Setters call onMutation before writing and return this for chaining. equals
 * and hashCode cover the view object and which listeners are present, and bind with a previous
 * model uses the same view-object comparison to skip redundant widget updates.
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

import java.util.BitSet;

/**
 * Epoxy model for a programmatically created {@link EventExactScoreItemWidget}.
 */
public class EventExactScoreItemWidget_ extends EpoxyModel<EventExactScoreItemWidget> implements GeneratedModel<EventExactScoreItemWidget>, EventExactScoreItemWidgetBuilder {
  private OnModelBoundListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether viewObject was ever assigned; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private EventExactScoreItemVO viewObject;

  public EventExactScoreItemWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state with the controller's debug validation, which handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
    // A model built without calling viewObject fails as soon as the controller adds it, for
    // example after reset with no new view object.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public EventExactScoreItemWidget buildView(ViewGroup parent) {
    // The widget is created in code from the parent's context and no layout resource is used,
    // which is why layout and getDefaultLayout throw.
    EventExactScoreItemWidget viw = new EventExactScoreItemWidget(parent.getContext());
    // Width wraps the content and height fills the parent, so in a horizontal row each item is as
    // wide as its content and as tall as the row.
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT);

    viw.setLayoutParams(lp);
    return viw;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventExactScoreItemWidget object,
      final int position) {
    // Fails the bind if a setter ran after addTo, comparing against the state captured when the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventExactScoreItemWidget object) {
    super.bind(object);
    // A full bind always passes the current view object, even if the widget already shows an equal
    // one.
    object.viewObject(this.viewObject);
  }

  @Override
  public void bind(final EventExactScoreItemWidget object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so it falls back to
    // a full bind.
    if (!(previousModel instanceof EventExactScoreItemWidget_)) {
      bind(object);
      return;
    }
    EventExactScoreItemWidget_ that = (EventExactScoreItemWidget_) previousModel;
    super.bind(object);
    // Null-safe diff: the widget is updated only when the view objects differ by equals. Example:
    // previous A and current an equal copy of A gives no call; previous null and current A calls
    // viewObject(A).
    if (this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.viewObject(this.viewObject);
    }
  }

  @Override
  public void handlePostBind(final EventExactScoreItemWidget object, final int position) {
    // The bound listener runs after the view object was applied, so it sees the widget in its
    // final state; the check after it catches listeners that mutate the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventExactScoreItemWidget_ onBind(
      OnModelBoundListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> listener) {
    // onMutation comes before the write so the base model can reject changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventExactScoreItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventExactScoreItemWidget_ onUnbind(
      OnModelUnboundListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventExactScoreItemWidget object) {
    // The listener sees the new visibility state before the base model handles it;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventExactScoreItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventExactScoreItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventExactScoreItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventExactScoreItemWidget_, EventExactScoreItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ viewObject(EventExactScoreItemVO viewObject) {
    // Null is rejected before the assigned bit is set, so a failed call leaves the model
    // unassigned and addTo still throws.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Returns null until viewObject(EventExactScoreItemVO) is called, and again after reset.
   */
  public EventExactScoreItemVO viewObject() {
    return this.viewObject;
  }

  @Override
  public EventExactScoreItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ layout(int layoutRes) {
    // A layout resource cannot apply to a view built in buildView, so setting one always fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventExactScoreItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventExactScoreItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventExactScoreItemWidget_ reset() {
    // Clears every listener, the assigned bit and the view object, then the base state, so the
    // model needs a new viewObject before it can be added again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventExactScoreItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventExactScoreItemWidget_ that = (EventExactScoreItemWidget_) o;
    // Listeners are compared only for presence, not identity: swapping one non-null listener for
    // another keeps the models equal, so that change alone does not cause a rebind.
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
    if (this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener contributes 1 or 0, matching equals. Example: with only the bind listener set,
    // this step gives 31 * h + 1.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "EventExactScoreItemWidget_{" +
        "viewObject_EventExactScoreItemVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: in a grid of 3 spans it returns 3, so each item sits alone on its
    // row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned instead of a layout-derived type, since getDefaultLayout would throw.
    return 0;
  }
}
