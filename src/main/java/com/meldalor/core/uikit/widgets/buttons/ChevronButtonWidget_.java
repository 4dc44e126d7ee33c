/*
 * Binds a ChevronButtonWidget view to a ChevronButtonVO and an optional click callback inside an
 * Epoxy list. Setters record values and call onMutation. addTo refuses a model whose viewObject
 * was never set. buildView creates the view in code. bind copies the fields onto the view, either
 * fully or only where they differ from the previous model. unbind clears the click callback.
 * equals and hashCode compare the VO by value but listeners only by whether they are set, and that
 * same rule decides what a diffing bind reapplies.
 */
package com.meldalor.core.uikit.widgets.buttons;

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

public class ChevronButtonWidget_ extends EpoxyModel<ChevronButtonWidget> implements GeneratedModel<ChevronButtonWidget>, ChevronButtonWidgetBuilder {
  private OnModelBoundListener<ChevronButtonWidget_, ChevronButtonWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChevronButtonWidget_, ChevronButtonWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChevronButtonWidget_, ChevronButtonWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChevronButtonWidget_, ChevronButtonWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject was set. addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private ChevronButtonVO viewObject_ChevronButtonVO;
  /**
   * Starts null, so a model built without onClickListener leaves the view with a null callback.
   */
  private Function0<Unit> onClickListener_Function0 = (Function0<Unit>) null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added and debug-validated before the required check runs, so the exception
    // comes after the controller has already seen the model.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public ChevronButtonWidget buildView(ViewGroup parent) {
    // The view is created from the parent's context rather than inflated, which is why both layout
    // methods below throw.
    ChevronButtonWidget v = new ChevronButtonWidget(parent.getContext());
    // Full parent width and content height. For example, in a 360px-wide list the button is 360px
    // wide.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "unused"
  })
  public void handlePreBind(final EpoxyViewHolder holder, final ChevronButtonWidget object,
      final int position) {
    // Fails the bind if the model's state differs from its state when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ChevronButtonWidget object) {
    // The click callback is set before the VO. The full bind always applies both values, even when
    // they are null.
    super.bind(object);
    object.setOnClickListener(onClickListener_Function0);
    object.setViewObject(viewObject_ChevronButtonVO);
  }

  @Override
  public void bind(final ChevronButtonWidget object, EpoxyModel previousModel) {
    // A previous model of another type has nothing comparable, so the full bind is used instead.
    if (!(previousModel instanceof ChevronButtonWidget_)) {
      bind(object);
      return;
    }
    ChevronButtonWidget_ that = (ChevronButtonWidget_) previousModel;
    super.bind(object);
    // Only a change between set and unset reapplies the callback. Replacing one non-null callback
    // with another leaves the view's current callback in place, matching how equals treats it.
    if ((onClickListener_Function0 == null) != (that.onClickListener_Function0 == null)) {
      object.setOnClickListener(onClickListener_Function0);
    }
    // A null-safe value comparison: the VO is pushed only when it differs by equals, or when
    // exactly one side is null.
    if (viewObject_ChevronButtonVO != null ? !viewObject_ChevronButtonVO.equals(that.viewObject_ChevronButtonVO) : that.viewObject_ChevronButtonVO != null) {
      object.setViewObject(viewObject_ChevronButtonVO);
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "unused"
  })
  public void handlePostBind(final ChevronButtonWidget object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChevronButtonWidget_ onBind(
      OnModelBoundListener<ChevronButtonWidget_, ChevronButtonWidget> listener) {
    // onMutation runs before each field is stored, letting Epoxy reject changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChevronButtonWidget object) {
    // The unbound listener still sees the view with its click callback attached. The callback is
    // cleared afterwards so a recycled view cannot fire it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnClickListener((Function0<Unit>) null);
  }

  @Override
  public ChevronButtonWidget_ onUnbind(
      OnModelUnboundListener<ChevronButtonWidget_, ChevronButtonWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ChevronButtonWidget object) {
    // The user's visibility listener runs before the base class handles the same event. The same
    // order is used for the percentage-based callback below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChevronButtonWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChevronButtonWidget_, ChevronButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ChevronButtonWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChevronButtonWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChevronButtonWidget_, ChevronButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChevronButtonWidget_ viewObject(ChevronButtonVO viewObject) {
    // A null VO is rejected here, so once bit 0 is set the field is non-null until reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ChevronButtonVO = viewObject;
    return this;
  }

  /**
   * A plain getter; it returns null before viewObject has been called or after reset.
   */
  public ChevronButtonVO viewObject() {
    return viewObject_ChevronButtonVO;
  }

  @Override
  public ChevronButtonWidget_ onClickListener(Function0<Unit> onClickListener) {
    onMutation();
    this.onClickListener_Function0 = onClickListener;
    return this;
  }

  public Function0<Unit> onClickListener() {
    return onClickListener_Function0;
  }

  @Override
  public ChevronButtonWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChevronButtonWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChevronButtonWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChevronButtonWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChevronButtonWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChevronButtonWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout resources cannot apply because buildView constructs the view directly.
   */
  @Override
  public ChevronButtonWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChevronButtonWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChevronButtonWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ChevronButtonWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChevronButtonWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every listener, the callback, the VO and the required-field bit. After reset,
   * viewObject must be set again or addTo throws.
   */
  @Override
  public ChevronButtonWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_ChevronButtonVO = null;
    onClickListener_Function0 = (Function0<Unit>) null;
    super.reset();
    return this;
  }

  /**
   * Listeners and the click callback count as equal whenever both are set or both are null, so two
   * models differing only in which lambda they hold compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChevronButtonWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChevronButtonWidget_ that = (ChevronButtonWidget_) o;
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
    if (viewObject_ChevronButtonVO != null ? !viewObject_ChevronButtonVO.equals(that.viewObject_ChevronButtonVO) : that.viewObject_ChevronButtonVO != null) {
      return false;
    }
    return (onClickListener_Function0 == null) == (that.onClickListener_Function0 == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and only the VO contributes its own hash. With
    // base hash h, only the click callback set and no VO, the steps give 31^6*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_ChevronButtonVO != null ? viewObject_ChevronButtonVO.hashCode() : 0);
    result = 31 * result + (onClickListener_Function0 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the VO is printed; listener fields are left out, and the base class's text is appended.
    return "ChevronButtonWidget_{" +
        "viewObject_ChevronButtonVO=" + viewObject_ChevronButtonVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims the full row. In a grid of 3 columns it returns 3, whatever the position or
    // item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
