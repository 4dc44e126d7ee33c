/*
 * Describes one full-width BetCarouselWidget row in an Epoxy list. Each setter stores its value
 * and sets a bit in a BitSet, and addTo refuses to finish unless all five required attributes were
 * set. The first bind pushes every value onto a view that buildView creates in code. Later binds
 * compare against the model the view last showed and re-send only what differs. equals and
 * hashCode compare the state by value but the listeners and callbacks only by whether they are
 * set. The optional lifecycle listeners run from handlePostBind, unbind and the two visibility
 * hooks.
 */
package com.meldalor.betting2.ui.widget;

import android.net.Uri;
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Generated equivalent for BetCarouselWidget
 */
public class BetCarouselWidget_ extends EpoxyModel<BetCarouselWidget> implements GeneratedModel<BetCarouselWidget>, BetCarouselWidgetBuilder {
  /**
   * Optional lifecycle listener, where null means no callback. Like the other three listener
   * fields, it counts in equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<BetCarouselWidget_, BetCarouselWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BetCarouselWidget_, BetCarouselWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BetCarouselWidget_, BetCarouselWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BetCarouselWidget_, BetCarouselWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit per required attribute: 0 state, 1 item click, 2 deposit click, 3 coupon share,
   * 4 system type click. The setters set bits, reset clears them all, and addTo throws on any bit
   * that is still unset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * The only attribute that equals, hashCode and the diffing bind compare by value, so its equals
   * decides whether a rebound view receives new state.
   */
  private BetCarouselStateVO acceptState_BetCarouselStateVO;

  /**
   * The four click callbacks must be non-null. They are compared only by whether they are null, so
   * a different lambda on an otherwise equal model is not sent again by the diffing bind.
   */
  private Function1<? super CarouselItemPayload, Unit> onItemClickListener_Function1SuperCarouselItemPayloadUnit;

  private Function0<Unit> onMakeDepositClickListener_Function0Unit;

  private Function1<? super Uri, Unit> onCouponShareClickListener_Function1SuperUriUnit;

  private Function1<? super Integer, Unit> onSystemTypeClickListener_Function1SuperIntegerUnit;

  public BetCarouselWidget_() {
    super();
  }

  /**
   * Adds the model through the base class and debug validation first, then checks the required
   * bits in the order 1, 0, 4, 2, 3. The first missing bit throws IllegalStateException. For
   * example, a model with only its state set fails on the item click listener.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setOnSystemTypeClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOnMakeDepositClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOnCouponShareClickListener");
    }
  }

  /**
   * Builds the view in code from the parent's context, filling the parent's width and wrapping its
   * height.
   */
  @Override
  public BetCarouselWidget buildView(ViewGroup parent) {
    BetCarouselWidget v_ = new BetCarouselWidget(parent.getContext());
    ViewGroup.MarginLayoutParams p_ = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    v_.setLayoutParams(p_);
    return v_;
  }

  /**
   * Throws, using the given message, if the model changed after it was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BetCarouselWidget view_, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * Full bind: runs the base bind, then sets every stored value on the view, with the item click
   * listener before the state.
   */
  @Override
  public void bind(BetCarouselWidget view_) {
    super.bind(view_);
    view_.setOnItemClickListener(onItemClickListener_Function1SuperCarouselItemPayloadUnit);
    view_.acceptState(acceptState_BetCarouselStateVO);
    view_.setOnSystemTypeClickListener(onSystemTypeClickListener_Function1SuperIntegerUnit);
    view_.setOnMakeDepositClickListener(onMakeDepositClickListener_Function0Unit);
    view_.setOnCouponShareClickListener(onCouponShareClickListener_Function1SuperUriUnit);
  }

  /**
   * Used when the view last showed previousModel_, and any other model type falls back to the full
   * bind. Otherwise the state is re-sent only when it is not equal. Each callback is re-sent only
   * when exactly one side is null. The setters reject null, so two completely set models never
   * re-send any callback.
   */
  @Override
  public void bind(BetCarouselWidget view_, EpoxyModel previousModel_) {
    if (!(previousModel_ instanceof BetCarouselWidget_)) {
      bind(view_);
      return;
    }
    BetCarouselWidget_ that = (BetCarouselWidget_) previousModel_;
    super.bind(view_);
    if ((onItemClickListener_Function1SuperCarouselItemPayloadUnit == null) != (that.onItemClickListener_Function1SuperCarouselItemPayloadUnit == null)) {
      view_.setOnItemClickListener(onItemClickListener_Function1SuperCarouselItemPayloadUnit);
    }
    if (acceptState_BetCarouselStateVO != null ? !acceptState_BetCarouselStateVO.equals(that.acceptState_BetCarouselStateVO) : that.acceptState_BetCarouselStateVO != null) {
      view_.acceptState(acceptState_BetCarouselStateVO);
    }
    if ((onSystemTypeClickListener_Function1SuperIntegerUnit == null) != (that.onSystemTypeClickListener_Function1SuperIntegerUnit == null)) {
      view_.setOnSystemTypeClickListener(onSystemTypeClickListener_Function1SuperIntegerUnit);
    }
    if ((onMakeDepositClickListener_Function0Unit == null) != (that.onMakeDepositClickListener_Function0Unit == null)) {
      view_.setOnMakeDepositClickListener(onMakeDepositClickListener_Function0Unit);
    }
    if ((onCouponShareClickListener_Function1SuperUriUnit == null) != (that.onCouponShareClickListener_Function1SuperUriUnit == null)) {
      view_.setOnCouponShareClickListener(onCouponShareClickListener_Function1SuperUriUnit);
    }
  }

  /**
   * Calls the bound listener with the adapter position first, so the check that follows also
   * catches a listener that changes the model during bind.
   */
  @Override
  public void handlePostBind(BetCarouselWidget view_, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view_, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  /**
   * Like every setter here, calls onMutation before storing the value, so the base class learns of
   * the change.
   */
  @Override
  public BetCarouselWidget_ onBind(OnModelBoundListener<BetCarouselWidget_, BetCarouselWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Runs the base unbind first, then the unbound listener if one is set.
   */
  @Override
  public void unbind(BetCarouselWidget view_) {
    super.unbind(view_);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view_);
    }
  }

  @Override
  public BetCarouselWidget_ onUnbind(OnModelUnboundListener<BetCarouselWidget_, BetCarouselWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener receives the model, the view and the state before the base class handles the
   * change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, BetCarouselWidget view_) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view_, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view_);
  }

  @Override
  public BetCarouselWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetCarouselWidget_, BetCarouselWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes all four visibility measures to the listener in the order its signature uses, then lets
   * the base class handle them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BetCarouselWidget view_) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view_, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view_);
  }

  @Override
  public BetCarouselWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BetCarouselWidget_, BetCarouselWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException before bit 0 is set, so a failed call leaves the
   * model unmarked and addTo still fails.
   */
  @Override
  public BetCarouselWidget_ acceptState(BetCarouselStateVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_BetCarouselStateVO = acceptState;
    return this;
  }

  /**
   * Returns the stored state, which is null before it is set or after reset.
   */
  public BetCarouselStateVO acceptState() {
    return acceptState_BetCarouselStateVO;
  }

  /**
   * Sets bit 1. A null argument throws before anything is stored.
   */
  @Override
  public BetCarouselWidget_ onItemClickListener(
      Function1<? super CarouselItemPayload, Unit> onItemClickListener) {
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function1SuperCarouselItemPayloadUnit = onItemClickListener;
    return this;
  }

  public Function1<? super CarouselItemPayload, Unit> onItemClickListener(
      ) {
    return onItemClickListener_Function1SuperCarouselItemPayloadUnit;
  }

  /**
   * Sets bit 2. A null argument throws before anything is stored.
   */
  @Override
  public BetCarouselWidget_ onMakeDepositClickListener(
      Function0<Unit> onMakeDepositClickListener) {
    if (onMakeDepositClickListener == null) {
      throw new IllegalArgumentException("onMakeDepositClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onMakeDepositClickListener_Function0Unit = onMakeDepositClickListener;
    return this;
  }

  public Function0<Unit> onMakeDepositClickListener() {
    return onMakeDepositClickListener_Function0Unit;
  }

  /**
   * Sets bit 3. A null argument throws before anything is stored.
   */
  @Override
  public BetCarouselWidget_ onCouponShareClickListener(
      Function1<? super Uri, Unit> onCouponShareClickListener) {
    if (onCouponShareClickListener == null) {
      throw new IllegalArgumentException("onCouponShareClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onCouponShareClickListener_Function1SuperUriUnit = onCouponShareClickListener;
    return this;
  }

  public Function1<? super Uri, Unit> onCouponShareClickListener(
      ) {
    return onCouponShareClickListener_Function1SuperUriUnit;
  }

  /**
   * Sets bit 4. A null argument throws before anything is stored.
   */
  @Override
  public BetCarouselWidget_ onSystemTypeClickListener(
      Function1<? super Integer, Unit> onSystemTypeClickListener) {
    if (onSystemTypeClickListener == null) {
      throw new IllegalArgumentException("onSystemTypeClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.onSystemTypeClickListener_Function1SuperIntegerUnit = onSystemTypeClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onSystemTypeClickListener(
      ) {
    return onSystemTypeClickListener_Function1SuperIntegerUnit;
  }

  /**
   * Each id overload calls the base class and returns this, so a chain keeps the concrete model
   * type.
   */
  @Override
  public BetCarouselWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code and a layout resource has no use
   * here.
   */
  @Override
  public BetCarouselWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Passes the callback to the base class and returns this. getSpanSize is overridden here, so its
   * own rule is the one this class defines.
   */
  @Override
  public BetCarouselWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The show and hide calls go to the base class and return this for chaining.
   */
  @Override
  public BetCarouselWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public BetCarouselWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BetCarouselWidget_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, for the same reason as layout.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every listener, callback, required bit and the state, then the base fields. After a
   * reset, all five attributes must be set again before addTo succeeds.
   */
  @Override
  public BetCarouselWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.acceptState_BetCarouselStateVO = null;
    this.onItemClickListener_Function1SuperCarouselItemPayloadUnit = null;
    this.onMakeDepositClickListener_Function0Unit = null;
    this.onCouponShareClickListener_Function1SuperUriUnit = null;
    this.onSystemTypeClickListener_Function1SuperIntegerUnit = null;
    super.reset();
    return this;
  }

  /**
   * Requires the same class and equal base fields, then compares the state by equals and every
   * listener or callback only by whether it is set. For example, two models with equal state and
   * different item lambdas are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BetCarouselWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BetCarouselWidget_ that = (BetCarouselWidget_) o;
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
    if (acceptState_BetCarouselStateVO != null ? !acceptState_BetCarouselStateVO.equals(that.acceptState_BetCarouselStateVO) : that.acceptState_BetCarouselStateVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1SuperCarouselItemPayloadUnit == null) != (that.onItemClickListener_Function1SuperCarouselItemPayloadUnit == null)) {
      return false;
    }
    if ((onMakeDepositClickListener_Function0Unit == null) != (that.onMakeDepositClickListener_Function0Unit == null)) {
      return false;
    }
    if ((onCouponShareClickListener_Function1SuperUriUnit == null) != (that.onCouponShareClickListener_Function1SuperUriUnit == null)) {
      return false;
    }
    if ((onSystemTypeClickListener_Function1SuperIntegerUnit == null) != (that.onSystemTypeClickListener_Function1SuperIntegerUnit == null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds each field into the result with a factor of 31, adding 1 or 0 per listener and the
   * state's own hash. This keeps hashCode consistent with equals, so models that differ only in
   * which non-null lambda they hold get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_BetCarouselStateVO != null ? acceptState_BetCarouselStateVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1SuperCarouselItemPayloadUnit != null ? 1 : 0);
    result = 31 * result + (onMakeDepositClickListener_Function0Unit != null ? 1 : 0);
    result = 31 * result + (onCouponShareClickListener_Function1SuperUriUnit != null ? 1 : 0);
    result = 31 * result + (onSystemTypeClickListener_Function1SuperIntegerUnit != null ? 1 : 0);
    return result;
  }

  /**
   * Prints only the state, followed by the base class text. Listeners and callbacks are left out.
   */
  @Override
  public String toString() {
    return "BetCarouselWidget_{" +
        "acceptState_BetCarouselStateVO=" + acceptState_BetCarouselStateVO +
        "}" + super.toString();
  }

  /**
   * Always spans every column, so the carousel fills a full grid row. For example, a
   * totalSpanCount of 4 returns 4.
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
