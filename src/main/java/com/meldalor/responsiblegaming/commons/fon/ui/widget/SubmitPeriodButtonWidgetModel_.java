/*
 * An Epoxy model that builds a SubmitPeriodButtonWidget in code and pushes two attributes onto it:
 * a required view object and an optional submit click callback. Callers configure it through
 * chained setters, each of which calls onMutation first, and addTo then rejects the model if the
 * view object was never set. The full bind copies both values to the view, the diffing bind
 * re-applies only what differs from the previous model, and unbind clears the callback. equals and
 * hashCode compare the view object by value but compare the listeners and the callback only by
 * whether they are set.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget;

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
import kotlin.jvm.functions.Function0;

/**
 * Generated EpoxyModel that sets attributes on the {@link
 * com.meldalor.responsiblegaming.commons.fon.ui.widget.SubmitPeriodButtonWidget} when
 * bound.
 */
public class SubmitPeriodButtonWidgetModel_ extends EpoxyModel<SubmitPeriodButtonWidget> implements GeneratedModel<SubmitPeriodButtonWidget>, SubmitPeriodButtonWidgetModelBuilder {
  private OnModelBoundListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> onModelBoundListener;
  private OnModelUnboundListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that viewObject was assigned and is the only bit set or read here; reset clears
   * it, so a reused model must be given a view object again.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private SubmitPeriodButtonVO viewObject;
  /**
   * Optional attribute; if it is never set, null is passed to the view on bind.
   */
  private Function0<Unit> onSubmitTicketClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check runs after the model has been added, so a model added without
    // setViewObject, such as one given only an id, fails here with IllegalStateException.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SubmitPeriodButtonWidget buildView(ViewGroup parent) {
    SubmitPeriodButtonWidget v = new SubmitPeriodButtonWidget(parent.getContext());
    // The widget fills the parent's width and wraps its content height, since no layout resource
    // is involved.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SubmitPeriodButtonWidget object,
      final int position) {
    // Catches setter calls made after addTo; each setter's onMutation is what makes such changes
    // detectable.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void bind(final SubmitPeriodButtonWidget object) {
    super.bind(object);
    // Both attributes are set unconditionally, including a null callback, so the view never keeps
    // a callback from a model it was bound to earlier.
    object.setViewObject(viewObject);
    object.setOnSubmitTicketClickListener(onSubmitTicketClickListener);

  }

  @Override
  public void bind(final SubmitPeriodButtonWidget object, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to diff against, so it falls
    // back to a full bind.
    if (!(previousModel instanceof SubmitPeriodButtonWidgetModel_)) {
      bind(object);
      return;
    }
    SubmitPeriodButtonWidgetModel_ that = (SubmitPeriodButtonWidgetModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: for example, a previous null and a current non-null view object
    // differ, so the view is updated; equal objects skip the setter.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
    // The callback is re-applied only when its presence changes, from null to set or back;
    // replacing one non-null callback with another does not reach the view here.
    if (((onSubmitTicketClickListener == null) != (that.onSubmitTicketClickListener == null))) {
      object.setOnSubmitTicketClickListener(onSubmitTicketClickListener);
    }
  }

  @Override
  public void handlePostBind(final SubmitPeriodButtonWidget object, int position) {
    // The bound listener runs before the validation, so if it changes this model the check that
    // follows throws.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ onBind(
      OnModelBoundListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> listener) {
    // onMutation runs before the field changes so that changes made after the model was added are
    // caught by the validation checks.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SubmitPeriodButtonWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Only the callback is detached when the view is unbound; the view object stays on the view
    // until the next bind replaces it.
    object.setOnSubmitTicketClickListener(null);

  }

  @Override
  public SubmitPeriodButtonWidgetModel_ onUnbind(
      OnModelUnboundListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SubmitPeriodButtonWidget object) {
    // The model's listener is told of the visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SubmitPeriodButtonWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ viewObject(SubmitPeriodButtonVO viewObject) {
    // Null is rejected before bit 0 is set, so a failed call leaves the attribute unassigned and
    // addTo will still throw.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public SubmitPeriodButtonVO viewObject() {
    return viewObject;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ onSubmitTicketClickListener(
      Function0<Unit> onSubmitTicketClickListener) {
    onMutation();
    this.onSubmitTicketClickListener = onSubmitTicketClickListener;
    return this;
  }

  public Function0<Unit> onSubmitTicketClickListener() {
    return onSubmitTicketClickListener;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SubmitPeriodButtonWidgetModel_ reset() {
    // Clears every listener, both attributes and the assignment bit before the base reset,
    // returning the model to its unconfigured state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    onSubmitTicketClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SubmitPeriodButtonWidgetModel_)) return false;
    // The base comparison covers the fields held in EpoxyModel before the attributes of this class
    // are checked.
    if (!super.equals(o)) return false;

    SubmitPeriodButtonWidgetModel_ that = (SubmitPeriodButtonWidgetModel_) o;

    // Listeners are compared only by presence, matching how hashCode treats them.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // The view object is the only field compared by value.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if ((onSubmitTicketClickListener == null) != (that.onSubmitTicketClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 for presence rather than its own hash, so two models that are
    // equal under equals, with different but non-null listeners, get the same hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onSubmitTicketClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; listeners and the callback are omitted.
    return "SubmitPeriodButtonWidgetModel_{"
        + "viewObject_SubmitPeriodButtonVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the button occupy a full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
