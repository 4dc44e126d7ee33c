/*
 * Epoxy model that builds a WorldCupOverviewModeSelectWidget in code and pushes two attributes
 * into it: a required view object and an optional item-selection callback. Callers set attributes
 * through the fluent setters, and each setter calls onMutation so Epoxy can flag changes made
 * after the model was added. addTo then insists the view object was set. Binding against a
 * previous model re-applies only the attributes that differ, and unbind detaches the callback from
 * the view. equals and hashCode compare the view object by value but every listener only by
 * presence, and Epoxy's diffing relies on that.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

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

public class WorldCupOverviewModeSelectWidget_ extends EpoxyModel<WorldCupOverviewModeSelectWidget>
    implements GeneratedModel<WorldCupOverviewModeSelectWidget>, WorldCupOverviewModeSelectWidgetBuilder {
  private OnModelBoundListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> onModelBoundListener;

  private OnModelUnboundListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 is set by viewObject(WorldCupOverviewModeSelectVO) and is the only bit addTo checks.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private WorldCupOverviewModeSelectVO viewObject;

  /**
   * Only null versus non-null matters for this field in equals, hashCode and the diffing bind, so
   * replacing one non-null lambda with another does not count as a change.
   */
  private Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onItemSelectedListener = null;

  public WorldCupOverviewModeSelectWidget_() {
  }

  /**
   * We override addTo so that we can verify all required attributes were set
   */
  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs after super.addTo and the debug validation. A model whose
    // view object was never set therefore fails here with IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupOverviewModeSelectWidget buildView(ViewGroup parent) {
    // The view is built from the parent's context with no layout resource. It is given full width
    // and content height.
    WorldCupOverviewModeSelectWidget v = new WorldCupOverviewModeSelectWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupOverviewModeSelectWidget object,
      final int position) {
    // Compares the model's current state with its state when it was added. Any setter that ran
    // onMutation in between makes this fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupOverviewModeSelectWidget object) {
    super.bind(object);
    // The full bind applies the selection callback first and then the view object.
    object.setOnItemSelectedListener(onItemSelectedListener);
    object.setViewObject(viewObject);
  }

  @Override
  public void bind(final WorldCupOverviewModeSelectWidget object, EpoxyModel previousModel) {
    // When the previous model is not this class, there is nothing to diff against, so every
    // attribute is applied through the full bind.
    if (!(previousModel instanceof WorldCupOverviewModeSelectWidget_)) {
      bind(object);
      return;
    }
    WorldCupOverviewModeSelectWidget_ that = (WorldCupOverviewModeSelectWidget_) previousModel;
    super.bind(object);
    // The callback is pushed only when presence changes, for example from null on the previous
    // model to a lambda on this one.
    if ((onItemSelectedListener == null) != (that.onItemSelectedListener == null)) {
      object.setOnItemSelectedListener(onItemSelectedListener);
    }
    // Null-safe equality check: the view object is re-applied only when it differs by equals,
    // including when one side is null and the other is not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final WorldCupOverviewModeSelectWidget object, int position) {
    // The bound listener runs before the post-bind check. A listener that mutates this model
    // therefore makes the check fail.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ onBind(
      OnModelBoundListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> listener) {
    // onMutation runs before the field is stored, so Epoxy can reject the change on a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupOverviewModeSelectWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind stops a recycled view from keeping this model's lambda.
    object.setOnItemSelectedListener(null);
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ onUnbind(
      OnModelUnboundListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupOverviewModeSelectWidget object) {
    // The registered listener is notified before the base class handles the state change.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final WorldCupOverviewModeSelectWidget object) {
    // The listener receives both percentages and pixel sizes before the base class is called.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewModeSelectWidget_, WorldCupOverviewModeSelectWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ viewObject(WorldCupOverviewModeSelectVO viewObject) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model without a view
    // object and addTo still throws.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Returns whatever was last set, or null after construction or reset.
   */
  public WorldCupOverviewModeSelectVO viewObject() {
    return viewObject;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ onItemSelectedListener(
      Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onItemSelectedListener) {
    onMutation();
    this.onItemSelectedListener = onItemSelectedListener;
    return this;
  }

  public Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onItemSelectedListener() {
    return onItemSelectedListener;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ layout(int layoutRes) {
    // This model always builds its view in code, so a layout resource can never be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always spans the whole row: with totalSpanCount 3, it returns 3 whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // Like layout(int), this always throws, because the view is created in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public WorldCupOverviewModeSelectWidget_ reset() {
    // Reset clears every listener, the view object and the assigned-attribute bits. Until
    // viewObject is set again, addTo will throw.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    onItemSelectedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WorldCupOverviewModeSelectWidget_)) return false;
    // The base class comparison runs first, before any of this model's own fields are checked.
    if (!super.equals(o)) return false;
    WorldCupOverviewModeSelectWidget_ that = (WorldCupOverviewModeSelectWidget_) o;
    // Listeners count as equal whenever both are null or both are non-null. This keeps the result
    // stable across rebuilds that create new lambda instances.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    // The view object is the only attribute compared by value, so its equals decides whether a
    // rebuilt model counts as changed.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((onItemSelectedListener == null) != (that.onItemSelectedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 for presence, matching equals. Two models that are equal therefore
    // always hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // A null view object contributes 0. Otherwise its own hashCode is folded in with the usual
    // multiplier 31.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onItemSelectedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base class description. Listeners are
    // omitted.
    return "WorldCupOverviewModeSelectWidget_{"
        + "viewObject_WorldCupOverviewModeSelectVO=" + viewObject
        + "}"
        + super.toString();
  }
}
