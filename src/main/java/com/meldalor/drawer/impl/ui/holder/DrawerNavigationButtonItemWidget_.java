/*
 * Describes one drawer navigation button for an Epoxy list. It holds a width, a required state
 * object, a click callback and up to four lifecycle listeners. The setters call onMutation first,
 * and addTo refuses a model that has no state, so a change made after the model was handed to a
 * controller can be caught. bind copies the values onto a view that buildView creates in code,
 * while the two-argument bind sends only what differs from the previous model. equals and hashCode
 * compare the state and width by value but compare callbacks only by whether they are set, and the
 * partial bind relies on that.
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

public class DrawerNavigationButtonItemWidget_ extends EpoxyModel<DrawerNavigationButtonItemWidget> implements GeneratedModel<DrawerNavigationButtonItemWidget>, DrawerNavigationButtonItemWidgetBuilder {
  private OnModelBoundListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 1 records that acceptState was given a non-null value. addTo reads the bit and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  /**
   * Defaults to 0 and is passed to the view unchanged on a full bind.
   */
  private int itemWidth_Int = 0;
  private DrawerNavigationButtonItemVO acceptState_DrawerNavigationButtonItemVO;
  /**
   * May stay null, and null is then passed to the view as the click listener.
   */
  private Function1<? super DrawerNavigationButtonItemVO, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration with the controller happens first, so a missing acceptState shows up as an
    // exception thrown from the add call itself.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "UnnecessaryLocalVariable", "NonStaticInnerClassInSecureContext"})
  public DrawerNavigationButtonItemWidget buildView(ViewGroup parent) {
    // The view is built from the parent's context rather than inflated, which is why layout and
    // getDefaultLayout throw.
    DrawerNavigationButtonItemWidget v = new DrawerNavigationButtonItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerNavigationButtonItemWidget object,
      final int position) {
    // The validation compares the model's current state with its state when it was added, so any
    // setter called in between is reported at bind time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DrawerNavigationButtonItemWidget object) {
    super.bind(object);
    // A full bind always pushes all three values, even ones that are still at their defaults.
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.acceptState(acceptState_DrawerNavigationButtonItemVO);
    object.setItemWidth(itemWidth_Int);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final DrawerNavigationButtonItemWidget object, EpoxyModel previousModel) {
    // A previous model of another class shares no fields to compare, so every value is applied
    // fresh.
    if (!(previousModel instanceof DrawerNavigationButtonItemWidget_)) {
      bind(object);
      return;
    }
    DrawerNavigationButtonItemWidget_ that = (DrawerNavigationButtonItemWidget_) previousModel;
    super.bind(object);
    // The listener is sent again only when its presence changes. For example, replacing one
    // non-null callback with another does not reach the view here, in line with equals, which
    // ignores which callback is set.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    // This is a null-safe equals comparison. The state is re-applied only when the new and old
    // objects are unequal.
    if (acceptState_DrawerNavigationButtonItemVO != null ? !acceptState_DrawerNavigationButtonItemVO.equals(that.acceptState_DrawerNavigationButtonItemVO) : that.acceptState_DrawerNavigationButtonItemVO != null) {
      object.acceptState(acceptState_DrawerNavigationButtonItemVO);
    }
    // A width change alone still reaches the view here.
    if (itemWidth_Int != that.itemWidth_Int) {
      object.setItemWidth(itemWidth_Int);
    }
  }

  @Override
  public void handlePostBind(final DrawerNavigationButtonItemWidget object, int position) {
    // The bound listener runs after all values are on the view. The check after it catches a
    // listener that mutated this model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerNavigationButtonItemWidget_ onBind(
      OnModelBoundListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> listener) {
    // Calling onMutation before the assignment lets a change to a model that is already added be
    // caught. Every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerNavigationButtonItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback keeps a recycled view from calling back into this model after it is
    // detached.
    object.setOnItemClickListener(null);
  }

  @Override
  public DrawerNavigationButtonItemWidget_ onUnbind(
      OnModelUnboundListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DrawerNavigationButtonItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is told first, and then the base class handles the same state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);}
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerNavigationButtonItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerNavigationButtonItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);}
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerNavigationButtonItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ itemWidth(int itemWidth) {
    onMutation();
    this.itemWidth_Int = itemWidth;
    return this;
  }

  public int itemWidth() {
    return itemWidth_Int;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ acceptState(DrawerNavigationButtonItemVO acceptState) {
    // A null value is rejected before bit 1 is set, so the bit only ever stands for a real state
    // object.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState_DrawerNavigationButtonItemVO = acceptState;
    return this;
  }

  public DrawerNavigationButtonItemVO acceptState() {
    return acceptState_DrawerNavigationButtonItemVO;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ onItemClickListener(
      Function1<? super DrawerNavigationButtonItemVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super DrawerNavigationButtonItemVO, Unit> onItemClickListener(
    ) {
    return onItemClickListener_Function1;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource id cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerNavigationButtonItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills the full row. With a span count of 4, it returns 4 at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // All models of this class share view type 0.
    return 0;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerNavigationButtonItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DrawerNavigationButtonItemWidget_ reset() {
    // reset also clears the required-attribute bit, so acceptState must be set again before the
    // model can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    itemWidth_Int = 0;
    acceptState_DrawerNavigationButtonItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DrawerNavigationButtonItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DrawerNavigationButtonItemWidget_ that = (DrawerNavigationButtonItemWidget_) o;
    // Listeners count only by presence.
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
    // State is compared with its own equals and width by value, so two models with equal state and
    // width but different callbacks count as equal.
    if (acceptState_DrawerNavigationButtonItemVO != null ? !acceptState_DrawerNavigationButtonItemVO.equals(that.acceptState_DrawerNavigationButtonItemVO) : that.acceptState_DrawerNavigationButtonItemVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    if (itemWidth_Int != that.itemWidth_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals. Each listener adds 1 or 0, so models that differ only in which non-null
    // callback they hold get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + itemWidth_Int;
    result = 31 * result + (acceptState_DrawerNavigationButtonItemVO != null ? acceptState_DrawerNavigationButtonItemVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only width and state are printed. The callbacks and listeners are left out.
    return "DrawerNavigationButtonItemWidget_{"
        + "itemWidth_Int=" + itemWidth_Int
        + ", acceptState_DrawerNavigationButtonItemVO=" + acceptState_DrawerNavigationButtonItemVO
        + "}"
        + super.toString();
  }
}
