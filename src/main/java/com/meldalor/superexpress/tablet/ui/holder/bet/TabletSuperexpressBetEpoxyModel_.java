package com.meldalor.superexpress.tablet.ui.holder.bet;

import android.view.ViewParent;
import androidx.lifecycle.LiveData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Generated file. Do not modify! Edit {@link TabletSuperexpressBetEpoxyModel} instead.
 */
public class TabletSuperexpressBetEpoxyModel_ extends TabletSuperexpressBetEpoxyModel implements GeneratedModel<TabletSuperexpressBetEpoxyModel.Holder>, TabletSuperexpressBetEpoxyModelBuilder {
  private OnModelBoundListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TabletSuperexpressBetEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TabletSuperexpressBetEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TabletSuperexpressBetEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ onBind(OnModelBoundListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TabletSuperexpressBetEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ onUnbind(OnModelUnboundListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TabletSuperexpressBetEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TabletSuperexpressBetEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TabletSuperexpressBetEpoxyModel_, TabletSuperexpressBetEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ viewObject(TabletSuperexpressBetVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public TabletSuperexpressBetVO viewObject() {
    return this.viewObject;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ bindCallback(Function2<? super ISuperexpressBetWidget, ? super LiveData<Boolean>, Unit> bindCallback) {
    onMutation();
    this.bindCallback = bindCallback;
    return this;
  }

  public Function2<? super ISuperexpressBetWidget, ? super LiveData<Boolean>, Unit> bindCallback() {
    return this.bindCallback;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TabletSuperexpressBetEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new TabletSuperexpressBetEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.meldalor.R.layout.tablet_superexpress_item_bet;
  }

  @Override
  public TabletSuperexpressBetEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.bindCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TabletSuperexpressBetEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TabletSuperexpressBetEpoxyModel_ that = (TabletSuperexpressBetEpoxyModel_) o;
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
    if ((this.bindCallback == null) != (that.bindCallback == null)) {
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
    _result = 31 * _result + (this.bindCallback != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "TabletSuperexpressBetEpoxyModel_{"
        + "viewObject=" + this.viewObject
        + ", bindCallback=" + this.bindCallback
        + "}" + super.toString();
  }
}
