package com.meldalor.results.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.results.ui.domain.FilterItem;
import com.meldalor.results.ui.vo.FilterItemVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Generated Epoxy model for {@link FilterItemEpoxyModel}, bound to R.layout.vh_result_filter_item by default.
 */
public class FilterItemEpoxyModel_ extends FilterItemEpoxyModel implements GeneratedModel<FilterItemEpoxyModel.Holder>, FilterItemEpoxyModelBuilder {
  private OnModelBoundListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FilterItemEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FilterItemEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterItemEpoxyModel_ onBind(OnModelBoundListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FilterItemEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FilterItemEpoxyModel_ onUnbind(OnModelUnboundListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FilterItemEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FilterItemEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FilterItemEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FilterItemEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ viewObject(FilterItemVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public FilterItemVO viewObject() {
    return this.viewObject;
  }

  @Override
  public FilterItemEpoxyModel_ onCheckedChangeListener(Function2<? super FilterItem, ? super Boolean, Unit> onCheckedChangeListener) {
    onMutation();
    this.onCheckedChangeListener = (Function2) onCheckedChangeListener;
    return this;
  }

  public Function2<? super FilterItem, ? super Boolean, Unit> onCheckedChangeListener() {
    return this.onCheckedChangeListener;
  }

  @Override
  public FilterItemEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_result_filter_item;
  }

  @Override
  protected FilterItemEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new FilterItemEpoxyModel.Holder();
  }

  @Override
  public FilterItemEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onCheckedChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FilterItemEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FilterItemEpoxyModel_ that = (FilterItemEpoxyModel_) o;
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
    if ((this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if (((this.onCheckedChangeListener == null) != (that.onCheckedChangeListener == null))) {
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
    _result = 31 * _result + (this.onCheckedChangeListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "FilterItemEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", onCheckedChangeListener=" + this.onCheckedChangeListener +
        "}" + super.toString();
  }
}
