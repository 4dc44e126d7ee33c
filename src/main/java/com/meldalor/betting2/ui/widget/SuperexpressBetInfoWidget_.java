/*
 * Describes one full-width SuperexpressBetInfoWidget row for an Epoxy list and pushes a single
 * required SuperexpressBetInfoStateVO into the view through acceptState. The state setter marks
 * bit 0 of a one-bit BitSet, and addTo throws if that bit is unset, so a model without state fails
 * when it is added. Every setter calls onMutation, which lets the
 * validateStateHasNotChangedSinceAdded checks in handlePreBind and handlePostBind catch changes
 * made after the model was added. A diff bind re-applies the state only when it differs from the
 * previous model's state. Optional bound, unbound and visibility listeners are stored and called
 * around the matching Epoxy callbacks.
 */
package com.meldalor.betting2.ui.widget;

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
 * Generated file. Do not modify! 
 */
public class SuperexpressBetInfoWidget_ extends EpoxyModel<SuperexpressBetInfoWidget>
    implements GeneratedModel<SuperexpressBetInfoWidget>, SuperexpressBetInfoWidgetBuilder {
  /**
   * Each listener field stays null until its setter runs, and reset sets it back to null; equals
   * and hashCode look only at whether each one is null.
   */
  private OnModelBoundListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that acceptState(SuperexpressBetInfoStateVO) has been called; addTo reads it and
   * reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Never null after the setter runs, because the setter rejects null; it is null only before the
   * first set or after reset.
   */
  private SuperexpressBetInfoStateVO acceptState_SuperexpressBetInfoStateVO;

  public SuperexpressBetInfoWidget_() {
    super();
  }

  /**
   * The required-state check comes after super.addTo and addWithDebugValidation, so a model
   * without state reaches that point and then throws IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public SuperexpressBetInfoWidget buildView(ViewGroup viewGroup) {
    // The view is built in code from the parent's context with full-width, wrap-height margin
    // params, so no layout resource is involved.
    SuperexpressBetInfoWidget superexpressBetInfoWidget = new SuperexpressBetInfoWidget(viewGroup.getContext());
    superexpressBetInfoWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return superexpressBetInfoWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuperexpressBetInfoWidget object,
      final int position) {
    // Fails if any setter has run, and so called onMutation, since the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SuperexpressBetInfoWidget object) {
    super.bind(object);
    // A full bind always pushes the state, even when the view already shows an equal value.
    object.acceptState(acceptState_SuperexpressBetInfoStateVO);
  }

  @Override
  public void bind(SuperexpressBetInfoWidget object, EpoxyModel previousModel) {
    // If the previous model is null or of another type, there is nothing to diff against, so this
    // falls back to a full bind.
    if (!(previousModel instanceof SuperexpressBetInfoWidget_)) {
      bind(object);
      return;
    }
    SuperexpressBetInfoWidget_ that = (SuperexpressBetInfoWidget_) previousModel;
    super.bind(object);
    // The comparison is null-safe and uses equals, so an equal but different state object leaves
    // the view untouched; a state that differs calls acceptState on the view again.
    if ((acceptState_SuperexpressBetInfoStateVO != null ? !acceptState_SuperexpressBetInfoStateVO.equals(that.acceptState_SuperexpressBetInfoStateVO) : that.acceptState_SuperexpressBetInfoStateVO != null)) {
      object.acceptState(acceptState_SuperexpressBetInfoStateVO);
    }
  }

  @Override
  public void handlePostBind(SuperexpressBetInfoWidget object, int position) {
    // The listener runs before the post-bind check, so a listener that changes this model during
    // bind makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressBetInfoWidget_ onBind(
      OnModelBoundListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressBetInfoWidget object) {
    // The superclass unbind runs first; the listener is then called with this model and the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressBetInfoWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SuperexpressBetInfoWidget object) {
    // The listener is called before the superclass handler, and it receives the same
    // visibilityState value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressBetInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SuperexpressBetInfoWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressBetInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressBetInfoWidget_, SuperexpressBetInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ acceptState(SuperexpressBetInfoStateVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_SuperexpressBetInfoStateVO = acceptState;
    return this;
  }

  /**
   * Plain getter with no mutation tracking; it returns null if no state has been set or after
   * reset.
   */
  public SuperexpressBetInfoStateVO acceptState() {
    return acceptState_SuperexpressBetInfoStateVO;
  }

  @Override
  public SuperexpressBetInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code and a layout resource has no use
   * here.
   */
  @Override
  public SuperexpressBetInfoWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressBetInfoWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressBetInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears the listeners, the required bit and the state so the instance can be reused; afterwards
   * addTo throws until acceptState is called again.
   */
  @Override
  public SuperexpressBetInfoWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_SuperexpressBetInfoStateVO = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are present, so two models holding different
   * non-null listeners can still be equal; the state is compared with equals and is null-safe.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SuperexpressBetInfoWidget_)) return false;
    if (!super.equals(o)) return false;
    SuperexpressBetInfoWidget_ that = (SuperexpressBetInfoWidget_) o;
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
    if ((acceptState_SuperexpressBetInfoStateVO != null ? !acceptState_SuperexpressBetInfoStateVO.equals(that.acceptState_SuperexpressBetInfoStateVO) : that.acceptState_SuperexpressBetInfoStateVO != null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals by adding 1 or 0 for each listener's presence and the state's own hash, so
   * equal models give equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_SuperexpressBetInfoStateVO != null ? acceptState_SuperexpressBetInfoStateVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SuperexpressBetInfoWidget_{" +
        "acceptState_SuperexpressBetInfoStateVO=" + acceptState_SuperexpressBetInfoStateVO +
        "}" + super.toString();
  }

  /**
   * The row always takes every span, so in a grid with 3 spans it returns 3 and fills the whole
   * row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
