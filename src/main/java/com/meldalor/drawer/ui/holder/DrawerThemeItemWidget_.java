/*
 * Describes one full-width drawer row in an Epoxy list whose view is a DrawerThemeItemWidget built
 * in code rather than inflated from a layout. Callers set acceptState and onItemClickListener
 * through chained setters. Each setter records itself in assignedAttributes and calls onMutation,
 * and addTo rejects the model if either value is missing. On binding, the full bind pushes both
 * values to the view, while the diffing bind pushes only what differs from a previous model of the
 * same class. Optional bound, unbound and visibility listeners are stored alongside and fire from
 * the matching lifecycle hooks.
 */
package com.meldalor.drawer.ui.holder;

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

public class DrawerThemeItemWidget_ extends EpoxyModel<DrawerThemeItemWidget> implements GeneratedModel<DrawerThemeItemWidget>, DrawerThemeItemWidgetBuilder {
  private OnModelBoundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set once acceptState has been given and bit 1 once onItemClickListener has; addTo
   * reads both bits and reset clears them.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private DrawerThemeItemVO acceptState;
  /**
   * Receives a String from the view; equals, hashCode and the diffing bind compare it only by
   * whether it is null.
   */
  private Function1<? super String, Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller before the required-value checks run, so a missing
    // value throws only after the add; the listener is checked first, so with neither value set
    // the message names the listener.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DrawerThemeItemWidget buildView(ViewGroup parent) {
    // The view is built from the parent's context, with layout params that fill the parent's width
    // and wrap the content's height.
    DrawerThemeItemWidget v = new DrawerThemeItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DrawerThemeItemWidget object, int position) {
    // Compares the model with the state recorded when it was added, so a setter called after
    // adding is caught before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DrawerThemeItemWidget object) {
    super.bind(object);
    // The listener is applied before the state, so the view already holds it when acceptState
    // runs.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(DrawerThemeItemWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof DrawerThemeItemWidget_)) {
      bind(object);
      return;
    }
    DrawerThemeItemWidget_ that = (DrawerThemeItemWidget_) previousModel;
    super.bind(object);
    // Listeners are compared only by nullness: replacing one non-null function with another does
    // not call the view's setter, while going from null to set does.
    if ((this.onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // The state is reapplied only when equals reports a difference; for example, two
    // DrawerThemeItemVO values that compare equal skip the call entirely.
    if ((this.acceptState != null ? !this.acceptState.equals(that.acceptState) : that.acceptState != null)) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(DrawerThemeItemWidget object, int position) {
    // The bound listener runs before the post-bind check, so any change it makes to this model is
    // caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerThemeItemWidget_ onBind(
      OnModelBoundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelBoundListener) {
    // onMutation checks for changes to a model that has already been added to a controller; every
    // setter below begins with the same call.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DrawerThemeItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DrawerThemeItemWidget_ onUnbind(
      OnModelUnboundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DrawerThemeItemWidget object) {
    // The registered listener runs before the base class handling, and onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerThemeItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DrawerThemeItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerThemeItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ acceptState(DrawerThemeItemVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute counted as
    // unassigned.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public DrawerThemeItemVO acceptState() {
    return acceptState;
  }

  @Override
  public DrawerThemeItemWidget_ onItemClickListener(Function1<? super String, Unit> onItemClickListener) {
    // Same rule as acceptState, but this setter marks bit 1.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super String, Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public DrawerThemeItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ layout(int layoutRes) {
    // Views come only from buildView, so any layout resource is rejected; getDefaultLayout below
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerThemeItemWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerThemeItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DrawerThemeItemWidget_ reset() {
    // Clears every listener, both values and both bits, so acceptState and onItemClickListener
    // must be set again before addTo will accept the model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    acceptState = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DrawerThemeItemWidget_)) return false;
    // Listeners count only by whether they are set, so two models holding different click
    // functions are equal when their states match.
    if (!super.equals(o)) return false;
    DrawerThemeItemWidget_ that = (DrawerThemeItemWidget_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (this.acceptState != null ? !this.acceptState.equals(that.acceptState) : that.acceptState != null) return false;
    if ((this.onItemClickListener == null) != (that.onItemClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0. For example, with all four lifecycle listeners
    // set and no click listener, the first four steps add 1 and the last adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed; the listeners are left out.
    return "DrawerThemeItemWidget_{"
        + "acceptState_DrawerThemeItemVO=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the row span the whole grid width, for example all 3 spans
    // when totalSpanCount is 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
