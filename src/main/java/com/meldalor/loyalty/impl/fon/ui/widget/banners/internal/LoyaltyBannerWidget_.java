/*
 * An Epoxy model that creates a full-width LoyaltyBannerWidget in code and pushes two required
 * values into it on bind: a click callback taking a String and a LoyaltyEntityVO.Banner state.
 * Each setter records its value in a two-bit BitSet and calls onMutation, and addTo refuses the
 * model until both bits are set. When a previous model is supplied, bind re-applies only the
 * values that differ from it. Optional bound, unbound and visibility listeners are called around
 * the base lifecycle hooks, and reset clears all state so the instance can be filled again.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoyaltyBannerWidget_ extends EpoxyModel<LoyaltyBannerWidget> implements GeneratedModel<LoyaltyBannerWidget>, LoyaltyBannerWidgetBuilder {
  private OnModelBoundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that the click callback was set and bit 1 marks the banner state; setters set
   * them, reset clears them, and addTo reads them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Function1<? super java.lang.String, Unit> onBannerClickedCallback_Function1 = null;

  private LoyaltyEntityVO.Banner acceptState_Banner = null;


  /**
   * The base add runs first, then both required values are checked; for example, with only
   * acceptState set, bit 0 is false and the first exception is thrown.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  /**
   * Null is rejected before anything changes, so a failed call leaves the bit and the field as
   * they were; onMutation runs before the assignment so a change made after the model was added
   * can be detected.
   */
  @Override
  public LoyaltyBannerWidget_ onBannerClickedCallback(Function1<? super java.lang.String, Unit> onBannerClickedCallback) {
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBannerClickedCallback_Function1 = onBannerClickedCallback;
    return this;
  }

  /**
   * Plain getter with no side effects; it returns null until the setter has been called.
   */
  public Function1<? super java.lang.String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback_Function1;
  }

  @Override
  public LoyaltyBannerWidget_ acceptState(LoyaltyEntityVO.Banner acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState_Banner = acceptState;
    return this;
  }

  public LoyaltyEntityVO.Banner acceptState() {
    return acceptState_Banner;
  }

  /**
   * The view is built in code with margin layout params, filling the parent's width and taking
   * only the height of its content.
   */
  @Override
  public LoyaltyBannerWidget buildView(ViewGroup parent) {
    LoyaltyBannerWidget v = new LoyaltyBannerWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Before binding, checks that the state has not changed since addTo, so a model mutated after
   * being added fails here rather than drawing stale data.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoyaltyBannerWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: both values are always pushed to the view, whatever it showed before.
   */
  @Override
  public void bind(final LoyaltyBannerWidget object) {
    super.bind(object);
    object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    object.acceptState(acceptState_Banner);
  }

  /**
   * Diff bind: a previous model of another class falls back to the full bind. Otherwise the
   * callback is re-applied only when its null-ness differs, so replacing one non-null callback
   * with another does not reach the view. The banner is re-applied only when equals reports a
   * difference; for example, an equal banner skips the acceptState call.
   */
  @Override
  public void bind(final LoyaltyBannerWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof LoyaltyBannerWidget_)) {
      bind(object);
      return;
    }
    LoyaltyBannerWidget_ that = (LoyaltyBannerWidget_) previousModel;
    super.bind(object);
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    }
    if (acceptState_Banner != null ? !acceptState_Banner.equals(that.acceptState_Banner) : that.acceptState_Banner != null) {
      object.acceptState(acceptState_Banner);
    }
  }

  /**
   * The bound listener runs before the second state check, so a listener that mutates the model
   * during bind is caught by that check.
   */
  @Override
  public void handlePostBind(final LoyaltyBannerWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Passing null removes the listener; this also changes equals and hashCode, since they count
   * listener presence.
   */
  @Override
  public LoyaltyBannerWidget_ onBind(
      OnModelBoundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the unbound listener is called.
   */
  @Override
  public void unbind(LoyaltyBannerWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoyaltyBannerWidget_ onUnbind(
      OnModelUnboundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the base implementation, and only when one is set.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoyaltyBannerWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoyaltyBannerWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order as the state hook: listener first, then the base with the same visible percentages
   * and pixel sizes.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LoyaltyBannerWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoyaltyBannerWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload delegates to the base and returns this typed model so calls can be chained.
   */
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
  public LoyaltyBannerWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LoyaltyBannerWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * This model only supports a view built in code, so any layout resource is refused.
   */
  @Override
  public LoyaltyBannerWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The override is stored by the base, but getSpanSize below does not call it.
   */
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

  /**
   * Always takes the full row; for example, with a total of 3 spans the banner gets 3, whatever
   * its position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Clearing the bits as well as the fields means addTo throws again until both required setters
   * are called once more.
   */
  @Override
  public LoyaltyBannerWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onBannerClickedCallback_Function1 = null;
    acceptState_Banner = null;
    super.reset();
    return this;
  }

  /**
   * Listeners and the callback are compared only by presence, so two models with different
   * non-null lambdas are equal. Only the banner is compared by value, which is what lets the diff
   * bind skip unchanged banners.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoyaltyBannerWidget_)) return false;
    if (!super.equals(o)) return false;
    LoyaltyBannerWidget_ that = (LoyaltyBannerWidget_) o;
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
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      return false;
    }
    if (acceptState_Banner != null ? !acceptState_Banner.equals(that.acceptState_Banner) : that.acceptState_Banner != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash the same. Each listener and the callback add 1 or 0
   * in turn, then the banner's hash or 0, each step multiplied by 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback_Function1 != null ? 1 : 0);
    result = 31 * result + (acceptState_Banner != null ? acceptState_Banner.hashCode() : 0);
    return result;
  }

  /**
   * Only the banner is printed; the callback and listeners are omitted, followed by the base
   * description.
   */
  @Override
  public String toString() {
    return "LoyaltyBannerWidget_{"
        + "acceptState_Banner=" + acceptState_Banner
        + "}"
        + super.toString();
  }
}
