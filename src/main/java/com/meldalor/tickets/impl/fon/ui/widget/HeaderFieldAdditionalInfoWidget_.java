/*
 * An Epoxy model that builds a HeaderFieldAdditionalInfoWidget in code, holds one required
 * AdditionalInfo value and pushes it into the view when the row is bound. Each setter calls
 * onMutation before writing its field and returns this, so calls can be chained while the base
 * class is told of every change. addTo checks a one-bit BitSet that the acceptState setter sets,
 * so a model added without that value throws. The bind overload that receives the previous model
 * skips the view call when the value is unchanged. equals and hashCode, which the controller's
 * diffing relies on, compare acceptState and only whether each listener is present.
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
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

import java.util.BitSet;

public class HeaderFieldAdditionalInfoWidget_ extends EpoxyModel<HeaderFieldAdditionalInfoWidget> implements GeneratedModel<HeaderFieldAdditionalInfoWidget>, HeaderFieldAdditionalInfoWidgetBuilder {
  /**
   * All four listener fields are optional, and null means no callback; equals and hashCode look
   * only at whether each one is set, not at which listener it is.
   */
  private OnModelBoundListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bit 0 marks that acceptState has been assigned
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Holds the value to show; it is non-null once the setter has run, and null only before that or
   * after reset.
   */
  private TicketFieldHeaderValueVO.AdditionalInfo acceptState;

  public HeaderFieldAdditionalInfoWidget_() {
    super();
  }


  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller before the required-value check, so a missing
    // acceptState throws out of addTo after that hand-off.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }

  }

  @Override
  public HeaderFieldAdditionalInfoWidget buildView(ViewGroup parent) {
    HeaderFieldAdditionalInfoWidget v = new HeaderFieldAdditionalInfoWidget(parent.getContext());
    // The row is as wide as its parent and as tall as its content; MarginLayoutParams lets the
    // parent apply margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderFieldAdditionalInfoWidget view, final int position) {
    // Fails if the model was changed after addTo, because such a change would no longer match the
    // state the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HeaderFieldAdditionalInfoWidget view) {
    super.bind(view);

    view.acceptState(acceptState);
  }

  @Override
  public void bind(final HeaderFieldAdditionalInfoWidget view, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, this falls back to a full bind.
    if (!(previousModel instanceof HeaderFieldAdditionalInfoWidget_)) {
      bind(view);
      return;
    }
    HeaderFieldAdditionalInfoWidget_ that = (HeaderFieldAdditionalInfoWidget_) previousModel;
    super.bind(view);

    // This is a null-safe inequality check: if the previous model held an equal AdditionalInfo,
    // the view is left untouched, and if the values differ or only one of them is null, the new
    // value is pushed.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      view.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final HeaderFieldAdditionalInfoWidget view, int position) {
    // The bound listener runs before the validation, so a listener that mutates this model during
    // the bind is caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ onBind(
      OnModelBoundListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderFieldAdditionalInfoWidget view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ onUnbind(
      OnModelUnboundListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HeaderFieldAdditionalInfoWidget view) {
    // The listener is notified before the base class sees the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HeaderFieldAdditionalInfoWidget view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderFieldAdditionalInfoWidget_, HeaderFieldAdditionalInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ acceptState(TicketFieldHeaderValueVO.AdditionalInfo acceptState) {
    // Null is rejected here, so a set bit 0 always means that acceptState holds a non-null value.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public TicketFieldHeaderValueVO.AdditionalInfo acceptState() {
    return acceptState;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ layout(int layoutRes) {
    // This model creates its view in code, so layout resources are rejected outright rather than
    // ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource behind this model; buildView creates the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HeaderFieldAdditionalInfoWidget_ reset() {
    // Clears the listeners, the assigned bit and the value, so a reset model must get acceptState
    // again before addTo will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();

    acceptState = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderFieldAdditionalInfoWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderFieldAdditionalInfoWidget_ that = (HeaderFieldAdditionalInfoWidget_) o;
    // Only the presence of a listener is compared, so swapping one non-null listener for another
    // does not on its own make two models unequal.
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
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals: each listener adds 1 or 0 to the hash depending only on whether it is
    // set, and acceptState adds its own hash or 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderFieldAdditionalInfoWidget_{"
        + "acceptState_AdditionalInfo=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans every column, for example all 3 in a 3-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type, because there is no layout resource to derive one from.
    return 0;
  }
}
