/*
 * Describes one full-width header row in an Epoxy RecyclerView list. The model holds a required
 * view object and three optional Kotlin callbacks, builds its view in code, and copies that state
 * onto the view when bound. A controller adds the model through addTo, which rejects it unless
 * viewObject was set. Because every setter calls onMutation, Epoxy can check before and after
 * binding that nothing changed since the add. Rebinding against an earlier model of this class
 * pushes only what differs, and unbind strips the callbacks from the view.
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
import com.solrerix.worldcup.impl.fon.ui.data.TableType;
import com.meldalor.core.sportbook.api.event.CompositeMarketID;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the header builder interface, so each setter returns this model and calls can be
 * chained.
 */
public class WorldCupOutcomesAndEventsHeaderWidget_ extends EpoxyModel<WorldCupOutcomesAndEventsHeaderWidget> implements GeneratedModel<WorldCupOutcomesAndEventsHeaderWidget>, WorldCupOutcomesAndEventsHeaderWidgetBuilder {
  private OnModelBoundListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was assigned. Only viewObject sets it and only reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private WorldCupOutcomesAndEventsHeaderVO viewObject;

  private Function1<? super TableType, Unit> onTableTypeChangedListener;

  private Function1<? super CompositeMarketID, Unit> onMarketClickListener;

  private Function1<Object, Unit> onFilterClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model and, when Epoxy's validation is enabled, records its state so later
    // validateStateHasNotChangedSinceAdded calls can detect mutation.
    addWithDebugValidation(controller);
    // You must set a nonnull value for setViewObject
    if(!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget buildView(ViewGroup parent) {
    // No layout resource is inflated; the view is constructed directly from the parent's context.
    WorldCupOutcomesAndEventsHeaderWidget v = new WorldCupOutcomesAndEventsHeaderWidget(parent.getContext());
    // Width fills the parent and height wraps the content, matching the full-row span returned by
    // getSpanSize.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupOutcomesAndEventsHeaderWidget object, int position) {
    // Fails if a setter ran between addTo and binding, since the recorded state would no longer
    // match.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupOutcomesAndEventsHeaderWidget object) {
    super.bind(object);
    // A full bind pushes all four values unconditionally, including null callbacks.
    object.setOnFilterClickListener(onFilterClickListener);
    object.setViewObject(viewObject);
    object.setOnTableTypeChangedListener(onTableTypeChangedListener);
    object.setOnMarketClickListener(onMarketClickListener);
  }

  @Override
  public void bind(final WorldCupOutcomesAndEventsHeaderWidget object, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof, so the view gets a full bind.
    if (!(previousModel instanceof WorldCupOutcomesAndEventsHeaderWidget_)) {
      bind(object);
      return;
    }
    WorldCupOutcomesAndEventsHeaderWidget_ that = (WorldCupOutcomesAndEventsHeaderWidget_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null. Replacing one non-null lambda with
    // another leaves the earlier lambda on the view, because both sides are non-null.
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      object.setOnFilterClickListener(onFilterClickListener);
    }
    // A null-safe equals check. The view object is pushed only when it differs from the previous
    // model's, or when exactly one of the two is null.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
    if ((onTableTypeChangedListener == null) != (that.onTableTypeChangedListener == null)) {
      object.setOnTableTypeChangedListener(onTableTypeChangedListener);
    }
    if ((onMarketClickListener == null) != (that.onMarketClickListener == null)) {
      object.setOnMarketClickListener(onMarketClickListener);
    }
  }

  @Override
  public void handlePostBind(final WorldCupOutcomesAndEventsHeaderWidget object, int position) {
    // The user bound-listener runs after bind, so it sees the view with the model's values already
    // applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checks again after the listener, catching a listener or bind that changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ onBind(
      OnModelBoundListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> listener) {
    // onMutation lets Epoxy reject this change if the model was already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupOutcomesAndEventsHeaderWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Recycled views must not keep callbacks from a previous row, so all three are cleared. The
    // view object is left in place.
    object.setOnTableTypeChangedListener(null);
    object.setOnMarketClickListener(null);
    object.setOnFilterClickListener(null);
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ onUnbind(
      OnModelUnboundListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupOutcomesAndEventsHeaderWidget object) {
    // The user listener runs before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupOutcomesAndEventsHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOutcomesAndEventsHeaderWidget_, WorldCupOutcomesAndEventsHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ viewObject(WorldCupOutcomesAndEventsHeaderVO viewObject) {
    // Null is rejected, so once bit 0 is set viewObject stays non-null until reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // The required bit is set before onMutation and before the field is assigned.
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public WorldCupOutcomesAndEventsHeaderVO viewObject() {
    return viewObject;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ onTableTypeChangedListener(
      Function1<? super TableType, Unit> onTableTypeChangedListener) {
    // Null is accepted for the callbacks; bind then passes null to the view.
    onMutation();
    this.onTableTypeChangedListener = onTableTypeChangedListener;
    return this;
  }

  public Function1<? super TableType, Unit> onTableTypeChangedListener() {
    return onTableTypeChangedListener;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ onMarketClickListener(
      Function1<? super CompositeMarketID, Unit> onMarketClickListener) {
    onMutation();
    this.onMarketClickListener = onMarketClickListener;
    return this;
  }

  public Function1<? super CompositeMarketID, Unit> onMarketClickListener() {
    return onMarketClickListener;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ onFilterClickListener(
      Function1<Object, Unit> onFilterClickListener) {
    onMutation();
    this.onFilterClickListener = onFilterClickListener;
    return this;
  }

  public Function1<Object, Unit> onFilterClickListener() {
    return onFilterClickListener;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ layout(int layoutRes) {
    // This model never uses layout resources, since buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupOutcomesAndEventsHeaderWidget_ reset() {
    // Clears every listener, value and the required bit. After reset, addTo throws until
    // viewObject is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    viewObject = null;
    onTableTypeChangedListener = null;
    onMarketClickListener = null;
    onFilterClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Equality drives Epoxy's diffing. The view object is compared with equals, but each listener
   * counts only as present or absent. Two models with the same viewObject and different non-null
   * click lambdas compare equal, so no rebind happens.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WorldCupOutcomesAndEventsHeaderWidget_)) return false;
    if (!super.equals(o)) return false;
    WorldCupOutcomesAndEventsHeaderWidget_ that = (WorldCupOutcomesAndEventsHeaderWidget_) o;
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
    if ((onTableTypeChangedListener == null) != (that.onTableTypeChangedListener == null)) {
      return false;
    }
    if ((onMarketClickListener == null) != (that.onMarketClickListener == null)) {
      return false;
    }
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener adds 1 if present and 0 if null, and viewObject adds its own
    // hashCode. With viewObject set and only onMarketClickListener present, the terms fold in as
    // 0,0,0,0,h,0,1,0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onTableTypeChangedListener != null ? 1 : 0);
    result = 31 * result + (onMarketClickListener != null ? 1 : 0);
    result = 31 * result + (onFilterClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed. The listeners are omitted and the superclass adds its own
    // fields.
    return "WorldCupOutcomesAndEventsHeaderWidget_{" +
        "viewObject_WorldCupOutcomesAndEventsHeaderVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row. With a 3-column grid, it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Epoxy pools recycled views by this value, and every model of this class reports 0.
    return 0;
  }
}
