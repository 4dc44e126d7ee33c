/*
 * Epoxy model that creates a full-width WorldCupPlayersHeaderWidget in code and gives it one
 * required WorldCupPlayersHeaderVO. Callers set the view object and the optional bound, unbound
 * and visibility listeners through chained setters. Each setter calls onMutation before it stores
 * its value. addTo refuses the model if the view object was never set. On binding, the value is
 * copied onto the view, or, when a previous model of this type is given, copied only if it differs
 * by equals; equals and hashCode cover the view object and only whether each listener is present.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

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

public class WorldCupPlayersHeaderWidget_ extends EpoxyModel<WorldCupPlayersHeaderWidget> implements GeneratedModel<WorldCupPlayersHeaderWidget>, WorldCupPlayersHeaderWidgetBuilder {
  /**
   * Bit 0 records whether viewObject(...) was called. It is set there, cleared by reset() and
   * checked in addTo.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> onModelBoundListener;

  private OnModelUnboundListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> onModelVisibilityChangedListener;

  private WorldCupPlayersHeaderVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is handed to the controller, so a model that never received a
    // view object fails at add time, not later at bind time.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupPlayersHeaderWidget buildView(ViewGroup parent) {
    // The view is constructed from the parent's context rather than inflated from a layout
    // resource.
    WorldCupPlayersHeaderWidget v = new WorldCupPlayersHeaderWidget(parent.getContext());
    // Margin layout params with MATCH_PARENT width and WRAP_CONTENT height make the header span
    // the list's width and size its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupPlayersHeaderWidget object,
      final int position) {
    // The message marks the window being checked: any setter called between addTo and binding is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupPlayersHeaderWidget object) {
    super.bind(object);
    object.setViewObject(viewObject);
  }

  @Override
  public void bind(final WorldCupPlayersHeaderWidget object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare against, so the full bind
    // runs instead.
    if (!(previousModel instanceof WorldCupPlayersHeaderWidget_)) {
      bind(object);
      return;
    }
    WorldCupPlayersHeaderWidget_ that = (WorldCupPlayersHeaderWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison, so the view is touched only on a change. For example, the same VO on
    // both models skips the call, while a different VO, or a null one on the previous model, calls
    // setViewObject.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final WorldCupPlayersHeaderWidget object, int position) {
    // The listener runs before the post-bind validation, so a listener that changes this model
    // fails with "changed during the bind call".
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupPlayersHeaderWidget_ onBind(
      OnModelBoundListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> listener) {
    // As in every setter here, onMutation runs before the field is written.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupPlayersHeaderWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public WorldCupPlayersHeaderWidget_ onUnbind(
      OnModelUnboundListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupPlayersHeaderWidget object) {
    // The user listener sees the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupPlayersHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupPlayersHeaderWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupPlayersHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayersHeaderWidget_, WorldCupPlayersHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ viewObject(WorldCupPlayersHeaderVO viewObject) {
    // Null is rejected, so once addTo has passed, viewObject holds a non-null value until reset().
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Marks the required attribute as supplied, which lets addTo succeed.
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public WorldCupPlayersHeaderVO viewObject() {
    return viewObject;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ layout(int layoutRes) {
    // Views come only from buildView, so a layout resource cannot be used; this method and
    // getDefaultLayout both throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupPlayersHeaderWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupPlayersHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupPlayersHeaderWidget_ reset() {
    // Returns the model to its unset state: the listeners and view object are cleared and the
    // assigned bit is dropped, so addTo fails again until viewObject(...) is called.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WorldCupPlayersHeaderWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WorldCupPlayersHeaderWidget_ that = (WorldCupPlayersHeaderWidget_) o;
    // Listeners are compared only by presence, not identity, so replacing one listener with
    // another does not make two models unequal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener contributes 1 or 0, and the view object contributes its own
    // hash, folded in with the factor 31.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorldCupPlayersHeaderWidget_{"
        + "viewObject_WorldCupPlayersHeaderVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, for example 3 of 3 in a three-column grid, so the header always
    // occupies a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
