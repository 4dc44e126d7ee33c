/*
 * Epoxy model for a DrawerIdentStatusWidget view that is built in code, not from a layout
 * resource. A controller sets properties through the chained builder methods, and addTo then
 * requires that viewObject was given. When the view is bound, the model copies viewObject and the
 * two click callbacks onto it: either all of them, or only those that changed since the previous
 * model. After that, handlePostBind runs the bound listener and calls afterPropsSet. The bit set
 * records which required property has been assigned. equals and hashCode drive diffing, and they
 * compare every callback only by whether it is null.
 */
package com.meldalor.drawer.impl.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class DrawerIdentStatusWidget_ extends EpoxyModel<DrawerIdentStatusWidget> implements GeneratedModel<DrawerIdentStatusWidget>, DrawerIdentStatusWidgetBuilder {
  /**
   * Optional lifecycle callbacks, each set by its matching onBind/onUnbind/onVisibility method and
   * invoked with this model and the view. reset() clears all four.
   */
  private OnModelBoundListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Required property: viewObject(...) sets it, and bit 0 of assignedAttributes records that it
   * was given.
   */
  private DrawerIdentStatusVO viewObject;

  /**
   * Nullable click callbacks. equals and the diff bind look only at whether they are null, never
   * at which lambda they hold.
   */
  private Function0<Unit> onItemClickListener;
  private Function0<Unit> onButtonClickListener;

  /**
   * Bit 0 marks that viewObject was assigned. reset() clears it.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  public DrawerIdentStatusWidget_() {
    onItemClickListener = null;
    onButtonClickListener = null;
  }

  /**
   * The required-property check runs after super.addTo and the debug validation, so a model
   * without a viewObject makes this call throw IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  /**
   * Creates the view from the parent's context with full width and wrap-content height. No layout
   * resource is involved, which is why layout() and getDefaultLayout() throw.
   */
  @Override
  public DrawerIdentStatusWidget buildView(ViewGroup parent) {
    DrawerIdentStatusWidget view = new DrawerIdentStatusWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Confirms the model's state still matches what it was when added to the controller, before any
   * setter touches the view.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerIdentStatusWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: pushes all three properties to the view unconditionally.
   */
  @Override
  public void bind(final DrawerIdentStatusWidget object) {
    super.bind(object);
    object.setViewObject(viewObject);

    object.setOnItemClickListener(onItemClickListener);

    object.setOnButtonClickListener(onButtonClickListener);

  }

  /**
   * Diff bind: when the previous model is also this type, only changed properties are pushed.
   * viewObject is compared null-safely with equals, but callbacks are compared by nullness only.
   * For example, if the previous model had item listener A and this one has B, both non-null,
   * setOnItemClickListener is not called. Any other previous model type falls back to the full
   * bind.
   */
  @Override
  public void bind(final DrawerIdentStatusWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DrawerIdentStatusWidget_)) {
      bind(object);
      return;
    }
    DrawerIdentStatusWidget_ that = (DrawerIdentStatusWidget_) previousModel;
    super.bind(object);
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
    if (((onItemClickListener == null) != (that.onItemClickListener == null))) {
      object.setOnItemClickListener(onItemClickListener);
    }
    if (((onButtonClickListener == null) != (that.onButtonClickListener == null))) {
      object.setOnButtonClickListener(onButtonClickListener);
    }
  }

  /**
   * Order matters here: the user's bound listener runs first, then the check that binding did not
   * change the model, and afterPropsSet is called last, once every setter has run.
   */
  @Override
  public void handlePostBind(final DrawerIdentStatusWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  /**
   * Each builder setter calls onMutation before writing its field, so Epoxy can reject changes to
   * a model already added to a controller. Each setter returns this for chaining.
   */
  @Override
  public DrawerIdentStatusWidget_ onBind(
      OnModelBoundListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * After the user's unbound listener runs, both click callbacks are removed from the view, so a
   * recycled view keeps no callbacks from this model.
   */
  @Override
  public void unbind(DrawerIdentStatusWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
    object.setOnButtonClickListener(null);
  }

  @Override
  public DrawerIdentStatusWidget_ onUnbind(
      OnModelUnboundListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user's listener is notified before the base class handles the visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final DrawerIdentStatusWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerIdentStatusWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order as above: the user listener first, then the base implementation, with the same
   * percentage and pixel values.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerIdentStatusWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerIdentStatusWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerIdentStatusWidget_ viewObject(@NonNull DrawerIdentStatusVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Returns null until viewObject(...) has been called, or after reset().
   */
  public DrawerIdentStatusVO viewObject() {
    return viewObject;
  }

  /**
   * Passing null is allowed and clears the item click callback.
   */
  @Override
  public DrawerIdentStatusWidget_ onItemClickListener(@Nullable Function0<Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  @Nullable
  public Function0<Unit> onItemClickListener() {
    return onItemClickListener;
  }

  /**
   * Passing null is allowed and clears the button click callback.
   */
  @Override
  public DrawerIdentStatusWidget_ onButtonClickListener(@Nullable Function0<Unit> onButtonClickListener) {
    onMutation();
    this.onButtonClickListener = onButtonClickListener;
    return this;
  }

  @Nullable
  public Function0<Unit> onButtonClickListener() {
    return onButtonClickListener;
  }

  /**
   * The id overloads delegate to EpoxyModel and return this typed as the subclass, so builder
   * chains keep access to this model's setters.
   */
  @Override
  public DrawerIdentStatusWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerIdentStatusWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerIdentStatusWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerIdentStatusWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerIdentStatusWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DrawerIdentStatusWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is constructed in buildView rather than inflated.
   */
  @Override
  public DrawerIdentStatusWidget_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerIdentStatusWidget_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The show/hide overloads delegate to the base model and return this for chaining.
   */
  @Override
  public DrawerIdentStatusWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerIdentStatusWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerIdentStatusWidget_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws for the same reason as layout(): no layout resource backs this model.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The item always spans the whole row. For example, with totalSpanCount 4 the result is 4,
   * whatever the position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the model to its freshly constructed state, base fields included. Because the assigned
   * bit is cleared, addTo throws again until viewObject is set.
   */
  @Override
  public DrawerIdentStatusWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    viewObject = null;
    onItemClickListener = null;
    onButtonClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Used for diffing. viewObject must be equal, while callbacks only need matching nullness, so
   * two models holding different non-null lambdas compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DrawerIdentStatusWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DrawerIdentStatusWidget_ that = (DrawerIdentStatusWidget_) o;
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
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    if ((onButtonClickListener == null) != (that.onButtonClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept consistent with equals: each callback adds 1 or 0 instead of its own hash. For example, a
   * set item listener adds 1 before the next multiply by 31, whichever lambda it is.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    result = 31 * result + (onButtonClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Only viewObject is printed, followed by the base model's string.
   */
  @Override
  public String toString() {
    return "DrawerIdentStatusWidget_{" +
        "viewObject_DrawerIdentStatusVO=" + viewObject +
        "}" + super.toString();
  }

  /**
   * Every instance of this model reports view type 0.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
