/*
 * Extends the base single-team event model with chained setters, optional bind, unbind and
 * visibility listeners, and Epoxy's change checks. Callers set viewObject, clock and onWidgetBind
 * through setters that each call onMutation first, and then addTo places the model in a
 * controller. Around binding, handlePreBind and handlePostBind check that the model has not
 * changed since it was added. equals and hashCode compare the view object by value, but compare
 * the clock, the callback and the listeners only by whether they are set.
 */
package com.meldalor.event.ui.holder.eventheader;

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
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventSingleTeamEpoxyModel_ extends EventSingleTeamEpoxyModel
    implements GeneratedModel<EventSingleTeamEpoxyModel.Holder>, EventSingleTeamEpoxyModelBuilder {
  /**
   * Each listener is optional: null means no callback is made, and reset sets all four back to
   * null.
   */
  private OnModelBoundListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EventSingleTeamEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after the base addTo, so the state checked later during binding is the state the
    // model had once it was added to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventSingleTeamEpoxyModel.Holder object, final int position) {
    // Before binding, this fails if any setter changed the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventSingleTeamEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the listener, so a listener that changes this model during the bind
    // call is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Sets the listener called after this model is bound; replaces any previously set listener.
   */
  @Override
  public EventSingleTeamEpoxyModel_ onBind(
      OnModelBoundListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> listener) {
    // Every setter calls onMutation before it writes a field, so Epoxy can reject a change made
    // after the model has been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventSingleTeamEpoxyModel.Holder holder) {
    // The base unbind runs before the listener is called, so the listener sees the holder after
    // the model's own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Sets the listener called after this model is unbound; replaces any previously set listener.
   */
  @Override
  public EventSingleTeamEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EventSingleTeamEpoxyModel.Holder holder) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Sets the listener called when the visibility state of this model changes; replaces any
   * previously set listener.
   */
  @Override
  public EventSingleTeamEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventSingleTeamEpoxyModel.Holder holder) {
    // The same order applies here as for visibility states: the listener is called first, then the
    // base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Sets the listener called when the visible part of this model changes; replaces any
   * previously set listener.
   */
  @Override
  public EventSingleTeamEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ viewObject(EventSingleTeamVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventSingleTeamVO viewObject() {
    return this.viewObject;
  }

  @Override
  public EventSingleTeamEpoxyModel_ clock(IClock clock) {
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return this.clock;
  }

  @Override
  public EventSingleTeamEpoxyModel_ onWidgetBind(
      Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind) {
    onMutation();
    this.onWidgetBind = onWidgetBind;
    return this;
  }

  public Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind() {
    return this.onWidgetBind;
  }

  /**
   * Each id, layout, span and show overload passes its arguments to the base class and returns
   * this, so a chain of calls keeps the concrete type.
   */
  @Override
  public EventSingleTeamEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventSingleTeamEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Each new view gets its own empty Holder, and the parent is not used.
    return new EventSingleTeamEpoxyModel.Holder();
  }

  @Override
  public EventSingleTeamEpoxyModel_ reset() {
    // This clears every field set by this class before the base reset runs, so a reused model
    // starts with no listeners, no data and no callback.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.clock = null;
    this.onWidgetBind = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventSingleTeamEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventSingleTeamEpoxyModel_ that = (EventSingleTeamEpoxyModel_) o;
    // Listeners, clock and callback are compared only by whether they are null. For example, two
    // models that have equal view objects but different non-null clocks are equal, so swapping
    // only the clock does not count as a change.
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
    // The view object is the only field compared by value, and two null view objects count as
    // equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((onWidgetBind == null) != (that.onWidgetBind == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds a term. A field that is only checked for presence adds 1
    // when set and 0 when null, which keeps the hash consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (onWidgetBind != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject and clock are printed, followed by the base model's own description.
    return "EventSingleTeamEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", clock=" + clock +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout() has not been called with another resource.
    return R.layout.vh_event_single_team;
  }
}
