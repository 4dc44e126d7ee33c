/*
 * An Epoxy model that builds a CarouselItemRiskFreeBetWidget in code and binds to it a required
 * risk-free-bet view object and an optional click callback. Chained setters record each change
 * through onMutation and return this. addTo refuses a model whose view object was never set. The
 * plain bind pushes both values every time, while the diffing bind pushes only what differs from
 * the previous model of the same type. equals and hashCode compare the view object by value but
 * the callbacks only by whether they are present, and the diffing bind follows that same rule.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.api.domain.data.CarouselItemPayload;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class CarouselItemRiskFreeBetWidget_
    extends EpoxyModel<CarouselItemRiskFreeBetWidget>
    implements GeneratedModel<CarouselItemRiskFreeBetWidget>, CarouselItemRiskFreeBetWidgetBuilder {
  private OnModelBoundListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by viewObject(...) and read by addTo, and reset clears it, so a reset model must
   * receive a view object again before it is added.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private CarouselItemVO.Stake.BonusBet.RiskFreeBet viewObject_RiskFreeBet;
  /**
   * Optional and null by default; bind passes null to the view when it was never set, and unbind
   * always clears it from the view.
   */
  private Function1<? super CarouselItemPayload.Stake.Bonus.RiskFreeBet, kotlin.Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after super.addTo and the debug validation, so a missing view object still ends in this
    // exception; every model must call viewObject(...) before it is added.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public CarouselItemRiskFreeBetWidget buildView(ViewGroup parent) {
    CarouselItemRiskFreeBetWidget v = new CarouselItemRiskFreeBetWidget(parent.getContext());
    // Width wraps the content and height fills the carousel's height; MarginLayoutParams lets the
    // parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemRiskFreeBetWidget object, final int position) {
    // Compares the model's current state with the state recorded when it was added, so a setter
    // called between addTo and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CarouselItemRiskFreeBetWidget object) {
    super.bind(object);
    // Both values are pushed unconditionally; this path is used on first bind and when the
    // previous model was of another type.
    object.setViewObject(viewObject_RiskFreeBet);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  public void bind(final CarouselItemRiskFreeBetWidget object, EpoxyModel previousModel) {
    // The diff path applies only when the recycled view last showed this same model class;
    // otherwise nothing about the previous state can be relied on and a full bind runs.
    if (!(previousModel instanceof CarouselItemRiskFreeBetWidget_)) {
      bind(object);
      return;
    }
    CarouselItemRiskFreeBetWidget_ that = (CarouselItemRiskFreeBetWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: if both are null nothing is set; if this one is non-null and the
    // previous one is null, equals returns false and the new object is pushed.
    if ((viewObject_RiskFreeBet != null ? !viewObject_RiskFreeBet.equals(that.viewObject_RiskFreeBet) : that.viewObject_RiskFreeBet != null)) {
      object.setViewObject(viewObject_RiskFreeBet);
    }
    // Only a change in presence is pushed, so one non-null callback replacing another non-null
    // callback leaves the earlier callback on the view here, matching how equals treats callbacks.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final CarouselItemRiskFreeBetWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches state changes made during bind, including changes made by the bound
    // listener just above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after every property and the bound listener have run, so the view can act on
    // its complete state at once.
    object.afterPropsSet();
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ onBind(
      OnModelBoundListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> listener)
       {
    // Reports the change before the field is replaced, so Epoxy's validation can catch edits to a
    // model that has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselItemRiskFreeBetWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops the click callback so a recycled view does not keep the previous item's listener.
    object.setOnItemClickListener(null);
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> listener
) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final CarouselItemRiskFreeBetWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The custom listener fires before the superclass handling of the same event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CarouselItemRiskFreeBetWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemRiskFreeBetWidget_, CarouselItemRiskFreeBetWidget> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * @param viewObject Required.
   */
  @Override
  public CarouselItemRiskFreeBetWidget_ viewObject(CarouselItemVO.Stake.BonusBet.RiskFreeBet viewObject) {
    // The check happens before bit 0 is set, so a rejected null leaves the attribute unassigned
    // and addTo will still fail.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_RiskFreeBet = viewObject;
    return this;
  }

  public CarouselItemVO.Stake.BonusBet.RiskFreeBet viewObject() {
    return viewObject_RiskFreeBet;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ onItemClickListener(
      Function1<? super CarouselItemPayload.Stake.Bonus.RiskFreeBet, kotlin.Unit> onItemClickListener) {
    // Any value, null included, is accepted; null means no click handling is bound.
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super CarouselItemPayload.Stake.Bonus.RiskFreeBet, kotlin.Unit> onItemClickListener(
      ) {
    return onItemClickListener_Function1;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ layout(int layoutRes) {
    // The view comes only from buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback is handed to the superclass, but getSpanSize below returns the full count
    // without consulting it.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row: in a grid with 3 spans it returns 3, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public CarouselItemRiskFreeBetWidget_ reset() {
    // Everything set through the setters goes back to its default, including the
    // required-attribute bit, before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_RiskFreeBet = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CarouselItemRiskFreeBetWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselItemRiskFreeBetWidget_ that = (CarouselItemRiskFreeBetWidget_) o;
    // Listeners count only by presence, so two models that differ only in which listener instance
    // they hold are equal and are not rebound.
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
    // The view object is the only field compared by value, so a change in its data is what makes
    // two models unequal and triggers a rebind.
    if ((viewObject_RiskFreeBet != null ? !viewObject_RiskFreeBet.equals(that.viewObject_RiskFreeBet) : that.viewObject_RiskFreeBet != null)) {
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
    // Mirrors equals: each listener adds 1 or 0 for its presence, and only the view object adds
    // its own hashCode, so equal models always get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_RiskFreeBet != null ? viewObject_RiskFreeBet.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the superclass's description.
    return "CarouselItemRiskFreeBetWidget_{" +
        "viewObject_RiskFreeBet=" + viewObject_RiskFreeBet +
        "}" + super.toString();
  }
}
