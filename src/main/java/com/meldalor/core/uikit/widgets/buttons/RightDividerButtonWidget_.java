/*
 * An Epoxy model that builds a RightDividerButtonWidget in code and hands it one required
 * RightDividerButtonVO when bound. Each builder setter calls onMutation before changing a field,
 * so Epoxy can reject edits to a model already added to a controller. A one-bit BitSet records
 * whether viewObject was set, and addTo throws without it. On rebind from a model of the same
 * class, the VO is pushed again only when it differs by equals. Listeners count in equals and
 * hashCode only by whether they are set, and the item always fills every span.
 */
package com.meldalor.core.uikit.widgets.buttons;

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

public class RightDividerButtonWidget_ extends EpoxyModel<RightDividerButtonWidget>
    implements GeneratedModel<RightDividerButtonWidget>, RightDividerButtonWidgetBuilder {
  private OnModelBoundListener<RightDividerButtonWidget_, RightDividerButtonWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RightDividerButtonWidget_, RightDividerButtonWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RightDividerButtonWidget_, RightDividerButtonWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RightDividerButtonWidget_, RightDividerButtonWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by viewObject(...), checked by addTo and cleared by reset; it is the only
   * required attribute.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The setter rejects null, so this is null only before viewObject is called or after reset.
   */
  private RightDividerButtonVO viewObject_RightDividerButtonVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws when viewObject was never set, so a model without its value object is refused here
    // rather than failing later during bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public RightDividerButtonWidget buildView(ViewGroup parent) {
    // The view is created with the parent's context and sized to wrap its content in both
    // directions; getSpanSize still gives it every grid span.
    RightDividerButtonWidget view = new RightDividerButtonWidget(parent.getContext());
    view.setLayoutParams(
      new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @java.lang.SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePreBind(final EpoxyViewHolder holder,
      final RightDividerButtonWidget object, final int position) {
    // Epoxy's check that the model's state is unchanged since addTo; the message names the stage
    // at which a change was found.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RightDividerButtonWidget object) {
    super.bind(object);
    // Full bind always pushes the value object, even if the view already shows an equal one.
    object.setViewObject(viewObject_RightDividerButtonVO);
  }

  @Override
  @java.lang.SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final RightDividerButtonWidget object, EpoxyModel previousModel) {
    // A previous model of another class tells nothing about the view's state, so everything is
    // bound from scratch.
    if (!(previousModel instanceof RightDividerButtonWidget_)) {
      bind(object);
      return;
    }
    RightDividerButtonWidget_ that = (RightDividerButtonWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: with equal VOs setViewObject is skipped and the view keeps its state;
    // if only one side is null, or the VOs differ, the new one is pushed.
    if ((viewObject_RightDividerButtonVO != null ? !viewObject_RightDividerButtonVO.equals(that.viewObject_RightDividerButtonVO) : that.viewObject_RightDividerButtonVO != null)) {
      object.setViewObject(viewObject_RightDividerButtonVO);
    }
  }

  @Override
  @java.lang.SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePostBind(final RightDividerButtonWidget object, int position) {
    // The bound listener runs before the check below, so a listener that mutates this model is
    // caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RightDividerButtonWidget_ onBind(
      OnModelBoundListener<RightDividerButtonWidget_, RightDividerButtonWidget> listener) {
    // onMutation runs before the assignment, so a rejected change leaves the old listener in
    // place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @java.lang.SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void unbind(RightDividerButtonWidget object) {
    super.unbind(object);
    // The unbind listener runs after the superclass has unbound the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RightDividerButtonWidget_ onUnbind(
      OnModelUnboundListener<RightDividerButtonWidget_, RightDividerButtonWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RightDividerButtonWidget object) {
    // The listener is told before the superclass handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RightDividerButtonWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RightDividerButtonWidget_, RightDividerButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RightDividerButtonWidget object) {
    // The listener receives this model, the view and the visible fractions and pixel sizes, before
    // the superclass is called.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RightDividerButtonWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RightDividerButtonWidget_, RightDividerButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RightDividerButtonWidget_ viewObject(RightDividerButtonVO viewObject) {
    // The null check comes first, so a rejected call leaves bit 0 and the stored value untouched.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_RightDividerButtonVO = viewObject;
    return this;
  }

  /**
   * Returns null until viewObject(...) is called or after reset.
   */
  public RightDividerButtonVO viewObject() {
    return viewObject_RightDividerButtonVO;
  }

  @Override
  public RightDividerButtonWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RightDividerButtonWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RightDividerButtonWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RightDividerButtonWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RightDividerButtonWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RightDividerButtonWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RightDividerButtonWidget_ layout(int layoutRes) {
    // Layout resources cannot apply because buildView always creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RightDividerButtonWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RightDividerButtonWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public RightDividerButtonWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RightDividerButtonWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RightDividerButtonWidget_ reset() {
    // Reset clears listeners, the assignment bit and the value, so viewObject must be set again
    // before the next addTo.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_RightDividerButtonVO = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RightDividerButtonWidget_)) return false;
    if (!super.equals(o)) return false;
    RightDividerButtonWidget_ that = (RightDividerButtonWidget_) o;
    // Listeners are compared only by whether each is set: two models with different non-null bound
    // listeners and equal VOs still compare equal.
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
    if ((viewObject_RightDividerButtonVO != null ? !viewObject_RightDividerButtonVO.equals(that.viewObject_RightDividerButtonVO) : that.viewObject_RightDividerButtonVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set, else 0, matching equals; with all four null, a super hash h and
    // VO hash v, the result is 28629151 * h + v, since 31 to the fifth power is 28629151.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_RightDividerButtonVO != null ? viewObject_RightDividerButtonVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the value object is printed here; the superclass string is appended after the closing
    // brace.
    return "RightDividerButtonWidget_{" +
        "viewObject_RightDividerButtonVO=" + viewObject_RightDividerButtonVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the item take a whole row in a grid, whatever its position or
    // the item count.
    return totalSpanCount;
  }
}
