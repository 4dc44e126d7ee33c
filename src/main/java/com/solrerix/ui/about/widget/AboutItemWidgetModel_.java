/*
 * Builds AboutItemWidget views in code and pushes an AboutItemVO and a click callback into them.
 * Each setter calls onMutation before storing its value, and viewObject also records itself in a
 * BitSet so that addTo can refuse a model that lacks it. Binding against a previous model touches
 * the view only for fields that differ. equals and hashCode compare the view object by value but
 * listeners only by whether they are set, which is what the diff and the partial bind rely on.
 */
package com.solrerix.ui.about.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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

/**
 * Generated Epoxy model for {@link AboutItemWidget}.
 */
public class AboutItemWidgetModel_ extends EpoxyModel<AboutItemWidget>
    implements GeneratedModel<AboutItemWidget>, AboutItemWidgetModelBuilder {
  /**
   * These four optional listeners are called from handlePostBind, unbind and the two visibility
   * callbacks. They are cleared by reset.
   */
  private OnModelBoundListener<AboutItemWidgetModel_, AboutItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AboutItemWidgetModel_, AboutItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AboutItemWidgetModel_, AboutItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AboutItemWidgetModel_, AboutItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that viewObject was assigned. No other bit is set or read in this class.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private AboutItemVO viewObject_AboutItemVO;

  /**
   * Null by default. unbind also pushes null to the widget so that a recycled view drops the
   * callback.
   */
  private Function1<? super AboutItemVO, Unit> onItemClickListener_Function1 = null;

  public AboutItemWidgetModel_() {
  }

  /**
   * The parent adds the model first and the required-field check runs afterwards. A model without
   * a viewObject therefore fails here with IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  /**
   * Each view fills the parent's width and wraps its content height.
   */
  @Override
  public AboutItemWidget buildView(ViewGroup parent) {
    AboutItemWidget v = new AboutItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * This runs before bind and fails if a setter changed the model after addTo; position is used
   * only for the error message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AboutItemWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A full bind sets both values unconditionally.
   */
  @Override
  public void bind(final AboutItemWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_AboutItemVO);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  /**
   * A previous model of another type falls back to a full bind. Otherwise only differing fields
   * are pushed: equal view objects with both listeners set make no setter calls. Two different
   * non-null listeners count as unchanged, so the view keeps the one it already has.
   */
  @Override
  public void bind(final AboutItemWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AboutItemWidgetModel_)) {
      bind(object);
      return;
    }
    AboutItemWidgetModel_ that = (AboutItemWidgetModel_) previousModel;
    super.bind(object);
    // This is a null-safe comparison. When the new value is null and the old one is not,
    // setViewObject(null) is still called.
    if (viewObject_AboutItemVO != null ? !viewObject_AboutItemVO.equals(that.viewObject_AboutItemVO) : that.viewObject_AboutItemVO != null) {
      object.setViewObject(viewObject_AboutItemVO);
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  /**
   * The bound listener runs first. The check afterwards catches any change the bind or the
   * listener made to this model.
   */
  @Override
  public void handlePostBind(final AboutItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The listener setters all call onMutation before assigning, which lets the base class detect
   * changes made to a model already added to a controller.
   */
  @Override
  public AboutItemWidgetModel_ onBind(
      OnModelBoundListener<AboutItemWidgetModel_, AboutItemWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener sees the view while it still holds the click callback, and the callback
   * is cleared afterwards.
   */
  @Override
  public void unbind(AboutItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }

  @Override
  public AboutItemWidgetModel_ onUnbind(
      OnModelUnboundListener<AboutItemWidgetModel_, AboutItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The custom listener is notified before the base class handles the state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final AboutItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AboutItemWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutItemWidgetModel_, AboutItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AboutItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AboutItemWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutItemWidgetModel_, AboutItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected before anything is recorded, so the assigned bit never marks a null value.
   */
  @Override
  public AboutItemWidgetModel_ viewObject(AboutItemVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_AboutItemVO = viewObject;
    return this;
  }

  /**
   * Returns null before the setter is called or after reset.
   */
  @Nullable
  public AboutItemVO viewObject() {
    return viewObject_AboutItemVO;
  }

  @Override
  public AboutItemWidgetModel_ onItemClickListener(
      Function1<? super AboutItemVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  @Nullable
  public Function1<? super AboutItemVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public AboutItemWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AboutItemWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AboutItemWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AboutItemWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AboutItemWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AboutItemWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built in buildView, so layout resources are refused.
   */
  @Override
  public AboutItemWidgetModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AboutItemWidgetModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The model always takes the full row width; for example, with a total of 3 spans it returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public AboutItemWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AboutItemWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AboutItemWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clearing the BitSet means the model needs viewObject again before the next addTo.
   */
  @Override
  public AboutItemWidgetModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_AboutItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by nullness, so two models with different non-null click lambdas
   * compare as equal. The view object is compared with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AboutItemWidgetModel_)) return false;
    if (!super.equals(o)) return false;
    AboutItemWidgetModel_ that = (AboutItemWidgetModel_) o;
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
    if (viewObject_AboutItemVO != null ? !viewObject_AboutItemVO.equals(that.viewObject_AboutItemVO) : that.viewObject_AboutItemVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Each listener adds 1 or 0 to match the nullness test in equals. The view object contributes
   * its own hash, or 0 when null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_AboutItemVO != null ? viewObject_AboutItemVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  /**
   * Only the view object is printed, followed by the base description.
   */
  @Override
  public String toString() {
    return "AboutItemWidgetModel_{" +
        "viewObject_AboutItemVO=" + viewObject_AboutItemVO +
        "}" + super.toString();
  }

  /**
   * A fixed type of 0 is returned because this model has no layout resource to derive a type from,
   * and getDefaultLayout throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
