/*
 * Epoxy model subclass that adds chainable setters for the properties of EventFullTeamEpoxyModel
 * and for four lifecycle listeners. Each setter calls onMutation before it writes, so Epoxy can
 * catch a model that is changed after being added to a controller. Epoxy calls handlePreBind
 * before the view is bound and handlePostBind after, so the bound listener fires between two state
 * checks. Unbind and visibility events are passed on to their listeners. equals and hashCode
 * compare viewObject and the background color by value, but compare listeners, clock and callbacks
 * only by whether they are set.
 */
package com.meldalor.event.impl.ui.holder.eventheader;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.ui.core.common.vo.IColorVO;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener;
import com.meldalor.core.sportbook.api.penalty.domain.PenaltyScrollCallback;
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventFullTeamEpoxyModel_ extends EventFullTeamEpoxyModel
    implements GeneratedModel<EventFullTeamEpoxyModel.Holder>,
        EventFullTeamEpoxyModelBuilder {
  /**
   * Each listener stays null until its matching setter is called. It is invoked only when
   * non-null, and reset clears it.
   */
  private OnModelBoundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered first. addWithDebugValidation then lets the later
    // validateStateHasNotChangedSinceAdded calls compare the model against its state at add time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventFullTeamEpoxyModel.Holder object, final int position) {
    // If a setter changed the model after addTo, this check fails before any view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventFullTeamEpoxyModel.Holder object, int position) {
    // The listener runs before the second check, so a listener that mutates the model during bind
    // is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventFullTeamEpoxyModel_ onBind(
      OnModelBoundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener) {
    // onMutation runs before the field is replaced, so a model already added is checked first.
    // Every property setter below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventFullTeamEpoxyModel.Holder object) {
    // Base cleanup runs before the unbound listener, so the listener sees the holder after
    // super.unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventFullTeamEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventFullTeamEpoxyModel.Holder object) {
    // The listener is notified before the base class reacts to the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventFullTeamEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventFullTeamEpoxyModel.Holder object) {
    // The raw percentages and pixel sizes go to the listener unchanged, before the base class
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventFullTeamEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ viewObject(EventFullTeamVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventFullTeamVO viewObject() {
    return viewObject;
  }

  @Override
  public EventFullTeamEpoxyModel_ penaltyWidgetBackgroundColor(IColorVO penaltyWidgetBackgroundColor) {
    onMutation();
    // This property lives in the base class behind its setter and getter, so it is written with
    // super.set rather than a field; reset clears it the same way.
    super.setPenaltyWidgetBackgroundColor(penaltyWidgetBackgroundColor);
    return this;
  }

  public IColorVO penaltyWidgetBackgroundColor() {
    return super.getPenaltyWidgetBackgroundColor();
  }

  @Override
  public EventFullTeamEpoxyModel_ clock(IClock clock) {
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public EventFullTeamEpoxyModel_ onWidgetBind(Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind) {
    onMutation();
    this.onWidgetBind = onWidgetBind;
    return this;
  }

  public Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind() {
    return onWidgetBind;
  }

  @Override
  public EventFullTeamEpoxyModel_ onPenaltyScrollCallback(
      PenaltyScrollCallback onPenaltyScrollCallback) {
    onMutation();
    // The callback is stored through the base class setter, like the background color.
    super.setOnPenaltyScrollCallback(onPenaltyScrollCallback);
    return this;
  }

  public PenaltyScrollCallback onPenaltyScrollCallback() {
    return super.getOnPenaltyScrollCallback();
  }

  @Override
  public EventFullTeamEpoxyModel_ id(long id) {
    // The id, layout, span and show overloads only delegate and narrow the return type to this
    // class, which keeps builder chains typed.
    super.id(id);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventFullTeamEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventFullTeamEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Each holder is created empty; the parent is not used here.
    return new EventFullTeamEpoxyModel.Holder();
  }

  @Override
  public EventFullTeamEpoxyModel_ reset() {
    // Every value this class can set is cleared to null before super.reset handles the base model
    // state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.setPenaltyWidgetBackgroundColor(null);
    this.clock = null;
    this.onWidgetBind = null;
    super.setOnPenaltyScrollCallback(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventFullTeamEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventFullTeamEpoxyModel_ that = (EventFullTeamEpoxyModel_) o;
    // Listeners count only by presence: two models that both hold some listener are equal even
    // when the lambdas differ, so swapping in a new lambda alone does not make Epoxy treat the
    // model as changed.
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
    // viewObject and the color are the only fields compared by value; null matches only null.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if (getPenaltyWidgetBackgroundColor() != null ? !getPenaltyWidgetBackgroundColor().equals(that.getPenaltyWidgetBackgroundColor()) : that.getPenaltyWidgetBackgroundColor() != null) {
      return false;
    }
    // clock, onWidgetBind and the scroll callback are compared by presence, like the listeners.
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((onWidgetBind == null) != (that.onWidgetBind == null)) {
      return false;
    }
    if ((getOnPenaltyScrollCallback() == null) != (that.getOnPenaltyScrollCallback() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // hashCode folds the same fields in the same order as equals, using 1 or 0 for presence-only
    // fields. For example, with every field null, each of the nine steps adds 0, so the result is
    // super.hashCode() times 31 to the ninth power, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (getPenaltyWidgetBackgroundColor() != null ? getPenaltyWidgetBackgroundColor().hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (onWidgetBind != null ? 1 : 0);
    result = 31 * result + (getOnPenaltyScrollCallback() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and onWidgetBind are left out; the base model's own text is appended after the
    // closing brace.
    return "EventFullTeamEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", penaltyWidgetBackgroundColor=" + getPenaltyWidgetBackgroundColor() +
        ", clock=" + clock +
        ", onPenaltyScrollCallback=" + getOnPenaltyScrollCallback() +
        "}" + super.toString();
  }
}
