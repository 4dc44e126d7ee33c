/*
 * Extends the finished-event Epoxy row model with chainable setters and four optional lifecycle
 * listeners: bound, unbound, visibility state and visibility change. A controller adds the model
 * through addTo, which records its state for debug validation. handlePreBind and handlePostBind
 * then check that state again, and the setters call onMutation so Epoxy can report changes made
 * after the model was added. Binding, unbinding and visibility callbacks pass to the matching
 * listener when one is set. equals and hashCode compare viewObject by value but check listeners
 * only for presence, so Epoxy's diffing treats a replaced listener as no change.
 */
package com.meldalor.subscription.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.subscription.api.domain.data.EventSubscription;
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventSubscriptionEventFinishedEpoxyModel_ extends EventSubscriptionEventFinishedEpoxyModel implements GeneratedModel<EventSubscriptionEventFinishedEpoxyModel.Holder>, EventSubscriptionEventFinishedEpoxyModelBuilder {
  /**
   * Optional callback run from handlePostBind once the holder is bound; null means none. It is set
   * through onBind and cleared by reset.
   */
  private OnModelBoundListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run from unbind after the parent's unbind returns; set through onUnbind.
   */
  private OnModelUnboundListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback for coarse visibility state changes; set through
   * onVisibilityStateChanged(listener).
   */
  private OnModelVisibilityStateChangedListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback for fine-grained visible percentages and pixel sizes; set through
   * onVisibilityChanged(listener).
   */
  private OnModelVisibilityChangedListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model to the controller first. addWithDebugValidation then records the
    // model's current hash, which later bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventSubscriptionEventFinishedEpoxyModel.Holder object, final int position) {
    // Runs before binding. It compares the current state with the one recorded at add and reports
    // the given message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventSubscriptionEventFinishedEpoxyModel.Holder object, int position) {
    // The bound listener runs after the bind has filled the holder. The check that follows catches
    // a listener or bind call that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ onBind(
      OnModelBoundListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener) {
    // onMutation runs before the write so that a change made after adding is flagged. The other
    // listener and field setters here follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventSubscriptionEventFinishedEpoxyModel.Holder object) {
    // The listener is called only after the parent's unbind has returned.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventSubscriptionEventFinishedEpoxyModel.Holder object) {
    // Here the listener runs before the parent's handler, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final EventSubscriptionEventFinishedEpoxyModel.Holder object) {
    // Percentages and pixel sizes pass unchanged to the listener, then to the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ viewObject(
      EventSubscriptionFinishedEventVO viewObject) {
    onMutation();
    // Supplies the row's data. equals compares it by value, so replacing it with an equal object
    // does not count as a change.
    this.viewObject = viewObject;
    return this;
  }

  public EventSubscriptionFinishedEventVO viewObject() {
    return viewObject;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ onRemoveClickListener(
      Function1<? super EventSubscription, Unit> onRemoveClickListener) {
    onMutation();
    // Only whether this listener is set enters equals and hashCode, so swapping one function for
    // another is not seen as a model change.
    this.onRemoveClickListener = onRemoveClickListener;
    return this;
  }

  public Function1<? super EventSubscription, Unit> onRemoveClickListener() {
    return onRemoveClickListener;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ id(long id) {
    // The id and layout overloads call the parent and return this class, so calls can keep
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ show() {
    // show, show(boolean) and hide delegate to the parent and keep the chainable return type.
    super.show();
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventSubscriptionEventFinishedEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is ignored; a fresh, empty holder is returned.
    return new EventSubscriptionEventFinishedEpoxyModel.Holder();
  }

  @Override
  public EventSubscriptionEventFinishedEpoxyModel_ reset() {
    // All listeners and fields declared for this model are cleared before super.reset restores the
    // base state, so the object can be reused as if new.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onRemoveClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventSubscriptionEventFinishedEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EventSubscriptionEventFinishedEpoxyModel_ that = (EventSubscriptionEventFinishedEpoxyModel_) o;
    // Listeners are compared by presence only. Two models that each carry a different bound
    // listener still compare equal on this check.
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
    // Null-safe value comparison: two null view objects match, and null against non-null does not.
    if (viewObject == null ? that.viewObject != null : !viewObject.equals(that.viewObject)) {
      return false;
    }
    if ((onRemoveClickListener == null) != (that.onRemoveClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. With super hash h, all listeners unset and view object hash v, the result is
    // 31^6·h + 31·v, because each null contributes 0 and the last line multiplies once more.
    // Overflow wraps as normal int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onRemoveClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed, not the listeners, followed by the parent's own text.
    return "EventSubscriptionEventFinishedEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
