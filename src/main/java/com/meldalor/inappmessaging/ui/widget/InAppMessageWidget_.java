/*
 * Describes one full-width row of an Epoxy list. The row holds an InAppMessageVO and a URL-click
 * callback, and it pushes both into an InAppMessageWidget view. Callers set the state and the
 * callback through the fluent setters, then add the model to an EpoxyController. addTo checks that
 * both values were set, buildView creates the view in code, and bind copies the stored values onto
 * it. equals and hashCode cover the state but only the presence of each listener, and Epoxy's
 * diffing and mutation checks rely on them. Optional bound, unbound and visibility listeners are
 * called around the matching view events.
 */
package com.meldalor.inappmessaging.ui.widget;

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
import kotlin.jvm.functions.Function1;

public class InAppMessageWidget_ extends EpoxyModel<InAppMessageWidget>
        implements GeneratedModel<InAppMessageWidget>, InAppMessageWidgetBuilder {
  /**
   * Optional lifecycle callbacks: each stays null until its setter runs and is cleared again by
   * reset.
   */
  private OnModelBoundListener<InAppMessageWidget_, InAppMessageWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InAppMessageWidget_, InAppMessageWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InAppMessageWidget_, InAppMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InAppMessageWidget_, InAppMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;


  /**
   * Tracks the required attributes: bit 0 is set by acceptState and bit 1 by onUrlClickedListener,
   * and addTo reads both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private InAppMessageVO acceptState_InAppMessageVO;
  private Function1<? super String, Unit> onUrlClickedListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered with the controller before the required values are checked. For
    // example, a model given only acceptState has bit 1 clear and throws the
    // setOnUrlClickedListener message, so both setters must run before this call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnUrlClickedListener");
    }
  }

  @Override
  public InAppMessageWidget buildView(ViewGroup parent) {
    // The view is built in code, with its width matching the parent and its height wrapping its
    // content; no layout resource is used, which is why layout and getDefaultLayout throw.
    InAppMessageWidget v = new InAppMessageWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InAppMessageWidget object,
      final int position) {
    // Throws if the model's hash changed after it was added, so setters must not be called once
    // the model is in a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InAppMessageWidget object) {
    // Full bind pushes both values unconditionally; it is used for a first bind and when the
    // previous model is of another class.
    super.bind(object);
    object.acceptState(acceptState_InAppMessageVO);
    object.setOnUrlClickedListener(onUrlClickedListener_Function1);
  }

  @Override
  public void bind(InAppMessageWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InAppMessageWidget_)) {
      bind(object);
      return;
    }
    InAppMessageWidget_ that = (InAppMessageWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison, so the state is re-applied only when the two VOs are not equal by
    // equals.
    if ((acceptState_InAppMessageVO != null ? !acceptState_InAppMessageVO.equals(that.acceptState_InAppMessageVO) : that.acceptState_InAppMessageVO != null)) {
      object.acceptState(acceptState_InAppMessageVO);
    }
    // Only a switch between a null and a non-null listener triggers setOnUrlClickedListener here;
    // when both are non-null, the view keeps the listener it already has.
    if (!(onUrlClickedListener_Function1 == null) != !(that.onUrlClickedListener_Function1 == null)) {
      object.setOnUrlClickedListener(onUrlClickedListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final InAppMessageWidget object, int position) {
    // The bound listener runs after bind, and then the hash is checked again so that a bind or
    // listener that changes the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InAppMessageWidget_ onBind(
      OnModelBoundListener<InAppMessageWidget_, InAppMessageWidget> listener) {
    // onMutation makes Epoxy reject the change if this model has already been added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InAppMessageWidget object) {
    // The base unbind runs before the optional unbound callback is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InAppMessageWidget_ onUnbind(
      OnModelUnboundListener<InAppMessageWidget_, InAppMessageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InAppMessageWidget object) {
    // The listener hears the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InAppMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InAppMessageWidget_, InAppMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InAppMessageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InAppMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InAppMessageWidget_, InAppMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InAppMessageWidget_ acceptState(InAppMessageVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute counted as
    // unassigned.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_InAppMessageVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState is called, and again after reset.
   */
  public InAppMessageVO acceptState() {
    return acceptState_InAppMessageVO;
  }

  @Override
  public InAppMessageWidget_ onUrlClickedListener(
      Function1<? super String, Unit> onUrlClickedListener) {
    if (onUrlClickedListener == null) {
      throw new IllegalArgumentException("onUrlClickedListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onUrlClickedListener_Function1 = onUrlClickedListener;
    return this;
  }

  /**
   * Returns null until onUrlClickedListener is called, and again after reset.
   */
  public Function1<? super String, Unit> onUrlClickedListener() {
    return onUrlClickedListener_Function1;
  }

  @Override
  public InAppMessageWidget_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this for chaining; Epoxy matches models
    // across diffs by this id.
    super.id(id);
    return this;
  }

  @Override
  public InAppMessageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InAppMessageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InAppMessageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InAppMessageWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InAppMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InAppMessageWidget_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView rather than from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InAppMessageWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InAppMessageWidget_ show() {
    // show, show(boolean) and hide only delegate to EpoxyModel and return this, so visibility
    // calls can be chained with the setters.
    super.show();
    return this;
  }

  @Override
  public InAppMessageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InAppMessageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InAppMessageWidget_ reset() {
    // Returns the model to an empty state: the listeners, the state and both required bits are
    // cleared, so both values must be set again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_InAppMessageVO = null;
    onUrlClickedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InAppMessageWidget_)) {
      return false;
    }
    // super.equals compares the base properties, such as the id, before the fields declared here.
    if (!super.equals(o)) {
      return false;
    }
    InAppMessageWidget_ that = (InAppMessageWidget_) o;
    // Listeners are compared only by whether they are set, which matches hashCode and keeps the
    // two consistent.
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
    if ((acceptState_InAppMessageVO != null ? !acceptState_InAppMessageVO.equals(that.acceptState_InAppMessageVO) : that.acceptState_InAppMessageVO != null)) {
      return false;
    }
    if (!(onUrlClickedListener_Function1 == null) != !(that.onUrlClickedListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 otherwise, so models that differ only in which non-null
    // listener they hold get the same hash; for example, setting only the URL listener makes the
    // last step 31 * result + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the VO contributes a value-based hash, so changing the state after add is what the
    // mutation checks detect.
    result = 31 * result + (acceptState_InAppMessageVO != null ? acceptState_InAppMessageVO.hashCode() : 0);
    result = 31 * result + (onUrlClickedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; listeners are left out, and the base model's text is appended.
    return "InAppMessageWidget_{"
        + "acceptState_InAppMessageVO=" + acceptState_InAppMessageVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span so it fills the full width; for example, with a total of 3 spans it
    // returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 lets Epoxy derive a view type from the model class instead of from a layout
    // resource.
    return 0;
  }
}
