/*
 * Extends the empty-info model with chainable setters for its view object, info-click callback,
 * ids, layout, span size and show/hide, plus optional bind, unbind and visibility listeners. Each
 * setter that changes this class's own fields calls onMutation before assigning, and handlePreBind
 * and handlePostBind check around binding that the model was not changed after it was added to a
 * controller. equals and hashCode compare viewObject by value but the listeners and onInfoClick
 * only by whether they are set, so replacing one non-null callback with another does not count as
 * a change when Epoxy diffs models. reset clears every field added here before delegating to the
 * superclass reset.
 */
package com.meldalor.superexpress.tablet.ui.holder.info;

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

public class TabletSuperexpressEmptyInfoViewModel_ extends TabletSuperexpressEmptyInfoViewModel implements GeneratedModel<TabletSuperexpressEmptyInfoViewModel.Holder>, TabletSuperexpressEmptyInfoViewModelBuilder {
  /**
   * Optional listener called after each bind; null means none, and it stays set until replaced or
   * cleared by reset.
   */
  private OnModelBoundListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then records the model's state
    // so later changes can be detected by the validation calls in the bind hooks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TabletSuperexpressEmptyInfoViewModel.Holder object, final int position) {
    // Compares the current state with the state recorded in addTo; position only goes into the
    // error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TabletSuperexpressEmptyInfoViewModel.Holder object, int position) {
    // The bound listener runs before the validation check, so a listener that mutates the model is
    // reported by the check that follows.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public TabletSuperexpressEmptyInfoViewModel_ onBind(
      OnModelBoundListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onModelBoundListener) {
    // onMutation runs before the field changes, so an illegal change after the model was added is
    // reported before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TabletSuperexpressEmptyInfoViewModel.Holder object) {
    // The superclass unbinds first, so the unbound listener receives the holder after that work
    // has been done.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public TabletSuperexpressEmptyInfoViewModel_ onUnbind(
      OnModelUnboundListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TabletSuperexpressEmptyInfoViewModel.Holder object) {
    // The listener is notified before the superclass handles the new state, the same order as in
    // onVisibilityChanged below.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   */
  @Override
  public TabletSuperexpressEmptyInfoViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TabletSuperexpressEmptyInfoViewModel.Holder object) {
    // All four measurements are passed through unchanged; the listener sees them before the
    // superclass handling runs.
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model changes.
   */
  @Override
  public TabletSuperexpressEmptyInfoViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener;
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ viewObject(TabletSuperexpressEmptyInfoVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Reading does not call onMutation, so getters are allowed at any time.
   */
  public TabletSuperexpressEmptyInfoVO viewObject() {
    return viewObject;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ onInfoClick(
      Function1<? super String, Unit> onInfoClick) {
    onMutation();
    // Stored as given; a null callback is accepted and counts as unset in equals and hashCode.
    this.onInfoClick = onInfoClick;
    return this;
  }

  public Function1<? super String, Unit> onInfoClick() {
    return onInfoClick;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ id(long id) {
    // The id overloads only delegate and narrow the return type, so a chain of calls keeps access
    // to this class's own setters.
    super.id(id);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ layout(int layoutRes) {
    // Overrides the layout from getDefaultLayout for this model instance.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TabletSuperexpressEmptyInfoViewModel.Holder createNewHolder(ViewParent parent) {
    // Each call yields a new empty Holder; its views come from the layout chosen by layout or
    // getDefaultLayout.
    return new TabletSuperexpressEmptyInfoViewModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever no layout was set through layout(int).
    return com.meldalor.R.layout.ch_view_tablet_superexpress_empty_info;
  }

  @Override
  public TabletSuperexpressEmptyInfoViewModel_ reset() {
    // Listeners and state are cleared before super.reset so the model returns to its unconfigured
    // state in one call.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onInfoClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TabletSuperexpressEmptyInfoViewModel_)) return false;
    if (!super.equals(o)) return false;
    TabletSuperexpressEmptyInfoViewModel_ that = (TabletSuperexpressEmptyInfoViewModel_) o;
    // Only the presence of each listener is compared, because function objects rarely have
    // meaningful equality.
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
    // viewObject is the only field compared by value; two null view objects count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onInfoClick == null) != (that.onInfoClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 when set and 0 when not. For example, with super hash
    // h, all listeners and viewObject null and onInfoClick set, the five zero steps give h·31⁵ and
    // the last gives h·31⁶ + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onInfoClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; the listeners and the click callback are left out.
    return "TabletSuperexpressEmptyInfoViewModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }
}
