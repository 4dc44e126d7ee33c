package com.meldalor.superexpress.ui.holder.autobet;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Generated file. Do not modify! Edit {@link AutobetSubscriptionEpoxyModel} instead.
 */
public class AutobetSubscriptionEpoxyModel_ extends AutobetSubscriptionEpoxyModel implements GeneratedModel<AutobetSubscriptionEpoxyModel.Holder>, AutobetSubscriptionEpoxyModelBuilder {
  private OnModelBoundListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AutobetSubscriptionEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AutobetSubscriptionEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AutobetSubscriptionEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ onBind(OnModelBoundListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AutobetSubscriptionEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ onUnbind(OnModelUnboundListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AutobetSubscriptionEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AutobetSubscriptionEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AutobetSubscriptionEpoxyModel_, AutobetSubscriptionEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ viewObject(AutobetSubscriptionVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public AutobetSubscriptionVO viewObject() {
    return this.viewObject;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ onHelpClicked(Function2<? super String, ? super Boolean, Unit> onHelpClicked) {
    onMutation();
    this.onHelpClicked = onHelpClicked;
    return this;
  }

  public Function2<? super String, ? super Boolean, Unit> onHelpClicked() {
    return this.onHelpClicked;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ onAutobetClicked(Function1<? super Boolean, Unit> onAutobetClicked) {
    onMutation();
    this.onAutobetClicked = onAutobetClicked;
    return this;
  }

  public Function1<? super Boolean, Unit> onAutobetClicked() {
    return this.onAutobetClicked;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AutobetSubscriptionEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new AutobetSubscriptionEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.meldalor.R.layout.vh_autobet_subscription;
  }

  @Override
  public AutobetSubscriptionEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onHelpClicked = null;
    this.onAutobetClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AutobetSubscriptionEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AutobetSubscriptionEpoxyModel_ that = (AutobetSubscriptionEpoxyModel_) o;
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
    if (this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((this.onHelpClicked == null) != (that.onHelpClicked == null)) {
      return false;
    }
    if ((this.onAutobetClicked == null) != (that.onAutobetClicked == null)) {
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
    _result = 31 * _result + (this.viewObject != null ? this.viewObject.hashCode() : 0);
    _result = 31 * _result + (this.onHelpClicked != null ? 1 : 0);
    _result = 31 * _result + (this.onAutobetClicked != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "AutobetSubscriptionEpoxyModel_{"
        + "viewObject=" + this.viewObject
        + ", onHelpClicked=" + this.onHelpClicked
        + ", onAutobetClicked=" + this.onAutobetClicked
        + "}" + super.toString();
  }
}
