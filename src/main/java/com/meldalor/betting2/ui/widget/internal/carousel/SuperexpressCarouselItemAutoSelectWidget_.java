/*
 * Builds a SuperexpressCarouselItemAutoSelectWidget in code and feeds it two required attributes,
 * an AutoSelect state and a click callback, whenever it is bound. Callers set values through
 * chained setters. Each setter records itself in a two-bit set and calls onMutation, and addTo
 * refuses to add the model unless both bits are set. During binding, handlePreBind and
 * handlePostBind check that the model has not been changed since it was added. The overload of
 * bind that takes the previous model pushes only the attributes that differ. Optional bind, unbind
 * and visibility listeners are kept in fields and invoked from the matching callbacks.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload;
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SuperexpressCarouselItemAutoSelectWidget_ extends EpoxyModel<SuperexpressCarouselItemAutoSelectWidget>
    implements GeneratedModel<SuperexpressCarouselItemAutoSelectWidget>, SuperexpressCarouselItemAutoSelectWidgetBuilder {
  private OnModelBoundListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was set and bit 1 records the click listener. Only reset clears
   * them, so a model reused after reset must have both values set again before addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private SuperexpressCarouselItemVO.AutoSelect acceptState_AutoSelect;

  private Function1<? super SuperexpressCarouselItemPayload.AutoSelect,Unit> onItemClickListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo and the debug validation run first; the required-attribute checks come after
    // them. The click listener is checked before the state, so when both are missing the exception
    // names setOnItemClickListener.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget buildView(ViewGroup parent) {
    SuperexpressCarouselItemAutoSelectWidget v = new SuperexpressCarouselItemAutoSelectWidget(parent.getContext());
    // Width wraps content and height matches the parent, so every item fills the carousel's height
    // and takes only the width its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SuperexpressCarouselItemAutoSelectWidget object,
      int position) {
    // The check runs against the state captured at addTo, so changing any attribute after adding
    // the model fails here, before any value reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SuperexpressCarouselItemAutoSelectWidget object) {
    super.bind(object);
    // The listener is applied before the state, the same order the diffing overload below uses.
    object.setOnItemClickListener(onItemClickListener_Function1);

    object.acceptState(acceptState_AutoSelect);
  }

  @Override
  public void bind(SuperexpressCarouselItemAutoSelectWidget object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so every attribute is
    // pushed.
    if (!(previousModel instanceof SuperexpressCarouselItemAutoSelectWidget_)) {
      bind(object);
      return;
    }
    SuperexpressCarouselItemAutoSelectWidget_ that = (SuperexpressCarouselItemAutoSelectWidget_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null. addTo requires both models to have
    // one, so a new lambda replacing an earlier one is not re-sent here, and the view keeps the
    // one it already holds.
    if ((this.onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    // The state is compared null-safely with equals, so acceptState is called on the view only
    // when the new value is not equal to the old one.
    if (this.acceptState_AutoSelect != null ? !acceptState_AutoSelect.equals(that.acceptState_AutoSelect) : that.acceptState_AutoSelect != null) {
      object.acceptState(acceptState_AutoSelect);
    }
  }

  @Override
  public void handlePostBind(SuperexpressCarouselItemAutoSelectWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that changes this model also trips the
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ onBind(
      OnModelBoundListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> listener) {
    // onMutation runs before the field is written, so the change is validated while the model is
    // still in its earlier state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressCarouselItemAutoSelectWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SuperexpressCarouselItemAutoSelectWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener is told first, then the base class handles the same event.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SuperexpressCarouselItemAutoSelectWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemAutoSelectWidget_, SuperexpressCarouselItemAutoSelectWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ acceptState(SuperexpressCarouselItemVO.AutoSelect acceptState) {
    // A null is rejected before bit 0 is set, so a failed call leaves the model counted as
    // unassigned.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_AutoSelect = acceptState;
    return this;
  }

  /**
   * Returns null until the setter has been called and again after reset.
   */
  public SuperexpressCarouselItemVO.AutoSelect acceptState() {
    return acceptState_AutoSelect;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ onItemClickListener(
      Function1<? super SuperexpressCarouselItemPayload.AutoSelect, Unit> onItemClickListener) {
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    // Same pattern as acceptState: the null check comes first, then the bit, then onMutation, then
    // the field.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super SuperexpressCarouselItemPayload.AutoSelect, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ layout(int arg0) {
    // The view is built in buildView rather than inflated, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SuperexpressCarouselItemAutoSelectWidget_ reset() {
    // Every listener, the assigned bits and both attributes are cleared before the base reset,
    // returning the model to the state in which addTo would throw.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_AutoSelect = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SuperexpressCarouselItemAutoSelectWidget_)) return false;
    // Listeners count only by presence, while the state counts by equals. Two models with equal
    // states and different non-null click lambdas are therefore equal, and diffing treats them as
    // unchanged.
    if (!super.equals(o)) return false;
    SuperexpressCarouselItemAutoSelectWidget_ that = (SuperexpressCarouselItemAutoSelectWidget_) o;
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
    if (this.acceptState_AutoSelect != null ? !acceptState_AutoSelect.equals(that.acceptState_AutoSelect) : that.acceptState_AutoSelect != null) {
      return false;
    }
    if ((this.onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 so the hash agrees with equals. For example, with no bound
    // listener the step gives 31 * super.hashCode() + 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the state contributes its own hash code; an absent state adds 0.
    result = 31 * result + (acceptState_AutoSelect != null ? acceptState_AutoSelect.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, and the base class's description is appended after the closing
    // brace.
    return "SuperexpressCarouselItemAutoSelectWidget_{"
        + "acceptState_AutoSelect=" + acceptState_AutoSelect
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row in a grid; with totalSpanCount 3 it returns 3 regardless
    // of position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 for this model's view type.
    return 0;
  }
}
