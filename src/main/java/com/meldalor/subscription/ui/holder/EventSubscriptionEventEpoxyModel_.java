/*
 * Epoxy model that adds listener storage and chainable setters on top of the base event model's
 * fields (view object, clock and two click callbacks). Every setter calls onMutation before
 * writing, and the bind hooks re-check the state recorded when the model was added, so a change
 * made after adding or during binding is reported. Equality and hashing decide when Epoxy re-binds
 * a row: the view object is compared by value, while the clock, callbacks and listeners count only
 * by whether they are set. reset returns every field to null so the instance can be reconfigured.
 */
package com.meldalor.subscription.ui.holder;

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
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventSubscriptionEventEpoxyModel_ extends EventSubscriptionEventEpoxyModel implements GeneratedModel<EventSubscriptionEventEpoxyModel.Holder>, EventSubscriptionEventEpoxyModelBuilder {
  /**
   * The four lifecycle listeners live only in this subclass; each stays null until its setter
   * runs, and a null listener is simply skipped when its event fires.
   */
  private OnModelBoundListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already registered when its current state is captured
    // for the later validation checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventSubscriptionEventEpoxyModel.Holder object, final int position) {
    // Compares the model with the state captured in addTo before the view is filled, catching
    // setter calls made after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventSubscriptionEventEpoxyModel.Holder object,
      final int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // is also reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onBind(
      OnModelBoundListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventSubscriptionEventEpoxyModel.Holder object) {
    // The base class releases the holder first and the unbound listener is told afterwards,
    // receiving the same holder object.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EventSubscriptionEventEpoxyModel.Holder object) {
    // Unlike unbind, the listener is notified before the base class handles the new visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventSubscriptionEventEpoxyModel.Holder object) {
    // The raw percentages and pixel sizes are passed through unchanged, in the same order as the
    // base callback receives them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * UI to display
   */
  @Override
  public EventSubscriptionEventEpoxyModel_ viewObject(EventSubscriptionEventVO viewObject) {
    // onMutation must come before the assignment so the change is checked while the model may
    // still be altered.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Getters share the setter's name; Java tells them apart by the empty parameter list.
   */
  public EventSubscriptionEventVO viewObject() {
    return viewObject;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ clock(IClock clock) {
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onClickListener(
      Function1<? super EventSubscriptionEventVO, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super EventSubscriptionEventVO, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onSubscriptionClickListener(
      Function1<? super EventSubscriptionState.Available, Unit> onSubscriptionClickListener) {
    onMutation();
    this.onSubscriptionClickListener = onSubscriptionClickListener;
    return this;
  }

  public Function1<? super EventSubscriptionState.Available, Unit> onSubscriptionClickListener() {
    return onSubscriptionClickListener;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(long id) {
    // Each id and layout overload only forwards to EpoxyModel and returns this, narrowing the
    // return type so calls keep chaining on this class.
    super.id(id);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(CharSequence s, CharSequence... ids) {
    super.id(s, ids);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(CharSequence s, long id) {
    super.id(s, id);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventSubscriptionEventEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Always returns a fresh, empty Holder; the parent view is not used here.
    return new EventSubscriptionEventEpoxyModel.Holder();
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ reset() {
    // Subclass fields are cleared before super.reset so the model ends up with no listeners, no
    // view object and no clock.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.clock = null;
    this.onClickListener = null;
    this.onSubscriptionClickListener = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventSubscriptionEventEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EventSubscriptionEventEpoxyModel_ that = (EventSubscriptionEventEpoxyModel_) o;
    // Only presence is compared, not identity: two models whose bound listeners are different
    // lambdas, both non-null, pass this check, so a new lambda alone does not make the rows
    // differ.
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
    // The view object is the one field compared with equals, so a changed view object makes the
    // models unequal and the row is re-bound.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    // The clock and both click callbacks count only by being set or null, the same rule as the
    // listeners above.
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onSubscriptionClickListener == null) != (that.onSubscriptionClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models hash alike: each set callback adds 1 after multiplying by 31,
    // e.g. a super hash of 0 with only the bound listener set gives 1, then 31, 961 and so on as
    // the later zero terms shift it.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onSubscriptionClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the view object and clock, followed by the base model's text; listeners are left
    // out.
    return "EventSubscriptionEventEpoxyModel_{"
        + "viewObject=" + viewObject
        + ", clock=" + clock
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout unless layout(int) supplied another resource.
    return R.layout.vh_event_subscription_event;
  }
}
