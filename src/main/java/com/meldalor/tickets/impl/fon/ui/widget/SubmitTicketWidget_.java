/*
 * Describes one full-width row of an Epoxy list that shows a SubmitTicketWidget created in code
 * rather than inflated from a layout resource. Callers chain setters for the required button
 * state, the optional submit callback, ids and lifecycle listeners, and each setter calls
 * onMutation so Epoxy can catch changes made after the model was added. addTo rejects a model
 * whose state was never set. A full bind pushes both state and callback into the view, while a
 * bind against a previous model pushes only what differs. equals and hashCode compare the state by
 * value, but compare the listeners and the callback only by whether each is present.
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
import com.meldalor.tickets.commons.ui.vo.SubmitTicketButtonVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SubmitTicketWidget_ extends EpoxyModel<SubmitTicketWidget> implements GeneratedModel<SubmitTicketWidget>, SubmitTicketWidgetBuilder {
  private OnModelBoundListener<SubmitTicketWidget_, SubmitTicketWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SubmitTicketWidget_, SubmitTicketWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SubmitTicketWidget_, SubmitTicketWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SubmitTicketWidget_, SubmitTicketWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was assigned; addTo checks it and reset clears it, so a reused
   * model must get its state again before it is added.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Required button state; the setter refuses null, so this is non-null from that call until
   * reset.
   */
  private SubmitTicketButtonVO acceptState_SubmitTicketButtonVO;

  /**
   * Optional callback for a submit click; null means none, and equality and partial rebinds look
   * only at whether one is present.
   */
  private Function0<Unit> onSubmitTicketClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-state check comes after the model has been handed to the controller, so a model
    // without acceptState still makes this call throw.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public SubmitTicketWidget buildView(ViewGroup parent) {
    SubmitTicketWidget view = new SubmitTicketWidget(parent.getContext());
    // Spans the parent's full width and is as tall as its content, which fits getSpanSize always
    // claiming every span.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SubmitTicketWidget view, final int position) {
    // Compares the model with the state recorded when it was added, so a setter called in between
    // makes this throw instead of binding stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SubmitTicketWidget view) {
    super.bind(view);
    view.acceptState(acceptState_SubmitTicketButtonVO);
    view.setOnSubmitTicketClickListener(onSubmitTicketClickListener_Function0);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(SubmitTicketWidget view, EpoxyModel previousModel) {
    // When the previous model is of another type, there is nothing to compare against, so every
    // property is bound.
    if (!(previousModel instanceof SubmitTicketWidget_)) {
      bind(view);
      return;
    }
    SubmitTicketWidget_ that = (SubmitTicketWidget_) previousModel;
    super.bind(view);
    // Null-safe inequality on the state; for example, two equal VO instances skip the acceptState
    // call, and a change from one value to a different one pushes the new value.
    if ((acceptState_SubmitTicketButtonVO != null ? !acceptState_SubmitTicketButtonVO.equals(that.acceptState_SubmitTicketButtonVO) : that.acceptState_SubmitTicketButtonVO != null)) {
      view.acceptState(acceptState_SubmitTicketButtonVO);
    }
    // The check matches equals by comparing presence only, so going from one non-null callback to
    // another non-null one does not reach the view through this branch.
    if ((onSubmitTicketClickListener_Function0 == null) != (that.onSubmitTicketClickListener_Function0 == null)) {
      view.setOnSubmitTicketClickListener(onSubmitTicketClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final SubmitTicketWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second validation, so a listener that changes this
      // model is caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SubmitTicketWidget_ onBind(OnModelBoundListener<SubmitTicketWidget_, SubmitTicketWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SubmitTicketWidget object) {
    // The unbound listener runs before the callback is cleared, so it still sees the view with
    // this model's callback attached.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaches the callback so that a recycled view does not invoke this model's action after
    // another model takes it over.
    object.setOnSubmitTicketClickListener(null);
  }

  @Override
  public SubmitTicketWidget_ onUnbind(OnModelUnboundListener<SubmitTicketWidget_, SubmitTicketWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SubmitTicketWidget object) {
    // The user's listener hears the change before the base class handles it; the same order holds
    // for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SubmitTicketWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubmitTicketWidget_, SubmitTicketWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SubmitTicketWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SubmitTicketWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<SubmitTicketWidget_, SubmitTicketWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SubmitTicketWidget_ acceptState(SubmitTicketButtonVO acceptState) {
    // Rejecting null here keeps the invariant that bit 0 set implies a non-null state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_SubmitTicketButtonVO = acceptState;
    return this;
  }

  /**
   * Returns null before acceptState is called and after reset.
   */
  public SubmitTicketButtonVO acceptState() {
    return acceptState_SubmitTicketButtonVO;
  }

  @Override
  public SubmitTicketWidget_ onSubmitTicketClickListener(Function0<Unit> onSubmitTicketClickListener) {
    // Null is accepted and clears the callback; it differs from acceptState, which has no assigned
    // bit because this property is optional.
    onMutation();
    this.onSubmitTicketClickListener_Function0 = onSubmitTicketClickListener;
    return this;
  }

  public Function0<Unit> onSubmitTicketClickListener() {
    return onSubmitTicketClickListener_Function0;
  }

  @Override
  public SubmitTicketWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SubmitTicketWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SubmitTicketWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SubmitTicketWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SubmitTicketWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SubmitTicketWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SubmitTicketWidget_ layout(int layoutRes) {
    // The view is always built in buildView, so a layout resource cannot be used and this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SubmitTicketWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SubmitTicketWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SubmitTicketWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SubmitTicketWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SubmitTicketWidget_ reset() {
    // Returns the model to its unset state: all listeners, the state, the callback and the
    // assigned bits are cleared before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_SubmitTicketButtonVO = null;
    onSubmitTicketClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubmitTicketWidget_)) return false;
    // The base comparison comes first, so models that differ in what EpoxyModel itself compares
    // are unequal before any field here is checked.
    if (!super.equals(o)) return false;
    SubmitTicketWidget_ that = (SubmitTicketWidget_) o;
    // Listener fields count only as present or absent, so two models with different non-null
    // listeners of the same kind compare equal.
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
    if ((acceptState_SubmitTicketButtonVO != null ? !acceptState_SubmitTicketButtonVO.equals(that.acceptState_SubmitTicketButtonVO) : that.acceptState_SubmitTicketButtonVO != null)) {
      return false;
    }
    if ((onSubmitTicketClickListener_Function0 == null) != (that.onSubmitTicketClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 after multiplying by 31, and only the state adds
    // its own hash, so equal models always get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_SubmitTicketButtonVO != null ? acceptState_SubmitTicketButtonVO.hashCode() : 0);
    result = 31 * result + (onSubmitTicketClickListener_Function0 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("SubmitTicketWidget_{");
    // Prints only the state; listeners and the callback are left out, followed by the base class's
    // description.
    builder.append("acceptState_SubmitTicketButtonVO=").append(acceptState_SubmitTicketButtonVO);
    builder.append("}").append(super.toString());
    return builder.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; for example, a grid of 3 spans at any position returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned instead of a type taken from a layout, which this model does not have,
    // since getDefaultLayout throws.
    return 0;
  }
}
