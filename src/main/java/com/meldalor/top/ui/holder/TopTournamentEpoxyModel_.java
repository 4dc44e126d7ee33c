package com.meldalor.top.ui.holder;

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
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Generated Epoxy model for {@link TopTournamentEpoxyModel}, bound to R.layout.vh_top_tournament by default.
 */
public class TopTournamentEpoxyModel_ extends TopTournamentEpoxyModel implements GeneratedModel<TopTournamentEpoxyModel.Holder>, TopTournamentEpoxyModelBuilder {
  private OnModelBoundListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TopTournamentEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TopTournamentEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TopTournamentEpoxyModel_ onBind(OnModelBoundListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TopTournamentEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TopTournamentEpoxyModel_ onUnbind(OnModelUnboundListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TopTournamentEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TopTournamentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TopTournamentEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TopTournamentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ viewObject(TopTournamentVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public TopTournamentVO viewObject() {
    return this.viewObject;
  }

  @Override
  public TopTournamentEpoxyModel_ onTournamentClicked(Function2<? super Integer, ? super Integer, Unit> onTournamentClicked) {
    onMutation();
    this.onTournamentClicked = (Function2) onTournamentClicked;
    return this;
  }

  public Function2<? super Integer, ? super Integer, Unit> onTournamentClicked() {
    return this.onTournamentClicked;
  }

  @Override
  public TopTournamentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopTournamentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_top_tournament;
  }

  @Override
  protected TopTournamentEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new TopTournamentEpoxyModel.Holder();
  }

  @Override
  public TopTournamentEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onTournamentClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TopTournamentEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopTournamentEpoxyModel_ that = (TopTournamentEpoxyModel_) o;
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
    if (((this.onTournamentClicked == null) != (that.onTournamentClicked == null))) {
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
    _result = 31 * _result + (this.onTournamentClicked != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "TopTournamentEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", onTournamentClicked=" + this.onTournamentClicked +
        "}" + super.toString();
  }
}
