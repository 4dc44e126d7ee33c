/*
 * Wraps a pre-header widget, built in code, as an Epoxy model that carries one required view
 * object and pushes it into the view when bound. Callers set the view object, and optionally ids
 * and listeners, through chained setters that each return the model. They must set the view object
 * before addTo, which throws otherwise. When bound, the model either sets the view object outright
 * or, given an earlier model of the same class, sets it only if it differs. The four optional
 * listeners fire around bind, unbind and visibility changes. equals and hashCode compare the view
 * object and whether each listener is set, so Epoxy treats models that match on both as unchanged.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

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

/**
 * Generated file. Do not modify! 
 */
public class WorldCupOutcomesAndEventsPreHeaderWidget_ extends EpoxyModel<WorldCupOutcomesAndEventsPreHeaderWidget> implements GeneratedModel<WorldCupOutcomesAndEventsPreHeaderWidget>, WorldCupOutcomesAndEventsPreHeaderWidgetBuilder {
  /**
   * Optional callbacks. equals and hashCode look only at whether each one is null, so replacing
   * one non-null listener with another does not make the model count as changed.
   */
  private OnModelBoundListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject(...) has been called. addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The setter rejects null, so this is null only before the first set or after reset.
   */
  private WorldCupOutcomesAndEventsPreHeaderVO viewObject_WorldCupOutcomesAndEventsPreHeaderVO;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered with the controller before the required-value check runs. A model
    // without a view object therefore fails during the add itself.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context, spans the full width and wraps its content
    // height. This is why both layout-resource entry points throw.
    WorldCupOutcomesAndEventsPreHeaderWidget view = new WorldCupOutcomesAndEventsPreHeaderWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupOutcomesAndEventsPreHeaderWidget object,
      final int position) {
    // Checks that the state hashed into hashCode (view object and listener presence) has not
    // changed since the add. The position is included in the error report.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupOutcomesAndEventsPreHeaderWidget object) {
    super.bind(object);
    // A full bind always hands the stored view object to the view, even if the view already shows
    // an equal one.
    object.setViewObject(viewObject_WorldCupOutcomesAndEventsPreHeaderVO);
  }

  @Override
  public void bind(final WorldCupOutcomesAndEventsPreHeaderWidget object, EpoxyModel previousModel) {
    // A null previous model, or one of another class, gives nothing to compare against, so the
    // full bind runs.
    if (!(previousModel instanceof WorldCupOutcomesAndEventsPreHeaderWidget_)) {
      bind(object);
      return;
    }
    WorldCupOutcomesAndEventsPreHeaderWidget_ that = (WorldCupOutcomesAndEventsPreHeaderWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison with the previous model's view object. Two equal objects skip the
    // setter. A non-null object against a null one, or two unequal objects, calls it.
    if ((viewObject_WorldCupOutcomesAndEventsPreHeaderVO != null ? !viewObject_WorldCupOutcomesAndEventsPreHeaderVO.equals(that.viewObject_WorldCupOutcomesAndEventsPreHeaderVO) : that.viewObject_WorldCupOutcomesAndEventsPreHeaderVO != null)) {
      object.setViewObject(viewObject_WorldCupOutcomesAndEventsPreHeaderVO);
    }
  }

  @Override
  public void handlePostBind(final WorldCupOutcomesAndEventsPreHeaderWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second state check, so any change it makes to this model
      // during bind is caught there.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ onBind(
      OnModelBoundListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> listener) {
    // onMutation runs before the field is stored. This lets Epoxy report changes to a model after
    // it has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupOutcomesAndEventsPreHeaderWidget object) {
    super.unbind(object);
    // The base unbind runs first, and the listener is notified after it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ onUnbind(
      OnModelUnboundListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WorldCupOutcomesAndEventsPreHeaderWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new visibility state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final WorldCupOutcomesAndEventsPreHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The percentages and pixel sizes are passed on unchanged, and the listener is notified
      // before the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ viewObject(
      WorldCupOutcomesAndEventsPreHeaderVO viewObject) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute marked as
    // unassigned and addTo will still throw.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupOutcomesAndEventsPreHeaderVO = viewObject;
    return this;
  }

  /**
   * A plain getter that returns whatever was last set, or null after reset.
   */
  public WorldCupOutcomesAndEventsPreHeaderVO viewObject() {
    return viewObject_WorldCupOutcomesAndEventsPreHeaderVO;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always fills a whole row. In a grid with 3 spans it returns 3, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ id(long id) {
    // Each id overload hands off to the base class and returns this model, so chains keep this
    // type.
    super.id(id);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ layout(int layoutRes) {
    // Always throws, because the view is built in code rather than inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsPreHeaderWidget_ reset() {
    // Clears every listener, the assigned bit and the view object. A reset model fails in addTo
    // until viewObject(...) is called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupOutcomesAndEventsPreHeaderVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorldCupOutcomesAndEventsPreHeaderWidget_)) return false;
    // Base-class state, such as the id, must match before the local fields are compared.
    if (!super.equals(o)) return false;
    WorldCupOutcomesAndEventsPreHeaderWidget_ that = (WorldCupOutcomesAndEventsPreHeaderWidget_) o;
    // Only the presence of each listener is compared, never its identity.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((viewObject_WorldCupOutcomesAndEventsPreHeaderVO != null ? !viewObject_WorldCupOutcomesAndEventsPreHeaderVO.equals(that.viewObject_WorldCupOutcomesAndEventsPreHeaderVO) : that.viewObject_WorldCupOutcomesAndEventsPreHeaderVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. With base hash h, no listeners and a view object
    // whose hash is v, the result is h·31⁵ + v.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_WorldCupOutcomesAndEventsPreHeaderVO != null ? viewObject_WorldCupOutcomesAndEventsPreHeaderVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The view object's own toString is printed, followed by the base model's description.
    return "WorldCupOutcomesAndEventsPreHeaderWidget_{" +
        "viewObject_WorldCupOutcomesAndEventsPreHeaderVO=" + viewObject_WorldCupOutcomesAndEventsPreHeaderVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
