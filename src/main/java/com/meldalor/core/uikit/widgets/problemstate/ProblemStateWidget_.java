package com.meldalor.core.uikit.widgets.problemstate;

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
 * Generated model for ProblemStateWidget (as Epoxy's processor makes it for a @ModelView); one bit of the bitset per
 * required prop.
 */
@SuppressWarnings("unchecked")
public class ProblemStateWidget_ extends EpoxyModel<ProblemStateWidget> implements GeneratedModel<ProblemStateWidget>, ProblemStateWidgetBuilder {
  private OnModelBoundListener<ProblemStateWidget_, ProblemStateWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProblemStateWidget_, ProblemStateWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProblemStateWidget_, ProblemStateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProblemStateWidget_, ProblemStateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private ProblemStateVO viewObject_ViewObject;

  private kotlin.jvm.functions.Function1<? super ProblemStateVO, kotlin.Unit> onButtonClickListener_OnButtonClickListener = (kotlin.jvm.functions.Function1<? super ProblemStateVO, kotlin.Unit>) null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public ProblemStateWidget buildView(ViewGroup parent) {
    ProblemStateWidget v = new ProblemStateWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProblemStateWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ProblemStateWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_ViewObject);
    object.onButtonClickListener(onButtonClickListener_OnButtonClickListener);
  }

  @Override
  public void bind(final ProblemStateWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ProblemStateWidget_)) {
      bind(object);
      return;
    }
    ProblemStateWidget_ that = (ProblemStateWidget_)previousModel;
    super.bind(object);
    if ((viewObject_ViewObject != null ? !viewObject_ViewObject.equals(that.viewObject_ViewObject) : that.viewObject_ViewObject != null)) {
      object.setViewObject(viewObject_ViewObject);
    }
    if ((onButtonClickListener_OnButtonClickListener == null) != (that.onButtonClickListener_OnButtonClickListener == null)) {
      object.onButtonClickListener(onButtonClickListener_OnButtonClickListener);
    }
  }

  @Override
  public void handlePostBind(final ProblemStateWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProblemStateWidget_ onBind(OnModelBoundListener<ProblemStateWidget_, ProblemStateWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProblemStateWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onButtonClickListener((kotlin.jvm.functions.Function1<? super ProblemStateVO, kotlin.Unit>) null);
  }

  @Override
  public ProblemStateWidget_ onUnbind(OnModelUnboundListener<ProblemStateWidget_, ProblemStateWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ProblemStateWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProblemStateWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProblemStateWidget_, ProblemStateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ProblemStateWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProblemStateWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<ProblemStateWidget_, ProblemStateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProblemStateWidget_ viewObject(ProblemStateVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ViewObject = viewObject;
    return this;
  }

  public ProblemStateVO viewObject() {
    return viewObject_ViewObject;
  }

  @Override
  public ProblemStateWidget_ onButtonClickListener(kotlin.jvm.functions.Function1<? super ProblemStateVO, kotlin.Unit> onButtonClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onButtonClickListener_OnButtonClickListener = onButtonClickListener;
    return this;
  }

  public kotlin.jvm.functions.Function1<? super ProblemStateVO, kotlin.Unit> onButtonClickListener() {
    return onButtonClickListener_OnButtonClickListener;
  }

  @Override
  public ProblemStateWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProblemStateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProblemStateWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProblemStateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProblemStateWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProblemStateWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProblemStateWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProblemStateWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ProblemStateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ProblemStateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProblemStateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProblemStateWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_ViewObject = null;
    this.onButtonClickListener_OnButtonClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProblemStateWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProblemStateWidget_ that = (ProblemStateWidget_) o;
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
    if ((onButtonClickListener_OnButtonClickListener == null) != (that.onButtonClickListener_OnButtonClickListener == null)) {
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
    result = 31 * result + (onButtonClickListener_OnButtonClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProblemStateWidget_{" +
        "viewObject_ViewObject=" + viewObject_ViewObject +
        "onButtonClickListener_OnButtonClickListener=" + onButtonClickListener_OnButtonClickListener +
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
