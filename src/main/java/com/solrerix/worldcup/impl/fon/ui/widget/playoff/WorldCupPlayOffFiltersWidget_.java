/*
 * Epoxy model that builds a WorldCupPlayOffFiltersWidget in code. It keeps the view object and two
 * Kotlin callbacks set through its fluent setters, and pushes them onto the view when Epoxy binds
 * it. addTo rejects the model unless viewObject was set. Each setter calls onMutation so Epoxy can
 * catch changes made after the model was added, and that is checked again before and after
 * binding. Rebinding against a previous model of this type pushes only what changed, and unbind
 * clears both callbacks from the view.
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
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorldCupPlayOffFiltersWidget_ extends EpoxyModel<WorldCupPlayOffFiltersWidget>
    implements GeneratedModel<WorldCupPlayOffFiltersWidget>, WorldCupPlayOffFiltersWidgetBuilder {
  /**
   * Records which attributes were set; in this class only bit 0 (viewObject) is set or read, and
   * reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> onModelBoundListener;

  private OnModelUnboundListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> onModelVisibilityChangedListener;

  /**
   * Required before addTo succeeds. The setter refuses null, but reset puts it back to null until
   * it is set again.
   */
  private WorldCupPlayOffFiltersVO viewObject;

  private Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener;

  private Function1<? super CustomEpoxyRecyclerView, Unit> onRecyclerViewInitialized;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 0 is set only by viewObject(...), so a model that never got a view object throws here
    // once it has been added.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupPlayOffFiltersWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context with full-width, content-height margin
    // params, because layout resources are not used (layout and getDefaultLayout throw).
    WorldCupPlayOffFiltersWidget view = new WorldCupPlayOffFiltersWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupPlayOffFiltersWidget object, final int position) {
    // Throws if any setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupPlayOffFiltersWidget object) {
    // Sets the click listener, then the view object, then the recycler callback; afterPropsSet is
    // left to handlePostBind.
    super.bind(object);
    object.setOnFilterClickListener(onFilterClickListener);
    object.setViewObject(viewObject);
    object.onRecyclerViewInitialized(onRecyclerViewInitialized);
  }

  @Override
  public void bind(final WorldCupPlayOffFiltersWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof WorldCupPlayOffFiltersWidget_)) {
      bind(object);
      return;
    }
    WorldCupPlayOffFiltersWidget_ that = (WorldCupPlayOffFiltersWidget_) previousModel;
    super.bind(object);
    // Callbacks are compared only as null versus non-null, as in equals; e.g. old null and new
    // lambda pushes the lambda, while two non-null lambdas push nothing.
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      object.setOnFilterClickListener(onFilterClickListener);
    }
    // The view object is compared with equals, so only a change in value re-sets it; one side null
    // and the other not also counts as a change.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
    if ((onRecyclerViewInitialized == null) != (that.onRecyclerViewInitialized == null)) {
      object.onRecyclerViewInitialized(onRecyclerViewInitialized);
    }
  }

  @Override
  public void handlePostBind(final WorldCupPlayOffFiltersWidget object, int position) {
    // The bound listener runs first and the mutation check after it, so a listener that changes
    // this model makes the check throw; afterPropsSet comes last, once every prop is on the view.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ onBind(
      OnModelBoundListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> listener) {
    // onMutation lets Epoxy refuse changes to a model that is already added; every setter here
    // starts with it.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupPlayOffFiltersWidget object) {
    // Only the two callbacks are cleared; the view object stays on the view until the next bind
    // replaces it.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.onRecyclerViewInitialized(null);
    object.setOnFilterClickListener(null);
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ onUnbind(
      OnModelUnboundListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupPlayOffFiltersWidget object) {
    // The model's own listener runs before the superclass handling, and onVisibilityChanged keeps
    // the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupPlayOffFiltersWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ viewObject(WorldCupPlayOffFiltersVO viewObject) {
    // Null is refused before the required bit is set, so the bit never marks a missing value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public WorldCupPlayOffFiltersVO viewObject() {
    return this.viewObject;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ onRecyclerViewInitialized(
      Function1<? super CustomEpoxyRecyclerView, Unit> onRecyclerViewInitialized) {
    onMutation();
    this.onRecyclerViewInitialized = onRecyclerViewInitialized;
    return this;
  }

  public Function1<? super CustomEpoxyRecyclerView, Unit> onRecyclerViewInitialized() {
    return this.onRecyclerViewInitialized;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ onFilterClickListener(
      Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener) {
    onMutation();
    this.onFilterClickListener = onFilterClickListener;
    return this;
  }

  public Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener() {
    return this.onFilterClickListener;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource has no use here; getDefaultLayout refuses in
    // the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupPlayOffFiltersWidget_ reset() {
    // Clears every listener, callback and the required bit, so the model needs a new view object
    // before it can be added again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    onFilterClickListener = null;
    onRecyclerViewInitialized = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WorldCupPlayOffFiltersWidget_)) return false;
    if (!super.equals(o)) return false;
    WorldCupPlayOffFiltersWidget_ that = (WorldCupPlayOffFiltersWidget_) o;
    // Listeners and callbacks count only by presence, so two models with different non-null
    // lambdas are equal when their view objects are equal.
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
    if ((onRecyclerViewInitialized == null) != (that.onRecyclerViewInitialized == null)) {
      return false;
    }
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener or callback adds 1 or 0, and only viewObject adds its own
    // hash; e.g. with every callback null, each of those steps is just 31 * result.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onRecyclerViewInitialized != null ? 1 : 0);
    result = 31 * result + (onFilterClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorldCupPlayOffFiltersWidget_{"
        + "viewObject_WorldCupPlayOffFiltersVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes all spans, e.g. a totalSpanCount of 4 returns 4, so the widget fills a whole grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
