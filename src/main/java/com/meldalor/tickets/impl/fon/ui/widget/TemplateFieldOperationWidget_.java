/*
 * Describes one full-width list row whose view, a TemplateFieldOperationWidget, is built in code
 * rather than from a layout resource. A controller sets the required acceptState and an optional
 * pick-operation callback through chained setters, then calls addTo, which fails if acceptState
 * was never set. On binding, only values that differ from the previous model for the same row are
 * pushed to the view, and the view's render runs after binding. Equality and hashing use
 * acceptState and only whether each callback or listener is present, so Epoxy's diffing decides
 * from these which rows need rebinding.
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
import kotlin.jvm.functions.Function1;

public class TemplateFieldOperationWidget_ extends EpoxyModel<TemplateFieldOperationWidget>
    implements GeneratedModel<TemplateFieldOperationWidget>, TemplateFieldOperationWidgetBuilder {
  private OnModelBoundListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState has been set; addTo reads it and reset clears it. No other bit
   * is used in this class.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Required state for the view; compared with equals both in the diffing bind and in model
   * equality.
   */
  private TemplateFieldVO.Operation acceptState;

  /**
   * Callback handed to the view; only whether it is null counts in equals, hashCode and the
   * diffing bind, never which function it is.
   */
  private Function1<? super String, Unit> onPickOperationClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs once the model has been added, so a missing acceptState fails at add time
    // with an IllegalStateException instead of at bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TemplateFieldOperationWidget buildView(ViewGroup parent) {
    TemplateFieldOperationWidget view = new TemplateFieldOperationWidget(parent.getContext());
    // Full width and content height, because no layout resource supplies layout params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TemplateFieldOperationWidget object,
      final int position) {
    // Throws if a setter changed this model after addTo; each setter's onMutation call is what
    // lets this check detect the change.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TemplateFieldOperationWidget object) {
    super.bind(object);
    object.acceptState(acceptState);
    object.setOnPickOperationClickListener(onPickOperationClickListener);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final TemplateFieldOperationWidget object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to diff against, so a full bind
    // is done.
    if (!(previousModel instanceof TemplateFieldOperationWidget_)) {
      bind(object);
      return;
    }
    TemplateFieldOperationWidget_ that = (TemplateFieldOperationWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: for example, an equal Operation carried by a new model leaves the view
    // untouched, while a different one is pushed.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      object.acceptState(acceptState);
    }
    // Only a change in whether a callback is present pushes it; two non-null callbacks count as
    // the same here.
    if ((onPickOperationClickListener == null) != (that.onPickOperationClickListener == null)) {
      object.setOnPickOperationClickListener(onPickOperationClickListener);
    }
  }

  @Override
  public void handlePostBind(final TemplateFieldOperationWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render comes last, after the bound listener and the mutation check, so the view draws with
    // every value already applied.
    object.render();
  }

  @Override
  public TemplateFieldOperationWidget_ onBind(
      OnModelBoundListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> listener) {
    // Setters call onMutation before storing, so Epoxy's validation can catch changes made after
    // the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TemplateFieldOperationWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind keeps a recycled view from calling into this row's handler.
    object.setOnPickOperationClickListener(null);
  }

  @Override
  public TemplateFieldOperationWidget_ onUnbind(
      OnModelUnboundListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TemplateFieldOperationWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener hears the change before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TemplateFieldOperationWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final TemplateFieldOperationWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // As with visibility state, the listener runs before the base class handling.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TemplateFieldOperationWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ acceptState(TemplateFieldVO.Operation acceptState) {
    // Rejecting null here means that when bit 0 is set, a non-null value is always stored.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public TemplateFieldVO.Operation acceptState() {
    return acceptState;
  }

  @Override
  public TemplateFieldOperationWidget_ onPickOperationClickListener(
      Function1<? super String, Unit> onPickOperationClickListener) {
    onMutation();
    this.onPickOperationClickListener = onPickOperationClickListener;
    return this;
  }

  public Function1<? super String, Unit> onPickOperationClickListener() {
    return onPickOperationClickListener;
  }

  @Override
  public TemplateFieldOperationWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ layout(int layoutRes) {
    // Views come only from buildView, so both layout paths refuse a resource id.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TemplateFieldOperationWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TemplateFieldOperationWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TemplateFieldOperationWidget_ reset() {
    // Clears all listeners, state and the assigned bit, so acceptState must be set again before
    // the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onPickOperationClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TemplateFieldOperationWidget_)) return false;
    // Base model state is compared first, then this class's own fields.
    if (!super.equals(o)) return false;
    TemplateFieldOperationWidget_ that = (TemplateFieldOperationWidget_) o;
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
    if ((onPickOperationClickListener == null) != (that.onPickOperationClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 to match equals, which looks only at presence; for example, two equal
    // models that each hold a bound listener both fold in 31 * result + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onPickOperationClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed; callbacks and listeners are left out.
    return "TemplateFieldOperationWidget_{"
        + "acceptState_Operation=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row fill every column, such as 3 of 3 in a three-span grid.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
