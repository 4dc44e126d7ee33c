/*
 * Epoxy model that builds a full-width TemplateFieldAdditionalInfoWidget in code and pushes two
 * values into it: a required TemplateFieldVO.AdditionalInfo state and an optional listener that
 * takes two strings. Fluent setters store a value, call onMutation and return this for chaining.
 * acceptState also sets bit 0 of a BitSet so that addTo can reject a model that never got a state.
 * A first bind sets the listener and then the state, while a rebind against an earlier model of
 * this class pushes only values that differ. equals and hashCode compare the state by value but
 * each listener only by whether it is null, and Epoxy's diffing relies on that.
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
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public  class TemplateFieldAdditionalInfoWidget_ extends EpoxyModel<TemplateFieldAdditionalInfoWidget> implements GeneratedModel<TemplateFieldAdditionalInfoWidget>, TemplateFieldAdditionalInfoWidgetBuilder {
  private OnModelBoundListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were assigned. Bit 0 stands for acceptState and is the only bit this
   * class sets or reads, although the set is sized for 2.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private TemplateFieldVO.AdditionalInfo acceptState_AdditionalInfo;
  /**
   * Optional; null is allowed and is passed to the view unchanged on a full bind.
   */
  private Function2<? super String, ? super String, Unit> onTextChangedListener_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-state check runs only after Epoxy's add and debug validation, so a model added
    // without acceptState fails with IllegalStateException.
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TemplateFieldAdditionalInfoWidget buildView(ViewGroup parent) {
    // The view is created with the parent's Context. MATCH_PARENT width and WRAP_CONTENT height
    // make it fill the row horizontally and size itself to its content.
    TemplateFieldAdditionalInfoWidget v = new TemplateFieldAdditionalInfoWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TemplateFieldAdditionalInfoWidget object, final int position) {
    // Throws if the model's state changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TemplateFieldAdditionalInfoWidget object) {
    super.bind(object);
    // The listener is set before acceptState, so the callback is already in place when the state
    // is applied.
    object.setOnTextChangedListener(onTextChangedListener_Function2);
    object.acceptState(acceptState_AdditionalInfo);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void bind(final TemplateFieldAdditionalInfoWidget object, EpoxyModel previousModel) {
    // Without an earlier model of this class there is nothing to compare, so a full bind runs
    // instead.
    if (!(previousModel instanceof TemplateFieldAdditionalInfoWidget_)) {
      bind(object);
      return;
    }
    TemplateFieldAdditionalInfoWidget_ that = (TemplateFieldAdditionalInfoWidget_) previousModel;
    super.bind(object);
    // Like equals, this compares listeners only by nullness. Example: old null and new non-null,
    // the listener is pushed; both non-null, nothing is pushed, even if they are different
    // functions.
    if ((onTextChangedListener_Function2 == null) != (that.onTextChangedListener_Function2 == null)) {
      object.setOnTextChangedListener(onTextChangedListener_Function2);
    }
    // Null-safe value comparison. The state is pushed again only when it differs, for example null
    // against non-null, or two AdditionalInfo objects that are not equal.
    if ((acceptState_AdditionalInfo != null ? !acceptState_AdditionalInfo.equals(that.acceptState_AdditionalInfo) : that.acceptState_AdditionalInfo != null)) {
      object.acceptState(acceptState_AdditionalInfo);
    }
  }

  @Override
  public void handlePostBind(final TemplateFieldAdditionalInfoWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs again after the bound listener, so a mutation made during bind or by that
    // listener fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ onBind(
      OnModelBoundListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> listener) {
    // Each setter calls onMutation before it changes a field, which lets Epoxy reject changes to a
    // model that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TemplateFieldAdditionalInfoWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's text callback after the unbound listener has run, so the recycled view
    // keeps no reference to this model's function.
    object.setOnTextChangedListener(null);
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ onUnbind(
      OnModelUnboundListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TemplateFieldAdditionalInfoWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener is notified before the superclass handles the change; the same
      // order holds in onVisibilityChanged.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TemplateFieldAdditionalInfoWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ acceptState(TemplateFieldVO.AdditionalInfo acceptState) {
    // Null is rejected before the bit is set, so addTo still fails for a model whose state was
    // never successfully assigned.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_AdditionalInfo = acceptState;
    return this;
  }

  public TemplateFieldVO.AdditionalInfo acceptState() {
    return acceptState_AdditionalInfo;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ onTextChangedListener(
      Function2<? super String, ? super String, Unit> onTextChangedListener) {
    onMutation();
    this.onTextChangedListener_Function2 = onTextChangedListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> onTextChangedListener() {
    return onTextChangedListener_Function2;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ layout(int layoutRes) {
    // Only views built in code are supported, so layout(int) and getDefaultLayout both throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TemplateFieldAdditionalInfoWidget_ reset() {
    // Clears every listener, the state and the assigned-attribute bits, so acceptState must be set
    // again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_AdditionalInfo = null;
    onTextChangedListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TemplateFieldAdditionalInfoWidget_)) return false;
    if (!super.equals(o)) return false;
    TemplateFieldAdditionalInfoWidget_ that = (TemplateFieldAdditionalInfoWidget_) o;
    // Listeners count as equal whenever both are null or both are non-null, which keeps equality
    // consistent with hashCode.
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
    if (acceptState_AdditionalInfo != null ? !acceptState_AdditionalInfo.equals(that.acceptState_AdditionalInfo) : that.acceptState_AdditionalInfo != null) {
      return false;
    }
    if ((onTextChangedListener_Function2 == null) != (that.onTextChangedListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not; only the state adds its own hashCode. Example:
    // with only the bound listener set, this step yields 31 * result + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_AdditionalInfo != null ? acceptState_AdditionalInfo.hashCode() : 0);
    result = 31 * result + (onTextChangedListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; the listeners are left out.
    return "TemplateFieldAdditionalInfoWidget_{" +
        "acceptState_AdditionalInfo=" + acceptState_AdditionalInfo +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the item take a whole grid row, for example all 3 of 3 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout resource id, because this model has no layout.
    return 0;
  }
}
