/*
 * Epoxy model for one schedule item row that adds chainable setters, optional bind, unbind and
 * visibility callbacks, and the equality Epoxy uses to decide whether a row must be rebound. The
 * row data (view object, clock, scheduler provider, event and quote click callbacks) lives in the
 * superclass. This class writes it directly or through the superclass accessors. Each setter of
 * that data or of a callback calls onMutation before writing. After addTo has run, handlePreBind
 * and handlePostBind check that the model's state still matches what it was when added. Only the
 * view object is compared by value; every other property counts just by whether it is null.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.ui.vo.IViewObject;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.quote.domain.Quote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorldCupScheduleItemWidget_ extends WorldCupScheduleItemWidget
    implements GeneratedModel<WorldCupScheduleItemWidget.Holder>, WorldCupScheduleItemWidgetBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; like the other three callback
   * fields, equals and hashCode only look at whether it is set.
   */
  private OnModelBoundListener<WorldCupScheduleItemWidget_, WorldCupScheduleItemWidget.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupScheduleItemWidget_, WorldCupScheduleItemWidget.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupScheduleItemWidget_, WorldCupScheduleItemWidget.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupScheduleItemWidget_, WorldCupScheduleItemWidget.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, then Epoxy records the model's current state so the
    // bind-time checks below can compare against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WorldCupScheduleItemWidget.Holder object, final int position) {
    // Throws with this message if any property that takes part in equals/hashCode changed after
    // the model was added and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WorldCupScheduleItemWidget.Holder object, int position) {
    // The bound callback runs before the post-bind check, so a callback that changes this model's
    // properties is reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupScheduleItemWidget_ onBind(
      OnModelBoundListener<WorldCupScheduleItemWidget_, WorldCupScheduleItemWidget.Holder> listener
      ) {
    // onMutation runs before the field is written, so changing a model that is already added is
    // reported before any state changes; the other setters keep the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupScheduleItemWidget.Holder object) {
    // The superclass unbinds first, so the unbound callback sees a holder that has already been
    // released by the base model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WorldCupScheduleItemWidget_ onUnbind(
      OnModelUnboundListener<WorldCupScheduleItemWidget_, WorldCupScheduleItemWidget.Holder> listener
      ) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WorldCupScheduleItemWidget.Holder object) {
    // The registered callback is told of the new visibility state before the superclass handles
    // it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupScheduleItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupScheduleItemWidget_, WorldCupScheduleItemWidget.Holder> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupScheduleItemWidget.Holder object) {
    // Reports both the fraction and the pixel size of the visible area to the callback, then
    // passes the same values to the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupScheduleItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupScheduleItemWidget_, WorldCupScheduleItemWidget.Holder> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ viewObject(IViewObject viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public IViewObject viewObject() {
    return this.viewObject;
  }

  @Override
  public WorldCupScheduleItemWidget_ clock(IClock clock) {
    onMutation();
    // Clock and the two click callbacks are stored through superclass accessors rather than direct
    // field writes, and reset clears them the same way.
    super.setClock(clock);
    return this;
  }

  public IClock clock() {
    return super.getClock();
  }

  @Override
  public WorldCupScheduleItemWidget_ schedulerProvider(ISchedulerProvider schedulerProvider) {
    onMutation();
    this.schedulerProvider = schedulerProvider;
    return this;
  }

  public ISchedulerProvider schedulerProvider() {
    return this.schedulerProvider;
  }

  @Override
  public WorldCupScheduleItemWidget_ onEventClickListener(Function1<? super Integer, Unit> onEventClickListener) {
    onMutation();
    super.setOnEventClickListener(onEventClickListener);
    return this;
  }

  public Function1<? super Integer, Unit> onEventClickListener() {
    return super.getOnEventClickListener();
  }

  @Override
  public WorldCupScheduleItemWidget_ onQuoteClickListener(
      Function1<? super Quote, Unit> onQuoteClickListener) {
    onMutation();
    super.setOnQuoteClickListener(onQuoteClickListener);
    return this;
  }

  public Function1<? super Quote, Unit> onQuoteClickListener() {
    return super.getOnQuoteClickListener();
  }

  @Override
  public WorldCupScheduleItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupScheduleItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WorldCupScheduleItemWidget.Holder createNewHolder(ViewParent parent) {
    // Each call returns a fresh, empty holder; the parent view is not used here.
    return new WorldCupScheduleItemWidget.Holder();
  }

  @Override
  public WorldCupScheduleItemWidget_ reset() {
    // All properties return to null before the superclass resets its own state, so a reused model
    // carries nothing over from its previous row.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.setClock(null);
    this.schedulerProvider = null;
    super.setOnEventClickListener(null);
    super.setOnQuoteClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorldCupScheduleItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WorldCupScheduleItemWidget_ that = (WorldCupScheduleItemWidget_) o;
    // Callbacks, clock and scheduler provider are compared only by whether they are set, so
    // swapping one non-null lambda for another does not make two models unequal and does not
    // trigger a rebind; only viewObject is compared with equals.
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((getClock() == null) != (that.getClock() == null)) {
      return false;
    }
    if ((schedulerProvider == null) != (that.schedulerProvider == null)) {
      return false;
    }
    if ((getOnEventClickListener() == null) != (that.getOnEventClickListener() == null)) {
      return false;
    }
    if ((getOnQuoteClickListener() == null) != (that.getOnQuoteClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each nullness-only property adds a 1 or 0 flag, and each step computes 31 *
    // result + value; for example, superclass hash 0 and a bound callback set gives 31 * 0 + 1 =
    // 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The view object is the only property whose content feeds the hash, matching its value
    // comparison in equals.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (getClock() != null ? 1 : 0);
    result = 31 * result + (schedulerProvider != null ? 1 : 0);
    result = 31 * result + (getOnEventClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnQuoteClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only view object, clock and scheduler provider are printed; the superclass text follows the
    // closing brace.
    return "WorldCupScheduleItemWidget_{"
        + "viewObject=" + viewObject
        + ", clock=" + getClock()
        + ", schedulerProvider=" + schedulerProvider
        + "}"
        + super.toString();
  }
}
