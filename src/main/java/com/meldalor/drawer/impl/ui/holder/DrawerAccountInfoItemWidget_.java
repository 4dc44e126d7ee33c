/*
 * Describes one drawer account info row for an Epoxy list: builds a DrawerAccountInfoItemWidget in
 * code and feeds it a required view object and an optional String click callback. Setters call
 * onMutation and return the model for chaining, and addTo refuses to add the model until
 * viewObject has been set. Binding pushes both properties into the widget; when a previous model
 * of this type is given, only properties that differ are re-applied. handlePostBind then runs the
 * bound listener, checks for mutation during bind and calls afterPropsSet. equals and hashCode
 * compare the view object by value but every callback only by whether it is set.
 */
package com.meldalor.drawer.impl.ui.holder;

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

public class DrawerAccountInfoItemWidget_ extends EpoxyModel<DrawerAccountInfoItemWidget> implements GeneratedModel<DrawerAccountInfoItemWidget>, DrawerAccountInfoItemWidgetBuilder {
  /**
   * Optional lifecycle callbacks; each is invoked only when non-null and all four are cleared by
   * reset.
   */
  private OnModelBoundListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was assigned; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Required property; non-null once assigned through viewObject, null again after reset.
   */
  private DrawerAccountInfoItemVO viewObject_DrawerAccountInfoItemVO;

  /**
   * Optional callback taking a String; the widget's copy is cleared on unbind.
   */
  private Function1<? super String, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the later validateStateHasNotChangedSinceAdded calls detect changes made after the
    // model was added.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public DrawerAccountInfoItemWidget buildView(ViewGroup parent) {
    DrawerAccountInfoItemWidget v = new DrawerAccountInfoItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerAccountInfoItemWidget object,
      final int position) {
    // Fails the bind if the model was changed after being added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DrawerAccountInfoItemWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_DrawerAccountInfoItemVO);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  public void bind(final DrawerAccountInfoItemWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DrawerAccountInfoItemWidget_)) {
      bind(object);
      return;
    }
    DrawerAccountInfoItemWidget_ that = (DrawerAccountInfoItemWidget_) previousModel;
    super.bind(object);
    if ((viewObject_DrawerAccountInfoItemVO != null ? !viewObject_DrawerAccountInfoItemVO.equals(that.viewObject_DrawerAccountInfoItemVO) : that.viewObject_DrawerAccountInfoItemVO != null)) {
      object.setViewObject(viewObject_DrawerAccountInfoItemVO);
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final DrawerAccountInfoItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public DrawerAccountInfoItemWidget_ onBind(
      OnModelBoundListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> listener) {
    // Lets Epoxy flag a listener change made after the model was added.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerAccountInfoItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }

  @Override
  public DrawerAccountInfoItemWidget_ onUnbind(
      OnModelUnboundListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DrawerAccountInfoItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerAccountInfoItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerAccountInfoItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerAccountInfoItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ viewObject(DrawerAccountInfoItemVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_DrawerAccountInfoItemVO = viewObject;
    return this;
  }

  /**
   * Returns null before viewObject is set or after reset.
   */
  public DrawerAccountInfoItemVO viewObject() {
    return viewObject_DrawerAccountInfoItemVO;
  }

  /**
   * Any value, including null, is accepted; null means the row has no click callback.
   */
  @Override
  public DrawerAccountInfoItemWidget_ onItemClickListener(
      Function1<? super String, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super String, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  /**
   * The id overloads delegate to EpoxyModel and only narrow the return type for chaining.
   */
  @Override
  public DrawerAccountInfoItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, since the view is built in buildView rather than inflated.
   */
  @Override
  public DrawerAccountInfoItemWidget_ layout(
      int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerAccountInfoItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerAccountInfoItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Takes the whole row: with spanCount 3 it returns 3.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected int getViewType() {
      return 0;
  }

  @Override
  public DrawerAccountInfoItemWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_DrawerAccountInfoItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DrawerAccountInfoItemWidget_)) return false;
    if (!super.equals(o)) return false;
    DrawerAccountInfoItemWidget_ that = (DrawerAccountInfoItemWidget_) o;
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
    if (viewObject_DrawerAccountInfoItemVO != null ? !viewObject_DrawerAccountInfoItemVO.equals(that.viewObject_DrawerAccountInfoItemVO) : that.viewObject_DrawerAccountInfoItemVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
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
    result = 31 * result + (viewObject_DrawerAccountInfoItemVO != null ? viewObject_DrawerAccountInfoItemVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DrawerAccountInfoItemWidget_{" +
        "viewObject_DrawerAccountInfoItemVO=" + viewObject_DrawerAccountInfoItemVO +
        "}" + super.toString();
  }
}
