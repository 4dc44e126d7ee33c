/*
 * Epoxy model that builds a CarouselItemBonusUnsupportedBetWidget in code and pushes two required
 * attributes onto it: a view object and a click callback. Callers set attributes through chained
 * builder methods. Each setter records its attribute in a bit set and calls onMutation, and addTo
 * refuses the model unless both bits are set. Binding copies both values to the view, while the
 * diff bind against a previous model of the same class re-applies only what changed. Four optional
 * lifecycle listeners run from the matching callbacks, and equals and hashCode compare the view
 * object by value but every listener and callback only by whether it is null.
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

public class CarouselItemBonusUnsupportedBetWidget_ extends EpoxyModel<CarouselItemBonusUnsupportedBetWidget> implements GeneratedModel<CarouselItemBonusUnsupportedBetWidget>, CarouselItemBonusUnsupportedBetWidgetBuilder {
  private OnModelBoundListener<CarouselItemBonusUnsupportedBetWidget_, CarouselItemBonusUnsupportedBetWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarouselItemBonusUnsupportedBetWidget_, CarouselItemBonusUnsupportedBetWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarouselItemBonusUnsupportedBetWidget_, CarouselItemBonusUnsupportedBetWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarouselItemBonusUnsupportedBetWidget_, CarouselItemBonusUnsupportedBetWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks viewObject as set and bit 1 marks onItemClickListener as set. Only reset clears
   * them, so setting a value a second time leaves the bit on.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Copied into the view on bind and compared with equals, so two models holding equal view
   * objects count as unchanged.
   */
  private CarouselItemVO.Stake.BonusBet.UnsupportedBet viewObject_UnsupportedBet;

  /**
   * Only whether this is null matters for equality, hashCode and the diff bind. Replacing one
   * non-null callback with another is not seen as a difference.
   */
  private Function1<? super CarouselItemPayload.Stake.Bonus, Unit> onItemClickListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run after the model is handed to the controller. A model missing either required
    // attribute throws an IllegalStateException whose message names the missing setter.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget buildView(ViewGroup parent) {
    CarouselItemBonusUnsupportedBetWidget v = new CarouselItemBonusUnsupportedBetWidget(parent.getContext());
    // Width wraps the content and height fills the parent, so each carousel item is as tall as the
    // carousel and only as wide as it needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemBonusUnsupportedBetWidget object, final int position) {
    // Compares the model's state with its state when added and fails with this message if it
    // differs. Position is passed along for that check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CarouselItemBonusUnsupportedBetWidget object) {
    super.bind(object);
    // Both attributes are pushed unconditionally here. This path serves a first bind and the
    // fallback from the diff bind.
    object.setViewObject(viewObject_UnsupportedBet);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  public void bind(final CarouselItemBonusUnsupportedBetWidget object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable fields, so the full bind is used
    // instead.
    if (!(previousModel instanceof CarouselItemBonusUnsupportedBetWidget_)) {
      bind(object);
      return;
    }
    CarouselItemBonusUnsupportedBetWidget_ that = (CarouselItemBonusUnsupportedBetWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: the view object is set again only when it differs by equals from the
    // previous model's value. For example, null against a value differs, and two equal values do
    // not.
    if ((viewObject_UnsupportedBet != null ? !viewObject_UnsupportedBet.equals(that.viewObject_UnsupportedBet) : that.viewObject_UnsupportedBet != null)) {
      object.setViewObject(viewObject_UnsupportedBet);
    }
    // The callback is compared only by nullness. When both models hold a callback, the view keeps
    // the one it already has.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final CarouselItemBonusUnsupportedBetWidget object, int position) {
    // The bound listener runs before the post-bind check, so any change it makes to this model is
    // caught by the "changed during the bind call" validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ onBind(
      OnModelBoundListener<CarouselItemBonusUnsupportedBetWidget_, CarouselItemBonusUnsupportedBetWidget> listener) {
    // Each setter calls onMutation before writing its field, so the base class is told of every
    // change to the model's state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselItemBonusUnsupportedBetWidget object) {
    // The base unbind runs first. After that, the optional listener receives this model and the
    // view being released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemBonusUnsupportedBetWidget_, CarouselItemBonusUnsupportedBetWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CarouselItemBonusUnsupportedBetWidget object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemBonusUnsupportedBetWidget_, CarouselItemBonusUnsupportedBetWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CarouselItemBonusUnsupportedBetWidget object) {
    // The listener receives the visible fraction and pixel size of both axes, in the order height,
    // width.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemBonusUnsupportedBetWidget_, CarouselItemBonusUnsupportedBetWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ viewObject(
      CarouselItemVO.Stake.BonusBet.UnsupportedBet viewObject) {
    // Null is rejected, so a successful call always leaves a non-null view object and bit 0 set.
    // Only reset puts null back.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_UnsupportedBet = viewObject;
    return this;
  }

  public CarouselItemVO.Stake.BonusBet.UnsupportedBet viewObject() {
    return viewObject_UnsupportedBet;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ onItemClickListener(
      Function1<? super CarouselItemPayload.Stake.Bonus, Unit> onItemClickListener) {
    // Same rule as viewObject: null throws, and a successful call sets bit 1 and stores the
    // callback.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super CarouselItemPayload.Stake.Bonus, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  /**
   * Each id overload forwards to the base class and only narrows the return type, so chained calls
   * keep this model's type.
   */
  @Override
  public CarouselItemBonusUnsupportedBetWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used. This method and
    // getDefaultLayout both throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CarouselItemBonusUnsupportedBetWidget_ reset() {
    // Clears the listeners, the required-attribute bits and both values before the base reset. A
    // reused model must have viewObject and onItemClickListener set again before addTo accepts it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_UnsupportedBet = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselItemBonusUnsupportedBetWidget_)) return false;
    // The base model state is compared first. After that, listeners match on nullness alone, so
    // two models with different bound listeners are equal when both have one.
    if (!super.equals(o)) return false;
    CarouselItemBonusUnsupportedBetWidget_ that = (CarouselItemBonusUnsupportedBetWidget_) o;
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
    if ((viewObject_UnsupportedBet != null ? !viewObject_UnsupportedBet.equals(that.viewObject_UnsupportedBet) : that.viewObject_UnsupportedBet != null)) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener and the callback add 1 or 0, and the view object adds its own
    // hashCode. Every step multiplies by 31, so field order affects the result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_UnsupportedBet != null ? viewObject_UnsupportedBet.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base model's text. The listeners and the
    // callback are left out.
    return "CarouselItemBonusUnsupportedBetWidget_{"
        + "viewObject_UnsupportedBet=" + viewObject_UnsupportedBet
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the item fill a whole row in a grid, for example all 3 of 3
    // spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance returns the same view type, whatever its attributes.
    return 0;
  }
}
