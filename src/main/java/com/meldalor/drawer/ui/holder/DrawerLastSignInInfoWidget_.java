/*
 * Epoxy model that creates a DrawerLastSignInInfoWidget in code and hands it one required
 * DrawerLastSignInInfoVO on each bind. Every setter calls onMutation before storing its value and
 * returns this for chaining, while addTo refuses a model whose state was never set. Binding is
 * bracketed by handlePreBind and handlePostBind, which both check that the model has not changed
 * since it was added. A rebind against an earlier model of the same class pushes the state only
 * when it differs, and equals and hashCode weigh the state but only the presence of each listener.
 */
package com.meldalor.drawer.ui.holder;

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

/**
 * Epoxy model for {@link DrawerLastSignInInfoWidget}.
 */
public class DrawerLastSignInInfoWidget_ extends EpoxyModel<DrawerLastSignInInfoWidget> implements GeneratedModel<DrawerLastSignInInfoWidget>, DrawerLastSignInInfoWidgetBuilder {
  private OnModelBoundListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether acceptState has been assigned; acceptState sets it, reset clears it and
   * addTo reads it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private DrawerLastSignInInfoVO acceptState_DrawerLastSignInInfoVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a missing state fails
    // at addTo instead of binding a null into the widget later.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DrawerLastSignInInfoWidget buildView(ViewGroup parent) {
    // The view fills the row's width and wraps its height, which matches getSpanSize claiming
    // every span of a grid.
    DrawerLastSignInInfoWidget view = new DrawerLastSignInInfoWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerLastSignInInfoWidget object,
      final int position) {
    // The model's current state is compared with what was recorded at addTo, so setter calls made
    // after adding surface here, before any data reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DrawerLastSignInInfoWidget object) {
    super.bind(object);
    object.acceptState(acceptState_DrawerLastSignInInfoVO);
  }

  @Override
  public void bind(DrawerLastSignInInfoWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof DrawerLastSignInInfoWidget_)) {
      bind(object);
      return;
    }
    DrawerLastSignInInfoWidget_ that = (DrawerLastSignInInfoWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: if the old and new VO are equal, the widget is left untouched and
    // acceptState is not called again.
    if ((this.acceptState_DrawerLastSignInInfoVO != null ? !this.acceptState_DrawerLastSignInInfoVO.equals(that.acceptState_DrawerLastSignInInfoVO) : that.acceptState_DrawerLastSignInInfoVO != null)) {
      object.acceptState(acceptState_DrawerLastSignInInfoVO);
    }
  }

  @Override
  public void handlePostBind(final DrawerLastSignInInfoWidget object, final int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // during bind is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerLastSignInInfoWidget_ onBind(
      OnModelBoundListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> listener) {
    // onMutation is called before the field changes so the base class can reject edits to a model
    // that is already added; the same order is used by every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerLastSignInInfoWidget object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DrawerLastSignInInfoWidget_ onUnbind(
      OnModelUnboundListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DrawerLastSignInInfoWidget object) {
    // The user's listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerLastSignInInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DrawerLastSignInInfoWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerLastSignInInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Sets the state to display.
   *
   * @param acceptState
   * Required.
   */
  @Override
  public DrawerLastSignInInfoWidget_ acceptState(DrawerLastSignInInfoVO acceptState) {
    // Rejecting null here means that whenever bit 0 is set, the stored state is non-null.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_DrawerLastSignInInfoVO = acceptState;
    return this;
  }

  /**
   * Plain getter that does not call onMutation; it returns null until acceptState is set and again
   * after reset.
   */
  public DrawerLastSignInInfoVO acceptState() {
    return acceptState_DrawerLastSignInInfoVO;
  }

  @Override
  public DrawerLastSignInInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ layout(int layoutRes) {
    // The widget is built in code, so a layout resource can never be used; getDefaultLayout below
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerLastSignInInfoWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerLastSignInInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DrawerLastSignInInfoWidget_ reset() {
    // Everything is cleared, including the assigned bit, so acceptState must be called again
    // before the model can be added once more.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_DrawerLastSignInInfoVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DrawerLastSignInInfoWidget_)) return false;
    if (!super.equals(o)) return false;
    DrawerLastSignInInfoWidget_ that = (DrawerLastSignInInfoWidget_) o;
    // Only whether each listener is present is compared, so two models with different listener
    // instances still count as equal and a new listener alone does not cause a rebind, while
    // adding or removing one does.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((acceptState_DrawerLastSignInInfoVO != null ? !acceptState_DrawerLastSignInInfoVO.equals(that.acceptState_DrawerLastSignInInfoVO) : that.acceptState_DrawerLastSignInInfoVO != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in step with equals. For example, with a base hash h, no
    // listeners and a state hash s, the result is 31^5·h + s, since the four zero steps each
    // multiply by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null state contributes 0; after addTo the state is always non-null, so this branch matters
    // only for models not yet added or just reset.
    result = 31 * result + (acceptState_DrawerLastSignInInfoVO != null ? acceptState_DrawerLastSignInInfoVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DrawerLastSignInInfoWidget_{" +
        "acceptState_DrawerLastSignInInfoVO=" + acceptState_DrawerLastSignInInfoVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the item take the full width of any grid layout.
    return totalSpanCount;
  }

  // The view is built in code, so there is no layout resource to serve as the view type.
  @Override
  protected int getViewType() {
    return 0;
  }
}
