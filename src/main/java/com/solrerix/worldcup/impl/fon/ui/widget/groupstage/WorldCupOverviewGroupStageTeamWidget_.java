/*
 * Epoxy model that holds one required team view object for a group-stage team widget built in
 * code, and pushes that object into the widget when the list binds. viewObject(...) stores the
 * object and sets the only bit in the assigned-attributes set, and addTo throws if that bit is
 * still clear. On bind the object is copied into the widget, and the copy is skipped when the
 * previous model of this class held an equal object. Four optional listeners are called on bind,
 * unbind and visibility events. Every setter calls onMutation, and the pre- and post-bind checks
 * compare the model's state with its state when it was added.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage;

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

public class WorldCupOverviewGroupStageTeamWidget_ extends EpoxyModel<WorldCupOverviewGroupStageTeamWidget>
    implements GeneratedModel<WorldCupOverviewGroupStageTeamWidget>, WorldCupOverviewGroupStageTeamWidgetBuilder {
  /**
   * Optional listeners: they are null until their setter is called, and reset clears them again;
   * equals and hashCode only check whether each one is present.
   */
  private OnModelBoundListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per required attribute: bit 0 records that viewObject(...) was called, addTo checks it
   * and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The viewObject(...) setter rejects null, so this is null only before that setter is called or
   * after reset.
   */
  private WorldCupOverviewGroupStageTeamVO viewObject_WorldCupOverviewGroupStageTeamVO;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs after the base add and debug validation, so a model with
    // no view object fails when it is added to the controller rather than later during bind.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget buildView(ViewGroup parent) {
    // The widget is built from the parent's context instead of a layout resource, which is why
    // layout(int) and getDefaultLayout throw; it fills the parent's width and wraps its content
    // height.
    WorldCupOverviewGroupStageTeamWidget v = new WorldCupOverviewGroupStageTeamWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WorldCupOverviewGroupStageTeamWidget object, final int position) {
    // Fails if the model's state differs from its state when it was added to the controller, so a
    // change made in between is caught before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupOverviewGroupStageTeamWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_WorldCupOverviewGroupStageTeamVO);
  }

  @Override
  public void bind(final WorldCupOverviewGroupStageTeamWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof WorldCupOverviewGroupStageTeamWidget_)) {
      bind(object);
      return;
    }
    WorldCupOverviewGroupStageTeamWidget_ that = (WorldCupOverviewGroupStageTeamWidget_)previousModel;
    super.bind(object);
    // Null-safe comparison: the setter runs only when the objects differ, for example when the old
    // one is null and the new one is not, or when equals returns false; if the two are equal, the
    // widget keeps what it already shows.
    if ((viewObject_WorldCupOverviewGroupStageTeamVO != null ? !viewObject_WorldCupOverviewGroupStageTeamVO.equals(that.viewObject_WorldCupOverviewGroupStageTeamVO) : that.viewObject_WorldCupOverviewGroupStageTeamVO != null)) {
      object.setViewObject(viewObject_WorldCupOverviewGroupStageTeamVO);
    }
  }

  @Override
  public void handlePostBind(final WorldCupOverviewGroupStageTeamWidget object, int position) {
    // The bound listener runs after the widget holds its data, and the state check after it
    // catches changes that bind or the listener made to this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ onBind(
      OnModelBoundListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> listener) {
    // onMutation runs before the field changes, so the base class can report a change to a model
    // that a controller already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupOverviewGroupStageTeamWidget object) {
    // The base unbind runs first, then the unbound listener, if one is set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ onUnbind(
      OnModelUnboundListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WorldCupOverviewGroupStageTeamWidget object) {
    // The listener sees the new state before the base class handles it; the percentage callback
    // below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupOverviewGroupStageTeamWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ viewObject(WorldCupOverviewGroupStageTeamVO viewObject) {
    // Rejecting null here means a set bit 0 always comes with a non-null view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupOverviewGroupStageTeamVO = viewObject;
    return this;
  }

  /**
   * Returns null before viewObject(...) is called and after reset.
   */
  public WorldCupOverviewGroupStageTeamVO viewObject() {
    return viewObject_WorldCupOverviewGroupStageTeamVO;
  }

  /**
   * Each id overload passes the key to the base class and returns this, so chained calls keep this
   * model's type.
   */
  @Override
  public WorldCupOverviewGroupStageTeamWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Always throws, because buildView creates the widget in code and a layout resource has nothing
   * to inflate.
   */
  @Override
  public WorldCupOverviewGroupStageTeamWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only delegate to the base class and return this for chaining.
   */
  @Override
  public WorldCupOverviewGroupStageTeamWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // Constant view type shared by every instance of this model
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): this model has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupOverviewGroupStageTeamWidget_ reset() {
    // Clears every listener, the required bit and the view object, so viewObject(...) must be
    // called again before the model can be added; the base reset then clears its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupOverviewGroupStageTeamVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Two models are equal when their base state matches, the same set of listeners is present,
    // and their view objects are equal; which listener instance is set does not matter.
    if (o == this) return true;
    if (!(o instanceof WorldCupOverviewGroupStageTeamWidget_)) return false;
    if (!super.equals(o)) return false;
    WorldCupOverviewGroupStageTeamWidget_ that = (WorldCupOverviewGroupStageTeamWidget_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((viewObject_WorldCupOverviewGroupStageTeamVO != null ? !viewObject_WorldCupOverviewGroupStageTeamVO.equals(that.viewObject_WorldCupOverviewGroupStageTeamVO) : that.viewObject_WorldCupOverviewGroupStageTeamVO != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals: each listener adds 1 if present and 0 if absent, so two models whose
    // listeners differ but are all set get the same hash; the view object adds its own hash, or 0
    // if it is null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + ((viewObject_WorldCupOverviewGroupStageTeamVO != null ? viewObject_WorldCupOverviewGroupStageTeamVO.hashCode() : 0));
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is listed here; the base class's text is appended after the closing
    // brace.
    return "WorldCupOverviewGroupStageTeamWidget_{"
        + "viewObject_WorldCupOverviewGroupStageTeamVO=" + viewObject_WorldCupOverviewGroupStageTeamVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Asks for every span, so in a grid of 4 columns this item gets 4 and takes a full row.
    return totalSpanCount;
  }
}
