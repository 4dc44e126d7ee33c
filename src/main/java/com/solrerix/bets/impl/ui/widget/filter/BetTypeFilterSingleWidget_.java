/*
 * An Epoxy list model that builds a BetTypeFilterSingleWidget in code and holds one required
 * BetTypeFilterSingleVO plus an optional click callback taking a BetTypeFilterVO. The controller
 * fills the model through the chained setters and then calls addTo, which rejects the model if no
 * view object was set. On bind the stored values are pushed into the reused view. When a previous
 * model is available, only what differs is pushed. Unbind detaches the click callback. equals and
 * hashCode compare the view object by value but the listeners only by whether they are set, and
 * that split also decides what the diffing bind re-applies.
 */
package com.solrerix.bets.impl.ui.widget.filter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class BetTypeFilterSingleWidget_ extends EpoxyModel<BetTypeFilterSingleWidget>
    implements GeneratedModel<BetTypeFilterSingleWidget>, BetTypeFilterSingleWidgetBuilder {
  /**
   * Records which attributes were set. Only bit 0, set by viewObject(...), is ever read, and addTo
   * checks it. reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  @Nullable
  private OnModelBoundListener<BetTypeFilterSingleWidget_, BetTypeFilterSingleWidget> onModelBoundListener;

  @Nullable
  private OnModelUnboundListener<BetTypeFilterSingleWidget_, BetTypeFilterSingleWidget> onModelUnboundListener;

  @Nullable
  private OnModelVisibilityStateChangedListener<BetTypeFilterSingleWidget_, BetTypeFilterSingleWidget> onModelVisibilityStateChangedListener;

  @Nullable
  private OnModelVisibilityChangedListener<BetTypeFilterSingleWidget_, BetTypeFilterSingleWidget> onModelVisibilityChangedListener;

  /**
   * Required: addTo throws unless viewObject(...) has set bit 0. The setter refuses null, so it
   * can be null here only before being set or after reset.
   */
  private BetTypeFilterSingleVO viewObject;

  private Function1<? super BetTypeFilterVO, Unit> onBetTypeSingleClickListener = null;

  @Override
  public void addTo(@NotNull EpoxyController epoxyController) {
    // The base class attaches the model before the required-attribute check runs, so a missing
    // view object throws only after that step.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @SuppressLint("ResourceType")
  @Override
  @NonNull
  public BetTypeFilterSingleWidget buildView(@NotNull ViewGroup parent) {
    BetTypeFilterSingleWidget generatedView = new BetTypeFilterSingleWidget(parent.getContext());
    // The programmatic view fills the parent's width and wraps its content height, because no
    // layout resource is used.
    generatedView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return generatedView;
  }

  @Override
  public void handlePreBind(@NotNull final EpoxyViewHolder epoxyController_epoxyHolder_holder,
      @NotNull final BetTypeFilterSingleWidget reusableView, int position) {
    // Compares the model's state with its state at addTo, so a setter called after adding fails
    // here rather than showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(@NonNull final BetTypeFilterSingleWidget reusableView) {
    super.bind(reusableView);
    // The callback is set before the view object, so whatever the view does in setViewObject can
    // already use the current listener.
    reusableView.setOnBetTypeSingleClickListener(this.onBetTypeSingleClickListener);
    reusableView.setViewObject(this.viewObject);
  }

  @Override
  public void bind(@NotNull final BetTypeFilterSingleWidget reusableView,
      @NotNull EpoxyModel previousModel) {
    // A different model class gives nothing to diff against, so everything is bound in full.
    if (!(previousModel instanceof BetTypeFilterSingleWidget_)) {
      bind(reusableView);
      return;
    }
    BetTypeFilterSingleWidget_ that = (BetTypeFilterSingleWidget_) previousModel;
    super.bind(reusableView);
    // Listeners are compared only by presence. A switch between two non-null callbacks leaves the
    // view's existing callback in place, and only a change to or from null is re-applied.
    if ((this.onBetTypeSingleClickListener == null) != (that.onBetTypeSingleClickListener == null)) {
      reusableView.setOnBetTypeSingleClickListener(this.onBetTypeSingleClickListener);
    }
    // Null-safe equality: the view object is pushed again only when it differs by equals, for
    // example from an object to null or between unequal objects.
    if (this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null) {
      reusableView.setViewObject(this.viewObject);
    }
  }

  @Override
  public void handlePostBind(@NonNull final BetTypeFilterSingleWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // trips the "changed during the bind call" check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ onBind(
      @Nullable OnModelBoundListener<BetTypeFilterSingleWidget_, BetTypeFilterSingleWidget> listener) {
    // onMutation is called before each field is written, so the base model sees the change first.
    // Every setter below does the same.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(@NotNull BetTypeFilterSingleWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the callback stops a recycled view from calling back into the model it was last
    // bound to.
    object.setOnBetTypeSingleClickListener(null);
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ onUnbind(
      OnModelUnboundListener<BetTypeFilterSingleWidget_, BetTypeFilterSingleWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      @NonNull final BetTypeFilterSingleWidget object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The model's own listener is told before the base class handles the new visibility state, and
    // the same order holds in onVisibilityChanged.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ onVisibilityStateChanged(
      @Nullable OnModelVisibilityStateChangedListener<BetTypeFilterSingleWidget_, BetTypeFilterSingleWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull final BetTypeFilterSingleWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ onVisibilityChanged(
      @Nullable OnModelVisibilityChangedListener<BetTypeFilterSingleWidget_, BetTypeFilterSingleWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ viewObject(@NotNull BetTypeFilterSingleVO viewObject) {
    // Null is rejected before any state changes, so a failed call leaves bit 0 and the old value
    // untouched.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Marks the required attribute as given, which is the only thing addTo checks.
    this.assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  @Nullable
  public BetTypeFilterSingleVO viewObject() {
    return this.viewObject;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ onBetTypeSingleClickListener(
      Function1<? super BetTypeFilterVO, Unit> onBetTypeSingleClickListener) {
    onMutation();
    this.onBetTypeSingleClickListener = onBetTypeSingleClickListener;
    return this;
  }

  public Function1<? super BetTypeFilterVO, Unit> onBetTypeSingleClickListener() {
    return this.onBetTypeSingleClickListener;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ layout(@LayoutRes int layoutRes) {
    // The view is always built by buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws for the same reason as layout(int). The view type comes from getViewType
    // instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the full row. With 3 spans in the grid it returns 3 at any position.
    return totalSpanCount;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ show() {
    super.show();
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  @NonNull
  public BetTypeFilterSingleWidget_ reset() {
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    // Clearing the bits makes the model count as unset again, so addTo would throw until
    // viewObject(...) is called once more.
    this.assignedAttributes.clear();
    this.viewObject = null;
    this.onBetTypeSingleClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BetTypeFilterSingleWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BetTypeFilterSingleWidget_ that = (BetTypeFilterSingleWidget_) o;
    // Only the presence of each listener counts, matching the diff in bind. Two models with
    // different non-null callbacks compare equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onBetTypeSingleClickListener == null) != (that.onBetTypeSingleClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not. With only the bound listener set and a null
    // view object, the base hash h becomes (h*31+1)*31^5.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // The view object is the only field hashed by value, in line with equals.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onBetTypeSingleClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed among this model's fields, followed by the base model's
    // text.
    return "BetTypeFilterSingleWidget_{" +
        "viewObject_BetTypeFilterSingleVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 and does not call getDefaultLayout, which would throw.
    return 0;
  }
}
