/*
 * Describes one full-width reward row in an Epoxy list. It holds a required RewardVO and an
 * optional click callback that receives a String, builds a RewardWidget view in code, and copies
 * both values onto that view when bound. Each setter calls onMutation so Epoxy can detect edits
 * made after the model was added to a controller, and addTo then checks that viewObject was set.
 * Equality and hashing compare the view object by value but every callback only by whether it is
 * null, and the diffing bind follows the same rule.
 */
package com.solrerix.ui.bonuses.widget.main;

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

public class RewardWidget_ extends EpoxyModel<RewardWidget> implements GeneratedModel<RewardWidget>, RewardWidgetBuilder {
  private OnModelBoundListener<RewardWidget_, RewardWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RewardWidget_, RewardWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RewardWidget_, RewardWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RewardWidget_, RewardWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject was assigned; addTo requires it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private RewardVO viewObject_RewardVO;
  /**
   * Optional, so bind may pass null to the view when no callback was given.
   */
  private Function1<? super String, Unit> onRewardClickListener_Function1 = null;

  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked when the model is added, so a row missing its view object fails here instead of
    // later during bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public RewardWidget buildView(ViewGroup parent) {
    RewardWidget rewardWidget = new RewardWidget(parent.getContext());
    // Width matches the parent and height wraps the content, so each row spans the whole list
    // width.
    rewardWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return rewardWidget;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "PMD.UnnecessaryCast",
      "PMD.UselessOverridingMethod"
  })
  public void handlePreBind(final EpoxyViewHolder holder, final RewardWidget object, final int position) {
    // Throws if any setter ran between addTo and this bind, comparing the current state with what
    // was recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RewardWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_RewardVO);
    object.setOnRewardClickListener(onRewardClickListener_Function1);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "PMD.UnnecessaryCast",
      "PMD.UselessOverridingMethod"
  })
  public void bind(final RewardWidget object, EpoxyModel previousModel) {
    // With no earlier RewardWidget_ to compare against, every property is pushed through the plain
    // bind.
    if (!(previousModel instanceof RewardWidget_)) {
      bind(object);
      return;
    }
    RewardWidget_ that = (RewardWidget_) previousModel;
    super.bind(object);
    // Reapplied only when the values differ by equals, which includes a change between null and
    // non-null.
    if ((viewObject_RewardVO != null ? !viewObject_RewardVO.equals(that.viewObject_RewardVO) : that.viewObject_RewardVO != null)) {
      object.setViewObject(viewObject_RewardVO);
    }
    // Reapplied only when the callback switches between null and non-null; for example null then
    // set runs the setter, while set then set leaves the view's current callback in place.
    if (((onRewardClickListener_Function1 == null) != (that.onRewardClickListener_Function1 == null))) {
      object.setOnRewardClickListener(onRewardClickListener_Function1);
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "PMD.UnnecessaryCast",
      "PMD.UselessOverridingMethod"
  })
  public void handlePostBind(final RewardWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches changes made during bind itself or by the bound listener just called.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RewardWidget_ onBind(OnModelBoundListener<RewardWidget_, RewardWidget> listener) {
    // Marks the model as changed so edits after it was added to a controller can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RewardWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's callback so a recycled view no longer holds the old listener.
    object.setOnRewardClickListener(null);
  }

  @Override
  public RewardWidget_ onUnbind(OnModelUnboundListener<RewardWidget_, RewardWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final RewardWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener runs before the base class handling for the same visibility event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RewardWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RewardWidget_, RewardWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RewardWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RewardWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RewardWidget_, RewardWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RewardWidget_ viewObject(RewardVO viewObject) {
    // Null is rejected, so while bit 0 is set the view object is never null.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // The bit is set before onMutation and the assignment, so addTo sees the attribute as
    // provided.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_RewardVO = viewObject;
    return this;
  }

  public RewardVO viewObject() {
    return viewObject_RewardVO;
  }

  @Override
  public RewardWidget_ onRewardClickListener(Function1<? super String, Unit> onRewardClickListener) {
    onMutation();
    this.onRewardClickListener_Function1 = onRewardClickListener;
    return this;
  }

  public Function1<? super String, Unit> onRewardClickListener() {
    return onRewardClickListener_Function1;
  }

  @Override
  public RewardWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RewardWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RewardWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RewardWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RewardWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RewardWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RewardWidget_ layout(int layoutRes) {
    // The view is created in buildView, so any layout-resource path is refused with an exception.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RewardWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RewardWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public RewardWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RewardWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout: there is no layout resource behind this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RewardWidget_ reset() {
    // Every listener, the required-attribute bits and both properties are cleared before the base
    // reset, which returns the model to its unconfigured state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_RewardVO = null;
    onRewardClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RewardWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RewardWidget_ that = (RewardWidget_) o;
    // Listeners compare only by nullness, which matches hashCode adding 1 or 0 for each of them.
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
    if ((viewObject_RewardVO != null ? !viewObject_RewardVO.equals(that.viewObject_RewardVO) : that.viewObject_RewardVO != null)) {
      return false;
    }
    if (((onRewardClickListener_Function1 == null) != (that.onRewardClickListener_Function1 == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the view object contributes its own hash; for example, with just a bound listener set
    // and no view object, the terms after super are 1, 0, 0, 0, 0, 0.
    result = 31 * result + (viewObject_RewardVO != null ? viewObject_RewardVO.hashCode() : 0);
    result = 31 * result + (onRewardClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RewardWidget_{"
        + "viewObject_RewardVO=" + viewObject_RewardVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill every column of a grid, for example 3 of 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 as this model's view type.
    return 0;
  }
}
