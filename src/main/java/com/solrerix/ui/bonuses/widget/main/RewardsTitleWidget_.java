package com.solrerix.ui.bonuses.widget.main;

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

/**
 * Generated model for RewardsTitleWidget (as Epoxy's processor makes it for a @ModelView); one bit of the bitset per
 * required prop.
 */
@SuppressWarnings("unchecked")
public class RewardsTitleWidget_ extends EpoxyModel<RewardsTitleWidget> implements GeneratedModel<RewardsTitleWidget>, RewardsTitleWidgetBuilder {
  private OnModelBoundListener<RewardsTitleWidget_, RewardsTitleWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RewardsTitleWidget_, RewardsTitleWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RewardsTitleWidget_, RewardsTitleWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RewardsTitleWidget_, RewardsTitleWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private RewardsTitleVO viewObject_ViewObject;

  private kotlin.jvm.functions.Function1<? super com.meldalor.core.impl.fon.ui.widget.FilterType<?>, kotlin.Unit> onFilterClickListener_OnFilterClickListener = (kotlin.jvm.functions.Function1<? super com.meldalor.core.impl.fon.ui.widget.FilterType<?>, kotlin.Unit>) null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public RewardsTitleWidget buildView(ViewGroup parent) {
    RewardsTitleWidget v = new RewardsTitleWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RewardsTitleWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RewardsTitleWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_ViewObject);
    object.setOnFilterClickListener(onFilterClickListener_OnFilterClickListener);
  }

  @Override
  public void bind(final RewardsTitleWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RewardsTitleWidget_)) {
      bind(object);
      return;
    }
    RewardsTitleWidget_ that = (RewardsTitleWidget_)previousModel;
    super.bind(object);
    if ((viewObject_ViewObject != null ? !viewObject_ViewObject.equals(that.viewObject_ViewObject) : that.viewObject_ViewObject != null)) {
      object.setViewObject(viewObject_ViewObject);
    }
    if ((onFilterClickListener_OnFilterClickListener == null) != (that.onFilterClickListener_OnFilterClickListener == null)) {
      object.setOnFilterClickListener(onFilterClickListener_OnFilterClickListener);
    }
  }

  @Override
  public void handlePostBind(final RewardsTitleWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RewardsTitleWidget_ onBind(OnModelBoundListener<RewardsTitleWidget_, RewardsTitleWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RewardsTitleWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnFilterClickListener((kotlin.jvm.functions.Function1<? super com.meldalor.core.impl.fon.ui.widget.FilterType<?>, kotlin.Unit>) null);
  }

  @Override
  public RewardsTitleWidget_ onUnbind(OnModelUnboundListener<RewardsTitleWidget_, RewardsTitleWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RewardsTitleWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RewardsTitleWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RewardsTitleWidget_, RewardsTitleWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final RewardsTitleWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RewardsTitleWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<RewardsTitleWidget_, RewardsTitleWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RewardsTitleWidget_ viewObject(RewardsTitleVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ViewObject = viewObject;
    return this;
  }

  public RewardsTitleVO viewObject() {
    return viewObject_ViewObject;
  }

  @Override
  public RewardsTitleWidget_ onFilterClickListener(kotlin.jvm.functions.Function1<? super com.meldalor.core.impl.fon.ui.widget.FilterType<?>, kotlin.Unit> onFilterClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onFilterClickListener_OnFilterClickListener = onFilterClickListener;
    return this;
  }

  public kotlin.jvm.functions.Function1<? super com.meldalor.core.impl.fon.ui.widget.FilterType<?>, kotlin.Unit> onFilterClickListener() {
    return onFilterClickListener_OnFilterClickListener;
  }

  @Override
  public RewardsTitleWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RewardsTitleWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RewardsTitleWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RewardsTitleWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RewardsTitleWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RewardsTitleWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RewardsTitleWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RewardsTitleWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RewardsTitleWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public RewardsTitleWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RewardsTitleWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RewardsTitleWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_ViewObject = null;
    this.onFilterClickListener_OnFilterClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RewardsTitleWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RewardsTitleWidget_ that = (RewardsTitleWidget_) o;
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
    if ((viewObject_ViewObject != null ? !viewObject_ViewObject.equals(that.viewObject_ViewObject) : that.viewObject_ViewObject != null)) {
      return false;
    }
    if ((onFilterClickListener_OnFilterClickListener == null) != (that.onFilterClickListener_OnFilterClickListener == null)) {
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
    result = 31 * result + (viewObject_ViewObject != null ? viewObject_ViewObject.hashCode() : 0);
    result = 31 * result + (onFilterClickListener_OnFilterClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RewardsTitleWidget_{" +
        "viewObject_ViewObject=" + viewObject_ViewObject +
        "onFilterClickListener_OnFilterClickListener=" + onFilterClickListener_OnFilterClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
