/*
 * Extends the drawer logout Epoxy model with four optional lifecycle listeners and chainable
 * setters for its view object and logout click callback, so a controller can configure it
 * fluently. Each setter calls onMutation before writing. addTo registers the model with debug
 * validation, so the pre-bind and post-bind checks can detect changes made after adding or during
 * a bind. Bind, unbind and visibility callbacks forward to whichever listeners are set. equals and
 * hashCode drive Epoxy's diffing: viewObject is compared by value, while the listeners and the
 * click callback count only by whether they are present.
 */
package com.meldalor.drawer.impl.ui.holder;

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
import kotlin.jvm.functions.Function0;

public class DrawerUserLogoutEpoxyModel_ extends DrawerUserLogoutEpoxyModel implements GeneratedModel<DrawerUserLogoutEpoxyModel.Holder>, DrawerUserLogoutEpoxyModelBuilder {
  /**
   * Runs after each bind in handlePostBind, ahead of the during-bind state check.
   */
  private OnModelBoundListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Super adds the model first; addWithDebugValidation then lets later checks compare this
    // model's state with its state at add time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerUserLogoutEpoxyModel.Holder object,
      final int position) {
    // Fails when a setter changed the model between addTo and this bind, which would mean the diff
    // was computed on stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DrawerUserLogoutEpoxyModel.Holder object, int position) {
    // The listener runs before the second check, so a listener that mutates the model is caught by
    // that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onBind(
      OnModelBoundListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener) {
    // onMutation runs before the field is written, so changing a model that is already added is
    // reported instead of silently drifting from the diffed state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerUserLogoutEpoxyModel.Holder object) {
    // The base unbind work finishes before the listener is told, the reverse of the visibility
    // callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onUnbind(
      OnModelUnboundListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DrawerUserLogoutEpoxyModel.Holder object) {
    // The listener hears about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final DrawerUserLogoutEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ viewObject(DrawerUserLogoutVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public DrawerUserLogoutVO viewObject() {
    return viewObject;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onLogoutClickListener(
      Function0<Unit> onLogoutClickListener) {
    onMutation();
    this.onLogoutClickListener = onLogoutClickListener;
    return this;
  }

  public Function0<Unit> onLogoutClickListener() {
    return onLogoutClickListener;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DrawerUserLogoutEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new DrawerUserLogoutEpoxyModel.Holder();
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ reset() {
    // Clears every field this class adds, then lets the base reset its own state, so the model can
    // be configured again from scratch.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onLogoutClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if (!(o instanceof DrawerUserLogoutEpoxyModel_)) return false;
    // super.equals covers the base class's own state; only the fields below are compared here.
    if (!super.equals(o)) return false;
    DrawerUserLogoutEpoxyModel_ that = (DrawerUserLogoutEpoxyModel_) o;
    // Listeners count only by presence: two models with different non-null bound listeners are
    // equal, so swapping one listener for another does not by itself mark the model changed.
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
    // viewObject is the only field compared by value, so a change in its contents is what makes
    // two models differ.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    // Replacing one click lambda with another keeps equals true; a new callback alone does not
    // mark the model changed.
    if ((onLogoutClickListener == null) != (that.onLogoutClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, adding 1 or 0 per listener. With base hash h, only the bound listener set
    // and all other fields null, this step gives 31*h+1 and the five later steps each multiply by
    // 31 and add 0, ending at (31*h+1)*31^5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onLogoutClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; listeners and the click callback are left out before the base
    // string is appended.
    return "DrawerUserLogoutEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
