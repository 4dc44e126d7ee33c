/*
 * Concrete Epoxy model for one club item. It extends ClubEpoxyModel with optional bound, unbound
 * and visibility listeners and with the fluent setters from ClubEpoxyModelBuilder. Each setter
 * that changes state calls onMutation first, and addTo records the model's state so that
 * handlePreBind and handlePostBind can check it was not altered after being added or during
 * binding. equals and hashCode drive Epoxy's diffing: viewObject is compared by value, while
 * listeners count only by whether they are set. reset clears every field this class writes, and
 * getDefaultLayout supplies the item layout when none is set.
 */
package com.meldalor.club.ui.holder;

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
import com.meldalor.club.ui.domain.Club;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ClubEpoxyModel_ extends ClubEpoxyModel implements GeneratedModel<ClubEpoxyModel.Holder>, ClubEpoxyModelBuilder {
  /**
   * Listener fields stay null until set through the builder; each callback site checks for null
   * before calling.
   */
  private OnModelBoundListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ClubEpoxyModel_() {
    super();
  }


  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the model's state at the moment it joins the controller, which the later validate
    // calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ClubEpoxyModel.Holder object,
      final int position) {
    // Runs before the holder is bound; a model changed between addTo and binding fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ClubEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second validation, so a listener that mutates the model
      // is caught by it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ClubEpoxyModel_ onBind(
      OnModelBoundListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ClubEpoxyModel.Holder object) {
    // The base unbind runs first, so the unbound listener is called only after ClubEpoxyModel's
    // own unbind has returned.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ClubEpoxyModel_ onUnbind(
      OnModelUnboundListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ClubEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the listener runs before the base class, the reverse of the order in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ClubEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ClubEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ClubEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ClubEpoxyModel_ viewObject(ClubVO viewObject) {
    // onMutation comes before the write so Epoxy can reject a change to a model that is already in
    // a controller.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public ClubVO viewObject() {
    return this.viewObject;
  }

  @Override
  public ClubEpoxyModel_ onClickListener(Function1<? super Club, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super Club, Unit> onClickListener() {
    return this.onClickListener;
  }

  @Override
  public ClubEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ClubEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ClubEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ClubEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ClubEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ClubEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ClubEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ClubEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ClubEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ClubEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ClubEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ClubEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The holder is created without the parent view; it gets its views when Epoxy binds it to the
    // inflated layout.
    return new ClubEpoxyModel.Holder();
  }

  @Override
  public ClubEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onClickListener = null;
    // Fields of this class are cleared before super.reset, which handles the inherited state.
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ClubEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ClubEpoxyModel_ that = (ClubEpoxyModel_) o;
    // Listeners count only by presence: two models with different non-null listeners still compare
    // equal, so swapping one lambda for another does not make Epoxy treat the item as changed.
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
    // viewObject is the only field here compared by value, so a change in the displayed ClubVO is
    // what marks the item as different.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each set listener adds 1 and each null one adds 0. With only a bound
    // listener set, no viewObject and no click listener, starting from base hash h, the result is
    // h*31^6 + 31^5, with int arithmetic wrapping on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; listeners are left out, and the base description follows the
    // closing brace.
    return "ClubEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() was never called with a resource.
    return R.layout.item_list_map_club;
  }
}
