/*
 * Extends TopEventEpoxyModel with chained setters for the view object, clock, scheduler provider
 * and two click callbacks, plus slots for four lifecycle listeners, each returning the concrete
 * type. Every setter calls onMutation before writing its field, and handlePreBind and
 * handlePostBind check that the model's state has not changed since it was added to a controller.
 * Bind, unbind and visibility events reach the registered listener, if any, as well as the
 * superclass. equals and hashCode compare viewObject by value but every other field only by
 * whether it is null, so a rebuilt row counts as changed only when its view object changes or a
 * dependency appears or disappears.
 */
package com.meldalor.top.ui.holder;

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
import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.IClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public class TopEventEpoxyModel_ extends TopEventEpoxyModel implements GeneratedModel<TopEventEpoxyModel.Holder>, TopEventEpoxyModelBuilder {
  /**
   * A null listener slot means no callback is registered; equals and hashCode look only at whether
   * each slot is null.
   */
  private OnModelBoundListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is validated against the state it was added with; the
    // checks in handlePreBind and handlePostBind compare against that state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TopEventEpoxyModel.Holder object, final int position) {
    // Runs before the view is bound, so a model changed after it was added fails with this message
    // before any view shows the changed values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TopEventEpoxyModel.Holder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model is
    // also reported as a change during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TopEventEpoxyModel_ onBind(
      OnModelBoundListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelBoundListener) {
    // onMutation runs before the assignment, so if Epoxy rejects the change because the model is
    // already added, the old listener stays in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TopEventEpoxyModel.Holder object) {
    // The superclass releases the holder first, and only then does the unbound listener see it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TopEventEpoxyModel_ onUnbind(
      OnModelUnboundListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TopEventEpoxyModel.Holder object) {
    // For visibility events the listener runs before the superclass handler, the reverse of the
    // order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TopEventEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TopEventEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TopEventEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public TopEventEpoxyModel_ viewObject(TopEventVO viewObject) {
    onMutation();
    // viewObject is the only model field that equals compares by value, so a new view object with
    // different contents makes the row count as changed.
    this.viewObject = viewObject;
    return this;
  }

  public TopEventVO viewObject() {
    return viewObject;
  }

  @Override
  public TopEventEpoxyModel_ clock(IClock clock) {
    onMutation();
    // A different clock instance alone does not make two models unequal, because only its nullness
    // is compared.
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public TopEventEpoxyModel_ schedulerProvider(ISchedulerProvider schedulerProvider) {
    onMutation();
    this.schedulerProvider = schedulerProvider;
    return this;
  }

  public ISchedulerProvider schedulerProvider() {
    return schedulerProvider;
  }

  @Override
  public TopEventEpoxyModel_ onEventClickListener(
      Function1<? super Integer, Unit> onEventClickListener) {
    onMutation();
    // The callback is compared only by nullness, so passing a fresh lambda on every build does not
    // by itself make the row count as changed.
    this.onEventClickListener = onEventClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onEventClickListener() {
    return onEventClickListener;
  }

  @Override
  public TopEventEpoxyModel_ onQuoteClickListener(
      Function4<? super Integer, ? super Integer, ? super Integer, ? super Boolean, Unit> onQuoteClickListener) {
    onMutation();
    this.onQuoteClickListener = onQuoteClickListener;
    return this;
  }

  public Function4<? super Integer, ? super Integer, ? super Integer, ? super Boolean, Unit> onQuoteClickListener() {
    return onQuoteClickListener;
  }

  @Override
  public TopEventEpoxyModel_ id(long id) {
    // Each id overload only forwards to the superclass and returns this, so id can be chained with
    // the other setters.
    super.id(id);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TopEventEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopEventEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TopEventEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Returns a new, empty holder each time; the superclass fills its views from the inflated
    // layout.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not been called on this model.
    return R.layout.vh_top_event;
  }

  @Override
  public TopEventEpoxyModel_ reset() {
    // Clears every field of this type, including the listeners, before the superclass resets its
    // own state, so a reset model compares equal to a fresh one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.clock = null;
    this.schedulerProvider = null;
    this.onEventClickListener = null;
    this.onQuoteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TopEventEpoxyModel_)) return false;
    // The superclass comparison runs first, so models that differ in state held by the superclass
    // are unequal before any field here is checked.
    if (!super.equals(o)) return false;
    TopEventEpoxyModel_ that = (TopEventEpoxyModel_) o;
    // Compares only whether each side has a listener, not which listener, because callbacks cannot
    // be compared by value.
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
    // Two null view objects are equal; a null and a non-null one are not; otherwise
    // TopEventVO.equals decides.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((schedulerProvider == null) != (that.schedulerProvider == null)) {
      return false;
    }
    if ((onEventClickListener == null) != (that.onEventClickListener == null)) {
      return false;
    }
    if ((onQuoteClickListener == null) != (that.onQuoteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one term, following equals: a nullness flag of 1 or 0
    // for listeners and dependencies, and a real hash for viewObject. Two models with the same
    // superclass hash and equal view objects, each holding a different non-null clock, get the
    // same result, which matches equals treating them as equal.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (schedulerProvider != null ? 1 : 0);
    result = 31 * result + (onEventClickListener != null ? 1 : 0);
    result = 31 * result + (onQuoteClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only viewObject, clock and schedulerProvider before the superclass text; listeners and
    // click callbacks are left out.
    return "TopEventEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", clock=" + clock +
        ", schedulerProvider=" + schedulerProvider +
        "}" + super.toString();
  }
}
