/*
 * Epoxy list-item model for one DrawerLoyaltyMenuItemWidget. It holds a required
 * DrawerLoyaltyMenuItemVO and an optional click callback. A controller sets these through chained
 * setters, and addTo then checks that the state was supplied. Epoxy later calls buildView to
 * create the widget in code, and bind pushes the callback and state onto it, or, given a previous
 * model of this type, only what differs. Each setter calls onMutation so Epoxy can detect edits
 * after adding. equals and hashCode, which drive Epoxy's diffing, compare the state by value but
 * listeners only by presence.
 */
package com.meldalor.drawer.impl.ui.holder;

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

public class DrawerLoyaltyMenuItemWidget_ extends EpoxyModel<DrawerLoyaltyMenuItemWidget> implements GeneratedModel<DrawerLoyaltyMenuItemWidget>, DrawerLoyaltyMenuItemWidgetBuilder {
  private OnModelBoundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes were set: bit 0 stands for acceptState, set in acceptState(...),
   * tested in addTo and cleared only by reset().
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private DrawerLoyaltyMenuItemVO acceptState_DrawerLoyaltyMenuItemVO;

  /**
   * Optional, and null means the widget gets no click callback. equals, hashCode and the diffing
   * bind look only at whether it is null, so replacing one non-null lambda with another does not
   * count as a change.
   */
  private Function1<? super DrawerLoyaltyMenuItemVO, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Fails fast when acceptState(...) was never called or reset() cleared it, so a model cannot
    // be added without its state.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DrawerLoyaltyMenuItemWidget buildView(ViewGroup parent) {
    // The widget is built in code rather than inflated, which is why layout() and
    // getDefaultLayout() throw; it takes the parent's full width and wraps its content height.
    DrawerLoyaltyMenuItemWidget v = new DrawerLoyaltyMenuItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({ "unchecked", "MissingPermission" })
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerLoyaltyMenuItemWidget object,
      final int position) {
    // Epoxy compares the model's current state with its state when added and throws with this
    // message if a setter changed it in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({ "unchecked", "MissingPermission" })
  public void bind(final DrawerLoyaltyMenuItemWidget object) {
    super.bind(object);
    // Full bind: both values are pushed with no comparison; the overload below does this only when
    // it has no previous model of this type.
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.acceptState(acceptState_DrawerLoyaltyMenuItemVO);
  }

  @Override
  @SuppressWarnings({ "unchecked", "MissingPermission" })
  public void bind(final DrawerLoyaltyMenuItemWidget object, EpoxyModel previousModel) {
    // With no earlier model of this type there is nothing to compare, so it falls back to the full
    // bind.
    if (!(previousModel instanceof DrawerLoyaltyMenuItemWidget_)) {
      bind(object);
      return;
    }
    DrawerLoyaltyMenuItemWidget_ that = (DrawerLoyaltyMenuItemWidget_) previousModel;
    super.bind(object);
    // The callback is re-set only when it changes between null and non-null. Example: previous
    // null, now non-null, so it is set; both non-null, so it is skipped and the view keeps the
    // callback it already has.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    // Null-safe equality: the state is pushed only when it differs by equals, including when
    // exactly one side is null.
    if (acceptState_DrawerLoyaltyMenuItemVO != null ? !acceptState_DrawerLoyaltyMenuItemVO.equals(that.acceptState_DrawerLoyaltyMenuItemVO) : that.acceptState_DrawerLoyaltyMenuItemVO != null) {
      object.acceptState(acceptState_DrawerLoyaltyMenuItemVO);
    }
  }

  @Override
  @SuppressWarnings({ "unchecked", "MissingPermission" })
  public void handlePostBind(final DrawerLoyaltyMenuItemWidget object, int position) {
    // The bound listener runs after bind, so it can add to what bind set; the second validation
    // then catches any setter called during bind or from that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be triggered after this model is bound to a view. If other data
   * must be set on the view after binding to the view, use this callback to do it.<br>
   *
   * {@link #bind(DrawerLoyaltyMenuItemWidget)} is called before the {@link
   * OnModelBoundListener#onModelBound(EpoxyModel, Object, int)} callback.
   */
  @Override
  public DrawerLoyaltyMenuItemWidget_ onBind(
      OnModelBoundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener) {
    // Every setter calls onMutation before changing a field, which lets Epoxy flag changes made
    // after the model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "MissingPermission" })
  public void unbind(DrawerLoyaltyMenuItemWidget object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind and before the callback is cleared.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind stops a recycled view from invoking this model's callback
    // while it shows another item.
    object.setOnItemClickListener(null);
  }

  /**
   * Register a listener that will be triggered after this model is unbound from a view. This is
   * called after {@link #unbind(DrawerLoyaltyMenuItemWidget)}.
   */
  @Override
  public DrawerLoyaltyMenuItemWidget_ onUnbind(
      OnModelUnboundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "MissingPermission" })
  public void onVisibilityStateChanged(int visibilityState, final DrawerLoyaltyMenuItemWidget object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be triggered when the visibility state of this model has changed.
   */
  @Override
  public DrawerLoyaltyMenuItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "MissingPermission" })
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerLoyaltyMenuItemWidget object) {
    // Same order as the state callback above: listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be triggered when the visibility of this model has changed.
   */
  @Override
  public DrawerLoyaltyMenuItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ acceptState(DrawerLoyaltyMenuItemVO acceptState) {
    // Null is rejected before anything changes, so bit 0 stays unset and addTo still fails unless
    // a non-null value follows.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Marks the required attribute as supplied; only reset() clears it again.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_DrawerLoyaltyMenuItemVO = acceptState;
    return this;
  }

  public DrawerLoyaltyMenuItemVO acceptState() {
    return acceptState_DrawerLoyaltyMenuItemVO;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ onItemClickListener(
      Function1<? super DrawerLoyaltyMenuItemVO, Unit> onItemClickListener) {
    // Unlike acceptState, null is allowed here and no attribute bit is touched, so the callback is
    // never required.
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super DrawerLoyaltyMenuItemVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ layout(int layoutRes) {
    // A layout resource has no use here because buildView creates the widget directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ reset() {
    // Returns every field to its starting value, including the required-attribute bit, so
    // acceptState must be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_DrawerLoyaltyMenuItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DrawerLoyaltyMenuItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DrawerLoyaltyMenuItemWidget_ that = (DrawerLoyaltyMenuItemWidget_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners are
    // equal here; only acceptState is compared by value.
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
    if (acceptState_DrawerLoyaltyMenuItemVO != null ? !acceptState_DrawerLoyaltyMenuItemVO.equals(that.acceptState_DrawerLoyaltyMenuItemVO) : that.acceptState_DrawerLoyaltyMenuItemVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener or callback adds 1 or 0 and the state adds its own hash, so
    // equal models hash alike. Example: with super hash s, only acceptState set with hash h, this
    // gives (s*31^4 + h)*31, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_DrawerLoyaltyMenuItemVO != null ? acceptState_DrawerLoyaltyMenuItemVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, followed by the base model's own description; listeners and the
    // callback are left out.
    return "DrawerLoyaltyMenuItemWidget_{"
        + "acceptState_DrawerLoyaltyMenuItemVO=" + acceptState_DrawerLoyaltyMenuItemVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the item take a whole row when the list uses a grid
    // layout.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Overridden so the view type is not taken from the default, which goes through getLayout and
    // would throw for this code-built view.
    return 0;
  }
}
