package com.meldalor.core.uikit.widgets.progressbar;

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
 * Generated model for FancyProgressBarWidget (as Epoxy's processor makes it for a @ModelView); one bit of the bitset per
 * required prop.
 */
@SuppressWarnings("unchecked")
public class FancyProgressBarWidget_ extends EpoxyModel<FancyProgressBarWidget> implements GeneratedModel<FancyProgressBarWidget>, FancyProgressBarWidgetBuilder {
  private OnModelBoundListener<FancyProgressBarWidget_, FancyProgressBarWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FancyProgressBarWidget_, FancyProgressBarWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FancyProgressBarWidget_, FancyProgressBarWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FancyProgressBarWidget_, FancyProgressBarWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public FancyProgressBarWidget buildView(ViewGroup parent) {
    FancyProgressBarWidget v = new FancyProgressBarWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FancyProgressBarWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FancyProgressBarWidget object) {
    super.bind(object);
  }

  @Override
  public void bind(final FancyProgressBarWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FancyProgressBarWidget_)) {
      bind(object);
      return;
    }
    FancyProgressBarWidget_ that = (FancyProgressBarWidget_)previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final FancyProgressBarWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FancyProgressBarWidget_ onBind(OnModelBoundListener<FancyProgressBarWidget_, FancyProgressBarWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FancyProgressBarWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FancyProgressBarWidget_ onUnbind(OnModelUnboundListener<FancyProgressBarWidget_, FancyProgressBarWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FancyProgressBarWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FancyProgressBarWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FancyProgressBarWidget_, FancyProgressBarWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final FancyProgressBarWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FancyProgressBarWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<FancyProgressBarWidget_, FancyProgressBarWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FancyProgressBarWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FancyProgressBarWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FancyProgressBarWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FancyProgressBarWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FancyProgressBarWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FancyProgressBarWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FancyProgressBarWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FancyProgressBarWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FancyProgressBarWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public FancyProgressBarWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FancyProgressBarWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FancyProgressBarWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FancyProgressBarWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FancyProgressBarWidget_ that = (FancyProgressBarWidget_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FancyProgressBarWidget_{" +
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
