/*
 * Describes one full-width DepositOfferWidget row for an Epoxy list: it holds a required
 * DepositOfferVO plus optional item-click and info-click callbacks, and creates the widget in code
 * rather than from a layout resource. Builder setters record values and call onMutation, and addTo
 * refuses a model whose viewObject was never set. On bind the values are pushed into the widget,
 * either all at once or, when a previous model of this type is given, only those that differ.
 * equals and hashCode compare the view object by value but every listener and callback only by
 * whether it is null, and the bind diff uses the same rules.
 */
package com.meldalor.payments.impl.fon.ui.widget;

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

public class DepositOfferWidgetModel_ extends EpoxyModel<DepositOfferWidget> implements GeneratedModel<DepositOfferWidget>, DepositOfferWidgetModelBuilder {
  private OnModelBoundListener<DepositOfferWidgetModel_, DepositOfferWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DepositOfferWidgetModel_, DepositOfferWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DepositOfferWidgetModel_, DepositOfferWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DepositOfferWidgetModel_, DepositOfferWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes were assigned; only bit 0, set by viewObject(DepositOfferVO) and
   * cleared by reset, is ever written or read.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private DepositOfferVO viewObject_DepositOfferVO;

  private Function1<? super DepositOfferVO, Unit> onItemClickListener_Function1;

  private Function1<? super DepositOfferVO, Unit> onInfoClickListener_Function1;

  public DepositOfferWidgetModel_() {
    super();
    onItemClickListener_Function1 = null;
    onInfoClickListener_Function1 = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the model has been handed to the controller, so a model that was never given a
    // viewObject, or was reset without getting a new one, fails here with IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public DepositOfferWidget buildView(ViewGroup parent) {
    // The widget is built in code with wrap-content margin params, which is why layout(int) and
    // getDefaultLayout both throw.
    DepositOfferWidget v = new DepositOfferWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DepositOfferWidget object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added, so setter
    // calls made between adding and binding are reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DepositOfferWidget object) {
    super.bind(object);
    object.onItemClickListener(onItemClickListener_Function1);
    object.viewObject(viewObject_DepositOfferVO);
    object.onInfoClickListener(onInfoClickListener_Function1);
  }

  @Override
  public void bind(final DepositOfferWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DepositOfferWidgetModel_)) {
      bind(object);
      return;
    }
    DepositOfferWidgetModel_ that = (DepositOfferWidgetModel_) previousModel;
    super.bind(object);
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.onItemClickListener(onItemClickListener_Function1);
    }
    // Example: if the old and new DepositOfferVO are equal by equals, the widget's viewObject
    // setter is skipped, so unchanged rows do no work.
    if (viewObject_DepositOfferVO != null ? !viewObject_DepositOfferVO.equals(that.viewObject_DepositOfferVO) : that.viewObject_DepositOfferVO != null) {
      object.viewObject(viewObject_DepositOfferVO);
    }
    if ((onInfoClickListener_Function1 == null) != (that.onInfoClickListener_Function1 == null)) {
      object.onInfoClickListener(onInfoClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final DepositOfferWidget object, int position) {
    // The bound listener runs first and the state check runs after it, so a listener that changes
    // this model during the bind is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DepositOfferWidgetModel_ onBind(
      OnModelBoundListener<DepositOfferWidgetModel_, DepositOfferWidget> listener) {
    // onMutation comes before every field write here and in the other setters, so the base class
    // sees each change made to the model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DepositOfferWidget object) {
    // The unbind listener is called before the widget's click callbacks are set to null, so it
    // still sees the widget as bound. The view object is left on the widget.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onItemClickListener(null);
    object.onInfoClickListener(null);
  }

  @Override
  public DepositOfferWidgetModel_ onUnbind(
      OnModelUnboundListener<DepositOfferWidgetModel_, DepositOfferWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DepositOfferWidget object) {
    // The listener registered on this model is notified before the base class handling for the
    // same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DepositOfferWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DepositOfferWidgetModel_, DepositOfferWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DepositOfferWidget object) {
    // Same order as the state callback: the registered listener first, then the base class with
    // the same four measurements.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DepositOfferWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DepositOfferWidgetModel_, DepositOfferWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ viewObject(DepositOfferVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_DepositOfferVO = viewObject;
    return this;
  }

  public DepositOfferVO viewObject() {
    return viewObject_DepositOfferVO;
  }

  @Override
  public DepositOfferWidgetModel_ onItemClickListener(
      Function1<? super DepositOfferVO, Unit> onItemClickListener) {
    // Null is accepted and clears the item-click callback; the widget then receives null on the
    // next full bind.
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super DepositOfferVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public DepositOfferWidgetModel_ onInfoClickListener(
      Function1<? super DepositOfferVO, Unit> onInfoClickListener) {
    // Like the item callback, this may be null, and only its null-ness matters to equals, hashCode
    // and the bind diff.
    onMutation();
    this.onInfoClickListener_Function1 = onInfoClickListener;
    return this;
  }

  public Function1<? super DepositOfferVO, Unit> onInfoClickListener() {
    return onInfoClickListener_Function1;
  }

  @Override
  public DepositOfferWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ layout(int layoutRes) {
    // Any layout resource id is rejected, because the view always comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DepositOfferWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DepositOfferWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public DepositOfferWidgetModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_DepositOfferVO = null;
    onItemClickListener_Function1 = null;
    onInfoClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DepositOfferWidgetModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DepositOfferWidgetModel_ that = (DepositOfferWidgetModel_) o;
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
    if (viewObject_DepositOfferVO != null ? !viewObject_DepositOfferVO.equals(that.viewObject_DepositOfferVO) : that.viewObject_DepositOfferVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    if ((onInfoClickListener_Function1 == null) != (that.onInfoClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 if present and 0 if absent. For example,
    // two models with equal view objects and different non-null item callbacks get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_DepositOfferVO != null ? viewObject_DepositOfferVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onInfoClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base class's own string.
    return "DepositOfferWidgetModel_{"
        + "viewObject_DepositOfferVO=" + viewObject_DepositOfferVO
        + "}"
        + super.toString();
  }
}
