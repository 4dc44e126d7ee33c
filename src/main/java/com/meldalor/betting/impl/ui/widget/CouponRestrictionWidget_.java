/*
 * Describes one full-width CouponRestrictionWidget row for an Epoxy list. The model builds the
 * widget in code and holds a single required CouponRestrictionVO, which it passes to the widget
 * through acceptState on bind. Setters call onMutation, and the pre-bind and post-bind checks
 * catch a model that changes after it was added. equals and hashCode let Epoxy's diffing skip
 * unchanged rows. When a previous model is given, bind only pushes the state again if it differs.
 * Optional listeners are called on bind, on unbind and on visibility changes.
 */
package com.meldalor.betting.impl.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CouponRestrictionVO;

import java.util.BitSet;

public class CouponRestrictionWidget_ extends EpoxyModel<CouponRestrictionWidget> implements GeneratedModel<CouponRestrictionWidget>, CouponRestrictionWidgetBuilder {
  private OnModelBoundListener<CouponRestrictionWidget_, CouponRestrictionWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CouponRestrictionWidget_, CouponRestrictionWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CouponRestrictionWidget_, CouponRestrictionWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CouponRestrictionWidget_, CouponRestrictionWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether acceptState has been set. addTo requires it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Stays null until acceptState is called, and becomes null again after reset.
   */
  private CouponRestrictionVO acceptState_CouponRestrictionVO;


  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and debug validation run before the required-attribute check. For
    // example, a model given only an id still reaches the controller and then throws here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public CouponRestrictionWidget buildView(ViewGroup parent) {
    // The widget is built from the parent's context with no layout inflation. It fills the
    // parent's width and wraps its content's height.
    CouponRestrictionWidget v = new CouponRestrictionWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CouponRestrictionWidget object,
      final int position) {
    // Fails if the model's state differs from what it was when the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CouponRestrictionWidget object) {
    super.bind(object);
    // A full bind always pushes the state, even when the view last showed an equal value.
    object.acceptState(acceptState_CouponRestrictionVO);
  }


  @Override
  public void bind(final CouponRestrictionWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for comparison, so this falls back to a full
    // bind.
    if (!(previousModel instanceof CouponRestrictionWidget_)) {
      bind(object);
      return;
    }
    CouponRestrictionWidget_ that = (CouponRestrictionWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: two equal VOs skip the acceptState call, while null against non-null
    // or unequal values push the new state to the view.
    if ((acceptState_CouponRestrictionVO != null ? !acceptState_CouponRestrictionVO.equals(that.acceptState_CouponRestrictionVO) : that.acceptState_CouponRestrictionVO != null)) {
      object.acceptState(acceptState_CouponRestrictionVO);
    }
  }

  @Override
  public void handlePostBind(final CouponRestrictionWidget object, int position) {
    // The listener runs before the validation at the next step, so any change the listener makes
    // to this model is reported as a change made during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CouponRestrictionWidget_ onBind(
      OnModelBoundListener<CouponRestrictionWidget_, CouponRestrictionWidget> listener) {
    // onMutation lets the base model reject the change once the model has been added to a
    // controller. The same applies to every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CouponRestrictionWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CouponRestrictionWidget_ onUnbind(
      OnModelUnboundListener<CouponRestrictionWidget_, CouponRestrictionWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CouponRestrictionWidget object) {
    // The user listener is notified before the base model handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponRestrictionWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponRestrictionWidget_, CouponRestrictionWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CouponRestrictionWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CouponRestrictionWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponRestrictionWidget_, CouponRestrictionWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CouponRestrictionWidget_ acceptState(CouponRestrictionVO acceptState) {
    // The null check comes before the bit is set, so a rejected call leaves the attribute counted
    // as unassigned.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_CouponRestrictionVO = acceptState;
    return this;
  }

  public CouponRestrictionVO acceptState() {
    return acceptState_CouponRestrictionVO;
  }

  @Override
  public CouponRestrictionWidget_ id(long id) {
    // Each id overload passes the id to the base model and returns this model so calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public CouponRestrictionWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponRestrictionWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponRestrictionWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponRestrictionWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CouponRestrictionWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponRestrictionWidget_ layout(int layoutRes) {
    // The view is always built in buildView, so a layout resource id cannot be accepted.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CouponRestrictionWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Setting a span-size callback has no effect on getSpanSize below, because that method is
    // overridden and does not use it.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CouponRestrictionWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponRestrictionWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponRestrictionWidget_ hide() {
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
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span. For example, in a 3-column grid it returns 3 and fills the
    // whole row.
    return totalSpanCount;
  }

  @Override
  public CouponRestrictionWidget_ reset() {
    // Clears the listeners, the attribute bit and the state. Until acceptState is called again,
    // addTo will throw.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_CouponRestrictionVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CouponRestrictionWidget_)) {
      return false;
    }
    // The base comparison covers attributes held by the base model, such as the id and whether the
    // row is shown.
    if (!super.equals(o)) {
      return false;
    }
    CouponRestrictionWidget_ that = (CouponRestrictionWidget_) o;
    // Only whether each listener is present is compared, not which listener it is. Two models
    // whose non-null listeners differ still count as equal, so replacing one listener with another
    // does not trigger a rebind.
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
    // Same null-safe test as the diffing bind, so the value that decides equality is also the
    // value that decides whether to push state to the view.
    if ((acceptState_CouponRestrictionVO != null ? !acceptState_CouponRestrictionVO.equals(that.acceptState_CouponRestrictionVO) : that.acceptState_CouponRestrictionVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals, which only checks whether it is present. For
    // example, two models with different bound listeners and equal VOs hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_CouponRestrictionVO != null ? acceptState_CouponRestrictionVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state value is listed, followed by the base model's own description.
    return "CouponRestrictionWidget_{" +
        "acceptState_CouponRestrictionVO=" + acceptState_CouponRestrictionVO +
        "}" + super.toString();
  }
}
