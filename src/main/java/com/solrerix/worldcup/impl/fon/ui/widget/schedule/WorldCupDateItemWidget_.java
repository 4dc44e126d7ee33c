/*
 * Epoxy model that builds a WorldCupDateItemWidget in code, holds one required LineDateGroupVO and
 * passes it to the widget when bound. Listeners set with onBind, onUnbind and the two onVisibility
 * setters are stored here and called from handlePostBind, unbind and the visibility hooks. Every
 * setter calls onMutation so the base class can catch changes made after the model was added, and
 * addTo rejects a model whose view object was never set. equals and hashCode use the view object
 * and only whether each listener is present, which decides when a rebind is needed.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO;

import java.util.BitSet;

/**
 * Generated file. Do not modify!
 */
public class WorldCupDateItemWidget_ extends EpoxyModel<WorldCupDateItemWidget> implements GeneratedModel<WorldCupDateItemWidget>, WorldCupDateItemWidgetBuilder {
  private OnModelBoundListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject(...) has been called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * The setter rejects null, so this is null only before the first set or after reset.
   */
  private LineDateGroupVO viewObject_LineDateGroupVO;

  public WorldCupDateItemWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value check runs only after the model has been handed to the controller, so a
    // missing view object fails during the controller's model build rather than later at bind
    // time.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupDateItemWidget buildView(ViewGroup parent) {
    WorldCupDateItemWidget widget = new WorldCupDateItemWidget(parent.getContext());
    // The widget takes the full parent width and wraps its height; margin params leave room for
    // margins set on the view later.
    widget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return widget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupDateItemWidget object,
      final int position) {
    // Throws if a setter ran after addTo, because a model must not change once it is in the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupDateItemWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_LineDateGroupVO);
  }

  @Override
  public void bind(final WorldCupDateItemWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so a full bind is done.
    if (!(previousModel instanceof WorldCupDateItemWidget_)) {
      bind(object);
      return;
    }
    WorldCupDateItemWidget_ that = (WorldCupDateItemWidget_) previousModel;
    super.bind(object);
    // Null-safe compare: two nulls count as equal, so an unchanged or equal view object skips
    // setViewObject and the widget keeps its current state.
    if ((viewObject_LineDateGroupVO != null ? !viewObject_LineDateGroupVO.equals(that.viewObject_LineDateGroupVO) : that.viewObject_LineDateGroupVO != null)) {
      object.setViewObject(viewObject_LineDateGroupVO);
    }
  }

  @Override
  public void handlePostBind(final WorldCupDateItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so a listener that calls a setter on the model
    // makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after every property has been pushed in bind, so the widget can act on the
    // complete set.
    object.afterPropsSet();
  }

  @Override
  public WorldCupDateItemWidget_ onBind(
      OnModelBoundListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> listener) {
    // onMutation runs before the field is stored so a change after addTo is reported, not silently
    // applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupDateItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WorldCupDateItemWidget_ onUnbind(
      OnModelUnboundListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupDateItemWidget object) {
    // The registered listener is told before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupDateItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupDateItemWidget object) {
    // The listener gets the model, the widget and the visible fractions and pixel sizes before the
    // base class sees them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupDateItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupDateItemWidget_, WorldCupDateItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ viewObject(LineDateGroupVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Null was rejected above, so setting the bit here guarantees a non-null view object for
    // addTo's check.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_LineDateGroupVO = viewObject;
    return this;
  }

  public LineDateGroupVO viewObject() {
    return this.viewObject_LineDateGroupVO;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row; in a 3-column grid this returns 3.
    return totalSpanCount;
  }

  @Override
  public WorldCupDateItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupDateItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupDateItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout exists for this model; buildView creates the widget instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public WorldCupDateItemWidget_ reset() {
    // Clears listeners, the required-value bit and the view object before the base reset,
    // returning the model to its unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_LineDateGroupVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorldCupDateItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WorldCupDateItemWidget_ that = (WorldCupDateItemWidget_) o;
    // Listeners count only by presence, so a new listener instance on each build does not make
    // models unequal and force a rebind.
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
    // Same null-safe rule as in bind: both null is equal, otherwise LineDateGroupVO.equals
    // decides.
    if ((viewObject_LineDateGroupVO != null ? !viewObject_LineDateGroupVO.equals(that.viewObject_LineDateGroupVO) : that.viewObject_LineDateGroupVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals, which checks presence only; with just a bound
    // listener set that step adds 1 before the next multiply by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_LineDateGroupVO != null ? viewObject_LineDateGroupVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; listeners are left out and the base class text is
    // appended.
    return "WorldCupDateItemWidget_{" +
        "viewObject_LineDateGroupVO=" + viewObject_LineDateGroupVO +
        "}" + super.toString();
  }
}
