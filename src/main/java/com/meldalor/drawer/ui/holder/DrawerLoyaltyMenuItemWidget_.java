/*
 * Describes one full-width drawer row for an Epoxy list, holding a DrawerLoyaltyMenuItemVO and a
 * click callback. Callers set both through chained setters and add the model to an
 * EpoxyController, and Epoxy later builds a DrawerLoyaltyMenuItemWidget and binds the stored
 * values onto it. A two-bit BitSet records which required values were set, and addTo rejects the
 * model unless both are. handlePreBind and handlePostBind check that the model's state did not
 * change after it was added. equals and hashCode drive rebinding: the state is compared by value,
 * while listeners count only by whether they are set.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the builder interface with every setter returning this concrete model, so calls can
 * be chained.
 */
public class DrawerLoyaltyMenuItemWidget_ extends EpoxyModel<DrawerLoyaltyMenuItemWidget> implements GeneratedModel<DrawerLoyaltyMenuItemWidget>, DrawerLoyaltyMenuItemWidgetBuilder {
  private OnModelBoundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks acceptState as set and bit 1 the click listener; addTo reads them and reset clears
   * them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Row state pushed to the view; compared by value in equals, hashCode and the diffing bind.
   */
  private DrawerLoyaltyMenuItemVO acceptState;

  /**
   * Never null once set through its setter, but null again after reset.
   */
  private Function1<? super DrawerLoyaltyMenuItemVO, Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Base registration and debug validation run first; the click listener is checked before the
    // state, so a model missing both reports the listener.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DrawerLoyaltyMenuItemWidget buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, not inflated, which is why layout and
    // getDefaultLayout throw; it fills the parent's width and wraps its height.
    DrawerLoyaltyMenuItemWidget v = new DrawerLoyaltyMenuItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerLoyaltyMenuItemWidget object, final int position) {
    // Fails if the model's state differs from its state when added to the controller, catching
    // setters called on a model already in the list.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DrawerLoyaltyMenuItemWidget object) {
    super.bind(object);
    // The listener is set before the state, so the view already has its callback when it receives
    // the state.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(DrawerLoyaltyMenuItemWidget object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so a full bind runs.
    if (!(previousModel instanceof DrawerLoyaltyMenuItemWidget_)) {
      bind(object);
      return;
    }
    DrawerLoyaltyMenuItemWidget_ that = (DrawerLoyaltyMenuItemWidget_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are set, so the view's listener is replaced only
    // when exactly one of the two models has one.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // The state is sent again only when it is not equal to the previous model's; an equal VO
    // leaves the view untouched.
    if ((this.acceptState != null) ? !this.acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final DrawerLoyaltyMenuItemWidget object, int position) {
    // The bound listener runs before the post-bind check, so any change it makes to this model is
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ onBind(
      OnModelBoundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener) {
    // Whether this listener is set counts in equals and hashCode, so adding or removing one
    // changes how the model diffs.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerLoyaltyMenuItemWidget object) {
    // Base unbind runs first, then the optional listener is told the view was unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ onUnbind(
      OnModelUnboundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DrawerLoyaltyMenuItemWidget object) {
    // The listener sees the change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DrawerLoyaltyMenuItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ acceptState(DrawerLoyaltyMenuItemVO acceptState) {
    // Rejecting null means bit 0 being set always goes with a non-null state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public DrawerLoyaltyMenuItemVO acceptState() {
    return acceptState;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ onItemClickListener(
      Function1<? super DrawerLoyaltyMenuItemVO, Unit> onItemClickListener) {
    // Same rule as acceptState: bit 1 is set only with a non-null callback.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super DrawerLoyaltyMenuItemVO, Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ id(long id) {
    // Like the other id overloads, only delegates and narrows the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ id(Number... ids) {
    super.id(ids);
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
    // Always throws, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerLoyaltyMenuItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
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
    // Clears every listener, both required bits and both values before the base reset, so a reset
    // model must be given both values again before addTo accepts it.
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
    if (this == o) return true;
    if (!(o instanceof DrawerLoyaltyMenuItemWidget_)) {
      return false;
    }
    // After the base fields match, listeners match when both are set or both unset, and the states
    // must be equal.
    if (!super.equals(o)) return false;
    DrawerLoyaltyMenuItemWidget_ that = (DrawerLoyaltyMenuItemWidget_) o;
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
    // Mirrors equals, each listener adding 1 or 0; with only the two required values set and base
    // hash h and state hash s, the result is (h*31^5 + s)*31 + 1, wrapping on int overflow.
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
    // Only the state is printed; listeners are left out.
    return "DrawerLoyaltyMenuItemWidget_{" +
        "acceptState_DrawerLoyaltyMenuItemVO=" + acceptState +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid width, e.g. 3 spans in a 3-span grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
