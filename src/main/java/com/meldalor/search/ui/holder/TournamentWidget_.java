/*
 * Describes a TournamentWidget for an Epoxy list: it builds the widget in code and pushes a
 * TournamentVO and a click callback into it. Setters record each required value in a bit set, call
 * onMutation and return this for chaining, and addTo refuses the model if either value is missing.
 * Binding copies the values into the view. When a previous model of this type is given, only
 * changed values are pushed. Optional bound, unbound and visibility listeners run around the base
 * class hooks. equals and hashCode compare the view object by value but the callbacks and
 * listeners only by whether they are set.
 */
package com.meldalor.search.ui.holder;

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

/**
 * Implements the builder interface so chained setter calls keep returning this concrete type; the
 * model holds only the values to push into whichever widget it is bound to.
 */
public class TournamentWidget_ extends EpoxyModel<TournamentWidget> implements GeneratedModel<TournamentWidget>, TournamentWidgetBuilder {
  /**
   * The four lifecycle listeners are optional; each stays null until its setter runs, and a null
   * listener is simply not called.
   */
  private OnModelBoundListener<TournamentWidget_, TournamentWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TournamentWidget_, TournamentWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TournamentWidget_, TournamentWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TournamentWidget_, TournamentWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  // bit 0: onClickListener, bit 1: viewObject
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Required; once assigned through the setter it is never null, until reset clears it.
   */
  private Function1<? super TournamentVO, Unit> onClickListener;
  private TournamentVO viewObject;

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void addTo(EpoxyController controller) {
    // The required values are checked only after the model has been handed to the controller. If
    // both are missing, the viewObject check runs first and names viewObject in the exception.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onClickListener");
    }
  }

  @Override
  public TournamentWidget buildView(ViewGroup parent) {
    // The view is created with the parent's context. It fills the parent's width and wraps its
    // content height.
    TournamentWidget v = new TournamentWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TournamentWidget object,
      final int position) {
    // Fails with this message if the model's state no longer matches the state recorded when it
    // was added, for example after a setter call made after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(TournamentWidget object) {
    super.bind(object);
    object.viewObject(viewObject);
    object.onClickListener(onClickListener);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(TournamentWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is bound
    // fresh.
    if (!(previousModel instanceof TournamentWidget_)) {
      bind(object);
      return;
    }
    TournamentWidget_ that = (TournamentWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: an equal TournamentVO leaves the view untouched, and a different one
    // is pushed again.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.viewObject(viewObject);
    }
    // The callback is compared only by presence, as in equals, so it is pushed only when one model
    // has it set and the other does not.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.onClickListener(onClickListener);
    }
  }

  @Override
  public void handlePostBind(final TournamentWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The user listener runs before the mutation check, so a listener that changes this model
      // during binding makes the check throw.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TournamentWidget_ onBind(OnModelBoundListener<TournamentWidget_, TournamentWidget> listener) {
    // onMutation runs before the field changes, so the base class can reject changes to a model
    // already added to a controller. The same pattern holds for every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TournamentWidget object) {
    super.unbind(object);
    // The base unbind runs first, then the user's unbound listener, if one is set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TournamentWidget_ onUnbind(OnModelUnboundListener<TournamentWidget_, TournamentWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TournamentWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener is notified before the base class handling; the same order holds for the
      // percentage-based variant below.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TournamentWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TournamentWidget_, TournamentWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TournamentWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TournamentWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<TournamentWidget_, TournamentWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TournamentWidget_ onClickListener(Function1<? super TournamentVO, Unit> onClickListener) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute counted as
    // unassigned.
    if (onClickListener == null) {
      throw new IllegalArgumentException("onClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Returns null until the setter has run, or after reset.
   */
  public Function1<? super TournamentVO, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public TournamentWidget_ viewObject(TournamentVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public TournamentVO viewObject() {
    return viewObject;
  }

  @Override
  public TournamentWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TournamentWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TournamentWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TournamentWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TournamentWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TournamentWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TournamentWidget_ layout(int layoutRes) {
    // Layout resources are refused because buildView creates the view in code; getDefaultLayout
    // refuses them as well.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TournamentWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TournamentWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TournamentWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TournamentWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public TournamentWidget_ reset() {
    // Clears every listener, both assignment bits and both values, so addTo fails again until both
    // required values are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onClickListener = null;
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TournamentWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TournamentWidget_ that = (TournamentWidget_) o;
    // Listeners are compared only by whether they are set, so two models holding different lambdas
    // can still be equal.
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
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    // The view object is the only attribute compared by value, using its own equals.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike. Each listener and the callback add 1 or 0
    // through the 31 multiplier; for example, only the callback set and a null viewObject give
    // ((((h*31)*31)*31)*31+1)*31 for a base hash h.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; the callbacks and listeners are omitted and the base class text
    // follows.
    return "TournamentWidget_{" +
        "viewObject_TournamentVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; with totalSpanCount 3 it returns 3 at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed value instead of relying on the default layout, which this model does not
    // support.
    return 0;
  }
}
