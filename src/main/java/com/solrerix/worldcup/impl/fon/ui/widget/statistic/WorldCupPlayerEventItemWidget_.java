/*
 * Epoxy model that places a code-built WorldCupPlayerEventItemWidget in a list, holding one
 * required WorldCupPlayerEventItemVO and four optional lifecycle listeners. viewObject() stores
 * the value object and marks bit 0 of the assigned-attributes set, and addTo rejects the model if
 * that bit is unset. bind pushes the value object into the view; when rebinding against an earlier
 * model of the same class, it pushes the object only if it changed. The listener and value-object
 * setters call onMutation, and the pre- and post-bind hooks check that state has not changed since
 * the model was added, so all setters must run before addTo. equals and hashCode cover the value
 * object but only whether each listener is present.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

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

public class WorldCupPlayerEventItemWidget_ extends EpoxyModel<WorldCupPlayerEventItemWidget> implements GeneratedModel<WorldCupPlayerEventItemWidget>, WorldCupPlayerEventItemWidgetBuilder {
  private OnModelBoundListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit: index 0 records that viewObject() was called. reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null until viewObject() is called, and again after reset(); viewObject() never stores null.
   */
  private WorldCupPlayerEventItemVO viewObject_WorldCupPlayerEventItemVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model given only an id reaches this point with bit 0 unset and throws, so every added
    // model carries a value object.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupPlayerEventItemWidget buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, with wrap-content width and height in
    // MarginLayoutParams.
    WorldCupPlayerEventItemWidget v = new WorldCupPlayerEventItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupPlayerEventItemWidget object,
      final int position) {
    // Fails when a setter ran between addTo and binding, because the model no longer matches the
    // state recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupPlayerEventItemWidget object) {
    super.bind(object);
    // A full bind always pushes the value object, even if the view already shows an equal one.
    object.setViewObject(viewObject_WorldCupPlayerEventItemVO);
  }

  @Override
  public void bind(final WorldCupPlayerEventItemWidget object, EpoxyModel previousModel) {
    // instanceof is false for null and for other model classes, so both cases fall back to the
    // full bind.
    if (!(previousModel instanceof WorldCupPlayerEventItemWidget_)) {
      bind(object);
      return;
    }
    WorldCupPlayerEventItemWidget_ that = (WorldCupPlayerEventItemWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: when the current value is null, the view is updated only if the
    // previous one was non-null. When two equal value objects are compared, setViewObject is
    // skipped.
    if ((viewObject_WorldCupPlayerEventItemVO != null ? !viewObject_WorldCupPlayerEventItemVO.equals(that.viewObject_WorldCupPlayerEventItemVO) : that.viewObject_WorldCupPlayerEventItemVO != null)) {
      object.setViewObject(viewObject_WorldCupPlayerEventItemVO);
    }
  }

  @Override
  public void handlePostBind(final WorldCupPlayerEventItemWidget object, int position) {
    // The check below runs after the listener call, so it sees the model as the listener left it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupPlayerEventItemWidget_ onBind(
      OnModelBoundListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupPlayerEventItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WorldCupPlayerEventItemWidget_ onUnbind(
      OnModelUnboundListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupPlayerEventItemWidget object) {
    // The listener is told before the superclass handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupPlayerEventItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupPlayerEventItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupPlayerEventItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayerEventItemWidget_, WorldCupPlayerEventItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ viewObject(WorldCupPlayerEventItemVO viewObject) {
    // Rejecting null here means that a set bit 0 always goes with a non-null value object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupPlayerEventItemVO = viewObject;
    return this;
  }

  public WorldCupPlayerEventItemVO viewObject() {
    return viewObject_WorldCupPlayerEventItemVO;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ layout(int layoutRes) {
    // Only programmatic views are supported; buildView creates the view, so any layout resource is
    // refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupPlayerEventItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public WorldCupPlayerEventItemWidget_ reset() {
    // After reset(), addTo throws until viewObject() is called again, because bit 0 is cleared
    // along with the stored value object.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupPlayerEventItemVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorldCupPlayerEventItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WorldCupPlayerEventItemWidget_ that = (WorldCupPlayerEventItemWidget_) o;
    // Listeners count only by presence. Two models holding different non-null listener instances
    // compare equal, so supplying a fresh listener alone does not make a model differ.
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
    if ((viewObject_WorldCupPlayerEventItemVO != null ? !viewObject_WorldCupPlayerEventItemVO.equals(that.viewObject_WorldCupPlayerEventItemVO) : that.viewObject_WorldCupPlayerEventItemVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds a 1 or 0 presence flag, then the value object's hash is
    // added, each step folded in with 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_WorldCupPlayerEventItemVO != null ? viewObject_WorldCupPlayerEventItemVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorldCupPlayerEventItemWidget_{"
        + "viewObject_WorldCupPlayerEventItemVO=" + viewObject_WorldCupPlayerEventItemVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always takes the full row: with a span count of 3 this returns 3, whatever the position or
    // item count.
    return spanCount;
  }
}
