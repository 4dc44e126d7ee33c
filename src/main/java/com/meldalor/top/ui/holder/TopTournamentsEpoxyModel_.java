/*
 * Concrete model for the top-tournaments row: it holds the view object, the click callback and
 * four optional lifecycle listeners, and relays Epoxy's bind, unbind and visibility callbacks to
 * those listeners. Every setter calls onMutation before storing its value so Epoxy can catch a
 * change made after the model was added to a controller, and the pre- and post-bind hooks check
 * that the state has not moved since then. equals and hashCode decide whether two models count as
 * the same content: viewObject is compared by value, while the listeners and callback count only
 * by whether they are set.
 */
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
 * Datadriven model implementation
 */
public class TopTournamentsEpoxyModel_ extends TopTournamentsEpoxyModel implements GeneratedModel<TopTournamentsEpoxyModel.Holder>, TopTournamentsEpoxyModelBuilder {
  /**
   * Each listener is null until its on* setter is called; null means the matching event is simply
   * not forwarded.
   */
  private OnModelBoundListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> onModelBoundListener;

  private OnModelUnboundListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so Epoxy's debug checks can later compare the model's state with its
    // state at the time it was added, which the bind hooks below rely on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TopTournamentsEpoxyModel.Holder object,
      final int position) {
    // Catches a setter called between adding the model and binding it, reporting it with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TopTournamentsEpoxyModel.Holder object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener fires before the second check, so a listener that mutates the model
      // during binding is also caught.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TopTournamentsEpoxyModel_ onBind(
      OnModelBoundListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(TopTournamentsEpoxyModel.Holder object) {
    // The base unbind runs first, so the unbound listener sees a holder that has already been
    // released by the parent model.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TopTournamentsEpoxyModel_ onUnbind(
      OnModelUnboundListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TopTournamentsEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener != null) {
      // Unlike unbind, the listener here is notified before the base class handles the new state.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TopTournamentsEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopTournamentsEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TopTournamentsEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Plain getters do not call onMutation because they leave the model unchanged.
   */
  public TopTournamentsVO viewObject() {
    return viewObject;
  }

  public Function2<? super Integer, ? super Integer, Unit> onTournamentClicked(
      ) {
    return onTournamentClicked;
  }

  @Override
  public TopTournamentsEpoxyModel_ viewObject(TopTournamentsVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ onTournamentClicked(
    Function2<? super Integer, ? super Integer, Unit> onTournamentClicked) {
    onMutation();
    this.onTournamentClicked = onTournamentClicked;
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ id(long id) {
    // Each id and layout overload only delegates and returns this typed as the concrete model, so
    // a chain keeps access to viewObject and onTournamentClicked.
    super.id(id);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ show() {
    // show and hide are redeclared only to narrow the return type for chaining.
    super.show();
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopTournamentsEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TopTournamentsEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // A fresh, empty holder is made for each new view; the parent argument is not used.
    return new TopTournamentsEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout has not been called on the model.
    return R.layout.vh_top_tournaments;
  }

  @Override
  public TopTournamentsEpoxyModel_ reset() {
    // All six fields of this class are cleared before the base reset, returning the model to the
    // state of a newly built one.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    viewObject = null;
    onTournamentClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TopTournamentsEpoxyModel_)) {
      return false;
    }
    // Base-class state is compared first, so two models with different ids are unequal whatever
    // their fields hold.
    if (!super.equals(o)) {
      return false;
    }
    TopTournamentsEpoxyModel_ that = (TopTournamentsEpoxyModel_) o;
    // Listeners are compared only by presence: two different non-null lambdas count as equal, so
    // replacing one listener with another never makes the models differ.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe value comparison: two null view objects are equal, and one null against a non-null
    // object is not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onTournamentClicked == null) != (that.onTournamentClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 or 0 for each listener's presence. Example: with base hash h and
    // all six fields null, each step multiplies by 31 and adds 0, giving h times 31 to the sixth
    // power, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onTournamentClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed from this class; the base string follows it.
    return "TopTournamentsEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}" + super.toString();
  }
}
