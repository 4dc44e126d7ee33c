/*
 * Epoxy model that builds a full-width WorldCupStatisticsRowWidget in code and binds a required
 * WorldCupStatisticsRowVO to it. Setters call onMutation before they change state, and the
 * pre-bind and post-bind checks reject any change made after the model was added to a controller.
 * A one-bit BitSet records whether the view object was set, and addTo throws if it was not. Four
 * optional lifecycle listeners are forwarded from the bind, unbind and visibility callbacks.
 * equals and hashCode cover the view object but only whether each listener is present.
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

public class WorldCupStatisticsRowWidget_ extends EpoxyModel<WorldCupStatisticsRowWidget>
    implements GeneratedModel<WorldCupStatisticsRowWidget>, WorldCupStatisticsRowWidgetBuilder {
  /**
   * Bit 0 is set only by viewObject(WorldCupStatisticsRowVO) and cleared by reset; it is the
   * single required attribute, hence size 1.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private OnModelBoundListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until the setter succeeds, because the setter rejects null; reset sets it back to
   * null.
   */
  private WorldCupStatisticsRowVO viewObject_WorldCupStatisticsRowVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required check runs after super.addTo and the debug validation, so a model built with
    // only an id is rejected here.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupStatisticsRowWidget buildView(ViewGroup parent) {
    WorldCupStatisticsRowWidget view = new WorldCupStatisticsRowWidget(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets the parent
    // apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupStatisticsRowWidget object, final int position) {
    // Compares the model with the state captured when it was added, so a setter called after addTo
    // fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void bind(final WorldCupStatisticsRowWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_WorldCupStatisticsRowVO);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void bind(final WorldCupStatisticsRowWidget object, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof, so the view gets a full bind
    // instead of a diff.
    if (!(previousModel instanceof WorldCupStatisticsRowWidget_)) {
      bind(object);
      return;
    }
    WorldCupStatisticsRowWidget_ that = (WorldCupStatisticsRowWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: the view object is pushed only when it differs, e.g. two equal VOs
    // skip setViewObject, and null against null also skips.
    if ((viewObject_WorldCupStatisticsRowVO != null ? !viewObject_WorldCupStatisticsRowVO.equals(that.viewObject_WorldCupStatisticsRowVO) : that.viewObject_WorldCupStatisticsRowVO != null)) {
      object.setViewObject(viewObject_WorldCupStatisticsRowVO);
    }
  }

  @Override
  public void handlePostBind(final WorldCupStatisticsRowWidget object, int position) {
    // The listener runs before the post-bind check, so a listener that mutates this model causes
    // that check to throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupStatisticsRowWidget_ onBind(
      OnModelBoundListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> listener) {
    // onMutation runs before the assignment, so a change to a model already added to a controller
    // is caught before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupStatisticsRowWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WorldCupStatisticsRowWidget_ onUnbind(
      OnModelUnboundListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupStatisticsRowWidget object) {
    // The user listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupStatisticsRowWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupStatisticsRowWidget object) {
    // The listener receives both the percentages and the pixel sizes of the visible area before
    // the base class is told.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupStatisticsRowWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupStatisticsRowWidget_, WorldCupStatisticsRowWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ viewObject(WorldCupStatisticsRowVO viewObject) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model still missing its
    // required value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupStatisticsRowVO = viewObject;
    return this;
  }

  /**
   * Returns null until the setter has succeeded, or after reset.
   */
  public WorldCupStatisticsRowVO viewObject() {
    return viewObject_WorldCupStatisticsRowVO;
  }

  @Override
  public WorldCupStatisticsRowWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ layout(int layoutRes) {
    // buildView creates the widget in code, so a layout resource id has no use and is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupStatisticsRowWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupStatisticsRowWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for the same reason; the view always comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public WorldCupStatisticsRowWidget_ reset() {
    // Listeners, the required flag and the view object are cleared before super.reset, leaving the
    // model as if newly created.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupStatisticsRowVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorldCupStatisticsRowWidget_)) {
      return false;
    }
    // The base comparison runs first, so models that differ in the state held by the base class
    // are unequal before any field here is checked.
    if (!super.equals(o)) {
      return false;
    }
    WorldCupStatisticsRowWidget_ that = (WorldCupStatisticsRowWidget_) o;
    // Only listener presence is compared, so a new lambda instance on each rebuild does not make
    // otherwise equal models differ.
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
    // Same null-safe rule as in bind: two null view objects count as equal.
    if ((viewObject_WorldCupStatisticsRowVO != null ? !viewObject_WorldCupStatisticsRowVO.equals(that.viewObject_WorldCupStatisticsRowVO) : that.viewObject_WorldCupStatisticsRowVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 or 0 per listener; e.g. with only a bound listener set, the
    // second step yields 31 times the base hash plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null view object contributes 0, so two models with no view object and the same listener
    // presence get equal hashes.
    result = 31 * result + (viewObject_WorldCupStatisticsRowVO != null ? viewObject_WorldCupStatisticsRowVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; the base class text is appended after the closing
    // brace.
    return "WorldCupStatisticsRowWidget_{" +
        "viewObject_WorldCupStatisticsRowVO=" + viewObject_WorldCupStatisticsRowVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning spanCount makes the row take every span in its row, e.g. 3 of 3 in a three-column
    // grid.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance of this model reports view type 0.
    return 0;
  }
}
