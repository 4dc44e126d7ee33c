/*
 * Epoxy model that creates a SimplifiedTournamentWithDateWidget in code and pushes one required
 * view object into it when bound. A controller configures it through chained setters, and each
 * setter calls onMutation before storing its value. addTo rejects the model if viewObject was
 * never set. Binding copies viewObject into the widget, but the bind overload that receives the
 * previous model skips that copy when both view objects are equal. Optional bound, unbound and
 * visibility listeners run around the base-class callbacks, and equals and hashCode count only
 * whether each listener is present, not which one it is.
 */
package com.meldalor.search.impl.fon.ui.holder;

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

public class SimplifiedTournamentWithDateWidget_ extends EpoxyModel<SimplifiedTournamentWithDateWidget> implements GeneratedModel<SimplifiedTournamentWithDateWidget>, SimplifiedTournamentWithDateWidgetBuilder {
  private OnModelBoundListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject has been assigned; only the viewObject setter sets it and only
   * reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  private SimplifiedTournamentWithDateVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The viewObject check runs after the model has already been passed to the controller, so a
    // model without a view object is added and then throws IllegalStateException.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public SimplifiedTournamentWithDateWidget buildView(ViewGroup parent) {
    SimplifiedTournamentWithDateWidget v = new SimplifiedTournamentWithDateWidget(parent.getContext());
    // The widget spans the parent's full width and takes the height of its content; no layout
    // resource is inflated.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SimplifiedTournamentWithDateWidget dataBindingHolder, final int position) {
    // Compares the model's current state with its state when it was added, so a setter called
    // after addTo is caught before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SimplifiedTournamentWithDateWidget object) {
    super.bind(object);
    object.viewObject(viewObject);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "RedundantCast"
  })
  public void bind(final SimplifiedTournamentWithDateWidget object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to compare, so the full bind
    // runs and always pushes viewObject.
    if (!(previousModel instanceof SimplifiedTournamentWithDateWidget_)) {
      bind(object);
      return;
    }
    SimplifiedTournamentWithDateWidget_ that = (SimplifiedTournamentWithDateWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality check: the widget is updated only when the two view objects differ, so
    // rebinding with an equal view object leaves the widget untouched.
    if ((this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.viewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final SimplifiedTournamentWithDateWidget object, int position) {
    // The bound listener runs after binding, and then the state check runs again, so a listener
    // that changes the model during bind is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ onBind(
      OnModelBoundListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> listener) {
    // onMutation runs before the field is written, as it does in every setter here, so a change to
    // a model that is already added can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SimplifiedTournamentWithDateWidget object) {
    // The base unbind runs first, and the listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ onUnbind(
      OnModelUnboundListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SimplifiedTournamentWithDateWidget object) {
    // The listener hears about the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SimplifiedTournamentWithDateWidget object) {
    // The listener receives the visible fractions and pixel sizes unchanged, in the same order in
    // which they arrive here.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SimplifiedTournamentWithDateWidget_, SimplifiedTournamentWithDateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ viewObject(SimplifiedTournamentWithDateVO viewObject) {
    // Null is rejected before the assigned bit is set, so a failed call leaves the model
    // unassigned and a later addTo still throws.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Returns null until the setter has been called, and returns null again after reset.
   */
  public SimplifiedTournamentWithDateVO viewObject() {
    return viewObject;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ layout(int layoutRes) {
    // This model always builds its view in buildView, so a layout resource id cannot apply and is
    // refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for the same reason, so any caller that asks for one gets an
    // exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SimplifiedTournamentWithDateWidget_ reset() {
    // Clears the listeners, the assigned bit and viewObject, so a reset model must be given a view
    // object again before its next addTo.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimplifiedTournamentWithDateWidget_)) return false;
    if (!super.equals(o)) return false;
    SimplifiedTournamentWithDateWidget_ that = (SimplifiedTournamentWithDateWidget_) o;
    // Listeners are compared only by whether they are present. Two models with different non-null
    // bound listeners therefore count as equal, and this matches hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 before the next multiplication by 31. For example, a model with
    // only a bound listener and a null viewObject gives the hash ((((h*31+1)*31)*31)*31)*31, where
    // h is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SimplifiedTournamentWithDateWidget_{" +
        "viewObject_SimplifiedTournamentWithDateVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count. In a three-column grid the item takes all 3 spans and
    // fills its own row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns the constant view type 0.
    return 0;
  }
}
