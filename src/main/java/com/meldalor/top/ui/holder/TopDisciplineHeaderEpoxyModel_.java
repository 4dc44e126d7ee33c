/*
 * Concrete Epoxy model for the discipline header, extending TopDisciplineHeaderEpoxyModel with
 * listener slots, chainable setters and the equality Epoxy uses to diff models. Each setter that
 * changes state calls onMutation first, then stores the value and returns this. addTo turns on
 * debug validation so later checks can catch a change made after the model was added. While
 * binding, handlePreBind checks first, then the bound listener runs in handlePostBind, followed by
 * a second check. Listener and callback fields count in equals and hashCode only by whether they
 * are set, while viewObject is compared by value.
 */
package com.meldalor.top.ui.holder;

import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;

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

public class TopDisciplineHeaderEpoxyModel_ extends TopDisciplineHeaderEpoxyModel implements GeneratedModel<TopDisciplineHeaderEpoxyModel.Holder>, TopDisciplineHeaderEpoxyModelBuilder {
  /**
   * Optional listeners; null means none, and each is invoked only when non-null.
   */
  private OnModelBoundListener<TopDisciplineHeaderEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TopDisciplineHeaderEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TopDisciplineHeaderEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TopDisciplineHeaderEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model through the superclass, then enables Epoxy's check that the model stays
   * unchanged once added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound and fails with the given message if the model's state differs
   * from when it was added; the position is passed for that message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs after binding, so it sees the bound holder; the check that follows catches a
   * change made during bind or by the listener itself.
   */
  @Override
  public void handlePostBind(Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ onBind(
      OnModelBoundListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> onModelBoundListener) {
    // onMutation runs before the field changes, so a change to a model already added to a
    // controller is caught rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  /**
   * The superclass unbinds first and the listener is told afterwards, the reverse of the
   * visibility callbacks below, which notify their listener before the superclass.
   */
  @Override
  public void unbind(Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * As with the state callback, the listener gets the visible percentages and pixel sizes before
   * the superclass handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ viewObject(TopDisciplineHeaderVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public TopDisciplineHeaderVO viewObject() {
    return this.viewObject;
  }

  /**
   * The lambda itself is not compared in equals, so swapping one non-null callback for another
   * leaves the model equal to its previous version.
   */
  @Override
  public TopDisciplineHeaderEpoxyModel_ onMarketClicked(
      Function2<? super Integer, ? super String, Unit> onMarketClicked) {
    onMutation();
    this.onMarketClicked = onMarketClicked;
    return this;
  }

  public Function2<? super Integer, ? super String, Unit> onMarketClicked() {
    return this.onMarketClicked;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ pool(RecyclerView.RecycledViewPool pool) {
    onMutation();
    this.pool = pool;
    return this;
  }

  public RecyclerView.RecycledViewPool pool() {
    return this.pool;
  }

  /**
   * The id, layout, span and show/hide overrides only delegate to the superclass and narrow the
   * return type, so chained calls keep the concrete model type.
   */
  @Override
  public TopDisciplineHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopDisciplineHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each new view gets a fresh Holder; the parent is not used.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Layout used when layout() has not been called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_top_discipline_header;
  }

  /**
   * Clears every listener and property held by this class before the superclass reset, returning
   * the model to its unset state.
   */
  @Override
  public TopDisciplineHeaderEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onMarketClicked = null;
    this.pool = null;
    super.reset();
    return this;
  }

  /**
   * Superclass state is compared first. Listeners, onMarketClicked and pool are then compared only
   * by null-ness, and viewObject by equals. Example: two models with equal view objects and
   * different non-null click lambdas are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopDisciplineHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TopDisciplineHeaderEpoxyModel_ that = (TopDisciplineHeaderEpoxyModel_) o;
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
    // Null-safe comparison in which two null view objects count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onMarketClicked == null) != (that.onMarketClicked == null)) {
      return false;
    }
    if ((pool == null) != (that.pool == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike: each listener, the callback and the pool add 1
    // when set and 0 when null. Example: with super.hashCode() = h, only viewObject set and its
    // hash = v, the result is h*31^7 + v*31^2, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onMarketClicked != null ? 1 : 0);
    result = 31 * result + (pool != null ? 1 : 0);
    return result;
  }

  /**
   * Only viewObject and pool are printed; the listeners and the click callback are left out.
   */
  @Override
  public String toString() {
    return "TopDisciplineHeaderEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", pool=" + pool +
        "}" + super.toString();
  }
}
