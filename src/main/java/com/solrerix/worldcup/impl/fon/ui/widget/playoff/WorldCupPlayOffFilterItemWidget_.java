/*
 * Epoxy model that builds a WorldCupPlayOffFilterItemWidget in code and feeds it a
 * WorldCupOverviewFilterItemVO and an optional click callback. Callers configure it through
 * chained setters, each of which calls onMutation before changing state so Epoxy's mutation checks
 * see the change. addTo requires that viewObject was set, and the pre-bind and post-bind checks
 * verify the model was not changed after it was added. equals and hashCode compare the view object
 * by value but every callback only by whether it is present; this drives both Epoxy's diffing and
 * the partial rebind.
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

public class WorldCupPlayOffFilterItemWidget_ extends EpoxyModel<WorldCupPlayOffFilterItemWidget>
    implements GeneratedModel<WorldCupPlayOffFilterItemWidget>, WorldCupPlayOffFilterItemWidgetBuilder {
  /**
   * Records which required attributes were set: bit 0 is set by viewObject, checked in addTo and
   * cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Optional lifecycle hooks, each called with this model and its widget; equals and hashCode look
   * only at whether each one is null.
   */
  private OnModelBoundListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Content pushed to the widget on bind; the setter refuses null, but it is null before the
   * setter is called and after reset.
   */
  private WorldCupOverviewFilterItemVO viewObject_WorldCupOverviewFilterItemVO;

  /**
   * May stay null; unbind always clears it from the widget, so a recycled view does not keep the
   * old callback.
   */
  private Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  /**
   * Creates the widget from the parent's context with wrap-content margin params, which is why
   * both layout-resource methods below throw.
   */
  @Override
  public WorldCupPlayOffFilterItemWidget buildView(ViewGroup parent) {
    WorldCupPlayOffFilterItemWidget v = new WorldCupPlayOffFilterItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupPlayOffFilterItemWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupPlayOffFilterItemWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_WorldCupOverviewFilterItemVO);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  public void bind(final WorldCupPlayOffFilterItemWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof WorldCupPlayOffFilterItemWidget_)) {
      bind(object);
      return;
    }
    WorldCupPlayOffFilterItemWidget_ that = (WorldCupPlayOffFilterItemWidget_) previousModel;
    super.bind(object);
    if ((viewObject_WorldCupOverviewFilterItemVO != null ? !viewObject_WorldCupOverviewFilterItemVO.equals(that.viewObject_WorldCupOverviewFilterItemVO) : that.viewObject_WorldCupOverviewFilterItemVO != null)) {
      object.setViewObject(viewObject_WorldCupOverviewFilterItemVO);
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final WorldCupPlayOffFilterItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each hook setter stores its listener, or null to remove it, and returns this model for
   * chaining.
   */
  @Override
  public WorldCupPlayOffFilterItemWidget_ onBind(
      OnModelBoundListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupPlayOffFilterItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ onUnbind(OnModelUnboundListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupPlayOffFilterItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final WorldCupPlayOffFilterItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ viewObject(WorldCupOverviewFilterItemVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupOverviewFilterItemVO = viewObject;
    return this;
  }

  public WorldCupOverviewFilterItemVO viewObject() {
    return viewObject_WorldCupOverviewFilterItemVO;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ onItemClickListener(Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  /**
   * The id overloads forward to EpoxyModel and return this model so calls chain; Epoxy matches
   * models across updates by this id.
   */
  @Override
  public WorldCupPlayOffFilterItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupPlayOffFilterItemWidget_ hide() {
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
  public WorldCupPlayOffFilterItemWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupOverviewFilterItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorldCupPlayOffFilterItemWidget_)) return false;
    if (!super.equals(o)) return false;
    WorldCupPlayOffFilterItemWidget_ that = (WorldCupPlayOffFilterItemWidget_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (viewObject_WorldCupOverviewFilterItemVO != null ? !viewObject_WorldCupOverviewFilterItemVO.equals(that.viewObject_WorldCupOverviewFilterItemVO) : that.viewObject_WorldCupOverviewFilterItemVO != null) return false;
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_WorldCupOverviewFilterItemVO != null ? viewObject_WorldCupOverviewFilterItemVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorldCupPlayOffFilterItemWidget_{"
        + "viewObject_WorldCupOverviewFilterItemVO=" + viewObject_WorldCupOverviewFilterItemVO
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
