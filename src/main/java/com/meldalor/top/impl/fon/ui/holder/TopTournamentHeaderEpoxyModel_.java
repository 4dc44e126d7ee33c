/*
 * An Epoxy model class that extends TopTournamentHeaderEpoxyModel with a settable
 * TopTournamentHeaderVO and four optional listeners, each set through a fluent setter that returns
 * this class. Every setter that changes state first calls onMutation, and addTo plus the pre- and
 * post-bind hooks use Epoxy's debug validation to catch changes made after the model was added to
 * a controller. equals and hashCode cover the view object and only whether each listener is set,
 * so Epoxy's diffing rebinds when the data changes but not when a listener is swapped for another
 * non-null one. reset clears all of this state so the instance can be reused.
 */
package com.meldalor.top.impl.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.top.impl.fon.ui.vo.TopTournamentHeaderVO;

public class TopTournamentHeaderEpoxyModel_ extends TopTournamentHeaderEpoxyModel implements GeneratedModel<TopTournamentHeaderEpoxyModel.Holder>, TopTournamentHeaderEpoxyModelBuilder {
  /**
   * Called from handlePostBind after each bind; null means no callback. equals and hashCode see
   * only whether it is null.
   */
  private OnModelBoundListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The superclass adds the model, then addWithDebugValidation records its state at that moment so
   * the later validateStateHasNotChangedSinceAdded calls have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and fails with this message if any field covered by equals/hashCode
   * changed between addTo and this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TopTournamentHeaderEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second validation, so a listener that mutates the model is
   * caught with the "during the bind call" message.
   */
  @Override
  public void handlePostBind(final TopTournamentHeaderEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before the assignment so Epoxy can reject the change if the model is already
   * added to a controller; the same pattern is used by every setter below.
   */
  @Override
  public TopTournamentHeaderEpoxyModel_ onBind(
      OnModelBoundListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbind runs first, and then the listener is told; this is the reverse of the
   * visibility hooks below, which notify the listener before the superclass.
   */
  @Override
  public void unbind(TopTournamentHeaderEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the superclass handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TopTournamentHeaderEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener gets the visible percentages and pixel sizes before the superclass handling runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TopTournamentHeaderEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Setter for the only data field of this model; because equals and hashCode use it, giving a
   * different view object makes Epoxy treat the model as changed.
   */
  @Override
  public TopTournamentHeaderEpoxyModel_ viewObject(
      TopTournamentHeaderVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public TopTournamentHeaderVO viewObject() {
    return viewObject;
  }

  /**
   * Each id overload delegates to the superclass and only narrows the return type so call chains
   * keep this class's builder methods.
   */
  @Override
  public TopTournamentHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, spanSizeOverride, show and hide follow the same pattern: superclass call, then return
   * this for chaining.
   */
  @Override
  public TopTournamentHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopTournamentHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Creates an empty Holder for each new view; the parent argument is not used.
   */
  @Override
  protected TopTournamentHeaderEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new TopTournamentHeaderEpoxyModel.Holder();
  }

  /**
   * Listeners and the view object are nulled before super.reset, leaving no state from a previous
   * use when the instance is reused.
   */
  @Override
  public TopTournamentHeaderEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by presence: two models whose bound listeners are different
   * non-null objects still count as equal, while one with a listener and one without do not. The
   * view object is compared with its own equals, and two nulls match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopTournamentHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TopTournamentHeaderEpoxyModel_ that = (TopTournamentHeaderEpoxyModel_) o;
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }

    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 if set and 0 if not, and the view object adds its hash or
   * 0. For a superclass hash h with only the bound listener set and a null view object, the result
   * is (((h*31+1)*31)*31)*31*31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  /**
   * Only the view object is printed from this class's fields; the superclass string is appended
   * after the closing brace.
   */
  @Override
  public String toString() {
    return "TopTournamentHeaderEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
