/*
 * Epoxy model that builds a CarouselItemAddToCartWidget in code and pushes an accept state and an
 * item click callback onto it. The two value setters reject null and mark a bit set, and addTo
 * refuses the model unless both bits are marked; the value and listener setters call onMutation so
 * Epoxy can track changes to a model after it was added. bind copies both values to the view,
 * while the overload that gets the previous model re-applies only what changed. The optional
 * bound, unbound and visibility listeners are forwarded from the matching callbacks, and equals
 * and hashCode decide which views the diff rebinds.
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
import com.meldalor.betting2.domain.data.CarouselItemPayload;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@code CarouselItemAddToCartWidget}.
 */
public class CarouselItemAddToCartWidget_ extends EpoxyModel<CarouselItemAddToCartWidget> implements GeneratedModel<CarouselItemAddToCartWidget>, CarouselItemAddToCartWidgetBuilder {
  private OnModelBoundListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> onModelBoundListener_Epoxy;

  private OnModelUnboundListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> onModelUnboundListener_Epoxy;

  private OnModelVisibilityStateChangedListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> onModelVisibilityStateChangedListener_Epoxy;

  private OnModelVisibilityChangedListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> onModelVisibilityChangedListener_Epoxy;

  /**
   * Bit 0 records that acceptState was set and bit 1 that onItemClickListener was set; addTo reads
   * both, and reset clears them.
   */
  private final BitSet assignedAttributes_Epoxy = new BitSet(2);

  private CarouselItemVO.AddToCart acceptState;

  private Function1<? super CarouselItemPayload.AddToCart, Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The click callback is checked before acceptState, so a model with neither value fails with
    // the click listener message.
    if (!assignedAttributes_Epoxy.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_Epoxy.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public CarouselItemAddToCartWidget buildView(ViewGroup parent) {
    CarouselItemAddToCartWidget v = new CarouselItemAddToCartWidget(parent.getContext());
    // The widget is as wide as its content and as tall as the parent, which suits a horizontal
    // carousel row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemAddToCartWidget object, final int position) {
    // Compares the model against the state recorded when it was added, so a change made between
    // adding and binding fails here rather than showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CarouselItemAddToCartWidget object) {
    // Applies the callback before the state, so the widget already holds its callback when the new
    // state arrives.
    super.bind(object);
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(CarouselItemAddToCartWidget object, EpoxyModel previousModel) {
    // Any other model type, or null, gives no values to compare against, so all values are bound.
    if (!(previousModel instanceof CarouselItemAddToCartWidget_)) {
      bind(object);
      return;
    }
    CarouselItemAddToCartWidget_ that = (CarouselItemAddToCartWidget_) previousModel;
    super.bind(object);
    // The callback is compared only by being null or not; if both the old and the new model have
    // one, the view keeps the callback it already holds.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // Null-safe value comparison: the state is pushed only when it differs from the previous
    // model's, so an unchanged state causes no work on the view.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final CarouselItemAddToCartWidget object, int position) {
    // The bound listener runs before the check, so a listener that changes this model makes the
    // check fail with the during-bind message.
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemAddToCartWidget_ onBind(
      OnModelBoundListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_Epoxy = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CarouselItemAddToCartWidget object) {
    // The base unbind runs first, then the optional unbound listener gets this model and the view.
    super.unbind(object);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselItemAddToCartWidget_ onUnbind(OnModelUnboundListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_Epoxy = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselItemAddToCartWidget object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_Epoxy != null) {
      onModelVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemAddToCartWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_Epoxy = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CarouselItemAddToCartWidget object) {
    // Passes the visible fractions and pixel sizes straight through; without a listener only the
    // base class handles the change.
    if (onModelVisibilityChangedListener_Epoxy != null) {
      onModelVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemAddToCartWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemAddToCartWidget_, CarouselItemAddToCartWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_Epoxy = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ acceptState(CarouselItemVO.AddToCart acceptState) {
    // Null is refused before the bit is set, so bit 0 only ever marks a non-null state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_Epoxy.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public CarouselItemVO.AddToCart acceptState() {
    return acceptState;
  }

  @Override
  public CarouselItemAddToCartWidget_ onItemClickListener(
      Function1<? super CarouselItemPayload.AddToCart, Unit> onItemClickListener) {
    // Same rule as acceptState: the callback must be non-null, and bit 1 is set only after that
    // check.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_Epoxy.set(1);
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super CarouselItemPayload.AddToCart, Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public CarouselItemAddToCartWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ layout(int layoutRes) {
    // This model makes its view in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemAddToCartWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemAddToCartWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Without a span size callback the item fills a whole row: in a grid of 3 spans it takes all
    // 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public CarouselItemAddToCartWidget_ reset() {
    // Clears listeners, values and the assigned bits, so after reset addTo fails again until both
    // values are set anew.
    onModelBoundListener_Epoxy = null;
    onModelUnboundListener_Epoxy = null;
    onModelVisibilityStateChangedListener_Epoxy = null;
    onModelVisibilityChangedListener_Epoxy = null;
    assignedAttributes_Epoxy.clear();
    acceptState = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselItemAddToCartWidget_)) return false;
    if (!super.equals(o)) return false;
    CarouselItemAddToCartWidget_ that = (CarouselItemAddToCartWidget_) o;
    // Listeners count only by whether they are present: two models with the same id and state but
    // different click callbacks are equal, so the diff does not rebind for them.
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) return false;
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) return false;
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) return false;
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) return false;
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) return false;
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener adds 1 or 0 and acceptState adds its own hash, so equal models
    // always hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists acceptState only; callbacks are left out and the base class adds its own fields after
    // the closing brace.
    return "CarouselItemAddToCartWidget_{" +
        "acceptState_AddToCart=" + acceptState +
        "}" + super.toString();
  }
}
