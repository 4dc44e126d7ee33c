/*
 * Describes one horizontal-rule entry of rendered markup as a list item for the Epoxy library,
 * carrying a `MarkupEntityVO.ThematicBreak` value and up to four optional lifecycle listeners.
 * Callers configure the model through chained setters, each returning `this`, and then add it to
 * an `EpoxyController`. During binding and unbinding the model invokes whichever listeners are set
 * and delegates the rest to the superclass. `equals` and `hashCode` reflect the configured state,
 * so the model's debug checks can tell when the model has been altered after it was added.
 */
package com.meldalor.promo.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO;
import com.meldalor.R;

/**
 * Extends the hand-written model with listener storage, fluent setters and value equality; the
 * `Holder` type comes from the superclass.
 */
public class FonMarkupThematicBreakEpoxyModel_ extends FonMarkupThematicBreakEpoxyModel
    implements GeneratedModel<FonMarkupThematicBreakEpoxyModel.Holder>, FonMarkupThematicBreakEpoxyModelBuilder {
  /**
   * Called after each bind; null means no callback, and `equals` only looks at whether this is
   * null, not at which listener it is.
   */
  private OnModelBoundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FonMarkupThematicBreakEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass performs the add first, and then the debug validation records the model's
    // state so that later changes to it can be detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FonMarkupThematicBreakEpoxyModel.Holder object, final int position) {
    // Runs before the view is bound, so an edit made between `addTo` and binding is reported with
    // this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FonMarkupThematicBreakEpoxyModel.Holder object, int position) {
    // The bound listener runs before the second validation, so a listener that changes the model
    // during binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ onBind(
      OnModelBoundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener) {
    // Every setter calls `onMutation` before writing, which lets the base model flag changes made
    // after the model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FonMarkupThematicBreakEpoxyModel.Holder object) {
    // The superclass clears the holder first, and only then is the unbound listener told about it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ onUnbind(
      OnModelUnboundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FonMarkupThematicBreakEpoxyModel.Holder object) {
    // The listener is notified before the superclass handles the new visibility state; the same
    // order is used in `onVisibilityChanged` below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FonMarkupThematicBreakEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ viewObject(
      MarkupEntityVO.ThematicBreak viewObject) {
    // Changing the view object changes `hashCode`, so setting it after `addTo` fails the bind-time
    // validation.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * A plain getter with no mutation check; it returns null until the view object is set or after
   * `reset`.
   */
  public MarkupEntityVO.ThematicBreak viewObject() {
    return viewObject;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FonMarkupThematicBreakEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Creates an empty holder; binding it to a view is handled by the holder type and the base
    // model.
    return new FonMarkupThematicBreakEpoxyModel.Holder();
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ reset() {
    // Clears every listener and the view object before the superclass resets the id and other base
    // state, which makes the instance reusable as a blank model.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Any object that is not this exact model type is unequal, and the base fields such as id and
    // layout must also match before the local fields are compared.
    if (!(o instanceof FonMarkupThematicBreakEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FonMarkupThematicBreakEpoxyModel_ that = (FonMarkupThematicBreakEpoxyModel_) o;
    // Listeners are compared only by presence, because lambdas are recreated on each rebuild; a
    // model whose listener is merely replaced still counts as unchanged.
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
    // This null-safe comparison makes two models with null view objects equal, while a null and a
    // non-null value are unequal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. For example, with a super hash of 7, only a bound
    // listener set and a null view object, the result is 7 is 7*31+1 = 218, then 218*31 = 6758,
    // then 209498, then 6494438, then 201327578.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; the listeners are left out, and the base model's text
    // is appended after them.
    return "FonMarkupThematicBreakEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when `layout(int)` was not called to set a layout resource.
    return R.layout.vh_fon_markup_thematic_break;
  }
}
