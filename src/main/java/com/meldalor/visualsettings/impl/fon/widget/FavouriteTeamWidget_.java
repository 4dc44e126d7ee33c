/*
 * Describes one full-width FavouriteTeamWidget row in an Epoxy list, built in code rather than
 * from a layout resource. Callers set a required FavouriteTeamVO and optional lifecycle listeners
 * through chained setters; each setter first calls onMutation. addTo checks that the view object
 * was set. On binding, the widget receives the view object, skipped when an equal one is already
 * shown. equals and hashCode cover the view object and whether each listener is present, which the
 * checks before and after binding rely on to detect changes made after the model was added.
 */
package com.meldalor.visualsettings.impl.fon.widget;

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

public class FavouriteTeamWidget_ extends EpoxyModel<FavouriteTeamWidget> implements GeneratedModel<FavouriteTeamWidget>, FavouriteTeamWidgetBuilder {
  private OnModelBoundListener<FavouriteTeamWidget_, FavouriteTeamWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FavouriteTeamWidget_, FavouriteTeamWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FavouriteTeamWidget_, FavouriteTeamWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FavouriteTeamWidget_, FavouriteTeamWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether viewObject(...) was called; reset() clears it again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Never set to null through the setter, so it is null only before the first viewObject(...) call
   * or after reset().
   */
  private FavouriteTeamVO viewObject_FavouriteTeamVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check comes after the model is added to the controller, so a missing view object fails
    // with IllegalStateException during the build of the list, not later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public FavouriteTeamWidget buildView(ViewGroup parent) {
    FavouriteTeamWidget v = new FavouriteTeamWidget(parent.getContext());
    // Fills the parent's width and wraps its content height, with margin support.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FavouriteTeamWidget object,
      final int position) {
    // Fails if the model's state differs from what it held when added, for example after a
    // listener was changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FavouriteTeamWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_FavouriteTeamVO);
  }

  @Override
  public void bind(final FavouriteTeamWidget object, EpoxyModel previousModel) {
    // A null previous model, or one of another type, falls back to a full bind that always pushes
    // the view object.
    if (!(previousModel instanceof FavouriteTeamWidget_)) {
      bind(object);
      return;
    }
    FavouriteTeamWidget_ that = (FavouriteTeamWidget_) previousModel;
    super.bind(object);
    // Pushes the view object only when it differs by equals; for example, if both models hold
    // equal VOs, or both hold null, the widget is left untouched.
    if ((viewObject_FavouriteTeamVO != null ? !viewObject_FavouriteTeamVO.equals(that.viewObject_FavouriteTeamVO) : that.viewObject_FavouriteTeamVO != null)) {
      object.setViewObject(viewObject_FavouriteTeamVO);
    }
  }

  @Override
  public void handlePostBind(final FavouriteTeamWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes this model
      // triggers the "changed during the bind call" failure.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FavouriteTeamWidget_ onBind(
      OnModelBoundListener<FavouriteTeamWidget_, FavouriteTeamWidget> listener) {
    // onMutation comes before the field write so a model that may not be changed any more is
    // rejected before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FavouriteTeamWidget object) {
    super.unbind(object);
    // super.unbind runs first; the listener then sees the widget already unbound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FavouriteTeamWidget_ onUnbind(
      OnModelUnboundListener<FavouriteTeamWidget_, FavouriteTeamWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FavouriteTeamWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener runs before super, so it sees the new state before the base model handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FavouriteTeamWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FavouriteTeamWidget_, FavouriteTeamWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FavouriteTeamWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FavouriteTeamWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FavouriteTeamWidget_, FavouriteTeamWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FavouriteTeamWidget_ viewObject(FavouriteTeamVO viewObject) {
    // Null is refused before the assigned bit is set, so a failed call leaves the model without a
    // view object and addTo still rejects it.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_FavouriteTeamVO = viewObject;
    return this;
  }

  public FavouriteTeamVO viewObject() {
    return viewObject_FavouriteTeamVO;
  }

  @Override
  public FavouriteTeamWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FavouriteTeamWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FavouriteTeamWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FavouriteTeamWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FavouriteTeamWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FavouriteTeamWidget_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public FavouriteTeamWidget_ layout(int layoutRes) {
    // Rejects any layout id, because buildView always creates the widget in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FavouriteTeamWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FavouriteTeamWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public FavouriteTeamWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FavouriteTeamWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 so the view type never depends on a layout id, which getDefaultLayout
    // refuses to supply.
    return 0;
  }

  /**
   * Clears all listeners, the assigned bit and the view object before the base reset, so a reused
   * model must receive a new viewObject before it can be added again.
   */
  @Override
  public FavouriteTeamWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_FavouriteTeamVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FavouriteTeamWidget_)) return false;
    if (!super.equals(o)) return false;
    FavouriteTeamWidget_ that = (FavouriteTeamWidget_) o;
    // Listeners are compared only by presence, not identity: two models that each hold a different
    // non-null bound listener still compare equal here.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((viewObject_FavouriteTeamVO != null ? !viewObject_FavouriteTeamVO.equals(that.viewObject_FavouriteTeamVO) : that.viewObject_FavouriteTeamVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if absent, matching equals; replacing one listener
    // with another leaves the hash unchanged, while adding or removing one changes it.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_FavouriteTeamVO != null ? viewObject_FavouriteTeamVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavouriteTeamWidget_{" +
        "viewObject_FavouriteTeamVO=" + viewObject_FavouriteTeamVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; in a three-column grid this returns 3.
    return totalSpanCount;
  }
}
