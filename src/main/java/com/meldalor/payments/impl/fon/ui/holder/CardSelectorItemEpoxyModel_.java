/*
 * Wraps CardSelectorItemEpoxyModel with chaining setters, optional bind, unbind and visibility
 * listeners, and debug checks for use in an Epoxy controller. A caller sets the view object and
 * the item click callback, which takes a String, plus an id, then calls addTo. The model's state
 * at that point is what handlePreBind and handlePostBind check against around each bind. equals
 * and hashCode use the view object's value but only whether each callback is present, so
 * rebuilding with new lambdas yields an equal model.
 */
package com.meldalor.payments.impl.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! */
public class CardSelectorItemEpoxyModel_ extends CardSelectorItemEpoxyModel implements GeneratedModel<CardSelectorItemEpoxyModel.Holder>, CardSelectorItemEpoxyModelBuilder {
  /**
   * Each listener stays null until its setter runs and is invoked only when non-null.
   */
  private OnModelBoundListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow the parent's addTo; it sets up the state that the pre-bind and post-bind
    // validation calls later compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardSelectorItemEpoxyModel.Holder object,
      final int position) {
    // Fires if the model was changed after being added and before being bound, for example by
    // calling a setter on it after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardSelectorItemEpoxyModel.Holder object, int position) {
    // The bound listener sees the holder after the parent's bind; the validation after it then
    // reports any change made to the model during that bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardSelectorItemEpoxyModel_ onBind(
      OnModelBoundListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> listener) {
    // Calling onMutation before storing the listener lets the library flag a mutation of a model
    // already added; the other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardSelectorItemEpoxyModel.Holder object) {
    // The parent's unbind runs first and the listener second, the opposite order to the bind path.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardSelectorItemEpoxyModel_ onUnbind(
      OnModelUnboundListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final CardSelectorItemEpoxyModel.Holder object) {
    // The listener is told before the parent handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardSelectorItemEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CardSelectorItemEpoxyModel.Holder object) {
    // Passes all four measurements, heights before widths, to the listener and then to the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardSelectorItemEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ viewObject(CardSelectorItemVO viewObject) {
    onMutation();
    // Compared by value in equals, so an equal view object keeps the model equal for the library's
    // diffing.
    this.viewObject = viewObject;
    return this;
  }

  public CardSelectorItemVO viewObject() {
    return viewObject;
  }

  @Override
  public CardSelectorItemEpoxyModel_ onItemClickListener(
      Function1<? super String, Unit> onItemClickListener) {
    onMutation();
    // A new function object does not change equality as long as it stays non-null, so it alone
    // does not mark the model as changed.
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super String, Unit> onItemClickListener() {
    return onItemClickListener;
  }

  /**
   * The id overloads only forward to the parent and return this class, so chained calls can still
   * reach its own setters.
   */
  @Override
  public CardSelectorItemEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardSelectorItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CardSelectorItemEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is ignored; each call returns a fresh holder.
    return new CardSelectorItemEpoxyModel.Holder();
  }

  @Override
  public CardSelectorItemEpoxyModel_ reset() {
    // Nulls the listeners, view object and item callback before the parent's reset, so a reused
    // model starts without earlier values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CardSelectorItemEpoxyModel_)) return false;
    // The parent compares its own state first; only then are this class's fields checked.
    if (!super.equals(o)) return false;
    CardSelectorItemEpoxyModel_ that = (CardSelectorItemEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Two null view objects match, null against non-null does not, otherwise
    // CardSelectorItemVO.equals decides.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set, the view object adds its hash. With all four
    // listeners set, a null view object and no item callback, the result is the parent's hash
    // times 887503681 (31^6) plus 29583424, wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onItemClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object appears, followed by the parent's text; callbacks are omitted.
    return "CardSelectorItemEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
