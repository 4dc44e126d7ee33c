/*
 * Epoxy model for one AvailabilityPeriodsSettingsItemWidget row in a list. Callers set a required
 * view object and optional click callbacks through chained setters, then add the model to an
 * EpoxyController. Each setter calls onMutation first, and handlePreBind and handlePostBind check
 * that nothing changed between adding and binding. The full bind pushes every field into the view,
 * while the overload that takes the previous model pushes only what differs, and unbind clears the
 * callbacks. equals and hashCode compare the view object by value but the callbacks only by
 * whether they are set, and Epoxy's diffing relies on both.
 */
package com.meldalor.availabilityperiods.impl.ui.widget;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AvailabilityPeriodsSettingsItemWidget_ extends EpoxyModel<AvailabilityPeriodsSettingsItemWidget> implements GeneratedModel<AvailabilityPeriodsSettingsItemWidget>, AvailabilityPeriodsSettingsItemWidgetBuilder {
  private OnModelBoundListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes were assigned. Only bit 0, for viewObject, is set or read here, and
   * reset clears it. The 5 is only a starting size, since a BitSet grows as needed.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  private AvailabilityPeriodsSettingsItemVO viewObject_AvailabilityPeriodsSettingsItemVO;

  /**
   * Click callbacks start as null. A null callback is still passed to the view by the full bind,
   * and unbind sets all four back to null on the view.
   */
  private Function2<? super AvailabilityPeriodsSettingsItemVO, ? super AvailabilityPeriodsWeekVO.DaySetting, Unit> onWeekDayClickListener_Function2 = null;

  private Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onStartTimeClickListener_Function1 = null;

  private Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onFinishTimeClickListener_Function1 = null;

  private Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onDeleteClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value check runs after the model has registered with the controller. A model
    // whose viewObject was never set still fails here, before it can be shown without data.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, which is why layout and getDefaultLayout
    // throw. It fills the parent's width and wraps its content's height.
    AvailabilityPeriodsSettingsItemWidget v = new AvailabilityPeriodsSettingsItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "PMD.UnnecessaryCast"
  })
  public void handlePreBind(final EpoxyViewHolder holder,
      final AvailabilityPeriodsSettingsItemWidget view, final int position) {
    // Compares the model's current state with the state recorded when it was added, and throws if
    // any setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final AvailabilityPeriodsSettingsItemWidget view) {
    super.bind(view);
    // With no previous model to compare against, every attribute is set on the view, including
    // null callbacks.
    view.setOnDeleteClickListener(onDeleteClickListener_Function1);
    view.setOnStartTimeClickListener(onStartTimeClickListener_Function1);
    view.setOnWeekDayClickListener(onWeekDayClickListener_Function2);
    view.setViewObject(viewObject_AvailabilityPeriodsSettingsItemVO);
    view.setOnFinishTimeClickListener(onFinishTimeClickListener_Function1);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final AvailabilityPeriodsSettingsItemWidget view, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so the full bind runs
    // instead.
    if (!(previousModel instanceof AvailabilityPeriodsSettingsItemWidget_)) {
      bind(view);
      return;
    }
    AvailabilityPeriodsSettingsItemWidget_ that = (AvailabilityPeriodsSettingsItemWidget_) previousModel;
    super.bind(view);
    // Callbacks are compared only by presence. Going from set to unset, or the reverse, calls the
    // setter, but a different non-null callback on both sides leaves the view's current one in
    // place.
    if ((onDeleteClickListener_Function1 == null) != (that.onDeleteClickListener_Function1 == null)) {
      view.setOnDeleteClickListener(onDeleteClickListener_Function1);
    }
    if ((onStartTimeClickListener_Function1 == null) != (that.onStartTimeClickListener_Function1 == null)) {
      view.setOnStartTimeClickListener(onStartTimeClickListener_Function1);
    }
    if ((onWeekDayClickListener_Function2 == null) != (that.onWeekDayClickListener_Function2 == null)) {
      view.setOnWeekDayClickListener(onWeekDayClickListener_Function2);
    }
    // Null-safe equals on the view object. An old null with a new non-null rebinds, and two equal
    // objects skip the setter.
    if (viewObject_AvailabilityPeriodsSettingsItemVO != null ? !viewObject_AvailabilityPeriodsSettingsItemVO.equals(that.viewObject_AvailabilityPeriodsSettingsItemVO) : that.viewObject_AvailabilityPeriodsSettingsItemVO != null) {
      view.setViewObject(viewObject_AvailabilityPeriodsSettingsItemVO);
    }
    if ((onFinishTimeClickListener_Function1 == null) != (that.onFinishTimeClickListener_Function1 == null)) {
      view.setOnFinishTimeClickListener(onFinishTimeClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final AvailabilityPeriodsSettingsItemWidget view, int position) {
    // The bound listener runs before the second state check, so a listener that changes the model
    // also triggers that exception.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ onBind(
      OnModelBoundListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> listener) {
    // onMutation comes before the field is stored, so Epoxy can report a change to a model after
    // it has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AvailabilityPeriodsSettingsItemWidget view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // The view's callbacks are cleared so a recycled view cannot call back into a model that is no
    // longer bound to it. The view object is left on the view.
    view.setOnWeekDayClickListener(null);
    view.setOnStartTimeClickListener(null);
    view.setOnFinishTimeClickListener(null);
    view.setOnDeleteClickListener(null);
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ onUnbind(
      OnModelUnboundListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final AvailabilityPeriodsSettingsItemWidget view) {
    // The model's own listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AvailabilityPeriodsSettingsItemWidget view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AvailabilityPeriodsSettingsItemWidget_, AvailabilityPeriodsSettingsItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid the row spans the full width.
    return totalSpanCount;
  }

  public AvailabilityPeriodsSettingsItemVO viewObject() {
    return viewObject_AvailabilityPeriodsSettingsItemVO;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ viewObject(
      AvailabilityPeriodsSettingsItemVO viewObject) {
    // Null is rejected before bit 0 is set, so the check in addTo can only pass with a real
    // object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.viewObject_AvailabilityPeriodsSettingsItemVO = viewObject;
    return this;
  }

  public Function2<? super AvailabilityPeriodsSettingsItemVO, ? super AvailabilityPeriodsWeekVO.DaySetting, Unit> onWeekDayClickListener() {
    return onWeekDayClickListener_Function2;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ onWeekDayClickListener(
      Function2<? super AvailabilityPeriodsSettingsItemVO, ? super AvailabilityPeriodsWeekVO.DaySetting, Unit> onWeekDayClickListener) {
    onMutation();
    this.onWeekDayClickListener_Function2 = onWeekDayClickListener;
    return this;
  }

  public Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onStartTimeClickListener() {
    return onStartTimeClickListener_Function1;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ onStartTimeClickListener(
      Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onStartTimeClickListener) {
    onMutation();
    this.onStartTimeClickListener_Function1 = onStartTimeClickListener;
    return this;
  }

  public Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onFinishTimeClickListener() {
    return onFinishTimeClickListener_Function1;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ onFinishTimeClickListener(
      Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onFinishTimeClickListener) {
    onMutation();
    this.onFinishTimeClickListener_Function1 = onFinishTimeClickListener;
    return this;
  }

  public Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onDeleteClickListener() {
    return onDeleteClickListener_Function1;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ onDeleteClickListener(
      Function1<? super AvailabilityPeriodsSettingsItemVO, Unit> onDeleteClickListener) {
    onMutation();
    this.onDeleteClickListener_Function1 = onDeleteClickListener;
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ id(long id) {
    // Each id overload delegates to the base class and returns this, so a chain of calls keeps
    // this class's type and its setters.
    super.id(id);
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ layout(int layoutRes) {
    // Only programmatic views are supported, so no layout resource can be chosen.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvailabilityPeriodsSettingsItemWidget_ hide() {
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
  public AvailabilityPeriodsSettingsItemWidget_ reset() {
    // Clears every listener, callback and the view object, and clears the assigned bits.
    // viewObject must therefore be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_AvailabilityPeriodsSettingsItemVO = null;
    onWeekDayClickListener_Function2 = null;
    onStartTimeClickListener_Function1 = null;
    onFinishTimeClickListener_Function1 = null;
    onDeleteClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AvailabilityPeriodsSettingsItemWidget_)) return false;
    if (!super.equals(o)) return false;
    AvailabilityPeriodsSettingsItemWidget_ that = (AvailabilityPeriodsSettingsItemWidget_) o;
    // Listeners count as equal whenever both are null or both are non-null. Two models with the
    // same view object and different lambdas therefore compare equal.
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
    // The view object is the only field compared by value.
    if (viewObject_AvailabilityPeriodsSettingsItemVO != null ? !viewObject_AvailabilityPeriodsSettingsItemVO.equals(that.viewObject_AvailabilityPeriodsSettingsItemVO) : that.viewObject_AvailabilityPeriodsSettingsItemVO != null) {
      return false;
    }
    if ((onWeekDayClickListener_Function2 == null) != (that.onWeekDayClickListener_Function2 == null)) {
      return false;
    }
    if ((onStartTimeClickListener_Function1 == null) != (that.onStartTimeClickListener_Function1 == null)) {
      return false;
    }
    if ((onFinishTimeClickListener_Function1 == null) != (that.onFinishTimeClickListener_Function1 == null)) {
      return false;
    }
    if ((onDeleteClickListener_Function1 == null) != (that.onDeleteClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, two models with equal view objects
    // that both have only a delete callback set hash alike, whatever the callbacks do.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_AvailabilityPeriodsSettingsItemVO != null ? viewObject_AvailabilityPeriodsSettingsItemVO.hashCode() : 0);
    result = 31 * result + (onWeekDayClickListener_Function2 != null ? 1 : 0);
    result = 31 * result + (onStartTimeClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onFinishTimeClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onDeleteClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base class's text.
    return "AvailabilityPeriodsSettingsItemWidget_{" +
        "viewObject_AvailabilityPeriodsSettingsItemVO=" + viewObject_AvailabilityPeriodsSettingsItemVO +
        "}" + super.toString();
  }
}
