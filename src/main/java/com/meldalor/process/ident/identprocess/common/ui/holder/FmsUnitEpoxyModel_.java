/*
 * Builds the list item that shows one FmsUnitVO. A controller sets the view object, click callback
 * and optional lifecycle listeners through chained setters, then adds the model to an
 * EpoxyController. Every setter calls onMutation first, so the base model can catch edits made
 * after the model was added, and the state captured at add time is checked again before and after
 * each bind. Bound, unbound and visibility events reach the matching listener, if one is set,
 * alongside the base handling. equals and hashCode decide whether two models count as the same,
 * comparing the view object by value and listeners only by whether they are set.
 */
package com.meldalor.process.ident.identprocess.common.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FmsUnitEpoxyModel_ extends FmsUnitEpoxyModel implements GeneratedModel<FmsUnitEpoxyModel.Holder>, FmsUnitEpoxyModelBuilder {
  /**
   * The four listener fields are optional and stay null until their setter runs; every event
   * method checks for null before calling one.
   */
  private OnModelBoundListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Object model that is class FmsUnitVO.
   */
  public FmsUnitVO viewObject() {
    return this.viewObject;
  }

  @Override
  public FmsUnitEpoxyModel_ viewObject(FmsUnitVO viewObject) {
    // onMutation runs before the write, so a change to a model already held by a controller is
    // reported by the base class instead of silently altering a bound row.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Click callback that receives a FmsUnitVO.
   */
  public Function1<? super FmsUnitVO, Unit> onClickListener() {
    return this.onClickListener;
  }

  @Override
  public FmsUnitEpoxyModel_ onClickListener(Function1<? super FmsUnitVO, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered first; addWithDebugValidation then captures its state, which the
    // bind-time checks below compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FmsUnitEpoxyModel.Holder object,
      final int position) {
    // Runs before the view is bound. If the view object or a listener was swapped after adding,
    // the check fails with the quoted message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FmsUnitEpoxyModel.Holder object, int position) {
    // The bound listener runs after the view is bound. The check that follows catches a listener
    // that mutates the model during that call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FmsUnitEpoxyModel_ onBind(
      OnModelBoundListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FmsUnitEpoxyModel.Holder object) {
    // Base unbinding happens first, so the unbound listener sees the holder after the base
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FmsUnitEpoxyModel_ onUnbind(
      OnModelUnboundListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FmsUnitEpoxyModel.Holder object) {
    // Here the listener is told before the base class handles the new state, the reverse of the
    // unbind order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FmsUnitEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FmsUnitEpoxyModel.Holder object) {
    // Same order as the state callback: the listener receives the visible percentages and pixel
    // sizes before the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FmsUnitEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FmsUnitEpoxyModel_, FmsUnitEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ id(long id) {
    // Each id overload only forwards to the base and returns this as FmsUnitEpoxyModel_, so a
    // chain keeps access to the viewObject and onClickListener setters.
    super.id(id);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ show() {
    // show and hide also just forward, re-typing the return for chaining.
    super.show();
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FmsUnitEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FmsUnitEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // A fresh, empty Holder is made for each new view; the parent argument is not used.
    return new FmsUnitEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // vh_fms_unit is the layout used when layout(int) was never called.
    return R.layout.vh_fms_unit;
  }

  @Override
  public FmsUnitEpoxyModel_ reset() {
    // Everything this class owns is cleared before super.reset, so a reused model starts with no
    // view object, callback or listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FmsUnitEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FmsUnitEpoxyModel_ that = (FmsUnitEpoxyModel_) o;
    // Listeners are compared only by whether they are set. Two models holding different non-null
    // onBind lambdas are still equal, so replacing a listener alone does not mark the row as
    // changed.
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
    // The view object is compared with equals, so a new FmsUnitVO with equal contents keeps the
    // models equal; null matches only null.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    // The click callback follows the same set-or-unset rule as the listeners.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 at its position. For example, with everything else
    // fixed, setting onBind raises the hash by 31^5 = 28629151 compared with leaving it null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed, followed by the base model's string; listeners and the click
    // callback are left out.
    return "FmsUnitEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
