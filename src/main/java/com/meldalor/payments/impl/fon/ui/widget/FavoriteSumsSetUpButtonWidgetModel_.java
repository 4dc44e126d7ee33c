/*
 * An Epoxy model that builds a FavoriteSumsSetUpButtonWidget in code and copies its view object
 * and click callback onto that widget. Setters record changes through onMutation, and a bit set
 * tracks the required attribute, which addTo checks before the model joins a controller. Binding
 * runs handlePreBind, then a bind overload, then handlePostBind, and unbind clears the click
 * callback. Equality and hashing use the view object's value but only whether each listener is
 * null, and the partial bind uses the same tests to decide what to reapply.
 */
package com.meldalor.payments.impl.fon.ui.widget;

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
import kotlin.jvm.functions.Function0;

public class FavoriteSumsSetUpButtonWidgetModel_ extends EpoxyModel<FavoriteSumsSetUpButtonWidget> implements GeneratedModel<FavoriteSumsSetUpButtonWidget>, FavoriteSumsSetUpButtonWidgetModelBuilder {
  private OnModelBoundListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set only by viewObject(...) and cleared by reset, and addTo requires it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private FavoriteSumsSetUpButtonVO viewObject_FavoriteSumsSetUpButtonVO;

  /**
   * Optional; it stays null unless onItemClickListener is called, and bind passes that null to the
   * widget as is.
   */
  private Function0<Unit> onItemClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is added, so a model with no view object fails inside addTo
    // itself.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public FavoriteSumsSetUpButtonWidget buildView(ViewGroup parent) {
    // The widget is made directly from the parent's context, with no layout inflation, which is
    // why the layout-based methods below throw.
    FavoriteSumsSetUpButtonWidget v = new FavoriteSumsSetUpButtonWidget(parent.getContext());
    // Wrap_content in both directions, while getSpanSize still gives the item the full row in a
    // grid.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FavoriteSumsSetUpButtonWidget object,
      final int position) {
    // Throws if a setter changed the model's state between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FavoriteSumsSetUpButtonWidget object) {
    super.bind(object);
    // Both attributes are applied on every full bind, the view object first and then the click
    // callback.
    object.setViewObject(viewObject_FavoriteSumsSetUpButtonVO);

    object.setOnItemClickListener(onItemClickListener_Function0);
  }

  /**
   * Bind only changed attributes.
   */
  @Override
  public void bind(final FavoriteSumsSetUpButtonWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so everything is rebound.
    if (!(previousModel instanceof FavoriteSumsSetUpButtonWidgetModel_)) {
      bind(object);
      return;
    }
    FavoriteSumsSetUpButtonWidgetModel_ that = (FavoriteSumsSetUpButtonWidgetModel_) previousModel;
    super.bind(object);

    // Null-safe comparison: if the previous view object was null and the new one is not, this is
    // true and setViewObject runs, while two equal view objects skip the call.
    if (viewObject_FavoriteSumsSetUpButtonVO != null ? !viewObject_FavoriteSumsSetUpButtonVO.equals(that.viewObject_FavoriteSumsSetUpButtonVO) : that.viewObject_FavoriteSumsSetUpButtonVO != null) {
      object.setViewObject(viewObject_FavoriteSumsSetUpButtonVO);
    }
    // Callbacks are compared only by being null or not, the same test equals and hashCode use, so
    // replacing one non-null callback with another does not call setOnItemClickListener here.
    if ((onItemClickListener_Function0 == null) != (that.onItemClickListener_Function0 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final FavoriteSumsSetUpButtonWidget object, int position) {
    // The bound listener runs after bind, and the state check follows it, so a listener that
    // mutates the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ onBind(
      OnModelBoundListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> listener) {
    // onMutation runs before the assignment so that Epoxy can reject changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FavoriteSumsSetUpButtonWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback stops a recycled widget from still invoking this model's callback.
    object.setOnItemClickListener(null);
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ onUnbind(OnModelUnboundListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FavoriteSumsSetUpButtonWidget object) {
    // The listener is told first, then the superclass hook runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final FavoriteSumsSetUpButtonWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FavoriteSumsSetUpButtonWidgetModel_, FavoriteSumsSetUpButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ viewObject(FavoriteSumsSetUpButtonVO viewObject) {
    // Null is rejected before the bit is set, so the failed call leaves the model unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_FavoriteSumsSetUpButtonVO = viewObject;
    return this;
  }

  public FavoriteSumsSetUpButtonVO viewObject() {
    return viewObject_FavoriteSumsSetUpButtonVO;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ onItemClickListener(Function0<Unit> onItemClickListener) {
    // Unlike viewObject, null is accepted here and simply clears the callback.
    onMutation();
    this.onItemClickListener_Function0 = onItemClickListener;
    return this;
  }

  public Function0<Unit> onItemClickListener() {
    return onItemClickListener_Function0;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this, so calls keep the chainable
    // return type.
    super.id(id);
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @SuppressWarnings("MissingSuperCall")
  public FavoriteSumsSetUpButtonWidgetModel_ layout(int layoutRes) {
    // Views are only built in code by buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FavoriteSumsSetUpButtonWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({"unchecked","WrongConstant"})
  public FavoriteSumsSetUpButtonWidgetModel_ reset() {
    // Clears all listeners, the required-attribute bits and both attributes, then lets the
    // superclass reset its own fields, which returns the model to its unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_FavoriteSumsSetUpButtonVO = null;
    onItemClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FavoriteSumsSetUpButtonWidgetModel_)) {
      return false;
    }
    // super.equals compares the id and the other base fields before this class's attributes.
    if (!super.equals(o)) {
      return false;
    }
    FavoriteSumsSetUpButtonWidgetModel_ that = (FavoriteSumsSetUpButtonWidgetModel_) o;
    // Listeners are compared by presence only, so two models holding different non-null bound
    // listeners are still equal.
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
    if (viewObject_FavoriteSumsSetUpButtonVO != null ? !viewObject_FavoriteSumsSetUpButtonVO.equals(that.viewObject_FavoriteSumsSetUpButtonVO) : that.viewObject_FavoriteSumsSetUpButtonVO != null) {
      return false;
    }
    if ((onItemClickListener_Function0 == null) != (that.onItemClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 after multiplying by 31. With only the view object
    // set, every step adds 0 except the view-object step, which adds its hashCode.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_FavoriteSumsSetUpButtonVO != null ? viewObject_FavoriteSumsSetUpButtonVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the listeners and the click callback are left out.
    return "FavoriteSumsSetUpButtonWidgetModel_{"
        + "viewObject_FavoriteSumsSetUpButtonVO=" + viewObject_FavoriteSumsSetUpButtonVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row, for example 4 of 4 columns, whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 leaves Epoxy to derive the view type from the model class, since there is no
    // layout id.
    return 0;
  }
}
