/*
 * Epoxy model that builds a HistoryDetailsHeaderWidget in code and pushes one required
 * HistoryDetailsHeaderVO into it. Callers configure it through chained setters, each of which
 * calls onMutation before changing state, and then add it to a controller, where addTo rejects it
 * if viewObject was never set. On bind it copies the view object to the widget, skipping the
 * setter when a previous model of this type held an equal value, and it forwards bind, unbind and
 * visibility events to optional listeners. equals and hashCode count listeners only by presence
 * and compare the view object by value.
 */
package com.solrerix.ui.betsoperationswithdrawal.widget;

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

public class HistoryDetailsHeaderWidget_ extends EpoxyModel<HistoryDetailsHeaderWidget> implements GeneratedModel<HistoryDetailsHeaderWidget>, HistoryDetailsHeaderWidgetBuilder {
  /**
   * Bit 0 records whether viewObject(...) has been called; it starts clear, and reset clears it
   * again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private OnModelBoundListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Required value; viewObject(...) never stores null here, and only reset sets it back to null.
   */
  private HistoryDetailsHeaderVO viewObject_HistoryDetailsHeaderVO;

  public HistoryDetailsHeaderWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has registered with the controller, so a model without a view
    // object fails when it is added rather than later when it is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public HistoryDetailsHeaderWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context with margin params that are full width and
    // as tall as its content; no layout resource is involved.
    HistoryDetailsHeaderWidget view = new HistoryDetailsHeaderWidget(parent.getContext());
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(layoutParams);
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HistoryDetailsHeaderWidget object,
      final int position) {
    // Fails if any mutating setter ran after addTo, by comparing the model against the state
    // recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HistoryDetailsHeaderWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_HistoryDetailsHeaderVO);
  }

  @Override
  public void bind(final HistoryDetailsHeaderWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs and
    // always sets the view object.
    if (!(previousModel instanceof HistoryDetailsHeaderWidget_)) {
      bind(object);
      return;
    }
    HistoryDetailsHeaderWidget_ that = (HistoryDetailsHeaderWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: the setter runs only when the two view objects differ by equals. For
    // example, an equal VO rebound after a list refresh leaves the widget untouched, and null on
    // both sides also skips the setter.
    if ((viewObject_HistoryDetailsHeaderVO != null ? !viewObject_HistoryDetailsHeaderVO.equals(that.viewObject_HistoryDetailsHeaderVO) : that.viewObject_HistoryDetailsHeaderVO != null)) {
      object.setViewObject(viewObject_HistoryDetailsHeaderVO);
    }
  }

  @Override
  public void handlePostBind(final HistoryDetailsHeaderWidget object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model is
    // reported by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HistoryDetailsHeaderWidget_ onBind(
      OnModelBoundListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HistoryDetailsHeaderWidget object) {
    // The unbound listener fires only after the superclass has finished its own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HistoryDetailsHeaderWidget_ onUnbind(
      OnModelUnboundListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HistoryDetailsHeaderWidget object) {
    // The listener sees the new state before the superclass handles it; the same order holds in
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HistoryDetailsHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final HistoryDetailsHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HistoryDetailsHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryDetailsHeaderWidget_, HistoryDetailsHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always spans the whole row: in a grid of 3 spans it takes all 3, whatever its
    // position or the item count.
    return totalSpanCount;
  }

  @Override
  public HistoryDetailsHeaderWidget_ viewObject(HistoryDetailsHeaderVO viewObject) {
    // Rejecting null here keeps bit 0 meaning that a real value was assigned, which is what addTo
    // relies on.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_HistoryDetailsHeaderVO = viewObject;
    return this;
  }

  public HistoryDetailsHeaderVO viewObject() {
    return viewObject_HistoryDetailsHeaderVO;
  }

  @Override
  public HistoryDetailsHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ layout(int layoutRes) {
    // This model has no layout resource because buildView creates the widget in code, so setting a
    // layout is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HistoryDetailsHeaderWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HistoryDetailsHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): this model has no default layout to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public HistoryDetailsHeaderWidget_ reset() {
    // Returns the model to its newly constructed state. The listeners are dropped and the required
    // bit is cleared, so addTo fails again until viewObject is set; after that the superclass
    // state is reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_HistoryDetailsHeaderVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HistoryDetailsHeaderWidget_)) return false;
    if (!super.equals(o)) return false;
    HistoryDetailsHeaderWidget_ that = (HistoryDetailsHeaderWidget_) o;
    // Listeners are compared only by whether each one is present, so replacing one non-null
    // listener with another still leaves two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((viewObject_HistoryDetailsHeaderVO != null ? !viewObject_HistoryDetailsHeaderVO.equals(that.viewObject_HistoryDetailsHeaderVO) : that.viewObject_HistoryDetailsHeaderVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 0 or 1. With a superclass hash h and only the bound
    // listener set, the four listener steps give (31*h + 1) * 31 * 31 * 31, before the view
    // object's hash is mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_HistoryDetailsHeaderVO != null ? viewObject_HistoryDetailsHeaderVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the view object, followed by the superclass's own string.
    return "HistoryDetailsHeaderWidget_{" +
        "viewObject_HistoryDetailsHeaderVO=" + viewObject_HistoryDetailsHeaderVO +
        "}" + super.toString();
  }
}
