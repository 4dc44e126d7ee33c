package com.meldalor.loyalty.ui.widget.internal;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.ui.vo.InfoEntityVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not edit.
 */
public class InfoBannerSimpleWidget_ extends EpoxyModel<InfoBannerSimpleWidget> implements GeneratedModel<InfoBannerSimpleWidget>, InfoBannerSimpleWidgetBuilder {
  private OnModelBoundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private Function1<? super String, Unit> onBannerClickedCallback_Function1 = null;
  private InfoEntityVO.Simple acceptState_Simple = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public InfoBannerSimpleWidget buildView(ViewGroup parent) {
    InfoBannerSimpleWidget v = new InfoBannerSimpleWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerSimpleWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InfoBannerSimpleWidget object) {
    super.bind(object);
    object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    object.acceptState(acceptState_Simple);
  }

  @Override
  public void bind(InfoBannerSimpleWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InfoBannerSimpleWidget_)) {
      bind(object);
      return;
    }
    InfoBannerSimpleWidget_ that = (InfoBannerSimpleWidget_) previousModel;
    super.bind(object);
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    }
    if (acceptState_Simple != null ? !acceptState_Simple.equals(that.acceptState_Simple) : that.acceptState_Simple != null) {
      object.acceptState(acceptState_Simple);
    }
  }

  @Override
  public void handlePostBind(InfoBannerSimpleWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InfoBannerSimpleWidget_ onBind(
       OnModelBoundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoBannerSimpleWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InfoBannerSimpleWidget_ onUnbind(
      OnModelUnboundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InfoBannerSimpleWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoBannerSimpleWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InfoBannerSimpleWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoBannerSimpleWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback) {
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBannerClickedCallback_Function1 = onBannerClickedCallback;
    return this;
  }

  public Function1<? super String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback_Function1;
  }

  @Override
  public InfoBannerSimpleWidget_ acceptState(InfoEntityVO.Simple acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState_Simple = acceptState;
    return this;
  }

  public InfoEntityVO.Simple acceptState() {
    return acceptState_Simple;
  }

  @Override
  public InfoBannerSimpleWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerSimpleWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ hide() {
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
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public InfoBannerSimpleWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onBannerClickedCallback_Function1 = null;
    acceptState_Simple = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InfoBannerSimpleWidget_)) return false;
    if (!super.equals(o)) return false;
    InfoBannerSimpleWidget_ that = (InfoBannerSimpleWidget_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) return false;
    if (acceptState_Simple != null ? !acceptState_Simple.equals(that.acceptState_Simple) : that.acceptState_Simple != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback_Function1 != null ? 1 : 0);
    result = 31 * result + (acceptState_Simple != null ? acceptState_Simple.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InfoBannerSimpleWidget_{" +
        "acceptState_Simple=" + acceptState_Simple +
        "}" + super.toString();
  }
}
