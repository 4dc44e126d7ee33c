/*
 * An Epoxy model that builds a TemplateItemWidget in code and binds a TemplateItemVO and a string
 * click callback into it. acceptState is required: its setter sets bit 0 of the BitSet, and addTo
 * throws if that bit is clear. Every setter calls onMutation, and the pre-bind and post-bind
 * checks use validateStateHasNotChangedSinceAdded to catch changes made after the model was added.
 * When the previous model is of the same type, the diffing bind re-applies only values that
 * differ. equals and hashCode compare each listener only by whether it is set.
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
import com.meldalor.tickets.commons.ui.vo.TemplateItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TemplateItemWidget_ extends EpoxyModel<TemplateItemWidget> implements GeneratedModel<TemplateItemWidget>, TemplateItemWidgetBuilder {
  /**
   * Optional lifecycle callbacks, set through onBind, onUnbind and the two visibility setters;
   * reset clears them.
   */
  private OnModelBoundListener<TemplateItemWidget_, TemplateItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TemplateItemWidget_, TemplateItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TemplateItemWidget_, TemplateItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TemplateItemWidget_, TemplateItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was assigned; only bit 0 is read or set here, and reset clears
   * it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private TemplateItemVO acceptState;

  private Function1<? super String, Unit> onTemplateItemClickListener;

  public TemplateItemWidget_() {
    super();
    this.onTemplateItemClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model first, then the debug validation runs, and only then is
    // the required state checked, so a model without acceptState fails here rather than at bind
    // time.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TemplateItemWidget buildView(ViewGroup parent) {
    TemplateItemWidget v = new TemplateItemWidget(parent.getContext());
    // The view always fills the parent's width and wraps its content in height, because no layout
    // resource supplies these parameters.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TemplateItemWidget object,
      final int position) {
    // Fails with this message if the model was changed after addTo, for example by a setter called
    // on a model that is already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TemplateItemWidget object) {
    super.bind(object);
    // A full bind pushes both values every time, including a null click listener.
    object.acceptState(acceptState);
    object.setOnTemplateItemClickListener(onTemplateItemClickListener);
  }

  @Override
  public void bind(final TemplateItemWidget object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so it falls back to the
    // full bind.
    if (!(previousModel instanceof TemplateItemWidget_)) {
      bind(object);
      return;
    }
    TemplateItemWidget_ that = (TemplateItemWidget_) previousModel;
    super.bind(object);
    // Null-safe equals check: the state is pushed only if it differs from the previous model's
    // state.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    // Only a change in null-ness re-applies the listener: if both models have a non-null listener,
    // the view keeps the listener from the previous model.
    if ((onTemplateItemClickListener == null) != (that.onTemplateItemClickListener == null)) {
      object.setOnTemplateItemClickListener(onTemplateItemClickListener);
    }
  }

  @Override
  public void handlePostBind(final TemplateItemWidget object, int position) {
    // The bound listener runs before the post-bind check, so a listener that mutates this model
    // makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TemplateItemWidget_ onBind(OnModelBoundListener<TemplateItemWidget_, TemplateItemWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TemplateItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind keeps a recycled view from invoking this model's listener.
    object.setOnTemplateItemClickListener(null);
  }

  @Override
  public TemplateItemWidget_ onUnbind(OnModelUnboundListener<TemplateItemWidget_, TemplateItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TemplateItemWidget object) {
    // The user listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TemplateItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateItemWidget_, TemplateItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TemplateItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TemplateItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateItemWidget_, TemplateItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TemplateItemWidget_ acceptState(TemplateItemVO acceptState) {
    // Null is rejected, so bit 0 is set only when a non-null state is actually stored.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public TemplateItemVO acceptState() {
    return acceptState;
  }

  @Override
  public TemplateItemWidget_ onTemplateItemClickListener(
      Function1<? super String, Unit> onTemplateItemClickListener) {

    onMutation();
    this.onTemplateItemClickListener = onTemplateItemClickListener;
    return this;
  }

  public Function1<? super String, Unit> onTemplateItemClickListener() {
    return onTemplateItemClickListener;
  }

  @Override
  public TemplateItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TemplateItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TemplateItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TemplateItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TemplateItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TemplateItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TemplateItemWidget_ layout(int layoutRes) {
    // The view is created in buildView, so layout resources are rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TemplateItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TemplateItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TemplateItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TemplateItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans every column; with totalSpanCount 3 it returns 3.
    return totalSpanCount;
  }

  @Override
  public TemplateItemWidget_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means a reset model must get acceptState again before addTo succeeds.
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onTemplateItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TemplateItemWidget_)) return false;
    if (!super.equals(o)) return false;
    TemplateItemWidget_ that = (TemplateItemWidget_) o;
    // Listeners compare only by whether they are set, so two models with different non-null
    // callbacks still count as equal.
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
    // State compares by the TemplateItemVO's own equals, so a new but equal value does not count
    // as a change.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onTemplateItemClickListener == null) != (that.onTemplateItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 otherwise, in line with equals; a model with only the
    // bound listener set gets 31 * base + 1 after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onTemplateItemClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed, followed by the base model's text.
    return "TemplateItemWidget_{" +
        "acceptState_TemplateItemVO=" + acceptState +
        "}" + super.toString();
  }
}
