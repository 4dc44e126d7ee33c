package com.meldalor.about.commons.fon.ui.holder;

import com.meldalor.about.commons.fon.ui.vo.AboutLinkVO;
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

public class AboutLinkWidget_ extends EpoxyModel<AboutLinkWidget> implements GeneratedModel<AboutLinkWidget>, AboutLinkWidgetBuilder {
  private OnModelBoundListener<AboutLinkWidget_, AboutLinkWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AboutLinkWidget_, AboutLinkWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AboutLinkWidget_, AboutLinkWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AboutLinkWidget_, AboutLinkWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private AboutLinkVO viewObject_AboutLinkVO;

  private Function1<? super AboutLinkVO, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public AboutLinkWidget buildView(ViewGroup parent) {
    AboutLinkWidget v = new AboutLinkWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AboutLinkWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AboutLinkWidget object) {
    super.bind(object);
    object.acceptState(viewObject_AboutLinkVO);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final AboutLinkWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AboutLinkWidget_)) {
      bind(object);
      return;
    }
    AboutLinkWidget_ that = (AboutLinkWidget_) previousModel;
    super.bind(object);
    if ((viewObject_AboutLinkVO != null ? !viewObject_AboutLinkVO.equals(that.viewObject_AboutLinkVO) : that.viewObject_AboutLinkVO != null)) {
      object.acceptState(viewObject_AboutLinkVO);
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final AboutLinkWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AboutLinkWidget_ onBind(OnModelBoundListener<AboutLinkWidget_, AboutLinkWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AboutLinkWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }

  @Override
  public AboutLinkWidget_ onUnbind(OnModelUnboundListener<AboutLinkWidget_, AboutLinkWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AboutLinkWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AboutLinkWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AboutLinkWidget_, AboutLinkWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AboutLinkWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AboutLinkWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<AboutLinkWidget_, AboutLinkWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AboutLinkWidget_ acceptState(AboutLinkVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_AboutLinkVO = viewObject;
    return this;
  }

  public AboutLinkVO acceptState() {
    return viewObject_AboutLinkVO;
  }

  @Override
  public AboutLinkWidget_ onItemClickListener(Function1<? super AboutLinkVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super AboutLinkVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public AboutLinkWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AboutLinkWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AboutLinkWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AboutLinkWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AboutLinkWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AboutLinkWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AboutLinkWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AboutLinkWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AboutLinkWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AboutLinkWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AboutLinkWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AboutLinkWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_AboutLinkVO = null;
    this.onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AboutLinkWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AboutLinkWidget_ that = (AboutLinkWidget_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((viewObject_AboutLinkVO != null ? !viewObject_AboutLinkVO.equals(that.viewObject_AboutLinkVO) : that.viewObject_AboutLinkVO != null)) {
      return false;
    }
    if (((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewObject_AboutLinkVO != null ? viewObject_AboutLinkVO.hashCode() : 0);
    _result = 31 * _result + (onItemClickListener_Function1 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "AboutLinkWidget_{" +
        "viewObject_AboutLinkVO=" + viewObject_AboutLinkVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
