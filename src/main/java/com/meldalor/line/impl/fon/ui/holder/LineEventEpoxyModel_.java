/*
 * Extends LineEventEpoxyModel into an Epoxy model with chainable setters for the row's view
 * object, score-animation callback, clock and click handlers, plus optional bind, unbind and
 * visibility listeners. Every setter calls onMutation before writing its field, so a change made
 * after the model was added to a controller is caught. handlePreBind and handlePostBind check that
 * the model's state still matches what was recorded when it was added. equals and hashCode compare
 * viewObject by value but every callback and the clock only by whether it is null, and Epoxy's
 * diffing relies on these two methods.
 */
package com.meldalor.line.impl.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;
import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class LineEventEpoxyModel_ extends LineEventEpoxyModel implements GeneratedModel<LineEventEpoxyModel.Holder>, LineEventEpoxyModelBuilder {
  /**
   * Optional hooks set through the builder methods below; each stays null until set and is cleared
   * again by reset.
   */
  private OnModelBoundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then records the model's state
    // so later bind checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final LineEventEpoxyModel.Holder object, final int position) {
    // Runs before binding and fails if any field changed after addTo recorded the state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LineEventEpoxyModel.Holder object, int position) {
    // The listener runs after the holder is bound, and the check that follows also catches changes
    // made by bind itself or by this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineEventEpoxyModel_ onBind(
      OnModelBoundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelBoundListener) {
    // onMutation must run before the field is written so that a change to a model already added to
    // a controller is flagged and not applied silently.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(LineEventEpoxyModel.Holder object) {
    // The superclass unbinds the holder first, so the listener sees a holder that has already been
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LineEventEpoxyModel_ onUnbind(
      OnModelUnboundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LineEventEpoxyModel.Holder object) {
    // Unlike unbind, the listener is called before the superclass's own handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineEventEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LineEventEpoxyModel.Holder object) {
    // Same order as the visibility-state hook: listener first, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineEventEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LineEventEpoxyModel_ viewObject(LineClassicEventVO viewObject) {
    // Assigning a different VO changes equals and hashCode, which makes Epoxy's diffing treat the
    // row as changed.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter with no onMutation call, because reading does not change the model.
   */
  public LineClassicEventVO viewObject() {
    return viewObject;
  }

  @Override
  public LineEventEpoxyModel_ onAnimationEndCallback(
      ScoreChangeOnAnimationEndCallback onAnimationEndCallback) {
    onMutation();
    this.onAnimationEndCallback = onAnimationEndCallback;
    return this;
  }

  public ScoreChangeOnAnimationEndCallback onAnimationEndCallback() {
    return onAnimationEndCallback;
  }

  @Override
  public LineEventEpoxyModel_ clock(IClock clock) {
    // Only whether clock is null takes part in equals, so replacing one clock with another does
    // not count as a change for diffing.
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public LineEventEpoxyModel_ onClickListener(
      final Function1<? super Integer, Unit> onClickListener) {
    onMutation();
    // The function receives a single Integer when invoked.
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public LineEventEpoxyModel_ onSubEventsClickListener(
      final Function3<? super Integer, ? super Integer, ? super Boolean, Unit> onSubEventsClickListener) {
    onMutation();
    // The function receives two Integers and a Boolean.
    this.onSubEventsClickListener = onSubEventsClickListener;
    return this;
  }

  public Function3<? super Integer, ? super Integer, ? super Boolean, Unit> onSubEventsClickListener(
      ) {
    return onSubEventsClickListener;
  }

  @Override
  public LineEventEpoxyModel_ id(long id) {
    // Each id overload passes straight to EpoxyModel and only narrows the return type so that
    // calls can keep chaining on this class.
    super.id(id);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LineEventEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineEventEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LineEventEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The holder starts empty and is filled in later when Epoxy binds it to a view.
    return new LineEventEpoxyModel.Holder();
  }

  @Override
  public LineEventEpoxyModel_ reset() {
    // Clears this class's fields first and then lets the superclass reset its own state, so a
    // reset model equals a newly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onAnimationEndCallback = null;
    this.clock = null;
    this.onClickListener = null;
    this.onSubEventsClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Lambdas are compared only by presence: two models with equal viewObject and non-null but
    // different click functions are equal, so swapping a click handler alone does not rebind the
    // row.
    if (o == this) return true;
    if (!(o instanceof LineEventEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LineEventEpoxyModel_ that = (LineEventEpoxyModel_) o;
    // Each check fails only when one side is null and the other is not.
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
    // viewObject is the only field compared by value, using LineClassicEventVO.equals.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onAnimationEndCallback == null) != (that.onAnimationEndCallback == null)) {
      return false;
    }
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onSubEventsClickListener == null) != (that.onSubEventsClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: presence-only fields add 1 if set and 0 if null at each 31 step, for example
    // four null listeners just multiply the running result by 31 four times.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onAnimationEndCallback != null ? 1 : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onSubEventsClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Omits the listeners and both click functions, printing only viewObject, the animation
    // callback and the clock before the superclass text.
    return "LineEventEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", onAnimationEndCallback=" + onAnimationEndCallback +
        ", clock=" + clock +
        "}" + super.toString();
  }
}
