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

import com.meldalor.core.api.ui.vo.ProblemStateVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 * Epoxy model for a PaymentsProblemWidget built in code, with no layout resource; a state must be
 * accepted before the model is added to a controller.
 */
public class PaymentsProblemWidgetModel_ extends EpoxyModel<PaymentsProblemWidget> implements GeneratedModel<PaymentsProblemWidget>, PaymentsProblemWidgetModelBuilder {
  private OnModelBoundListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether acceptState was set; it is checked in addTo and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private ProblemStateVO acceptState_ProblemStateVO;

  private Function1<? super ProblemStateVO, Unit> onRetryCallback_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is already added, so a missing view object fails here rather
    // than later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public PaymentsProblemWidget buildView(ViewGroup parent) {
    PaymentsProblemWidget v = new PaymentsProblemWidget(parent.getContext());
    // Wrap-content margin params are set so the parent can apply margins even though the widget is
    // created without inflation.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PaymentsProblemWidget object,
      final int position) {
    // Throws if a setter ran after addTo, because the diffing done when the model was added would
    // then be stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final PaymentsProblemWidget object) {
    super.bind(object);
    object.acceptState(acceptState_ProblemStateVO);

    object.setOnRetryCallback(onRetryCallback_Function1);
  }

  /**
   * Bind only changed attributes.
   */
  @Override
  public void bind(final PaymentsProblemWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PaymentsProblemWidgetModel_)) {
      bind(object);
      return;
    }
    PaymentsProblemWidgetModel_ that = (PaymentsProblemWidgetModel_) previousModel;
    super.bind(object);

    // Only the view object is compared by value; the view is updated when it differs from the
    // previous model's, including a change to or from null.
    if (acceptState_ProblemStateVO != null ? !acceptState_ProblemStateVO.equals(that.acceptState_ProblemStateVO) : that.acceptState_ProblemStateVO != null) {
      object.acceptState(acceptState_ProblemStateVO);
    }
    // Listeners are compared only by whether they are null. A new non-null lambda replacing an old
    // one is not rebound here, so the view keeps the earlier listener.
    if ((onRetryCallback_Function1 == null) != (that.onRetryCallback_Function1 == null)) {
      object.setOnRetryCallback(onRetryCallback_Function1);
    }
  }

  @Override
  public void handlePostBind(final PaymentsProblemWidget object, int position) {
    object.afterPropsSets();
    // The bound listener runs before the second state check, so a listener that mutates this model
    // makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PaymentsProblemWidgetModel_ onBind(
      OnModelBoundListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> listener) {
    // Each setter calls onMutation first, which rejects changes to a model already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PaymentsProblemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the click listener on unbind keeps a recycled view from invoking a callback that
    // belongs to an old model.
    object.setOnRetryCallback(null);
  }

  @Override
  public PaymentsProblemWidgetModel_ onUnbind(OnModelUnboundListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PaymentsProblemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PaymentsProblemWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final PaymentsProblemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PaymentsProblemWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentsProblemWidgetModel_, PaymentsProblemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ acceptState(ProblemStateVO acceptState) {
    // Null is rejected so that a set bit 0 always means a non-null state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_ProblemStateVO = acceptState;
    return this;
  }

  public ProblemStateVO acceptState() {
    return acceptState_ProblemStateVO;
  }

  @Override
  public PaymentsProblemWidgetModel_ onRetryCallback(Function1<? super ProblemStateVO, Unit> onRetryCallback) {
    onMutation();
    this.onRetryCallback_Function1 = onRetryCallback;
    return this;
  }

  public Function1<? super ProblemStateVO, Unit> onRetryCallback() {
    return onRetryCallback_Function1;
  }

  @Override
  public PaymentsProblemWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @SuppressWarnings("MissingSuperCall")
  public PaymentsProblemWidgetModel_ layout(int layoutRes) {
    // Always throws, because this model builds its view in code and has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PaymentsProblemWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentsProblemWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({"unchecked","WrongConstant"})
  public PaymentsProblemWidgetModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bit makes a later addTo fail again until viewObject is set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_ProblemStateVO = null;
    onRetryCallback_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentsProblemWidgetModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentsProblemWidgetModel_ that = (PaymentsProblemWidgetModel_) o;
    // Listeners count toward equality only by being present or absent, which matches how bind
    // compares them.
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
    if (acceptState_ProblemStateVO != null ? !acceptState_ProblemStateVO.equals(that.acceptState_ProblemStateVO) : that.acceptState_ProblemStateVO != null) {
      return false;
    }
    if ((onRetryCallback_Function1 == null) != (that.onRetryCallback_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in line with equals. Two models differing only in which non-null
    // listener they hold get the same hash code.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_ProblemStateVO != null ? acceptState_ProblemStateVO.hashCode() : 0);
    result = 31 * result + (onRetryCallback_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentsProblemWidgetModel_{"
        + "acceptState_ProblemStateVO=" + acceptState_ProblemStateVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the button span the whole row in a grid, for example 4 of 4
    // spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance returns view type 0.
    return 0;
  }
}
