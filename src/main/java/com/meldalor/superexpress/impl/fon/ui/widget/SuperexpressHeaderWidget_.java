/*
 * Describes one full-width header row in an Epoxy list, whose SuperexpressHeaderWidget is built in
 * code instead of from a layout resource. Callers set a required view object, an optional
 * info-click callback, lifecycle listeners and an id through chained setters, then call addTo on a
 * controller. When the view is bound, Epoxy calls handlePreBind, then bind, then handlePostBind.
 * bind pushes the view object and callback onto the view, and the overload that takes a previous
 * model pushes only what differs. Every setter calls onMutation so that changes made after adding
 * are caught. equals and hashCode compare the view object by value but each callback only by
 * whether it is set, and that comparison drives diffing.
 */
package com.meldalor.superexpress.impl.fon.ui.widget;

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

public class SuperexpressHeaderWidget_ extends EpoxyModel<SuperexpressHeaderWidget> implements GeneratedModel<SuperexpressHeaderWidget>, SuperexpressHeaderWidgetBuilder {
  private OnModelBoundListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject(...) was called: addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private SuperexpressHeaderVO viewObject_SuperexpressHeaderVO;
  /**
   * Stays null unless onInfoClickListener(...) is called, so bind then hands the view a null
   * callback.
   */
  private Function1<? super String, Unit> onInfoClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required view object is enforced when the model joins a controller, so a missing value
    // fails while the list is built rather than when a row is shown.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SuperexpressHeaderWidget buildView(ViewGroup parent) {
    SuperexpressHeaderWidget v = new SuperexpressHeaderWidget(parent.getContext());
    // Full width and content height, so each header stretches across the list and sizes itself to
    // its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SuperexpressHeaderWidget object, final int position) {
    // Compares against the state recorded at addTo, so any setter called after adding makes this
    // throw before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SuperexpressHeaderWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_SuperexpressHeaderVO);
    // The view object is set before the callback, and both are set on every full bind.
    object.setOnInfoClickListener(onInfoClickListener_Function1);
  }

  @Override
  public void bind(final SuperexpressHeaderWidget object, EpoxyModel previousModel) {
    // Any previous model that is not this type, including null, gets a full bind, because its
    // fields cannot be compared.
    if (!(previousModel instanceof SuperexpressHeaderWidget_)) {
      bind(object);
      return;
    }
    SuperexpressHeaderWidget_ that = (SuperexpressHeaderWidget_) previousModel;
    super.bind(object);
    // Null-safe equality: two null view objects, or two that are equal by equals, skip the setter.
    // A null and a non-null one, or two unequal ones, re-push the value.
    if (this.viewObject_SuperexpressHeaderVO != null ? !this.viewObject_SuperexpressHeaderVO.equals(that.viewObject_SuperexpressHeaderVO) : that.viewObject_SuperexpressHeaderVO != null) {
      object.setViewObject(viewObject_SuperexpressHeaderVO);
    }
    // The callback is re-pushed only when its presence changes, so replacing one non-null lambda
    // with another leaves the earlier lambda on the view.
    if ((onInfoClickListener_Function1 == null) != (that.onInfoClickListener_Function1 == null)) {
      object.setOnInfoClickListener(onInfoClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final SuperexpressHeaderWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the post-bind check, so if it mutates the model the next
      // line throws.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after all properties are on the view, so the widget can react to the full set
    // at once.
    object.afterPropsSet();
  }

  @Override
  public SuperexpressHeaderWidget_ onBind(
      OnModelBoundListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressHeaderWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's callback on unbind, so a view that is recycled or detached no longer holds
    // this model's lambda.
    object.setOnInfoClickListener(null);
  }

  @Override
  public SuperexpressHeaderWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, final SuperexpressHeaderWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener is notified before the base class handles the new state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public SuperexpressHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SuperexpressHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,  visibleHeight,  visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ viewObject(SuperexpressHeaderVO viewObject) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model counted as
    // unassigned.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Marking the attribute before onMutation keeps addTo's required check in step with every
    // successful assignment.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SuperexpressHeaderVO = viewObject;
    return this;
  }

  public SuperexpressHeaderVO viewObject() {
    return viewObject_SuperexpressHeaderVO;
  }

  @Override
  public SuperexpressHeaderWidget_ onInfoClickListener(
      Function1<? super String, Unit> onInfoClickListener) {
    // Accepts null, which later clears the callback on the view at the next full bind.
    onMutation();
    this.onInfoClickListener_Function1 = onInfoClickListener;
    return this;
  }

  public Function1<? super String, Unit> onInfoClickListener() {
    return onInfoClickListener_Function1;
  }

  /**
   * Each id overload delegates to the base model and returns this, so chained calls keep the
   * concrete model type.
   */
  @Override
  public SuperexpressHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ id(
      CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ id(
      CharSequence key1,
      CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ id(
      CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ layout(
      int layoutRes) {
    // Always throws, because buildView creates the view in code and a layout id would never be
    // used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressHeaderWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The override callback is stored by the base model, though getSpanSize below returns the full
    // count whatever it holds.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  // The header always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // Also throws for the same reason as layout: no resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SuperexpressHeaderWidget_ reset() {
    // Listeners, the required-attribute bit and both properties are all cleared, so a reset model
    // must get viewObject again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_SuperexpressHeaderVO = null;
    onInfoClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SuperexpressHeaderWidget_)) return false;
    // The base comparison runs first, so models that differ in base-class state are unequal before
    // any field here is checked.
    if (!super.equals(o)) return false;
    SuperexpressHeaderWidget_ that = (SuperexpressHeaderWidget_) o;
    // Listeners compare only by presence: two models holding different non-null listeners still
    // count as equal.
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
    // Uses the same null-safe value test as the diffing bind, so models that compare equal here
    // skip setViewObject there.
    if (viewObject_SuperexpressHeaderVO != null ? !viewObject_SuperexpressHeaderVO.equals(that.viewObject_SuperexpressHeaderVO) : that.viewObject_SuperexpressHeaderVO != null) {
      return false;
    }
    if ((onInfoClickListener_Function1 == null) != (that.onInfoClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches equals' presence test. For example, two models that
    // differ only in which non-null listener they hold get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null view object adds 0; otherwise its own hashCode feeds the running 31-based sum.
    result = 31 * result + (viewObject_SuperexpressHeaderVO != null ? viewObject_SuperexpressHeaderVO.hashCode() : 0);
    result = 31 * result + (onInfoClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the view object and then the base model's string, so callbacks never show in
    // logs.
    return "SuperexpressHeaderWidget_{" +
        "viewObject_SuperexpressHeaderVO=" + viewObject_SuperexpressHeaderVO +
        "}" + super.toString();
  }
}
