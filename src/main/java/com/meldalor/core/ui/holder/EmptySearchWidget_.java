package com.meldalor.core.ui.holder;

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
 * Generated model for EmptySearchWidget (as Epoxy's processor makes it for a @ModelView); one bit of the bitset per
 * required prop.
 */
@SuppressWarnings("unchecked")
public class EmptySearchWidget_ extends EpoxyModel<EmptySearchWidget> implements GeneratedModel<EmptySearchWidget>, EmptySearchWidgetBuilder {
  private OnModelBoundListener<EmptySearchWidget_, EmptySearchWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EmptySearchWidget_, EmptySearchWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EmptySearchWidget_, EmptySearchWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EmptySearchWidget_, EmptySearchWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private EmptySearchVO viewObject_ViewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public EmptySearchWidget buildView(ViewGroup parent) {
    EmptySearchWidget v = new EmptySearchWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptySearchWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EmptySearchWidget object) {
    super.bind(object);
    object.viewObject(viewObject_ViewObject);
  }

  @Override
  public void bind(final EmptySearchWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EmptySearchWidget_)) {
      bind(object);
      return;
    }
    EmptySearchWidget_ that = (EmptySearchWidget_)previousModel;
    super.bind(object);
    if ((viewObject_ViewObject != null ? !viewObject_ViewObject.equals(that.viewObject_ViewObject) : that.viewObject_ViewObject != null)) {
      object.viewObject(viewObject_ViewObject);
    }
  }

  @Override
  public void handlePostBind(final EmptySearchWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptySearchWidget_ onBind(OnModelBoundListener<EmptySearchWidget_, EmptySearchWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmptySearchWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EmptySearchWidget_ onUnbind(OnModelUnboundListener<EmptySearchWidget_, EmptySearchWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EmptySearchWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EmptySearchWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptySearchWidget_, EmptySearchWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final EmptySearchWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EmptySearchWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<EmptySearchWidget_, EmptySearchWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptySearchWidget_ viewObject(EmptySearchVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ViewObject = viewObject;
    return this;
  }

  public EmptySearchVO viewObject() {
    return viewObject_ViewObject;
  }

  @Override
  public EmptySearchWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptySearchWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EmptySearchWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptySearchWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptySearchWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptySearchWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EmptySearchWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_ViewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptySearchWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptySearchWidget_ that = (EmptySearchWidget_) o;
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
    return result;
  }

  @Override
  public String toString() {
    return "EmptySearchWidget_{" +
        "viewObject_ViewObject=" + viewObject_ViewObject +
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
