/*
 * Builds a GoldBetRestrictionWidget in code for an Epoxy list, pushes a state value and a
 * no-argument callback onto it when bound, and passes lifecycle and visibility events to optional
 * listeners. Each builder setter records its attribute in a bit set and calls onMutation before
 * writing the field. addTo then rejects the model unless both attributes were set. When rebinding
 * against a previous model of this class, only attributes that changed are sent to the view.
 * Equality and hashing compare the state by value, but the callback and the listeners only by
 * whether they are present.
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
import com.meldalor.betting.commons.ui.vo.GoldBetRestrictionVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GoldBetRestrictionWidget_ extends EpoxyModel<GoldBetRestrictionWidget> implements GeneratedModel<GoldBetRestrictionWidget>, GoldBetRestrictionWidgetBuilder {
  private OnModelBoundListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by acceptState and bit 1 by onGoToGoldBetSettingsListener; addTo requires both,
   * and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private GoldBetRestrictionVO acceptState_GoldBetRestrictionVO;

  private Function0<Unit> onGoToGoldBetSettingsListener_Function0;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registration and debug validation run first, so a model missing an attribute
    // fails only after it has been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The callback bit is checked before the state bit, so when neither was set the exception
    // names the callback.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnGoToGoldBetSettingsListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public GoldBetRestrictionWidget buildView(ViewGroup parent) {
    // The view is created from the parent's context with full width and wrapped height; no layout
    // resource is involved, which is why layout and getDefaultLayout throw.
    GoldBetRestrictionWidget v = new GoldBetRestrictionWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GoldBetRestrictionWidget object,
      final int position) {
    // Fails if a setter changed this model after it was added; this relies on the state recorded
    // by addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final GoldBetRestrictionWidget object) {
    super.bind(object);
    // The callback is set before the state, so it is already present when the view receives its
    // state.
    object.setOnGoToGoldBetSettingsListener(onGoToGoldBetSettingsListener_Function0);
    object.acceptState(acceptState_GoldBetRestrictionVO);
  }

  @Override
  public void bind(final GoldBetRestrictionWidget object, EpoxyModel previousModel) {
    // A null or different-class previous model fails the instanceof test and gets a full bind.
    if (!(previousModel instanceof GoldBetRestrictionWidget_)) {
      bind(object);
      return;
    }
    GoldBetRestrictionWidget_ that = (GoldBetRestrictionWidget_) previousModel;
    super.bind(object);
    // Only a change between set and unset sends the callback again; if both models hold a
    // callback, the view keeps the one it already has.
    if ((onGoToGoldBetSettingsListener_Function0 == null) != (that.onGoToGoldBetSettingsListener_Function0 == null)) {
      object.setOnGoToGoldBetSettingsListener(onGoToGoldBetSettingsListener_Function0);
    }
    // Null-safe equals check: for example, if both states are equal, acceptState is skipped; if
    // only the previous state is null, the new one is sent.
    if (acceptState_GoldBetRestrictionVO != null ? !acceptState_GoldBetRestrictionVO.equals(that.acceptState_GoldBetRestrictionVO) : that.acceptState_GoldBetRestrictionVO != null) {
      object.acceptState(acceptState_GoldBetRestrictionVO);
    }
  }

  @Override
  public void handlePostBind(final GoldBetRestrictionWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that calls a setter
    // triggers the "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GoldBetRestrictionWidget_ onBind(
      OnModelBoundListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget> listener) {
    // onMutation runs before the field is written, so Epoxy's mutation check sees the change
    // before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GoldBetRestrictionWidget object) {
    super.unbind(object);
    // Called after the superclass unbind, with the view that was just unbound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GoldBetRestrictionWidget_ onUnbind(
      OnModelUnboundListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GoldBetRestrictionWidget object) {
    // The listener is notified before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GoldBetRestrictionWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GoldBetRestrictionWidget object) {
    // Forwards the visible percentages and pixel sizes unchanged, before the superclass handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GoldBetRestrictionWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ acceptState(GoldBetRestrictionVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the model's state and flags
    // untouched.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_GoldBetRestrictionVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState has been called, and again after reset.
   */
  public GoldBetRestrictionVO acceptState() {
    return acceptState_GoldBetRestrictionVO;
  }

  @Override
  public GoldBetRestrictionWidget_ onGoToGoldBetSettingsListener(
      Function0<Unit> onGoToGoldBetSettingsListener) {
    // Like acceptState, this rejects null before marking bit 1, so addTo still fails if no valid
    // callback was ever given.
    if (onGoToGoldBetSettingsListener == null) {
      throw new IllegalArgumentException("onGoToGoldBetSettingsListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onGoToGoldBetSettingsListener_Function0 = onGoToGoldBetSettingsListener;
    return this;
  }

  public Function0<Unit> onGoToGoldBetSettingsListener() {
    return onGoToGoldBetSettingsListener_Function0;
  }

  @Override
  public GoldBetRestrictionWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ layout(int layoutRes) {
    // Always throws, because buildView creates the view directly rather than inflating a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoldBetRestrictionWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoldBetRestrictionWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GoldBetRestrictionWidget_ reset() {
    // Clears every listener, both attributes and the bit set, so after reset addTo again demands
    // both attributes.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_GoldBetRestrictionVO = null;
    onGoToGoldBetSettingsListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoldBetRestrictionWidget_)) return false;
    if (!super.equals(o)) return false;
    GoldBetRestrictionWidget_ that = (GoldBetRestrictionWidget_) o;
    // The listeners and the callback are compared only by presence, so two models with different
    // non-null callbacks are still equal when everything else matches.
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
    if (acceptState_GoldBetRestrictionVO != null ? !acceptState_GoldBetRestrictionVO.equals(that.acceptState_GoldBetRestrictionVO) : that.acceptState_GoldBetRestrictionVO != null) {
      return false;
    }
    if ((onGoToGoldBetSettingsListener_Function0 == null) != (that.onGoToGoldBetSettingsListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each present listener or callback adds 1 and each absent one adds 0, matching equals; only
    // the state adds its own hashCode. For example, two models that differ only in which callback
    // instance they hold get the same hash.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (acceptState_GoldBetRestrictionVO != null ? acceptState_GoldBetRestrictionVO.hashCode() : 0);
    _result = 31 * _result + (onGoToGoldBetSettingsListener_Function0 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the state is printed; the callback and listeners are left out.
    return "GoldBetRestrictionWidget_{" +
        "acceptState_GoldBetRestrictionVO=" + acceptState_GoldBetRestrictionVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; with a grid of 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
