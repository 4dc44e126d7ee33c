/*
 * Builds the coupon list item model that a controller adds and then binds. Its fluent setters fill
 * the inherited fields viewObject, clock, typefaceFactory and uiEventCallback, and four optional
 * listeners. Each of those setters calls onMutation first, so Epoxy can flag changes made after
 * the model was added. When added, the model enters debug validation, and it is checked again
 * before and after each bind. The bound listener runs between those two checks. equals and
 * hashCode compare viewObject by value but every other field only by whether it is set, so
 * swapping a callback or clock alone is not seen as a content change.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.coupon.ui.event.CouponUIEvent;
import com.meldalor.coupon.ui.vo.CouponItemVO;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.TypefaceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CouponItemEpoxyModel_ extends CouponItemEpoxyModel implements GeneratedModel<CouponItemEpoxyModel.Holder>, CouponItemEpoxyModelBuilder {
  /**
   * These hold the optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. A null value means no callback, and every dispatch checks for null before
   * calling.
   */
  private OnModelBoundListener<CouponItemEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CouponItemEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CouponItemEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CouponItemEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller, then hands it to debug validation. That step records the
   * model's state for the checks made in handlePreBind and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and fails with this message if the model was changed after it was added.
   * The position identifies which item broke the rule.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first, then the state is checked again. This order means a listener
   * that mutates the model during bind is caught here.
   */
  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CouponItemEpoxyModel_ onBind(
      OnModelBoundListener<CouponItemEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the unbound listener is told, which is the reverse of the
   * visibility callbacks below.
   */
  @Override
  public void unbind(Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CouponItemEpoxyModel_ onUnbind(
      OnModelUnboundListener<CouponItemEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told first, then the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponItemEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponItemEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener receives the same percentages and pixel sizes, and only then does the base class
   * handle them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CouponItemEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponItemEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Calling onMutation before the write lets validation report edits to a model that is already in
   * a controller. Returning this keeps the chain typed as this class.
   */
  @Override
  public CouponItemEpoxyModel_ viewObject(CouponItemVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * The getters return the stored field as is and perform no mutation check.
   */
  public CouponItemVO viewObject() {
    return this.viewObject;
  }

  @Override
  public CouponItemEpoxyModel_ clock(IClock clock) {
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return this.clock;
  }

  @Override
  public CouponItemEpoxyModel_ typefaceFactory(TypefaceFactory typefaceFactory) {
    onMutation();
    this.typefaceFactory = typefaceFactory;
    return this;
  }

  public TypefaceFactory typefaceFactory() {
    return this.typefaceFactory;
  }

  @Override
  public CouponItemEpoxyModel_ uiEventCallback(
      Function1<? super CouponUIEvent, Unit> uiEventCallback) {
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super CouponUIEvent, Unit> uiEventCallback() {
    return this.uiEventCallback;
  }

  /**
   * The id, layout and spanSizeOverride overloads delegate to the base class and only narrow the
   * return type, so a chain keeps access to the coupon setters.
   */
  @Override
  public CouponItemEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide also delegate to the base class, returning this for chaining.
   */
  @Override
  public CouponItemEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call returns a new, empty Holder, and the parent is not used.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * This is the layout used when layout(int) was never called.
   */
  @Override
  protected int getDefaultLayout() {
    return com.meldalor.R.layout.vh_coupon_item_2;
  }

  /**
   * Clears all four listeners and all four data fields to null, then delegates to super.reset(),
   * leaving the model blank for reuse.
   */
  @Override
  public CouponItemEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.clock = null;
    this.typefaceFactory = null;
    this.uiEventCallback = null;
    super.reset();
    return this;
  }

  /**
   * Equality decides whether the list sees a change. viewObject must be equal by value, while the
   * listeners, clock, typefaceFactory and uiEventCallback only need to agree on being null or
   * non-null. For example, two models with equal view objects but different callback lambdas are
   * equal, so the diff treats them as unchanged.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CouponItemEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CouponItemEpoxyModel_ that = (CouponItemEpoxyModel_) o;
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((typefaceFactory == null) != (that.typefaceFactory == null)) {
      return false;
    }
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike. viewObject contributes its own hash, and every
   * other field adds 1 when set or 0 when null. Each step multiplies the running total by 31
   * before adding the next field.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (typefaceFactory != null ? 1 : 0);
    result = 31 * result + (uiEventCallback != null ? 1 : 0);
    return result;
  }

  /**
   * uiEventCallback and the listeners are left out of the text, and the base toString is appended
   * after the closing brace.
   */
  @Override
  public String toString() {
    return "CouponItemEpoxyModel_{"
        + "viewObject=" + viewObject
        + ", clock=" + clock
        + ", typefaceFactory=" + typefaceFactory
        + "}"
        + super.toString();
  }
}
