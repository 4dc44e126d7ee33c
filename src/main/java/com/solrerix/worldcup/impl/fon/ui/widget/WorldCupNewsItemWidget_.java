/*
 * Builds a WorldCupNewsItemWidget in code and supplies it, as an Epoxy model, with a required news
 * item object, an optional click callback and optional lifecycle and visibility listeners. Each
 * setter calls onMutation before it stores a value. Epoxy compares the model's hash when it is
 * added with the hash at bind time, so a change after adding is reported. addTo requires the view
 * object to have been set. The two-argument bind compares with the previous model and pushes only
 * the values that changed. equals and hashCode use the view object's value but only whether each
 * listener is present.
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

public class WorldCupNewsItemWidget_ extends EpoxyModel<WorldCupNewsItemWidget> implements GeneratedModel<WorldCupNewsItemWidget>, WorldCupNewsItemWidgetBuilder {
  private OnModelBoundListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private WorldCupNewsItemVO viewObject_WorldCupNewsItemVO;

  /**
   * Only bit 0 is set or read here; it records that viewObject(...) was called, and reset() clears
   * it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Optional: null means the view gets no click callback.
   */
  private Function1<? super WorldCupNewsItemVO, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller. A model that was reset and
    // not given a new view object fails here.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupNewsItemWidget buildView(ViewGroup parent) {
    // The view is created in code with wrap-content margin layout params, so the layout resource
    // methods below throw.
    WorldCupNewsItemWidget v = new WorldCupNewsItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupNewsItemWidget object,
      final int position) {
    // Reports setter calls made between addTo and binding, found through the hash check that
    // onMutation's contract depends on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupNewsItemWidget object) {
    super.bind(object);
    // A full bind pushes both values, a null callback included, so the reused view keeps nothing
    // from its last model.
    object.setViewObject(viewObject_WorldCupNewsItemVO);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  public void bind(final WorldCupNewsItemWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives no basis for comparison, so every value is rebound.
    if (!(previousModel instanceof WorldCupNewsItemWidget_)) {
      bind(object);
      return;
    }
    WorldCupNewsItemWidget_ that = (WorldCupNewsItemWidget_) previousModel;
    super.bind(object);
    WorldCupNewsItemVO viewObject_WorldCupNewsItemVO = this.viewObject_WorldCupNewsItemVO;
    // This is a null-safe comparison: setViewObject runs only when the two objects are not equal,
    // or when exactly one of them is null.
    if (viewObject_WorldCupNewsItemVO != null ? !viewObject_WorldCupNewsItemVO.equals(that.viewObject_WorldCupNewsItemVO) : that.viewObject_WorldCupNewsItemVO != null) {
      object.setViewObject(viewObject_WorldCupNewsItemVO);
    }
    // Only a switch between null and non-null reaches the view here. If one non-null callback
    // replaces another, the view keeps the earlier one.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1  == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final WorldCupNewsItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so a change to the model made inside that listener
    // is reported as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupNewsItemWidget_ onBind(
      OnModelBoundListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupNewsItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click callback is cleared, so a view recycled for other data can't call this
    // model's callback. The view object stays on the view.
    object.setOnItemClickListener(null);
  }

  @Override
  public WorldCupNewsItemWidget_ onUnbind(
      OnModelUnboundListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupNewsItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is called before Epoxy's own handling, and only if one was set.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupNewsItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupNewsItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupNewsItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupNewsItemWidget_, WorldCupNewsItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ viewObject(WorldCupNewsItemVO viewObject) {
    // Rejected before bit 0 is set, so a failed call leaves the model still missing its required
    // value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupNewsItemVO = viewObject;
    return this;
  }

  public WorldCupNewsItemVO viewObject() {
    return viewObject_WorldCupNewsItemVO;
  }

  @Override
  public WorldCupNewsItemWidget_ onItemClickListener(
      Function1<? super WorldCupNewsItemVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super WorldCupNewsItemVO, Unit> onItemClickListener(
      ) {
    return this.onItemClickListener_Function1;
  }

  /**
   * Each id overload delegates to Epoxy and returns this narrower type so chained calls keep the
   * model's own setters.
   */
  @Override
  public WorldCupNewsItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ layout(int layoutRes) {
    // The view is always built in code, so a layout resource can't be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupNewsItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupNewsItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears the listeners, the callback, the view object and the required bit, so the model must be
   * set up again before it is added.
   */
  @Override
  public WorldCupNewsItemWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupNewsItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WorldCupNewsItemWidget_)) return false;
    if (!super.equals(o)) return false;
    WorldCupNewsItemWidget_ that = (WorldCupNewsItemWidget_) o;
    // Listeners count only by presence. Two different non-null listeners compare equal, so
    // swapping one never makes a diff.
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
    WorldCupNewsItemVO viewObject_WorldCupNewsItemVO = this.viewObject_WorldCupNewsItemVO;
    if (viewObject_WorldCupNewsItemVO != null ? !viewObject_WorldCupNewsItemVO.equals(that.viewObject_WorldCupNewsItemVO) : that.viewObject_WorldCupNewsItemVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This matches equals: each listener and the callback add 1 if set and 0 if not, and the view
    // object adds its own hash. With nothing set, each step is just result = 31 * result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_WorldCupNewsItemVO != null ? viewObject_WorldCupNewsItemVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorldCupNewsItemWidget_{" +
        "viewObject_WorldCupNewsItemVO=" + viewObject_WorldCupNewsItemVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills the whole row. With a total span count of 3 it returns 3, whatever the
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A constant, since getDefaultLayout throws and so no layout can supply the view type.
    return 0;
  }
}
