package com.meldalor.core.uikit.widgets.pushsettings;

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
 * Generated model for PushSettingsWidget (as Epoxy's processor makes it for a @ModelView); one bit of the bitset per
 * required prop.
 */
@SuppressWarnings("unchecked")
public class PushSettingsWidget_ extends EpoxyModel<PushSettingsWidget> implements GeneratedModel<PushSettingsWidget>, PushSettingsWidgetBuilder {
  private OnModelBoundListener<PushSettingsWidget_, PushSettingsWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PushSettingsWidget_, PushSettingsWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PushSettingsWidget_, PushSettingsWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PushSettingsWidget_, PushSettingsWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public PushSettingsWidget buildView(ViewGroup parent) {
    PushSettingsWidget v = new PushSettingsWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PushSettingsWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final PushSettingsWidget object) {
    super.bind(object);
  }

  @Override
  public void bind(final PushSettingsWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PushSettingsWidget_)) {
      bind(object);
      return;
    }
    PushSettingsWidget_ that = (PushSettingsWidget_)previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final PushSettingsWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PushSettingsWidget_ onBind(OnModelBoundListener<PushSettingsWidget_, PushSettingsWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PushSettingsWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PushSettingsWidget_ onUnbind(OnModelUnboundListener<PushSettingsWidget_, PushSettingsWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PushSettingsWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PushSettingsWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PushSettingsWidget_, PushSettingsWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final PushSettingsWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PushSettingsWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<PushSettingsWidget_, PushSettingsWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PushSettingsWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PushSettingsWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PushSettingsWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PushSettingsWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PushSettingsWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PushSettingsWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PushSettingsWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PushSettingsWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PushSettingsWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public PushSettingsWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PushSettingsWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PushSettingsWidget_ reset() {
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
    if (!(o instanceof PushSettingsWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PushSettingsWidget_ that = (PushSettingsWidget_) o;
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
    return "PushSettingsWidget_{" +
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
