/*
 * Epoxy model that builds a TicketAttachmentWidget in code and feeds it one required
 * TicketAttachmentVO. A controller adds the model through addTo, which rejects it unless
 * acceptState was set. Binding then pushes the value into the view, and a rebind against a
 * previous model of this type skips the push when the values are equal. Optional bound, unbound
 * and visibility listeners are stored by fluent setters that call onMutation first, and each is
 * invoked from its matching lifecycle hook. equals and hashCode cover the value but only whether
 * each listener is present, so diffing sees equal models as unchanged.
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
import com.meldalor.tickets.commons.ui.vo.TicketAttachmentVO;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class TicketAttachmentWidget_ extends EpoxyModel<TicketAttachmentWidget>
    implements GeneratedModel<TicketAttachmentWidget>, TicketAttachmentWidgetBuilder {
  /**
   * Optional lifecycle callbacks; null means none is registered, and reset sets all four back to
   * null.
   */
  private OnModelBoundListener<TicketAttachmentWidget_, TicketAttachmentWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TicketAttachmentWidget_, TicketAttachmentWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TicketAttachmentWidget_, TicketAttachmentWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TicketAttachmentWidget_, TicketAttachmentWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes have been assigned: bit 0 stands for acceptState, is set by
   * its setter and is cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * The only data the view receives; null until acceptState is called, and null again after reset.
   */
  private TicketAttachmentVO acceptState_TicketAttachmentVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base class later detect changes made after adding, which handlePreBind and
    // handlePostBind check; the required-value check follows, so a missing acceptState fails here
    // with IllegalStateException.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TicketAttachmentWidget buildView(ViewGroup parent) {
    // The view is built from the parent's context with no layout resource, which is why layout and
    // getDefaultLayout throw; it fills the parent's width and wraps its content height.
    TicketAttachmentWidget view = new TicketAttachmentWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketAttachmentWidget object,
      final int position) {
    // Fails if the model's state differs from its state when added, because a change between add
    // and bind would bypass diffing.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TicketAttachmentWidget object) {
    super.bind(object);
    // Always pushes the value, unlike the diffing overload below, which can skip this call.
    object.acceptState(acceptState_TicketAttachmentVO);
  }

  @Override
  public void bind(final TicketAttachmentWidget object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so a full bind is
    // done.
    if (!(previousModel instanceof TicketAttachmentWidget_)) {
      bind(object);
      return;
    }
    TicketAttachmentWidget_ that = (TicketAttachmentWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: the view is updated only when the value differs from the previous
    // model's, so two equal VOs, or two nulls, skip the acceptState call entirely.
    if ((acceptState_TicketAttachmentVO != null ? !acceptState_TicketAttachmentVO.equals(that.acceptState_TicketAttachmentVO) : that.acceptState_TicketAttachmentVO != null)) {
      object.acceptState(acceptState_TicketAttachmentVO);
    }
  }

  @Override
  public void handlePostBind(final TicketAttachmentWidget object, int position) {
    // The listener runs before the validation, so a listener that mutates the model makes that
    // check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TicketAttachmentWidget_ onBind(
      OnModelBoundListener<TicketAttachmentWidget_, TicketAttachmentWidget> listener) {
    // Reports the coming change to the base class before the field is written, as every setter in
    // this model does.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketAttachmentWidget object) {
    super.unbind(object);
    // The unbound listener is called after the base class has finished unbinding the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TicketAttachmentWidget_ onUnbind(
      OnModelUnboundListener<TicketAttachmentWidget_, TicketAttachmentWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TicketAttachmentWidget object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TicketAttachmentWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketAttachmentWidget_, TicketAttachmentWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketAttachmentWidget object) {
    // The listener receives the raw percentages and pixel sizes before the base class sees them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TicketAttachmentWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketAttachmentWidget_, TicketAttachmentWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketAttachmentWidget_ acceptState(TicketAttachmentVO acceptState) {
    // Null is rejected, so bit 0 is set only for a real value; a set bit is what addTo requires.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_TicketAttachmentVO = acceptState;
    return this;
  }

  /**
   * Plain getter; returns null if acceptState was never set or the model was reset.
   */
  public TicketAttachmentVO acceptState() {
    return acceptState_TicketAttachmentVO;
  }

  @Override
  public TicketAttachmentWidget_ id(long id) {
    // Each id overload delegates to the base class and returns this model, so builder chains keep
    // the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public TicketAttachmentWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketAttachmentWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketAttachmentWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketAttachmentWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TicketAttachmentWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TicketAttachmentWidget_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource cannot apply here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketAttachmentWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketAttachmentWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketAttachmentWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketAttachmentWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketAttachmentWidget_ reset() {
    // Returns the model to its unassigned state; after reset, addTo throws again until acceptState
    // is set.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_TicketAttachmentVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketAttachmentWidget_)) return false;
    if (!super.equals(o)) return false;

    TicketAttachmentWidget_ that = (TicketAttachmentWidget_) o;
    // Listeners are compared only for presence, not identity: two models with equal VOs and each
    // holding a different onBind lambda still count as equal.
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
    if ((acceptState_TicketAttachmentVO != null ? !acceptState_TicketAttachmentVO.equals(that.acceptState_TicketAttachmentVO) : that.acceptState_TicketAttachmentVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and the VO adds its own hash, so equal models hash
    // alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_TicketAttachmentVO != null ? acceptState_TicketAttachmentVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketAttachmentWidget_{" +
        "acceptState_TicketAttachmentVO=" + acceptState_TicketAttachmentVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid the item takes a whole row; with 3 spans it
    // returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
