/*
 * Describes one full-width banner row for an Epoxy list, backed by a LoyaltyBannerWidget view
 * built in code rather than from a layout resource. Callers set a click callback and a banner
 * state through chained setters, which mark their attribute as assigned, and then add the model to
 * a controller, which rejects it unless both were set. On bind, the stored values are pushed into
 * the view, and diff-aware binding skips a value that has not changed against the previous model.
 * Optional listeners receive bind, unbind and visibility events, and equals and hashCode decide
 * whether the row is redrawn.
 */
package com.meldalor.loyalty.ui.widget.internal;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoyaltyBannerWidget_ extends EpoxyModel<LoyaltyBannerWidget> implements GeneratedModel<LoyaltyBannerWidget>, LoyaltyBannerWidgetBuilder {
  private OnModelBoundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelBoundListener;

  private OnModelUnboundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 is set by onBannerClickedCallback and bit 1 by acceptState; addTo reads both, and reset
   * clears them.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private Function1<? super String, Unit> onBannerClickedCallback;

  private LoyaltyEntityVO.Banner acceptState;

  @Override
  public void addTo(EpoxyController controller) {
    // The attribute checks below run only after the base class has registered the model with the
    // controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // With acceptState set but no callback, bit 0 is clear and this throws before bit 1 is
    // checked.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public LoyaltyBannerWidget buildView(ViewGroup parent) {
    LoyaltyBannerWidget v = new LoyaltyBannerWidget(parent.getContext());
    // Width fills the parent and height wraps content; margin-capable params let the parent apply
    // margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoyaltyBannerWidget viewToBind,
      final int position) {
    // Compares the model's state with its state when added, so a setter called in between is
    // reported with the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void bind(LoyaltyBannerWidget object) {
    super.bind(object);
    // The callback is pushed before the state, so it is already in place when acceptState updates
    // the view.
    object.setOnBannerClickedCallback(onBannerClickedCallback);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(LoyaltyBannerWidget object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so all values are
    // pushed.
    if (!(previousModel instanceof LoyaltyBannerWidget_)) {
      bind(object);
      return;
    }
    LoyaltyBannerWidget_ that = (LoyaltyBannerWidget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by being null or non-null, so one non-null lambda replacing
    // another does not reach the view here; this matches equals and hashCode.
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback);
    }
    // The state is compared by value and resent only when it differs, including when one side is
    // null.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(LoyaltyBannerWidget object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model during bind is reported
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public LoyaltyBannerWidget_ onBind(
      OnModelBoundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener) {
    // onMutation runs before the field is written, so the base class can refuse changes to a model
    // that was already added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(LoyaltyBannerWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public LoyaltyBannerWidget_ onUnbind(
      OnModelUnboundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoyaltyBannerWidget object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public LoyaltyBannerWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoyaltyBannerWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public LoyaltyBannerWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback) {
    // A null callback is rejected before its bit is set, so bit 0 only ever marks a non-null
    // value.
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.onBannerClickedCallback = onBannerClickedCallback;
    return this;
  }

  public Function1<? super String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback;
  }

  @Override
  public LoyaltyBannerWidget_ acceptState(LoyaltyEntityVO.Banner acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // As with the callback, the bit is set only for a non-null state, so a later null attempt
    // leaves the earlier value in place.
    assignedAttributes.set(1);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public LoyaltyEntityVO.Banner acceptState() {
    return acceptState;
  }

  @Override
  public LoyaltyBannerWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource has no use here and is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoyaltyBannerWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoyaltyBannerWidget_ reset() {
    // Clearing the listeners, values and assigned bits leaves the model as if new; it cannot be
    // added again until both required setters run.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    onBannerClickedCallback = null;
    acceptState = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoyaltyBannerWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoyaltyBannerWidget_ that = (LoyaltyBannerWidget_) o;
    // Listeners count only by being present, so two models that both have a bound listener match
    // even with different listener objects.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      return false;
    }
    // acceptState is the only field compared by value, so changing only the banner content is what
    // makes two otherwise equal models differ.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback add 1 or 0 by presence, and acceptState adds
    // its own hash, each step multiplying the total by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the banner state is printed; the listeners and callback are left out.
    return "LoyaltyBannerWidget_{"
        + "acceptState_Banner=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the banner take the whole row in a grid, for example 4
    // of 4 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // The value is 0 rather than a layout id because both layout hooks in this class throw.
    return 0;
  }
}
