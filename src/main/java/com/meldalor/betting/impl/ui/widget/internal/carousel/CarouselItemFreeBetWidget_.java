/*
 * Describes one free-bet card in a horizontal carousel as a list model, creating its view in code
 * rather than from a layout resource. Callers chain the setters, each of which calls onMutation,
 * and then add the model to a controller; addTo fails unless a view object was given. Binding
 * copies the view object and click callback onto the view, either fully or by diffing against the
 * previous model, then runs the bound listener and afterPropsSet. Unbinding clears the click
 * callback. equals and hashCode compare the view object by value but listeners only by whether
 * they are set, and the list diffing relies on this.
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

public class CarouselItemFreeBetWidget_ extends EpoxyModel<CarouselItemFreeBetWidget> implements GeneratedModel<CarouselItemFreeBetWidget>, CarouselItemFreeBetWidgetBuilder {
  private OnModelBoundListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bit 0 is set or read here: viewObject(...) sets it, addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private CarouselItemVO.Stake.BonusBet.FreeBet viewObject_FreeBet;
  /**
   * Optional; a null value is passed straight to the view on bind.
   */
  private Function1<? super CarouselItemPayload.Stake.Bonus.FreeBet, Unit> onItemClickListener_Function1 = null;


  public CarouselItemFreeBetWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This runs after the base add, so a model built with only an id, for example, is rejected
    // when it is added rather than when it is first bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }


  @Override
  public CarouselItemFreeBetWidget buildView(ViewGroup parent) {
    CarouselItemFreeBetWidget v = new CarouselItemFreeBetWidget(parent.getContext());
    // The card is as wide as its content and as tall as the carousel row that holds it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemFreeBetWidget object, final int position) {
    // Throws if any setter ran after the model was added to the controller, because a later change
    // would not be reflected in the diff.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(final CarouselItemFreeBetWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_FreeBet);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(final CarouselItemFreeBetWidget object, EpoxyModel previousModel) {
    // Without a same-type previous model there is nothing to diff against, so every property is
    // applied.
    if (!(previousModel instanceof CarouselItemFreeBetWidget_)) {
      bind(object);
      return;
    }
    CarouselItemFreeBetWidget_ that = (CarouselItemFreeBetWidget_) previousModel;
    super.bind(object);

    // A null-safe equals check: the view object is pushed again only when it differs from the
    // previous model's value.
    if (viewObject_FreeBet != null ? !viewObject_FreeBet.equals(that.viewObject_FreeBet) : that.viewObject_FreeBet != null) {
        object.setViewObject(viewObject_FreeBet);
    }
    // Callbacks are matched only by whether they are set, as in equals, so replacing one non-null
    // callback with another leaves the view's earlier callback in place.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
        object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePostBind(final CarouselItemFreeBetWidget object, int position) {
    // The bound listener fires before the final check, so any mutation it makes is reported for
    // this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after every property has been set on the view.
    object.afterPropsSet();
  }

  @Override
  public CarouselItemFreeBetWidget_ onBind(
      OnModelBoundListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> listener) {
    // Each setter calls onMutation first so that a change made after the model was added is
    // caught.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void unbind(CarouselItemFreeBetWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
        // Dropping the callback keeps a recycled view from calling back into this model's handler.
        object.setOnItemClickListener(null);
  }

  @Override
  public CarouselItemFreeBetWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final CarouselItemFreeBetWidget object) {
    // The caller's listener runs before the base handling of the same visibility event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemFreeBetWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CarouselItemFreeBetWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemFreeBetWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ viewObject(
      CarouselItemVO.Stake.BonusBet.FreeBet viewObject) {
    // The null check comes before the bit is set, so a rejected call leaves the model counted as
    // unassigned.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_FreeBet = viewObject;
    return this;
  }

  public CarouselItemVO.Stake.BonusBet.FreeBet viewObject() {
    return viewObject_FreeBet;
  }

  /**
   * A null argument is accepted; it clears the callback.
   */
  @Override
  public CarouselItemFreeBetWidget_ onItemClickListener(
      Function1<? super CarouselItemPayload.Stake.Bonus.FreeBet, Unit> onItemClickListener) {
    onMutation();
    onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super CarouselItemPayload.Stake.Bonus.FreeBet, Unit> onItemClickListener(
  ) {
    return onItemClickListener_Function1;
  }


  @Override
  public CarouselItemFreeBetWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is always created in buildView, so layout resources have no meaning for this model.
   */
  @Override
  public CarouselItemFreeBetWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemFreeBetWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemFreeBetWidget_ hide() {
    super.hide();
    return this;
  }


  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The card spans every column, e.g. all 3 of a 3-span grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public CarouselItemFreeBetWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_FreeBet = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselItemFreeBetWidget_)) return false;
    // The base comparison covers id and shown state before this model's own fields are checked.
    if (!super.equals(o)) return false;
    CarouselItemFreeBetWidget_ that = (CarouselItemFreeBetWidget_) o;
    // Listeners are compared only by presence, never by identity.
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
    if (viewObject_FreeBet != null ? !viewObject_FreeBet.equals(that.viewObject_FreeBet) : that.viewObject_FreeBet != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: two models with equal view objects and different non-null callbacks get the
    // same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_FreeBet != null ? viewObject_FreeBet.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed before the base fields; the listeners are left out.
    return "CarouselItemFreeBetWidget_{" +
        "viewObject_FreeBet=" + viewObject_FreeBet +
        "}" + super.toString();
  }
}
