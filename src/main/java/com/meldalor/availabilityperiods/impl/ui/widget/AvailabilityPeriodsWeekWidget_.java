/*
 * Wraps an AvailabilityPeriodsWeekWidget view as an Epoxy list item that carries a week view
 * object and a day-click callback. A controller configures the model through chained setters, and
 * each setter calls onMutation. After addTo, that lets Epoxy detect changes made between adding
 * and binding. Epoxy builds the view in code in buildView, pushes state onto it in bind, and
 * clears the callback in unbind. equals and hashCode drive Epoxy's diffing: the view object is
 * compared by value, while every listener is compared only by whether it is present.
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

public class AvailabilityPeriodsWeekWidget_ extends EpoxyModel<AvailabilityPeriodsWeekWidget> implements GeneratedModel<AvailabilityPeriodsWeekWidget>, AvailabilityPeriodsWeekWidgetBuilder {
  private OnModelBoundListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> onModelBoundListener;

  private OnModelUnboundListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> onModelVisibilityChangedListener;

  public AvailabilityPeriodsWeekWidget_() {
    super();
    // Bit 0 records that viewObject was set; addTo checks it and reset clears it.
    assignedAttributes = new BitSet(2);
    // With no callback assigned, bind passes null to the widget's setOnDayClickListener.
    onDayClickListener = (Function1) null;
  }

  private final BitSet assignedAttributes;

  private AvailabilityPeriodsWeekVO viewObject;

  private Function1<? super AvailabilityPeriodsWeekVO.DaySetting, Unit> onDayClickListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // The required-attribute check runs only after the model is handed to the controller, so a
    // missing viewObject surfaces as an IllegalStateException while the controller builds its
    // models.
    addWithDebugValidation(epoxyController);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AvailabilityPeriodsWeekWidget buildView(ViewGroup parent) {
    AvailabilityPeriodsWeekWidget v = new AvailabilityPeriodsWeekWidget(parent.getContext());
    // No layout resource supplies layout params here, which is also why layout and
    // getDefaultLayout throw; the widget fills the parent's width and wraps its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AvailabilityPeriodsWeekWidget object, final int position) {
    // Any setter called between addTo and this point changes the model's state and makes this
    // check fail with the message given.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AvailabilityPeriodsWeekWidget object) {
    super.bind(object);
    object.setViewObject(viewObject);
    object.setOnDayClickListener(onDayClickListener);
  }

  @Override
  public void bind(final AvailabilityPeriodsWeekWidget object, EpoxyModel previousModel) {
    // If the previous model is of another type, nothing can be reused, so every attribute is
    // pushed with a full bind.
    if (!(previousModel instanceof AvailabilityPeriodsWeekWidget_)) {
      bind(object);
      return;
    }
    AvailabilityPeriodsWeekWidget_ that = (AvailabilityPeriodsWeekWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: when both view objects are null, or they are equal, setViewObject is
    // skipped.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
    // Only a change between null and non-null calls setOnDayClickListener here; when both
    // callbacks are non-null, the view keeps the one it already holds.
    if ((onDayClickListener == null) != (that.onDayClickListener== null)) {
      object.setOnDayClickListener(onDayClickListener);
    }
  }

  @Override
  public void handlePostBind(final AvailabilityPeriodsWeekWidget object, int position) {
    // The bound listener runs before the post-bind validation, so a listener that mutates this
    // model makes the check below fail.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ onBind(
      OnModelBoundListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> onModelBoundListener) {
    // Registering a listener counts as a mutation, so it falls under the same validation, and its
    // presence also affects equals and hashCode.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AvailabilityPeriodsWeekWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // After unbind, the view holds no reference to this model's day-click callback while it waits
    // to be recycled.
    object.setOnDayClickListener((Function1) null);
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ onUnbind(
      OnModelUnboundListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final AvailabilityPeriodsWeekWidget object) {
    // The registered listener is notified before the superclass handling runs.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AvailabilityPeriodsWeekWidget object) {
    // Visibility percentages and pixel sizes are forwarded unchanged to the listener, then to the
    // superclass.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AvailabilityPeriodsWeekWidget_, AvailabilityPeriodsWeekWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ viewObject(AvailabilityPeriodsWeekVO viewObject) {
    // Rejecting null here, together with the bit 0 check in addTo, means every model that is
    // successfully added has a non-null viewObject.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public AvailabilityPeriodsWeekVO viewObject() {
    return viewObject;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ onDayClickListener(
      Function1<? super AvailabilityPeriodsWeekVO.DaySetting, Unit> onDayClickListener) {
    // Null is accepted and clears the callback; bind then passes null on to the widget.
    onMutation();
    this.onDayClickListener = onDayClickListener;
    return this;
  }

  public Function1<? super AvailabilityPeriodsWeekVO.DaySetting, Unit> onDayClickListener(
      ) {
    return this.onDayClickListener;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ layout(int layoutRes) {
    // Views are built in buildView, so a layout resource cannot apply; any call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvailabilityPeriodsWeekWidget_ hide() {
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
  public AvailabilityPeriodsWeekWidget_ reset() {
    // reset returns every field, including the assigned-attribute bits, to its initial state, so
    // viewObject must be set again before the next addTo succeeds.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    onDayClickListener = (Function1) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AvailabilityPeriodsWeekWidget_)) return false;
    // Besides the checks below, the superclass comparison must also match.
    if (!super.equals(o)) return false;
    AvailabilityPeriodsWeekWidget_ that = (AvailabilityPeriodsWeekWidget_) o;
    // Listeners count only by presence: two models with the same view object and different
    // non-null callbacks are equal, so swapping a callback alone does not make Epoxy rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener== null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener== null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener== null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener== null)) {
      return false;
    }
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if ((onDayClickListener == null) != (that.onDayClickListener== null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0, which keeps hashCode consistent with equals; for example, a bound
    // listener present on one model and absent on another changes the hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onDayClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject appears in the text, followed by the superclass's own description.
    return "AvailabilityPeriodsWeekWidget_{" +
        "viewObject_AvailabilityPeriodsWeekVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole row of a grid; with 4 spans, it
    // takes all 4.
    return totalSpanCount;
  }
}
