/*
 * Epoxy model that creates a full-width ConfigureVisualEventWidget in code and passes it a
 * required view object and an optional VisualEventMode callback. Chained setters store values and
 * call onMutation. addTo rejects the model until viewObject is set. The bind methods copy fields
 * onto the view, and when given a previous model of the same type they skip fields that did not
 * change. equals and hashCode compare the view object by value but every listener only by whether
 * it is present, which matches how the diffing bind decides what to reapply.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.visualsettings.api.VisualEventMode;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConfigureVisualEventWidget_ extends EpoxyModel<ConfigureVisualEventWidget> implements GeneratedModel<ConfigureVisualEventWidget>, ConfigureVisualEventWidgetBuilder {
  private OnModelBoundListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> onModelBoundListener;

  private OnModelUnboundListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 records that viewObject was assigned; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private ConfigureVisualEventVO viewObject;

  /**
   * Optional callback with no required bit, so a model may be added and bound with it still null.
   */
  private Function1<? super VisualEventMode, Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then Epoxy's debug validation, and only then the required-attribute
    // check.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model that never received viewObject fails here when it is added, not later during bind.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public ConfigureVisualEventWidget buildView(ViewGroup parent) {
    ConfigureVisualEventWidget v = new ConfigureVisualEventWidget(parent.getContext());
    // MATCH_PARENT width with WRAP_CONTENT height makes each item fill the row and size itself to
    // its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConfigureVisualEventWidget object,
      final int position) {
    // Fails the bind if a setter changed the model after it was added, since the controller's
    // diffing relies on the state the model had when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ConfigureVisualEventWidget object) {
    super.bind(object);
    // The view object is set before the listener; both are applied on every full bind.
    object.setViewObject(viewObject);
    object.setListener(listener);
  }

  @Override
  public void bind(final ConfigureVisualEventWidget object, EpoxyModel previousModel) {
    // Any other model type, or null, fails instanceof and falls back to a full bind.
    if (!(previousModel instanceof ConfigureVisualEventWidget_)) {
      bind(object);
      return;
    }
    ConfigureVisualEventWidget_ that = (ConfigureVisualEventWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: if both are null nothing is set; if the old one was A and the new one
    // is B with A.equals(B) false, setViewObject(B) is called.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
    // Only a change in nullness reapplies the listener, so replacing one non-null callback with
    // another does not call setListener here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  @Override
  public void handlePostBind(final ConfigureVisualEventWidget object, int position) {
    // The bound callback runs first, then a check that nothing mutated the model during binding,
    // and afterPropsSet comes last so the view sees every property already set.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public ConfigureVisualEventWidget_ onBind(
      OnModelBoundListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> listener) {
    // Epoxy's mutation guard runs before the new listener is stored.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ConfigureVisualEventWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind stops the recycled view from calling into this model's
    // listener.
    object.setListener(null);
  }

  @Override
  public ConfigureVisualEventWidget_ onUnbind(
      OnModelUnboundListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ConfigureVisualEventWidget object) {
    // The caller's listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ConfigureVisualEventWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ConfigureVisualEventWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ConfigureVisualEventWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ viewObject(ConfigureVisualEventVO viewObject) {
    // Null is rejected before the assigned bit is set, so a failed call leaves the
    // required-attribute check unsatisfied.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    this.assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public ConfigureVisualEventVO viewObject() {
    return viewObject;
  }

  @Override
  public ConfigureVisualEventWidget_ listener(
      Function1<? super VisualEventMode, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public Function1<? super VisualEventMode, Unit> listener() {
    return listener;
  }

  @Override
  public ConfigureVisualEventWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ layout(int layoutRes) {
    // Layout resources cannot be used because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfigureVisualEventWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConfigureVisualEventWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes this item take the full width of any grid.
    return totalSpanCount;
  }

  // Programmatic views have no layout resource to derive the view type from
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ConfigureVisualEventWidget_ reset() {
    // Everything is cleared, including the assigned bit, so a reused model must receive viewObject
    // again before addTo will accept it.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.viewObject = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConfigureVisualEventWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConfigureVisualEventWidget_ that = (ConfigureVisualEventWidget_) o;
    // Listeners count as equal whenever both are null or both are non-null, whatever their
    // identity.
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
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds only 1 or 0; two models that differ only in whether listener is set
    // differ by 1 in the last step.
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; listeners are left out.
    return "ConfigureVisualEventWidget_{"
        + "viewObject_ConfigureVisualEventVO=" + viewObject
        + "}"
        + super.toString();
  }
}
