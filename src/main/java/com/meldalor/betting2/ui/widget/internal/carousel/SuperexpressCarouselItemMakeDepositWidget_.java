/*
 * Describes one deposit tile for an Epoxy list: the tile's view is built in code, and two required
 * values, a MakeDeposit state and a click callback, are copied onto it when it is bound. The
 * setters record each assignment in a bit set, and addTo refuses the model unless both are
 * present. Every setter calls onMutation, and the pre-bind and post-bind hooks compare the model
 * with its state when added, so changes made after adding are reported. On rebinding, the previous
 * model is compared so that unchanged values are not pushed again. Bind, unbind and visibility
 * listeners are optional and called when set.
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
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SuperexpressCarouselItemMakeDepositWidget_ extends EpoxyModel<SuperexpressCarouselItemMakeDepositWidget> implements GeneratedModel<SuperexpressCarouselItemMakeDepositWidget>, SuperexpressCarouselItemMakeDepositWidgetBuilder {
  private OnModelBoundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks acceptState as set and bit 1 marks onItemClickListener as set; addTo reads the
   * bits and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private SuperexpressCarouselItemVO.MakeDeposit acceptState;

  /**
   * The callback counts only by whether it is null in equals, hashCode and the diffing bind, so
   * two different lambda instances look the same.
   */
  private Function0<Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The click listener is checked first, so a model missing both values reports the listener
    // message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget buildView(ViewGroup parent) {
    // The view gets the parent's context, a width that wraps its content and a height that matches
    // the parent.
    SuperexpressCarouselItemMakeDepositWidget superexpressCarouselItemMakeDepositWidget = new SuperexpressCarouselItemMakeDepositWidget(parent.getContext());
    superexpressCarouselItemMakeDepositWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return superexpressCarouselItemMakeDepositWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SuperexpressCarouselItemMakeDepositWidget object, final int position) {
    // Fails if the model's state no longer matches what it held when added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SuperexpressCarouselItemMakeDepositWidget object) {
    super.bind(object);
    // A full bind pushes both values to the view, with the listener applied before the state.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(SuperexpressCarouselItemMakeDepositWidget object, EpoxyModel previousModel) {
    // A missing previous model or one of another class gives no baseline to compare, so everything
    // is bound.
    if (!(previousModel instanceof SuperexpressCarouselItemMakeDepositWidget_)) {
      bind(object);
      return;
    }
    SuperexpressCarouselItemMakeDepositWidget_ that = (SuperexpressCarouselItemMakeDepositWidget_) previousModel;
    super.bind(object);
    // The view's listener is only replaced when one model has a listener and the other has none;
    // when both have one, the view keeps the callback it already holds.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // This is a null-safe equality test: with states A on this model and B on the previous one,
    // acceptState is called only if A.equals(B) is false; if both are null, nothing is called.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(SuperexpressCarouselItemMakeDepositWidget object, int position) {
    // The bound listener runs before the second check, so a change made inside the listener or
    // during bind is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onBind(
      OnModelBoundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener) {
    // onMutation runs before the field changes, which lets the base class notice edits made after
    // the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressCarouselItemMakeDepositWidget object) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SuperexpressCarouselItemMakeDepositWidget object) {
    // The listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SuperexpressCarouselItemMakeDepositWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // All four visibility measurements are passed on in the same order to the listener and then
      // to the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning the whole span count makes the item fill a grid row; with a span count of 3 it
    // takes all 3 columns.
    return spanCount;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ acceptState(SuperexpressCarouselItemVO.MakeDeposit acceptState) {
    // Null is rejected before the bit is set, so bit 0 is only ever set by a non-null value.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public SuperexpressCarouselItemVO.MakeDeposit acceptState() {
    return acceptState;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onItemClickListener(
      Function0<Unit> onItemClickListener) {
    // As with acceptState, a null callback throws and leaves bit 1 unchanged.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function0<Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(long id) {
    // The id overloads pass the key to the base class and return this class type, so chained
    // setter calls keep this model's methods.
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource has no meaning here and the call always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    // Like show and hide below, this calls the base class and then returns this class type for
    // chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The base class's request for a layout gets the same exception, because there is no layout
    // resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ reset() {
    // All listeners, both values and the assignment bits are cleared, so addTo fails again until
    // both setters are called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality decides whether the list redraws an item: listeners and the click callback count
    // only by presence, while acceptState is compared by value.
    if (o == this) return true;
    if (!(o instanceof SuperexpressCarouselItemMakeDepositWidget_)) return false;
    // The base class's fields, such as id and visibility, must match before this class's own
    // fields are compared.
    if (!super.equals(o)) return false;
    SuperexpressCarouselItemMakeDepositWidget_ that = (SuperexpressCarouselItemMakeDepositWidget_) o;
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
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals: each listener adds 1 or 0 and acceptState adds its own hash, each
    // step scaling the running total by 31, so equal models hash equally.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed, with the base class's text added after the closing brace.
    return "SuperexpressCarouselItemMakeDepositWidget_{"
        + "acceptState_MakeDeposit=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // The view type is a fixed 0 and is not taken from a layout, because this model has no layout
    // resource.
    return 0;
  }
}
