/*
 * Describes one full-width row in an Epoxy list of allowed auth methods: callers set a required
 * view object and an optional selection callback through chained setters, then add the model to an
 * EpoxyController. Epoxy then calls buildView to create an AllowedAuthMethodWidget, bind to push
 * the two values into it, and unbind to detach the callback. Every setter calls onMutation first,
 * so changes made after the model is added can be caught by the checks in handlePreBind and
 * handlePostBind. equals and hashCode compare the view object by value but the callback and
 * listeners only by presence, and Epoxy's diffing relies on that.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AllowedAuthMethodWidget_ extends EpoxyModel<AllowedAuthMethodWidget>
    implements GeneratedModel<AllowedAuthMethodWidget>, AllowedAuthMethodWidgetBuilder {
  private OnModelBoundListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> onModelBoundListener;

  private OnModelUnboundListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> onModelVisibilityChangedListener;

  /**
   * Only bit 0 is used: it records that viewObject was set, is checked by addTo and is cleared by
   * reset.
   */
  private final BitSet assignedAttributes_ = new BitSet(2);

  /**
   * Compared only by null-ness in equals, hashCode and the diff bind, so swapping one non-null
   * lambda for another does not count as a change.
   */
  private Function1<? super AuthMethod, Unit> onAuthMethodSelected_Function1 = null;

  /**
   * Required row content; compared with equals, so a different value triggers a rebind of just
   * this field.
   */
  private AllowedAuthMethodVO viewObject;

  public AllowedAuthMethodWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check runs after the model is added, so a model without viewObject
    // throws IllegalStateException while the controller builds its models instead of binding an
    // empty row.
    addWithDebugValidation(controller);
    if (!assignedAttributes_.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AllowedAuthMethodWidget buildView(ViewGroup parent) {
    AllowedAuthMethodWidget v = new AllowedAuthMethodWidget(parent.getContext());
    // Width matches the parent and height wraps the content, which fits the full-span rows
    // returned by getSpanSize.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AllowedAuthMethodWidget object, final int position) {
    // Detects setter calls made after the model was added; each setter's onMutation call is what
    // makes such changes detectable.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AllowedAuthMethodWidget object) {
    super.bind(object);
    // A full bind always pushes both values, including a null callback, so a recycled view never
    // keeps data from a previous row.
    object.setViewObject(viewObject);
    object.setOnAuthMethodSelected(onAuthMethodSelected_Function1);
  }

  @Override
  public void bind(final AllowedAuthMethodWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so fall back to a full
    // bind.
    if (!(previousModel instanceof AllowedAuthMethodWidget_)) {
      bind(object);
      return;
    }
    AllowedAuthMethodWidget_ that = (AllowedAuthMethodWidget_) previousModel;
    super.bind(object);
    // Pushes viewObject only when it differs by equals; an equal value leaves the view untouched.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
    // Only a change between null and non-null pushes the callback; for example, replacing lambda A
    // with lambda B calls no setter here, so the view keeps A.
    if ((onAuthMethodSelected_Function1 == null) != (that.onAuthMethodSelected_Function1 == null)) {
      object.setOnAuthMethodSelected(onAuthMethodSelected_Function1);
    }
  }

  @Override
  public void handlePostBind(final AllowedAuthMethodWidget object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // A second check after the bound listener runs catches mutations made inside bind or the
    // listener itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AllowedAuthMethodWidget_ onBind(
      OnModelBoundListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(AllowedAuthMethodWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Detaches the callback so the recycled view holds no reference to it; the view object remains
    // until the next bind overwrites it.
    object.setOnAuthMethodSelected(null);
  }

  @Override
  public AllowedAuthMethodWidget_ onUnbind(
      OnModelUnboundListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AllowedAuthMethodWidget object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The listener is notified before the superclass handles the state change.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AllowedAuthMethodWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AllowedAuthMethodWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AllowedAuthMethodWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ viewObject(AllowedAuthMethodVO viewObject) {
    // Null is rejected with IllegalArgumentException before the required flag is set, so a failed
    // call leaves the model unassigned.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public AllowedAuthMethodVO viewObject() {
    return viewObject;
  }

  @Override
  public AllowedAuthMethodWidget_ onAuthMethodSelected(
      Function1<? super AuthMethod, Unit> onAuthMethodSelected) {
    onMutation();
    this.onAuthMethodSelected_Function1 = onAuthMethodSelected;
    return this;
  }

  /**
   * Returns the callback as stored, which may be null.
   */
  public Function1<? super AuthMethod, Unit> onAuthMethodSelected() {
    return onAuthMethodSelected_Function1;
  }

  @Override
  public AllowedAuthMethodWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ layout(int layoutRes) {
    // The view is always built in code by buildView, so a layout resource cannot be used;
    // getDefaultLayout refuses in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AllowedAuthMethodWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AllowedAuthMethodWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every field to its default, including the required flag, so the model needs a new
   * viewObject before it can be added again.
   */
  @Override
  public AllowedAuthMethodWidget_ reset() {
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    assignedAttributes_.clear();
    viewObject = null;
    onAuthMethodSelected_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AllowedAuthMethodWidget_)) return false;
    // Listeners are compared only by whether they are set, so two models that differ only in
    // listener identity are treated as equal.
    if (!super.equals(o)) return false;
    AllowedAuthMethodWidget_ that = (AllowedAuthMethodWidget_) o;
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
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if ((onAuthMethodSelected_Function1 == null) != (that.onAuthMethodSelected_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback contribute 1 or 0 for presence and viewObject
    // its own hash, so equal models always hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onAuthMethodSelected_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is shown; listeners and the callback are left out.
    return "AllowedAuthMethodWidget_{"
        + "viewObject_AllowedAuthMethodVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
