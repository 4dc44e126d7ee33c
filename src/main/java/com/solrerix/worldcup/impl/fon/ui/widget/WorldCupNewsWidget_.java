/*
 * Epoxy model that shows a WorldCupNewsWidget built in code rather than inflated from a layout,
 * feeding it a required WorldCupNewsVO and an optional news-item click callback. A controller
 * calls the chainable setters, then addTo, which throws if viewObject was never set. The
 * one-argument bind pushes both values into the view, while the overload taking a previous model
 * pushes only those that differ. Every setter calls onMutation before storing, and handlePreBind
 * and handlePostBind check the model was not changed after it was added. equals and hashCode
 * compare listeners only by whether they are set, so lambdas are never compared by identity.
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

public class WorldCupNewsWidget_ extends EpoxyModel<WorldCupNewsWidget> implements GeneratedModel<WorldCupNewsWidget>, WorldCupNewsWidgetBuilder {
  private OnModelBoundListener<WorldCupNewsWidget_, WorldCupNewsWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupNewsWidget_, WorldCupNewsWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupNewsWidget_, WorldCupNewsWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupNewsWidget_, WorldCupNewsWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether viewObject was assigned; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private WorldCupNewsVO viewObject_WorldCupNewsVO;

  /**
   * Optional; null means the view gets no news-item click callback.
   */
  private Function1<? super WorldCupNewsItemVO, Unit> onNewsItemClickListener_Function1 =
      null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check runs after the model is handed to the base addTo, so a model
    // without a viewObject reaches the controller and then throws.
    addWithDebugValidation(controller);

    // Bit 0 is set only by viewObject(...), so a model given just an id fails here.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupNewsWidget buildView(ViewGroup parent) {
    // The view uses the parent's context, takes the full width and wraps its content height; no
    // layout resource is involved, which is why layout() and getDefaultLayout() throw.
    WorldCupNewsWidget v = new WorldCupNewsWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupNewsWidget object,
      final int position) {
    // Epoxy compares the model's current state with the state recorded at addTo; calling a setter
    // in between makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupNewsWidget object) {
    super.bind(object);
    // A full bind sets both values unconditionally, so a null listener here clears any callback
    // left on a recycled view.
    object.setViewObject(viewObject_WorldCupNewsVO);
    object.setOnNewsItemClickListener(onNewsItemClickListener_Function1);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final WorldCupNewsWidget object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to compare, so a full bind is done
    // instead.
    if (!(previousModel instanceof WorldCupNewsWidget_)) {
      bind(object);
      return;
    }
    WorldCupNewsWidget_ that = (WorldCupNewsWidget_) previousModel;
    super.bind(object);

    // Null-safe comparison: the view object is re-set only when it changed, e.g. from null to a
    // VO, or between two VOs whose equals returns false.
    if ((viewObject_WorldCupNewsVO != null ? !viewObject_WorldCupNewsVO.equals(that.viewObject_WorldCupNewsVO) : that.viewObject_WorldCupNewsVO != null)) {
      object.setViewObject(viewObject_WorldCupNewsVO);
    }
    // The listener is compared only by presence, so going from null to a lambda or back re-sets
    // it, but swapping one non-null lambda for another leaves the view holding the earlier one.
    if (((onNewsItemClickListener_Function1 == null) != (that.onNewsItemClickListener_Function1 == null))) {
      object.setOnNewsItemClickListener(onNewsItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final WorldCupNewsWidget object, int position) {
    // The bound listener runs before the check, so a listener that calls a setter on this model
    // makes the validation below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupNewsWidget_ onBind(
      OnModelBoundListener<WorldCupNewsWidget_, WorldCupNewsWidget> listener) {
    // Each setter calls onMutation before storing, which lets Epoxy reject changes to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupNewsWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The callback is cleared on unbind so a recycled view cannot invoke the listener of a model
    // that no longer owns it.
    object.setOnNewsItemClickListener(null);
  }

  @Override
  public WorldCupNewsWidget_ onUnbind(
      OnModelUnboundListener<WorldCupNewsWidget_, WorldCupNewsWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupNewsWidget object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupNewsWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupNewsWidget_, WorldCupNewsWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupNewsWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupNewsWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupNewsWidget_, WorldCupNewsWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupNewsWidget_ viewObject(WorldCupNewsVO viewObject) {
    // Null is refused, so once bit 0 is set the field stays non-null until reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupNewsVO = viewObject;
    return this;
  }

  public WorldCupNewsVO viewObject() {
    return viewObject_WorldCupNewsVO;
  }

  @Override
  public WorldCupNewsWidget_ onNewsItemClickListener(
      Function1<? super WorldCupNewsItemVO, Unit> onNewsItemClickListener) {
    onMutation();
    this.onNewsItemClickListener_Function1 = onNewsItemClickListener;
    return this;
  }

  public Function1<? super WorldCupNewsItemVO, Unit> onNewsItemClickListener() {
    return onNewsItemClickListener_Function1;
  }

  @Override
  public WorldCupNewsWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupNewsWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupNewsWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupNewsWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupNewsWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupNewsWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupNewsWidget_ layout(int layoutRes) {
    // Always throws, because the view is created in buildView and not from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupNewsWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupNewsWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupNewsWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupNewsWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupNewsWidget_ reset() {
    // Every field returns to its initial value, including the assigned bit, so the model needs a
    // new viewObject before addTo passes again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupNewsVO = null;
    onNewsItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * The VO is compared with equals and every listener only by presence, so two models that differ
   * only in which non-null click lambda they hold are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorldCupNewsWidget_)) return false;
    if (!super.equals(o)) return false;
    WorldCupNewsWidget_ that = (WorldCupNewsWidget_) o;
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
    if (viewObject_WorldCupNewsVO != null ? !viewObject_WorldCupNewsVO.equals(that.viewObject_WorldCupNewsVO) : that.viewObject_WorldCupNewsVO != null) {
      return false;
    }
    if ((onNewsItemClickListener_Function1 == null) != (that.onNewsItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when null, matching equals; two models with equal VOs
    // and a click listener set hash the same whatever the lambda.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_WorldCupNewsVO != null ? viewObject_WorldCupNewsVO.hashCode() : 0);
    result = 31 * result + (onNewsItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object and the base description are printed; listeners are left out.
    return "WorldCupNewsWidget_{"
        + "viewObject_WorldCupNewsVO=" + viewObject_WorldCupNewsVO
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full count, so in a grid of 3 spans the widget takes all 3 and fills its row
    // alone.
    return totalSpanCount;
  }
}
