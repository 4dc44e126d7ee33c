/*
 * An Epoxy model that creates a full-width TemplateDescriptionWidget in code and, on bind, passes
 * it a TemplateDescriptionVO state and a one-string text callback. Each chainable setter calls
 * onMutation before storing its value. A BitSet records whether acceptState was given, and addTo
 * refuses the model if it was not. Binding against a previous model of this class re-applies only
 * the values that differ. equals and hashCode compare the state by value but compare listeners
 * only by whether they are present, so a new lambda in the same slot does not count as a change.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateDescriptionVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TemplateDescriptionWidget_ extends EpoxyModel<TemplateDescriptionWidget>
    implements GeneratedModel<TemplateDescriptionWidget>, TemplateDescriptionWidgetBuilder {
  private OnModelBoundListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by acceptState(VO), read by addTo and cleared by reset; no other bit is touched
   * here.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private TemplateDescriptionVO acceptState_TemplateDescriptionVO;
  /**
   * Starts out null; unbind also puts null back on the widget, so a view without a callback is a
   * normal state.
   */
  private Function1<? super String, Unit> onTextChangedListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after super.addTo and the debug validation, so a model lacking state fails here at add
    // time rather than later at bind time with a null state.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TemplateDescriptionWidget buildView(ViewGroup parent) {
    // The view comes from the parent's context with no inflation; MATCH_PARENT width and
    // WRAP_CONTENT height make it fill the row and size to its content.
    TemplateDescriptionWidget v = new TemplateDescriptionWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TemplateDescriptionWidget object,
      final int position) {
    // Uses Epoxy's check that the model was not changed by any setter between being added and
    // being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TemplateDescriptionWidget object) {
    super.bind(object);
    // The callback is installed on the view before the state is applied.
    object.setOnTextChangedListener(onTextChangedListener_Function1);
    object.acceptState(acceptState_TemplateDescriptionVO);
  }

  @Override
  public void bind(final TemplateDescriptionWidget object, EpoxyModel previousModel) {
    // A null previous model or one of another class fails instanceof, so the view gets a full
    // bind.
    if (!(previousModel instanceof TemplateDescriptionWidget_)) {
      bind(object);
      return;
    }
    TemplateDescriptionWidget_ that = (TemplateDescriptionWidget_) previousModel;
    super.bind(object);
    // Only nullness is compared: going from no listener to a lambda, or back, re-sets it, while
    // two non-null lambdas leave the view with the one from the earlier bind.
    if ((onTextChangedListener_Function1 == null) != (that.onTextChangedListener_Function1 == null)) {
      object.setOnTextChangedListener(onTextChangedListener_Function1);
    }
    // This is a null-safe equals, so acceptState reaches the view only when the new VO differs
    // from the previous model's VO.
    if (acceptState_TemplateDescriptionVO != null ? !acceptState_TemplateDescriptionVO.equals(that.acceptState_TemplateDescriptionVO) : that.acceptState_TemplateDescriptionVO != null) {
      object.acceptState(acceptState_TemplateDescriptionVO);
    }
  }

  @Override
  public void handlePostBind(final TemplateDescriptionWidget object, int position) {
    // The bound listener runs before the validation, so a setter called from inside the listener
    // is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TemplateDescriptionWidget_ onBind(
      OnModelBoundListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> listener) {
    // onMutation comes before the assignment, so Epoxy can reject the change when the model has
    // already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TemplateDescriptionWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback stops a recycled view from calling this model's lambda after it has
    // been unbound.
    object.setOnTextChangedListener(null);
  }

  public TemplateDescriptionWidget_ onUnbind(
      OnModelUnboundListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TemplateDescriptionWidget object) {
    // The caller's listener is notified before the superclass handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TemplateDescriptionWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TemplateDescriptionWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TemplateDescriptionWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public TemplateDescriptionWidget_ acceptState(TemplateDescriptionVO acceptState) {
    // Null is rejected before the bit is set, so a set bit in addTo always matches a non-null
    // state given by the caller.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_TemplateDescriptionVO = acceptState;
    return this;
  }

  public TemplateDescriptionVO acceptState() {
    return acceptState_TemplateDescriptionVO;
  }

  public TemplateDescriptionWidget_ onTextChangedListener(
      Function1<? super String, Unit> onTextChangedListener) {
    onMutation();
    this.onTextChangedListener_Function1 = onTextChangedListener;
    return this;
  }

  public Function1<? super String, Unit> onTextChangedListener() {
    return onTextChangedListener_Function1;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this so calls can be chained.
   */
  public TemplateDescriptionWidget_ id(long id) {
    super.id(id);
    return this;
  }

  public TemplateDescriptionWidget_ id(Number... _epoxyIdHashCodeIds) {
    super.id(_epoxyIdHashCodeIds);
    return this;
  }

  public TemplateDescriptionWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public TemplateDescriptionWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public TemplateDescriptionWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public TemplateDescriptionWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TemplateDescriptionWidget_ layout(int layoutRes) {
    // Views come only from buildView, so setting a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TemplateDescriptionWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always spans the full grid width; for example, a total of 3 spans returns 3.
    return totalSpanCount;
  }

  @Override
  public TemplateDescriptionWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TemplateDescriptionWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TemplateDescriptionWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws because no layout resource exists; getViewType below returns a fixed value and
    // does not depend on it.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TemplateDescriptionWidget_ reset() {
    // Clears every field and the attribute bit, so a reused model must be given acceptState again
    // before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_TemplateDescriptionVO = null;
    onTextChangedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TemplateDescriptionWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TemplateDescriptionWidget_ that = (TemplateDescriptionWidget_) o;
    // Listeners take part in equality only by presence, which matches the 0/1 terms in hashCode.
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
    if (acceptState_TemplateDescriptionVO != null ? !acceptState_TemplateDescriptionVO.equals(that.acceptState_TemplateDescriptionVO) : that.acceptState_TemplateDescriptionVO != null) {
      return false;
    }
    if ((onTextChangedListener_Function1 == null) != (that.onTextChangedListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when present and 0 when absent; for example, only a bound listener
    // present gives 31*(31*super+1) before the later terms.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_TemplateDescriptionVO != null ? acceptState_TemplateDescriptionVO.hashCode() : 0);
    result = 31 * result + (onTextChangedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; listeners are left out.
    return "TemplateDescriptionWidget_{" +
        "acceptState_TemplateDescriptionVO=" + acceptState_TemplateDescriptionVO +
        "}" + super.toString();
  }
}
