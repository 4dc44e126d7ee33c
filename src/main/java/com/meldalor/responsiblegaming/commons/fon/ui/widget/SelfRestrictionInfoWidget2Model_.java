/*
 * Epoxy model that puts a SelfRestrictionInfoVO and an IStringVO click callback onto a
 * SelfRestrictionInfoWidget2 built in code, implementing its builder interface with chainable
 * setters. Each setter calls onMutation first; viewObject also sets bit 0 of the
 * assigned-attribute set, and addTo rejects a model whose viewObject was never set. A full bind
 * pushes both values to the view, a bind against a previous model of this class pushes only what
 * differs, and unbind clears the click callback. equals and hashCode count listeners by presence
 * only, and they drive both the diffing and the checks that the model stayed unchanged after being
 * added.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.ui.core.common.vo.IStringVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view type parameter is the widget itself, so buildView creates it directly and no layout
 * resource is involved.
 */
public class SelfRestrictionInfoWidget2Model_ extends EpoxyModel<SelfRestrictionInfoWidget2>
    implements GeneratedModel<SelfRestrictionInfoWidget2>, SelfRestrictionInfoWidget2ModelBuilder {
  private OnModelBoundListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by viewObject and cleared by reset; addTo reads it to enforce that viewObject is
   * required.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private SelfRestrictionInfoVO viewObject_SelfRestrictionInfoVO;

  /**
   * Optional; null means the widget receives no click callback. It starts null and returns to null
   * on reset.
   */
  private Function1<? super IStringVO, Unit> onActionClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and debug validation run before the required-attribute check, so a model
    // without a viewObject still fails here with the message below.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SelfRestrictionInfoWidget2 buildView(ViewGroup parent) {
    // The widget is built from the parent's context, and the layout params make it fill the
    // parent's width while wrapping its content height.
    SelfRestrictionInfoWidget2 view = new SelfRestrictionInfoWidget2(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SelfRestrictionInfoWidget2 object, final int position) {
    // Compares the model's current state with its state when it was added, and reports the message
    // if the model was changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final SelfRestrictionInfoWidget2 object) {
    super.bind(object);
    // The listener is set before the view object, so the widget already holds the current callback
    // when it receives its data.
    object.setOnActionClickListener(onActionClickListener_Function1);
    object.setViewObject(viewObject_SelfRestrictionInfoVO);
  }

  @Override
  public void bind(final SelfRestrictionInfoWidget2 object, EpoxyModel previousModel) {
    // Any other previous model, including one of a different class, gets a full bind with no
    // diffing.
    if (!(previousModel instanceof SelfRestrictionInfoWidget2Model_)) {
      bind(object);
      return;
    }
    SelfRestrictionInfoWidget2Model_ that = (SelfRestrictionInfoWidget2Model_) previousModel;
    super.bind(object);

    // Only null versus non-null is compared, so replacing one non-null callback with another does
    // not reach the view here. This matches equals, which treats the two models as equal.
    if ((onActionClickListener_Function1 == null) != (that.onActionClickListener_Function1 == null)) {
      object.setOnActionClickListener(onActionClickListener_Function1);
    }
    // Null-safe equality on the view object: the view is updated only when the values differ, for
    // example when one is null and the other is not.
    if (viewObject_SelfRestrictionInfoVO != null ? !viewObject_SelfRestrictionInfoVO.equals(that.viewObject_SelfRestrictionInfoVO) : that.viewObject_SelfRestrictionInfoVO != null) {
      object.setViewObject(viewObject_SelfRestrictionInfoVO);
    }
  }

  @Override
  public void handlePostBind(final SelfRestrictionInfoWidget2 object, int position) {
    // The bound listener runs first, and the validation after it catches any change made to the
    // model during bind, including one made by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ onBind(
      OnModelBoundListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> listener) {
    // onMutation is called before the field is written. Every setter in this class follows that
    // order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelfRestrictionInfoWidget2 object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click callback is cleared on unbind. The view object stays on the widget until the
    // next bind replaces it.
    object.setOnActionClickListener((Function1<? super IStringVO, Unit>) null);
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ onUnbind(
      OnModelUnboundListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SelfRestrictionInfoWidget2 object) {
    // The registered listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SelfRestrictionInfoWidget2 object) {
    // The listener receives both the percentages and the pixel sizes of the visible area, and the
    // base class handles them after it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelfRestrictionInfoWidget2Model_, SelfRestrictionInfoWidget2> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ viewObject(SelfRestrictionInfoVO viewObject) {
    // Null is rejected before any state changes, so a failed call leaves bit 0 and the current
    // value untouched.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Marking the attribute as assigned is what lets addTo accept the model later.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SelfRestrictionInfoVO = viewObject;
    return this;
  }

  public SelfRestrictionInfoVO viewObject() {
    return viewObject_SelfRestrictionInfoVO;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ onActionClickListener(
      Function1<? super IStringVO, Unit> onActionClickListener) {
    onMutation();
    this.onActionClickListener_Function1 = onActionClickListener;
    return this;
  }

  public Function1<? super IStringVO, Unit> onActionClickListener() {
    return onActionClickListener_Function1;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedMutableAndImmutable"})
  public SelfRestrictionInfoWidget2Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ layout(int layoutRes) {
    // Views come from buildView, so both layout-based entry points throw instead of using a
    // resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ show() {
    super.show();
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes a full row: with totalSpanCount 3 it returns 3, whatever the position or item
    // count.
    return totalSpanCount;
  }

  @Override
  public SelfRestrictionInfoWidget2Model_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // After reset, bit 0 is clear and viewObject is null, so viewObject must be set again before
    // the model can be added.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_SelfRestrictionInfoVO = null;
    this.onActionClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SelfRestrictionInfoWidget2Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    SelfRestrictionInfoWidget2Model_ that = (SelfRestrictionInfoWidget2Model_) o;

    // The four lifecycle listeners and the click callback are compared only by whether they are
    // set. Only the view object is compared by value.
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
    if (viewObject_SelfRestrictionInfoVO != null ? !viewObject_SelfRestrictionInfoVO.equals(that.viewObject_SelfRestrictionInfoVO) : that.viewObject_SelfRestrictionInfoVO != null) {
      return false;
    }
    if ((onActionClickListener_Function1 == null) != (that.onActionClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 when a listener is set. For example, a base hash h
    // with only the bound listener set gives 31*h+1 here, and the later terms are folded in on top
    // of that.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The view object's own hashCode is the only value-based term, so its equals and hashCode
    // decide whether two models differ in content.
    result = 31 * result + (viewObject_SelfRestrictionInfoVO != null ? viewObject_SelfRestrictionInfoVO.hashCode() : 0);
    result = 31 * result + (onActionClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the listeners are left out, and the base model's text is
    // appended after the closing brace.
    return "SelfRestrictionInfoWidget2Model_{" +
        "viewObject_SelfRestrictionInfoVO=" + viewObject_SelfRestrictionInfoVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since both layout methods above refuse layout resources.
    return 0;
  }
}
