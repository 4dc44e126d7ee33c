package com.meldalor.feature.favoriteteam.impl.fon.ui.widget;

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

/**
 * Generated file. Do not edit directly!
 */
public class FavoriteTeamWidget_ extends EpoxyModel<FavoriteTeamWidget> implements GeneratedModel<FavoriteTeamWidget>, FavoriteTeamWidgetBuilder {
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private OnModelBoundListener<FavoriteTeamWidget_, FavoriteTeamWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FavoriteTeamWidget_, FavoriteTeamWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FavoriteTeamWidget_, FavoriteTeamWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FavoriteTeamWidget_, FavoriteTeamWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private FavoriteTeamVO viewObject_FavoriteTeamVO;
  private Function1<? super Integer, Unit> clickListener_Function1;

  public FavoriteTeamWidget_() {
    super();
    clickListener_Function1 = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public FavoriteTeamWidget buildView(ViewGroup parent) {
    FavoriteTeamWidget view = new FavoriteTeamWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FavoriteTeamWidget object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FavoriteTeamWidget object) {
    super.bind(object);
    object.setClickListener(clickListener_Function1);
    object.setViewObject(viewObject_FavoriteTeamVO);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final FavoriteTeamWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FavoriteTeamWidget_)) {
      bind(object);
      return;
    }
    FavoriteTeamWidget_ that = (FavoriteTeamWidget_) previousModel;
    super.bind(object);
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    if (viewObject_FavoriteTeamVO != null ? !viewObject_FavoriteTeamVO.equals(that.viewObject_FavoriteTeamVO) : that.viewObject_FavoriteTeamVO != null) {
      object.setViewObject(viewObject_FavoriteTeamVO);
    }
  }

  @Override
  public void handlePostBind(final FavoriteTeamWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FavoriteTeamWidget_ onBind(
      OnModelBoundListener<FavoriteTeamWidget_, FavoriteTeamWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FavoriteTeamWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public FavoriteTeamWidget_ onUnbind(
      OnModelUnboundListener<FavoriteTeamWidget_, FavoriteTeamWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final FavoriteTeamWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FavoriteTeamWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FavoriteTeamWidget_, FavoriteTeamWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FavoriteTeamWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FavoriteTeamWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FavoriteTeamWidget_, FavoriteTeamWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FavoriteTeamWidget_ viewObject(FavoriteTeamVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_FavoriteTeamVO = viewObject;
    return this;
  }

  public FavoriteTeamVO viewObject() {
    return viewObject_FavoriteTeamVO;
  }

  @Override
  public FavoriteTeamWidget_ clickListener(Function1<? super Integer, Unit> clickListener) {
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super Integer, Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public FavoriteTeamWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FavoriteTeamWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FavoriteTeamWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FavoriteTeamWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FavoriteTeamWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FavoriteTeamWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FavoriteTeamWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FavoriteTeamWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FavoriteTeamWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public FavoriteTeamWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FavoriteTeamWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FavoriteTeamWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_FavoriteTeamVO = null;
    this.clickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FavoriteTeamWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FavoriteTeamWidget_ that = (FavoriteTeamWidget_) o;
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
    if (viewObject_FavoriteTeamVO != null ? !viewObject_FavoriteTeamVO.equals(that.viewObject_FavoriteTeamVO) : that.viewObject_FavoriteTeamVO != null) {
      return false;
    }
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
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
    result = 31 * result + (viewObject_FavoriteTeamVO != null ? viewObject_FavoriteTeamVO.hashCode() : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavoriteTeamWidget_{" +
        "viewObject_FavoriteTeamVO=" + viewObject_FavoriteTeamVO +
        "}" + super.toString();
  }
}
