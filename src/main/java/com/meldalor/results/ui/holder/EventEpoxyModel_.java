/*
 * Concrete Epoxy model for one event row: it extends EventEpoxyModel with chainable setters for
 * the EventVO, id, layout and span size, plus optional bind, unbind and visibility listeners.
 * Every setter first calls onMutation, so changing a model after it was added to a controller is
 * caught. addTo, handlePreBind and handlePostBind check that the state stays unchanged between
 * adding and binding. equals and hashCode cover the view object and whether each listener is set.
 * reset clears all of this.
 */
package com.meldalor.results.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.results.ui.vo.EventVO;

/**
 * Generated Epoxy model for {@link EventEpoxyModel}, bound to R.layout.vh_event by default.
 */
public class EventEpoxyModel_ extends EventEpoxyModel implements GeneratedModel<EventEpoxyModel.Holder>, EventEpoxyModelBuilder {
  /**
   * Listener fields default to null, and each callback below checks for null, so any of them may
   * be left unset.
   */
  private OnModelBoundListener<EventEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, then addWithDebugValidation sets the baseline that the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventEpoxyModel.Holder object, final int position) {
    // Fails with this message if a setter changed the model after addTo, since the list was built
    // from the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs first, and the check that follows also catches a listener that
      // changes the model during the bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventEpoxyModel_ onBind(OnModelBoundListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener)
      {
    // onMutation comes before the assignment, so an illegal change is reported before any field is
    // altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventEpoxyModel.Holder object) {
    // Unlike the visibility callbacks, the base unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventEpoxyModel_ onUnbind(OnModelUnboundListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener)
      {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the listener is notified before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this,
          object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
          percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }


  public EventVO viewObject() {
    // Returns the viewObject field declared in EventEpoxyModel; it may be null before it is set or
    // after reset.
    return viewObject;
  }

  @Override
  public EventEpoxyModel_ viewObject(EventVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  @Override
  public EventEpoxyModel_ id(long id) {
    // The id overloads delegate to EpoxyModel and only narrow the return type, so chaining keeps
    // the EventEpoxyModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public EventEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventEpoxyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public EventEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout has not been called, so rows inflate vh_event unless a caller overrides it.
    return R.layout.vh_event;
  }

  @Override
  protected EventEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // A fresh, empty Holder is made for each view created.
    return new EventEpoxyModel.Holder();
  }

  @Override
  public EventEpoxyModel_ reset() {
    // Listeners and the view object are cleared here, then super.reset restores the base model's
    // fields.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EventEpoxyModel_ that = (EventEpoxyModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so swapping one
    // non-null listener for another does not make two models unequal.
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
    // The view object is compared with its own equals, and two null view objects count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. For example, with only onBind set
    // and a null view object, the result is ((((h*31+1)*31+0)*31+0)*31+0)*31+0, where h is
    // super.hashCode.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed from this class; listeners are left out and the base model's
    // text is appended.
    return "EventEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
