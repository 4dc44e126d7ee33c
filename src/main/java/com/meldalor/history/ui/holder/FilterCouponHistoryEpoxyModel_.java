/*
 * Adds listener hooks, debug validation, chained setters and value equality to the filter-group
 * row model for the coupon history list built by an Epoxy controller. Each setter calls
 * onMutation, stores the value and returns this, so calls chain in a controller's build code.
 * Binding runs in a fixed order: the pre-bind check, the bind, the bound listener, then a second
 * check. The two checks compare the model's hash with the one recorded when it was added. That
 * hash covers childLayout and viewObject by value and the listeners and callback only by whether
 * they are set, so equals and hashCode decide both change detection and list diffing.
 */
package com.meldalor.history.ui.holder;

import android.view.ViewParent;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.history.domain.CouponHistoryFilterPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! Edit {@link FilterCouponHistoryEpoxyModel} instead.
 */
public class FilterCouponHistoryEpoxyModel_ extends FilterCouponHistoryEpoxyModel
    implements GeneratedModel<FilterCouponHistoryEpoxyModel.Holder>, FilterCouponHistoryEpoxyModelBuilder {
  /**
   * Each of these four listeners stays null until its builder method sets it, and equals and
   * hashCode see only whether it is null.
   */
  private OnModelBoundListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent adds the model and records its state for debug validation, so later
    // checks can tell whether it changed.
    addWithDebugValidation(controller);
  }

  @Override
  @CallSuper
  public void handlePreBind(final EpoxyViewHolder holder,
      final FilterCouponHistoryEpoxyModel.Holder holderObject, final int position) {
    // Fails with this message if a setter changed the model's hash between the moment it was added
    // to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @CallSuper
  public void handlePostBind(final Holder holderObject, final int position) {
    // The bound listener runs before the second check, so a change made by the bind or by this
    // listener is caught by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holderObject, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ onBind(
      OnModelBoundListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> listener) {
    // onMutation runs before the field changes so Epoxy can reject an edit to a model already
    // added to a controller; each setter in this class follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FilterCouponHistoryEpoxyModel.Holder holderObject) {
    // The parent's unbind runs first, so the unbound listener sees the holder after that step.
    super.unbind(holderObject);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holderObject);
    }
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ onUnbind(
      OnModelUnboundListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FilterCouponHistoryEpoxyModel.Holder holderObject) {
    // Here the listener runs before the parent's handler, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holderObject, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holderObject);
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FilterCouponHistoryEpoxyModel.Holder holderObject) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holderObject, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holderObject);
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ childLayout(int childLayout) {
    onMutation();
    // childLayout lives in the parent and is read back through getChildLayout, which reset, equals
    // and hashCode also use.
    super.setChildLayout(childLayout);
    return this;
  }

  public int childLayout() {
    return super.getChildLayout();
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ onSelectedFiltersCallback(
      Function1<? super CouponHistoryFilterPayload, Unit> onSelectedFiltersCallback) {
    onMutation();
    // Swapping one non-null callback for another leaves equals unchanged, because only its
    // null-ness is compared.
    this.onSelectedFiltersCallback = onSelectedFiltersCallback;
    return this;
  }

  public Function1<? super CouponHistoryFilterPayload, Unit> onSelectedFiltersCallback(
      ) {
    return this.onSelectedFiltersCallback;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ viewObject(FilterCouponHistoryVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public FilterCouponHistoryVO viewObject() {
    return this.viewObject;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ id(long id) {
    // Each id overload passes its arguments to the parent and returns this typed as the generated
    // class, so chained calls keep its setters.
    super.id(id);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FilterCouponHistoryEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Each call builds a new holder with no arguments; the parent view is not passed to it.
    return new FilterCouponHistoryEpoxyModel.Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Epoxy uses this layout when layout(...) was never called on the model.
    return com.meldalor.R.layout.layout_filters_group;
  }

  @Override
  public FilterCouponHistoryEpoxyModel_ reset() {
    // reset returns each field of this class to its default, with childLayout set to 0, before the
    // parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setChildLayout(0);
    this.onSelectedFiltersCallback = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FilterCouponHistoryEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FilterCouponHistoryEpoxyModel_ that = (FilterCouponHistoryEpoxyModel_) o;
    // Listeners and the callback count only as set or unset, so two models holding different
    // non-null lambdas can still be equal and are not seen as changed.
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
    if ((onSelectedFiltersCallback == null) != (that.onSelectedFiltersCallback == null)) {
      return false;
    }
    if (getChildLayout() != that.getChildLayout()) {
      return false;
    }
    // childLayout and viewObject are the fields here compared by value. Any content change in them
    // counts as a model change.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and the callback add 1 if set, else 0; childLayout adds its
    // int and viewObject its own hash. With only the bound listener set, that step gives 31 *
    // super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onSelectedFiltersCallback != null ? 1 : 0);
    result = 31 * result + getChildLayout();
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only childLayout and viewObject, then appends the parent's own string.
    return "FilterCouponHistoryEpoxyModel_{" +
        "childLayout=" + getChildLayout() +
        ", viewObject=" + viewObject +
        "}" + super.toString();
  }
}
