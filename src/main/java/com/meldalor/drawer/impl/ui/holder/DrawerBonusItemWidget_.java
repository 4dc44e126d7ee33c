/*
 * Describes one drawer bonus row for an Epoxy list and applies that state to a
 * DrawerBonusItemWidget view that is built in code rather than from a layout. Callers set
 * acceptState and the two click callbacks through chained setters, and each setter calls
 * onMutation before storing its value; addTo then refuses a model whose acceptState was never set.
 * Binding either pushes all three values or, when the previous model is of this type, pushes only
 * what differs from it. equals and hashCode use the same comparison: callbacks and lifecycle
 * listeners count only by whether they are present, while acceptState is compared by value.
 */
package com.meldalor.drawer.impl.ui.holder;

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

public class DrawerBonusItemWidget_ extends EpoxyModel<DrawerBonusItemWidget> implements GeneratedModel<DrawerBonusItemWidget>, DrawerBonusItemWidgetBuilder {
  private OnModelBoundListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes have been assigned; bit 0 stands for acceptState, set by its setter,
   * read in addTo and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private DrawerBonusItemVO acceptState;
  private Function1<? super DrawerBonusItemVO, Unit> onItemClickListener;
  private Function1<? super DrawerBonusItemVO, Unit> onEnterPromoCodeClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a row built without
    // acceptState fails here with IllegalStateException instead of later during binding.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DrawerBonusItemWidget buildView(ViewGroup parent) {
    DrawerBonusItemWidget v = new DrawerBonusItemWidget(parent.getContext());
    // Full width and content height; there is no layout resource, which is why layout(int) and
    // getDefaultLayout refuse to run.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DrawerBonusItemWidget object, final int position) {
    // Together with the onMutation calls in the setters, this catches a model that was changed
    // after being added but before being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DrawerBonusItemWidget object) {
    super.bind(object);

    // The full bind pushes every value, including null callbacks, so the view ends up matching
    // this model exactly.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
    object.setOnEnterPromoCodeClickListener(onEnterPromoCodeClickListener);
  }

  @Override
  public void bind(final DrawerBonusItemWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind is used
    // instead.
    if (!(previousModel instanceof DrawerBonusItemWidget_)) {
      bind(object);
      return;
    }
    DrawerBonusItemWidget_ that = (DrawerBonusItemWidget_) previousModel;
    super.bind(object);

    // Callbacks are compared only by null versus non-null, so replacing one non-null callback with
    // another non-null one is not pushed to the view here.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // Null-safe value comparison: if both values are null nothing is pushed, and if this model
    // holds a value that differs from the previous one, it is pushed.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    if ((onEnterPromoCodeClickListener == null) != (that.onEnterPromoCodeClickListener == null)) {
      object.setOnEnterPromoCodeClickListener(onEnterPromoCodeClickListener);
    }
  }

  @Override
  public void handlePostBind(final DrawerBonusItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that mutates the model also
      // triggers the "changed during the bind call" failure.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerBonusItemWidget_ onBind(
      OnModelBoundListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerBonusItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears both click callbacks so a recycled view keeps no reference to this model's lambdas;
    // acceptState is left on the view.
    object.setOnItemClickListener(null);
    object.setOnEnterPromoCodeClickListener(null);
  }

  @Override
  public DrawerBonusItemWidget_ onUnbind(
      OnModelUnboundListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DrawerBonusItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerBonusItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerBonusItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerBonusItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerBonusItemWidget_, DrawerBonusItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ acceptState(DrawerBonusItemVO acceptState) {
    // The null check comes before the bit is set, so a rejected call leaves the model exactly as
    // it was.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  /**
   * Plain getter; it returns null only before the setter has run or after reset.
   */
  public DrawerBonusItemVO acceptState() {
    return acceptState;
  }

  @Override
  public DrawerBonusItemWidget_ onItemClickListener(Function1<? super DrawerBonusItemVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super DrawerBonusItemVO, Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public DrawerBonusItemWidget_ onEnterPromoCodeClickListener(Function1<? super DrawerBonusItemVO, Unit> onEnterPromoCodeClickListener) {
    onMutation();
    this.onEnterPromoCodeClickListener = onEnterPromoCodeClickListener;
    return this;
  }

  public Function1<? super DrawerBonusItemVO, Unit> onEnterPromoCodeClickListener() {
    return onEnterPromoCodeClickListener;
  }

  @Override
  public DrawerBonusItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ layout(int layoutRes) {
    // Refuses layout resources because the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerBonusItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerBonusItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row, for example returning 3 in a 3-column grid at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public DrawerBonusItemWidget_ reset() {
    // Everything is cleared, including bit 0, so acceptState must be set again before the model
    // can pass addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onItemClickListener = null;
    onEnterPromoCodeClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DrawerBonusItemWidget_)) return false;
    if (!super.equals(o)) return false;
    DrawerBonusItemWidget_ that = (DrawerBonusItemWidget_) o;
    // The four lifecycle listeners are compared by presence only, like the click callbacks below.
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
    // acceptState is the only field compared by value, so it alone decides whether two rows with
    // the same set of listeners count as equal.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    if ((onEnterPromoCodeClickListener == null) != (that.onEnterPromoCodeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so models that equals treats as the same also
    // hash the same; with acceptState and all listeners null the result is 31^7 times
    // super.hashCode().
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    result = 31 * result + (onEnterPromoCodeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only acceptState, followed by the base model's own text.
    return "DrawerBonusItemWidget_{" +
        "acceptState_DrawerBonusItemVO=" + acceptState +
        "}" + super.toString();
  }
}
