/*
 * Epoxy model that creates a CarouselItemSetupFavouriteStakesWidget in code, holds a required
 * acceptState and an optional click callback, and pushes both into the view when Epoxy binds it.
 * Each setter calls onMutation before storing its value, and acceptState also records itself in a
 * bit set that addTo checks. When Epoxy supplies a previous model, only the values that differ are
 * pushed to the view. equals and hashCode compare acceptState by value but compare the callbacks
 * and listeners only by whether they are set. The four listener fields are called on bind, unbind
 * and visibility events, and reset clears all state.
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
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CarouselItemSetupFavouriteStakesWidget_ extends EpoxyModel<CarouselItemSetupFavouriteStakesWidget> implements GeneratedModel<CarouselItemSetupFavouriteStakesWidget>, CarouselItemSetupFavouriteStakesWidgetBuilder {
  private OnModelBoundListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes have been assigned; bit 0 stands for acceptState and is the only bit
   * set or read here.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  /**
   * Required value; it stays null until acceptState(...) is called, and that setter rejects null.
   */
  private CarouselItemVO.SetupFavouriteStakes acceptState;

  /**
   * Optional callback that may stay null; unbind clears it from the view.
   */
  private Function0<Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, and then the required-attribute check runs.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // If a model is given only an id and onItemClickListener, bit 0 is unset and adding it throws.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget buildView(ViewGroup parent) {
    CarouselItemSetupFavouriteStakesWidget v = new CarouselItemSetupFavouriteStakesWidget(parent.getContext());
    // Width wraps content and height matches the parent, so in a horizontal carousel each item is
    // as tall as its parent. MarginLayoutParams lets margins be set on it later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CarouselItemSetupFavouriteStakesWidget object, final int position) {
    // Throws if the model was changed after it was added to the controller, because its diff state
    // would no longer match.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(
      final CarouselItemSetupFavouriteStakesWidget object) {
    super.bind(object);
    // The click listener is set before the state is applied.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(
      final CarouselItemSetupFavouriteStakesWidget object, EpoxyModel previousModel) {
    // If there is no previous model of this type to compare with, a full bind is done instead.
    if (!(previousModel instanceof CarouselItemSetupFavouriteStakesWidget_)) {
      bind(object);
      return;
    }
    CarouselItemSetupFavouriteStakesWidget_ that = (CarouselItemSetupFavouriteStakesWidget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by whether they are null, as in equals. A change from one
    // non-null callback to another is therefore not pushed here.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // This is a null-safe equality test. The state is pushed only when it differs by equals from
    // the previous model's state.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final CarouselItemSetupFavouriteStakesWidget object,
      int position) {
    // The bound listener runs after the view has its values. The check that follows throws if the
    // listener or bind changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ onBind(
      OnModelBoundListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> listener) {
    // onMutation comes before the assignment so the base class can catch changes to a model that
    // has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselItemSetupFavouriteStakesWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbind listener still sees the view's click listener, which is cleared right after so
      // the recycled view keeps no old callback.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final CarouselItemSetupFavouriteStakesWidget object) {
    // The user's listener is called before the base class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CarouselItemSetupFavouriteStakesWidget object) {
    // All the sizes are passed to the listener unchanged, before the base class receives them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemSetupFavouriteStakesWidget_, CarouselItemSetupFavouriteStakesWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ acceptState(
      CarouselItemVO.SetupFavouriteStakes acceptState) {
    // The null check comes first, so a rejected call leaves the bit, the field and the mutation
    // state untouched.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Setting bit 0 is what allows addTo to pass.
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public CarouselItemVO.SetupFavouriteStakes acceptState() {
    return acceptState;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ onItemClickListener(
      Function0<Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function0<Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ layout(int layoutRes) {
    // The view is built in buildView, so no layout resource can apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills the row. For example, with totalSpanCount 3 it returns 3 at any
    // position.
    return totalSpanCount;
  }

  @Override
  public CarouselItemSetupFavouriteStakesWidget_ reset() {
    // Clearing the listeners, the bits and both values means addTo will throw again until
    // acceptState is set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    acceptState = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselItemSetupFavouriteStakesWidget_)) return false;
    if (!super.equals(o)) return false;
    CarouselItemSetupFavouriteStakesWidget_ that = (CarouselItemSetupFavouriteStakesWidget_) o;
    // The four listeners are compared only by whether each is present, never by identity.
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
    // acceptState is the only attribute compared by value.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals. For example, a model
    // whose only set listener is the bound listener differs from an otherwise equal model by 31^5
    // from that term.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // acceptState contributes its own hashCode, or 0 when it is null.
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed. The base class's text is appended after the closing brace.
    return "CarouselItemSetupFavouriteStakesWidget_{" +
        "acceptState_SetupFavouriteStakes=" + acceptState +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Like layout(int), this rejects resource layouts because the view is created in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
