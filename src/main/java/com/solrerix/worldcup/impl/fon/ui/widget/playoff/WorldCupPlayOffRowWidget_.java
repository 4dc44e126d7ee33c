/*
 * Epoxy model for a full-width row view built in code. Callers set a required view object and
 * clock plus optional event-click and recycler-initialization callbacks through chained setters;
 * addTo rejects the model if either required value is missing, and bind copies the stored values
 * onto the view. The assignedAttributes bit set records which required values were set, and each
 * setter calls onMutation so Epoxy can detect changes made after the model was added. When bound
 * against a previous model of the same type, only changed values are pushed, and unbind clears
 * both callbacks on the view.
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
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorldCupPlayOffRowWidget_ extends EpoxyModel<WorldCupPlayOffRowWidget> implements GeneratedModel<WorldCupPlayOffRowWidget>, WorldCupPlayOffRowWidgetBuilder {
  private OnModelBoundListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that clock was set and bit 1 that viewObject was set; only the two non-null
   * setters set bits, and reset clears them.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private IClock clock;

  private WorldCupPlayOffRowVO viewObject;

  private Function1<? super CustomEpoxyRecyclerView, Unit> recyclerViewInitializedListener = null;

  private Function1<? super WorldCupPlayOffEventVO, Unit> eventClickListener = null;

  /**
   * super.addTo runs before the checks. viewObject is checked first, so with both values missing
   * the exception names setViewObject.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setClock");
    }
  }

  @Override
  public WorldCupPlayOffRowWidget buildView(ViewGroup parent) {
    WorldCupPlayOffRowWidget v = new WorldCupPlayOffRowWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupPlayOffRowWidget object,
      final int position) {
    // Compares the model's current state with the state recorded at addTo; any setter called in
    // between makes this throw, reporting the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A full bind pushes all four values every time: view object, event-click callback, recycler
   * callback, then clock.
   */
  @Override
  public void bind(final WorldCupPlayOffRowWidget object) {
    super.bind(object);
    object.setViewObject(viewObject);
    object.setOnEventClickListener(eventClickListener);
    object.onRecyclerViewInitialized(recyclerViewInitializedListener);
    object.setClock(clock);
  }

  /**
   * If the previous model is a different class, this falls back to a full bind. viewObject is
   * compared with equals, but the callbacks and clock are compared only by null-ness. For example,
   * replacing non-null clock A with non-null clock B leaves setClock uncalled, and the view keeps
   * clock A.
   */
  @Override
  public void bind(final WorldCupPlayOffRowWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof WorldCupPlayOffRowWidget_)) {
      bind(object);
      return;
    }
    WorldCupPlayOffRowWidget_ that = (WorldCupPlayOffRowWidget_) previousModel;
    super.bind(object);
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
    if ((eventClickListener == null) != (that.eventClickListener == null)) {
      object.setOnEventClickListener(eventClickListener);
    }
    if ((recyclerViewInitializedListener == null) != (that.recyclerViewInitializedListener == null)) {
      object.onRecyclerViewInitialized(recyclerViewInitializedListener);
    }
    if ((clock == null) != (that.clock == null)) {
      object.setClock(clock);
    }
  }

  /**
   * The bound listener runs before validation, so a listener that calls a setter makes the check
   * throw. afterPropsSet runs last, after every value is on the view.
   */
  @Override
  public void handlePostBind(final WorldCupPlayOffRowWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public WorldCupPlayOffRowWidget_ onBind(
      OnModelBoundListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Only the two callbacks are cleared, so a recycled view stops calling into this model's
   * lambdas; the view object and clock stay on the view until the next bind.
   */
  @Override
  public void unbind(WorldCupPlayOffRowWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onRecyclerViewInitialized(null);
    object.setOnEventClickListener(null);
  }

  @Override
  public WorldCupPlayOffRowWidget_ onUnbind(
      OnModelUnboundListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The caller's listener runs before the superclass handler; the same order holds for
   * onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupPlayOffRowWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupPlayOffRowWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupPlayOffRowWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupPlayOffRowWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null argument throws before bit 0 is set or onMutation runs, so a failed call leaves the
   * model unchanged.
   */
  @Override
  public WorldCupPlayOffRowWidget_ clock(IClock clock) {
    if (clock == null) {
      throw new IllegalArgumentException("clock cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public WorldCupPlayOffRowWidget_ viewObject(WorldCupPlayOffRowVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public WorldCupPlayOffRowVO viewObject() {
    return viewObject;
  }

  @Override
  public WorldCupPlayOffRowWidget_ onRecyclerViewInitialized(
      Function1<? super CustomEpoxyRecyclerView, Unit> onRecyclerViewInitialized) {
    onMutation();
    this.recyclerViewInitializedListener = onRecyclerViewInitialized;
    return this;
  }

  public Function1<? super CustomEpoxyRecyclerView, Unit> onRecyclerViewInitialized() {
    return recyclerViewInitializedListener;
  }

  @Override
  public WorldCupPlayOffRowWidget_ onEventClickListener(
      Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener) {
    onMutation();
    this.eventClickListener = onEventClickListener;
    return this;
  }

  public Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener() {
    return eventClickListener;
  }

  public WorldCupPlayOffRowWidget_ id(long id) {
    super.id(id);
    return this;
  }

  public WorldCupPlayOffRowWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public WorldCupPlayOffRowWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public WorldCupPlayOffRowWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public WorldCupPlayOffRowWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public WorldCupPlayOffRowWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code instead of inflating a layout
   * resource; getDefaultLayout below does the same.
   */
  public WorldCupPlayOffRowWidget_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupPlayOffRowWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WorldCupPlayOffRowWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupPlayOffRowWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupPlayOffRowWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupPlayOffRowWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    clock = null;
    viewObject = null;
    recyclerViewInitializedListener = null;
    eventClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorldCupPlayOffRowWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WorldCupPlayOffRowWidget_ that = (WorldCupPlayOffRowWidget_) o;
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
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if ((recyclerViewInitializedListener == null) != (that.recyclerViewInitializedListener == null)) {
      return false;
    }
    if ((eventClickListener == null) != (that.eventClickListener == null)) {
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
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (recyclerViewInitializedListener != null ? 1 : 0);
    result = 31 * result + (eventClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorldCupPlayOffRowWidget_{"
        + "clock_IClock=" + clock
        + ", viewObject_WorldCupPlayOffRowVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
