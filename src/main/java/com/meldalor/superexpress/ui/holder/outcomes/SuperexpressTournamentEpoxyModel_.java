/*
 * Lets an Epoxy controller track, bind and compare one tournament row. The builder-style setters
 * store the view object and up to four optional lifecycle listeners, and each calls onMutation
 * first so that a change made after the model was added is caught. During binding, handlePreBind
 * and handlePostBind check that the model's state has not changed since it was added or during
 * bind, and the bound listener runs between those two checks. The unbind and visibility callbacks
 * pass events to the stored listeners when they are set. equals and hashCode look at the view
 * object and at whether each listener is set, not at which listener it is.
 */
package com.meldalor.superexpress.ui.holder.outcomes;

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

public class SuperexpressTournamentEpoxyModel_ extends SuperexpressTournamentEpoxyModel
    implements GeneratedModel<SuperexpressTournamentEpoxyModel.Holder>, SuperexpressTournamentEpoxyModelBuilder {
  /**
   * Each of the four listener fields starts null and changes only through its builder method or
   * reset, so every call site checks for null before invoking it.
   */
  private OnModelBoundListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  
  
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model together with the validation record that later
    // validateStateHasNotChangedSinceAdded calls compare against; without it those checks have
    // nothing to compare to.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SuperexpressTournamentEpoxyModel.Holder object, final int position) {
    // Fails with this message if the model's state differs from its state at add time, so a
    // mutation made between add and bind is reported before the view is filled. The position is
    // included to help locate the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void handlePostBind(final SuperexpressTournamentEpoxyModel.Holder object,
      final int position) {
    // The listener runs before the second check, so a listener that mutates the model is caught
    // just like a mutation inside bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Catches mutations made by the bind call itself or by the bound listener above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ onBind(
      OnModelBoundListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> listener) {
    // onMutation runs before the assignment so that a listener set on a model already added to a
    // controller is flagged rather than silently changing state that equals depends on.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressTournamentEpoxyModel.Holder object) {
    // Base cleanup runs first and the listener second, so the listener sees the holder after the
    // model's own unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ onUnbind(
      OnModelUnboundListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SuperexpressTournamentEpoxyModel.Holder object) {
    // This is the reverse of unbind: the listener is notified before the base class handles the
    // new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float totalViewVisibleHeightRatio, float totalViewVisibleWidthRatio,
      int visibleHeight, int visibleWidth, SuperexpressTournamentEpoxyModel.Holder object) {
    // The listener receives the same ratios and pixel sizes that are then passed to the base
    // implementation.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, totalViewVisibleHeightRatio, totalViewVisibleWidthRatio, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(totalViewVisibleHeightRatio, totalViewVisibleWidthRatio, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressTournamentEpoxyModel_, SuperexpressTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ viewObject(SuperexpressTournamentVO viewObject) {
    // A new view object changes both equals and hashCode, which is why the mutation guard comes
    // first.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * This getter does not call onMutation because reading changes no state.
   */
  public SuperexpressTournamentVO viewObject() {
    return viewObject;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overloads only delegate to the base class and return this
    // subclass type, so builder chains keep access to viewObject and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SuperexpressTournamentEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Returns an empty Holder. The parent view is not used here.
    return new SuperexpressTournamentEpoxyModel.Holder();
  }

  @Override
  public SuperexpressTournamentEpoxyModel_ reset() {
    // reset clears this class's own fields before the base reset so that the model returns to its
    // initial state as a whole and can be configured again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SuperexpressTournamentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    SuperexpressTournamentEpoxyModel_ that = (SuperexpressTournamentEpoxyModel_) o;
    // Only whether a listener is present is compared, never which instance it is. For example, two
    // models rebuilt with fresh lambda instances for onBind but the same view object are still
    // equal.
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
    // The view object is compared with its own equals, and two null view objects count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches equals. With base hash h, only the bound listener
    // set and a null view object, the result is h·31^5 + 31^4, that is h·28629151 + 923521,
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is listed, followed by the base model's own string.
    return "SuperexpressTournamentEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The base model uses this layout when no layout(int) call has set one.
    return R.layout.vh_superexpress_tournament;
  }
}
