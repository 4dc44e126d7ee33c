/*
 * Describes one full-width play-off page view to an Epoxy RecyclerView controller and pushes its
 * page data and two click callbacks onto a WorldCupPlayOffPageWidget. Callers chain the setters
 * and must supply viewObject before addTo, or adding fails. On bind the model copies its fields
 * into the view, and on a rebind it copies only what differs from the previous model. It then runs
 * the bound listener and calls afterPropsSet on the view. equals and hashCode use the page data by
 * value but each listener only by whether it is set, so Epoxy's diffing and rebinds follow that
 * same rule.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorldCupPlayOffPageWidget_ extends EpoxyModel<WorldCupPlayOffPageWidget> implements GeneratedModel<WorldCupPlayOffPageWidget>, WorldCupPlayOffPageWidgetBuilder {
  private OnModelBoundListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required attributes were assigned. Only bit 0 (viewObject) is ever set or
   * checked; reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private WorldCupPlayOffPage viewObject;

  private Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener;

  private Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs after the base add and debug validation. So a model
    // missing viewObject is already handed to the controller when the IllegalStateException is
    // thrown.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupPlayOffPageWidget buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, with wrap_content in both directions, which
    // is why the layout-resource methods below throw.
    WorldCupPlayOffPageWidget v = new WorldCupPlayOffPageWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WorldCupPlayOffPageWidget object, final int position) {
    // Guards against setters being called between addTo and binding; the message names that
    // window.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupPlayOffPageWidget object) {
    super.bind(object);
    // Fields go onto the view in this order (filter listener, page data, event listener), and
    // afterPropsSet is only called later in handlePostBind.
    object.setOnFilterClickListener(onFilterClickListener);
    object.setViewObject(viewObject);
    object.setOnEventClickListener(onEventClickListener);
  }

  @Override
  public void bind(final WorldCupPlayOffPageWidget object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to compare against, so every field is
    // bound.
    if (!(previousModel instanceof WorldCupPlayOffPageWidget_)) {
      bind(object);
      return;
    }
    WorldCupPlayOffPageWidget_ that = (WorldCupPlayOffPageWidget_) previousModel;
    super.bind(object);
    // Listeners are compared only by null-ness. Going from null to a function, or back, re-sets
    // the listener. Swapping one non-null function for another leaves the view holding the
    // function it already had.
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      object.setOnFilterClickListener(onFilterClickListener);
    }
    // Page data is compared with equals, so an equal but distinct object does not trigger
    // setViewObject again.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
    if ((onEventClickListener == null) != (that.onEventClickListener == null)) {
      object.setOnEventClickListener(onEventClickListener);
    }
  }

  @Override
  public void handlePostBind(final WorldCupPlayOffPageWidget object, int position) {
    // The bound listener runs before the state check and before afterPropsSet, so the view's final
    // step comes after every callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public WorldCupPlayOffPageWidget_ onBind(
      OnModelBoundListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> onModelBoundListener) {
    // onMutation comes before the field write, so the base model can reject the change while it is
    // still unapplied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(WorldCupPlayOffPageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click listeners are detached on unbind; the view keeps its last page data until the
    // next bind.
    object.setOnFilterClickListener(null);
    object.setOnEventClickListener(null);
  }

  @Override
  public WorldCupPlayOffPageWidget_ onUnbind(
      OnModelUnboundListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, WorldCupPlayOffPageWidget object) {
    // The registered listener sees the visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupPlayOffPageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WorldCupPlayOffPageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupPlayOffPageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ viewObject(WorldCupPlayOffPage viewObject) {
    // A null argument throws before bit 0 is set. The model therefore stays "unassigned", and a
    // later addTo fails with IllegalStateException rather than binding null.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public WorldCupPlayOffPage viewObject() {
    return viewObject;
  }

  @Override
  public WorldCupPlayOffPageWidget_ onFilterClickListener(
      Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener) {
    onMutation();
    this.onFilterClickListener = onFilterClickListener;
    return this;
  }

  /**
   * Returns the stored filter callback as set; it may be null.
   */
  public Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener() {
    return onFilterClickListener;
  }

  @Override
  public WorldCupPlayOffPageWidget_ onEventClickListener(
      Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener) {
    onMutation();
    this.onEventClickListener = onEventClickListener;
    return this;
  }

  public Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener() {
    return onEventClickListener;
  }

  @Override
  public WorldCupPlayOffPageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ layout(int layoutRes) {
    // Any layout id is refused because the view comes from buildView, not from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupPlayOffPageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole grid width. For example, with totalSpanCount 3 it returns 3,
    // whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public WorldCupPlayOffPageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupPlayOffPageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public WorldCupPlayOffPageWidget_ reset() {
    // Clears every listener, the assigned-attribute bits and all fields before the base reset. A
    // reused model therefore needs viewObject again before it can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject = null;
    onFilterClickListener = null;
    onEventClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorldCupPlayOffPageWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WorldCupPlayOffPageWidget_ that = (WorldCupPlayOffPageWidget_) o;
    // Listener fields count as equal when both are set or both are null, whatever function they
    // hold.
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      return false;
    }
    if ((onEventClickListener == null) != (that.onEventClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to the 31-fold hash, matching equals. For example, with only the
    // bound listener set, the first step gives 31 * super + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onFilterClickListener != null ? 1 : 0);
    result = 31 * result + (onEventClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the page data is printed; listener presence is left out.
    return "WorldCupPlayOffPageWidget_{" +
        "viewObject_WorldCupPlayOffPage=" + viewObject +
        "}" + super.toString();
  }
}
