/*
 * Epoxy model that builds RecentQueryWidget views in code and passes them a RecentQueryVO and a
 * click callback that takes a String. Each setter marks the value in a bit set and calls
 * onMutation. addTo then refuses the model unless both values were set. bind copies the state onto
 * the view, while the diffing bind overload re-pushes only what differs from the previous model.
 * equals and hashCode compare viewObject by value but compare listeners only by whether they are
 * present.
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

public class RecentQueryWidget_ extends EpoxyModel<RecentQueryWidget> implements GeneratedModel<RecentQueryWidget>, RecentQueryWidgetBuilder {
  /**
   * Bit 0 records that onClickListener was set and bit 1 records viewObject; only reset clears
   * them.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private OnModelBoundListener<RecentQueryWidget_, RecentQueryWidget> onModelBoundListener;

  private OnModelUnboundListener<RecentQueryWidget_, RecentQueryWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<RecentQueryWidget_, RecentQueryWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<RecentQueryWidget_, RecentQueryWidget> onModelVisibilityChangedListener;

  private Function1<? super String, Unit> onClickListener;

  private RecentQueryVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the model has joined the controller, so a missing required value
    // fails while the controller is building its models, before any view is bound.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for onClickListener");
    }
  }

  @Override
  public RecentQueryWidget buildView(ViewGroup parent) {
    RecentQueryWidget v = new RecentQueryWidget(parent.getContext());
    // The widget spans the parent's full width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RecentQueryWidget object, int position) {
    // Fails with this message if any setter changed the model after addTo, since the controller's
    // diff would no longer match the model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RecentQueryWidget object) {
    super.bind(object);
    object.viewObject(viewObject);
    object.onClickListener(onClickListener);
  }

  @Override
  public void bind(RecentQueryWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof RecentQueryWidget_)) {
      bind(object);
      return;
    }
    RecentQueryWidget_ that = (RecentQueryWidget_) previousModel;
    super.bind(object);
    // viewObject is pushed when exactly one side is null or the two differ by equals. For example,
    // two equal VOs for the same query skip the call and leave the view untouched.
    if ((viewObject == null) != (that.viewObject == null)) {
      object.viewObject(viewObject);
    } else if (viewObject != null) {
      if (viewObject.equals(that.viewObject) == false) {
        object.viewObject(viewObject);
      }
    }
    // Listeners are compared only by presence. When both models hold one, the view keeps the
    // listener it already has.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.onClickListener(onClickListener);
    }
  }

  @Override
  public void handlePostBind(RecentQueryWidget object, int position) {
    // The bound listener runs before the check, so a listener that mutates this model causes the
    // "during the bind call" failure.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecentQueryWidget_ onBind(OnModelBoundListener<RecentQueryWidget_, RecentQueryWidget> listener) {
    // As in every setter here, onMutation runs before the field is stored.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(RecentQueryWidget object) {
    super.unbind(object);
    // Fires only after the superclass unbind has run.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public RecentQueryWidget_ onUnbind(OnModelUnboundListener<RecentQueryWidget_, RecentQueryWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RecentQueryWidget object) {
    // The custom listener hears the visibility state before the superclass handler does.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecentQueryWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecentQueryWidget_, RecentQueryWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RecentQueryWidget object) {
    // The listener receives both percentages and pixel sizes, then the superclass handles the same
    // values.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecentQueryWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<RecentQueryWidget_, RecentQueryWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public RecentQueryWidget_ onClickListener(
      Function1<? super String, Unit> onClickListener) {
    // Null is rejected before the bit is set, so bit 0 always means a real listener is held.
    if (onClickListener == null) {
      throw new IllegalArgumentException("onClickListener cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Returns null until a listener is set, and again after reset.
   */
  public Function1<? super String, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public RecentQueryWidget_ viewObject(RecentQueryVO viewObject) {
    // Rejecting null first means bit 1 implies a non-null viewObject, which bind relies on when it
    // passes the value on.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public RecentQueryVO viewObject() {
    return viewObject;
  }

  @Override
  public RecentQueryWidget_ id(long id) {
    // Each id overload delegates to the superclass and returns this typed model so calls can
    // chain.
    super.id(id);
    return this;
  }

  @Override
  public RecentQueryWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecentQueryWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecentQueryWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecentQueryWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RecentQueryWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecentQueryWidget_ layout(int layoutRes) {
    // Views come from buildView, so configuring a layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RecentQueryWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecentQueryWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public RecentQueryWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecentQueryWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout: there is no layout resource to fall back on.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RecentQueryWidget_ reset() {
    // Clears all listeners, both required bits and both values, so addTo throws again until
    // viewObject and onClickListener are both set anew.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    onClickListener = null;
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Besides the class check, the superclass state must match before any field of this class is
    // compared.
    if (o instanceof RecentQueryWidget_ == false) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecentQueryWidget_ that = (RecentQueryWidget_) o;
    // Listener fields count only by null versus non-null, so two models with different lambdas are
    // equal here. This matches hashCode, which adds only 1 or 0 per listener.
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
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    // viewObject is the one field compared by value; two null values count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0. With only the click listener and viewObject set, the listener
    // lines give 31*(31*(31*(31*(31*s)))) + 1 for superclass hash s, and that result is then
    // multiplied by 31 and the VO hash is added.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed, followed by the superclass string.
    return "RecentQueryWidget_{"
        + "viewObject_RecentQueryVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the item fill a whole row in a grid layout.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
