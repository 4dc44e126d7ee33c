/*
 * Adds fluent setters for viewObject, uiEventCallback, clock and four optional lifecycle listeners
 * to CouponHistoryItemEpoxyModel, for use inside an Epoxy controller. Each setter calls
 * onMutation() before writing, and handlePreBind and handlePostBind check that the state has not
 * changed since the model was added. Bind, unbind and visibility hooks forward to whichever
 * listeners are set. equals and hashCode compare viewObject by value but compare listeners,
 * callback and clock only by whether they are null, so Epoxy diffing sees models that differ only
 * in those as equal.
 */
package com.meldalor.history.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent;
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CouponHistoryItemEpoxyModel_ extends CouponHistoryItemEpoxyModel implements GeneratedModel<CouponHistoryItemEpoxyModel.Holder>, CouponHistoryItemEpoxyModelBuilder {
  /**
   * The four listener fields stay null until their setter runs. Each hook that reads one checks
   * for null first, so an unset listener is simply skipped.
   */
  private OnModelBoundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is registered first. Debug validation then records its
    // state for the later "changed since added" checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CouponHistoryItemEpoxyModel.Holder object, final int position) {
    // Fails with this message if any setter mutated the model after it was added to the controller
    // and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CouponHistoryItemEpoxyModel.Holder object, int position) {
    // The bound listener runs after the bind itself. The validation that follows therefore also
    // catches mutations made by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CouponHistoryItemEpoxyModel_ onBind(
      OnModelBoundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener) {
    // onMutation() comes before the assignment so Epoxy can flag a change to a model that was
    // already added. Every setter in this class follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CouponHistoryItemEpoxyModel.Holder object) {
    // The base unbind runs first and the listener second, so the listener sees a holder that has
    // already been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CouponHistoryItemEpoxyModel_ onUnbind(
      OnModelUnboundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CouponHistoryItemEpoxyModel.Holder object) {
    // Unlike unbind, the listener is notified before the base class handles the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponHistoryItemEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CouponHistoryItemEpoxyModel.Holder object) {
    // Forwards the same four visibility measurements the base method receives, then lets the base
    // class react.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CouponHistoryItemEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ viewObject(CouponHistoryItemVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter that returns the current viewObject without mutation checks.
   */
  public CouponHistoryItemVO viewObject() {
    return this.viewObject;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ uiEventCallback(
      Function1<? super CouponHistoryIncomingUiEvent, Unit> uiEventCallback) {
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super CouponHistoryIncomingUiEvent, Unit> uiEventCallback() {
    return this.uiEventCallback;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ clock(IClock clock) {
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return this.clock;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Creates an empty Holder for each new view. The parent argument is not used.
   */
  @Override
  protected CouponHistoryItemEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new CouponHistoryItemEpoxyModel.Holder();
  }

  @Override
  public CouponHistoryItemEpoxyModel_ reset() {
    // Every field this class adds is cleared before super.reset(), so a reused model starts with
    // no listeners, view object, callback or clock.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.uiEventCallback = null;
    this.clock = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Uses instanceof, so a subclass instance can also compare equal if the remaining checks pass.
    if (!(o instanceof CouponHistoryItemEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    CouponHistoryItemEpoxyModel_ that = (CouponHistoryItemEpoxyModel_) o;
    // Listeners count only by presence. Two models with different non-null listeners still compare
    // equal, so replacing only a listener does not make the diff treat the model as changed.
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
    // viewObject is the only field compared by value, and the check is null-safe in both
    // directions.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      return false;
    }
    // Only presence of the clock matters, so swapping one non-null clock for another keeps the
    // models equal.
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Kept in step with equals: presence-only fields add 1 or 0. For example, if super.hashCode()
    // is 0 and only the clock is set, every step before the last leaves 0, and the result is 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (uiEventCallback != null ? 1 : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only viewObject and clock. Listeners and uiEventCallback are left out.
    return "CouponHistoryItemEpoxyModel_{"
        + "viewObject=" + viewObject
        + ", clock=" + clock
        + "}"
        + super.toString();
  }
}
