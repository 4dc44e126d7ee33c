/*
 * Defines a list item for an Epoxy RecyclerView that builds a QuickGameWidget in code, fills it
 * with a required QuickGameVO and an optional two-string click callback, and passes lifecycle
 * events to optional listeners. The controller calls addTo, which rejects a model with no view
 * object. Binding then runs handlePreBind, bind and handlePostBind in that order, and unbind
 * clears the click callback on the view. Every setter calls onMutation before writing, so the
 * library can notice a change made after the model was added. Equality and hashing use the view
 * object's value but only whether each callback is present, so two models that differ only in
 * listener instances compare equal.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui;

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
import kotlin.jvm.functions.Function2;

/**
 * A {@link EpoxyModel} that adds a {@link QuickGameWidget} to a screen.
 */
public class QuickGameWidgetModel_ extends EpoxyModel<QuickGameWidget> implements GeneratedModel<QuickGameWidget>, QuickGameWidgetModelBuilder {
  /**
   * Optional lifecycle listeners, each null until set through its builder method and null again
   * after reset.
   */
  private OnModelBoundListener<QuickGameWidgetModel_, QuickGameWidget> onModelBoundListener;

  private OnModelUnboundListener<QuickGameWidgetModel_, QuickGameWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<QuickGameWidgetModel_, QuickGameWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<QuickGameWidgetModel_, QuickGameWidget> onModelVisibilityChangedListener;

  /**
   * Only bit 0 is used: it records that viewObject(...) was called, addTo checks it and reset
   * clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private QuickGameVO viewObject;

  /**
   * Optional; binding passes it to the view as is, including null, and unbind replaces it on the
   * view with null.
   */
  private Function2<? super String, ? super String, Unit> onQuickGameClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a model without a view
    // object fails here with IllegalStateException; call viewObject(...) before adding.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public QuickGameWidget buildView(ViewGroup parent) {
    QuickGameWidget view = new QuickGameWidget(parent.getContext());
    // The view fills the parent's width and wraps its content's height; MarginLayoutParams leaves
    // room for margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final QuickGameWidget view,
      final int position) {
    // Throws if any setter ran, through onMutation, between adding this model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final QuickGameWidget view) {
    super.bind(view);
    view.setViewObject(viewObject);
    view.onQuickGameClickListener(onQuickGameClickListener);
  }

  @Override
  public void bind(final QuickGameWidget view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so a full bind runs
    // instead.
    if (!(previousModel instanceof QuickGameWidgetModel_)) {
      bind(view);
      return;
    }
    QuickGameWidgetModel_ that = (QuickGameWidgetModel_) previousModel;
    super.bind(view);
    // Null-aware comparison: the view object is pushed only when it differs by equals, and null
    // against null counts as unchanged.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      view.setViewObject(viewObject);
    }
    // Follows the same rule as equals: the callback is passed to the view only when it goes from
    // absent to present or back.
    if ((onQuickGameClickListener == null) != (that.onQuickGameClickListener == null)) {
      view.onQuickGameClickListener(onQuickGameClickListener);
    }
  }

  @Override
  public void handlePostBind(final QuickGameWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // is caught on the next line.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after every prop has reached the view and all listeners have run.
    object.afterPropsSet();
  }

  @Override
  public QuickGameWidgetModel_ onBind(
      OnModelBoundListener<QuickGameWidgetModel_, QuickGameWidget> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(QuickGameWidget view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
    // Runs after the unbound listener, so a recycled view does not keep this model's click
    // callback.
    view.onQuickGameClickListener(null);
  }

  @Override
  public QuickGameWidgetModel_ onUnbind(
      OnModelUnboundListener<QuickGameWidgetModel_, QuickGameWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final QuickGameWidget view) {
    // The model's own listener is called first, then the base class handling.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public QuickGameWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuickGameWidgetModel_, QuickGameWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final QuickGameWidget view) {
    // Same order as the visibility-state callback: own listener first, then super.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public QuickGameWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QuickGameWidgetModel_, QuickGameWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public QuickGameWidgetModel_ viewObject(QuickGameVO viewObject) {
    // Rejecting null means a set bit 0 always goes with a non-null viewObject until reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * The view representation of the game
   */
  public QuickGameVO viewObject() {
    return viewObject;
  }

  @Override
  public QuickGameWidgetModel_ onQuickGameClickListener(
      Function2<? super String, ? super String, Unit> onQuickGameClickListener) {
    onMutation();
    this.onQuickGameClickListener = onQuickGameClickListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> onQuickGameClickListener() {
    return onQuickGameClickListener;
  }

  @Override
  public QuickGameWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuickGameWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuickGameWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QuickGameWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuickGameWidgetModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public QuickGameWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QuickGameWidgetModel_ layout(int layoutRes) {
    // Views come from buildView in code, so a layout resource can never be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public QuickGameWidgetModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public QuickGameWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public QuickGameWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuickGameWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout(int): there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public QuickGameWidgetModel_ reset() {
    // Clears every listener, the assignment bit and both props, so viewObject(...) must be called
    // again before the next addTo.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    onQuickGameClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof QuickGameWidgetModel_)) return false;
    if (!super.equals(o)) return false;
    QuickGameWidgetModel_ that = (QuickGameWidgetModel_) o;
    // Listeners are compared only by presence: two different non-null listeners count as equal
    // here.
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
    if ((onQuickGameClickListener == null) != (that.onQuickGameClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when present and 0 when absent, matching the presence-only test in
    // equals; for example, with only the bound listener set, this step adds 1 after the multiply.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // A null view object adds 0; otherwise its own hashCode is used, in line with the equals check
    // on it.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onQuickGameClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuickGameWidgetModel_{" +
        "viewObject_QuickGameVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills the whole row: with 4 total spans it returns 4 for any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
