/*
 * Concrete Epoxy model for the drawer's email-advert toggle row. It adds fluent setters for the
 * view object, the checked-change callback and four lifecycle listeners, and calls each stored
 * listener at the matching point in bind, unbind and the visibility callbacks. Every setter calls
 * onMutation before writing. The pre- and post-bind hooks compare the model against the state
 * captured when addTo registered it, so changes made after adding are reported. equals and
 * hashCode compare viewObject by value but the listeners and the callback only by whether they are
 * set, and list diffing relies on these to decide whether a row needs rebinding.
 */
package com.meldalor.drawer.ui.holder;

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
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class DrawerEmailAdvertToggleEpoxyModel_ extends DrawerEmailAdvertToggleEpoxyModel implements GeneratedModel<DrawerEmailAdvertToggleEpoxyModel.Holder>, DrawerEmailAdvertToggleEpoxyModelBuilder {
  /**
   * Optional listeners, null until set by the matching builder method and cleared by reset; equals
   * looks only at whether each one is null.
   */
  private OnModelBoundListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registration with the controller comes first through super.addTo; then the debug validation
    // lets Epoxy record the state that later hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      DrawerEmailAdvertToggleEpoxyModel.Holder dataBindingHolder, final int position) {
    // Runs before binding and reports this message if the model's state differs from when it was
    // added, meaning a setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DrawerEmailAdvertToggleEpoxyModel.Holder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before this second validation, so a listener that changes the model
    // is caught here along with any change made during bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ onBind(
      OnModelBoundListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> listener) {
    // onMutation comes before the write so Epoxy can reject the change if the model has already
    // been added; every setter below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerEmailAdvertToggleEpoxyModel.Holder object) {
    // Base unbind runs before the unbind listener, the reverse of the visibility handlers, where
    // the listener runs first and the base method after.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ onUnbind(
      OnModelUnboundListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DrawerEmailAdvertToggleEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DrawerEmailAdvertToggleEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerEmailAdvertToggleEpoxyModel_, DrawerEmailAdvertToggleEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ viewObject(DrawerEmailAdvertVO viewObject) {
    onMutation();
    // viewObject is inherited from DrawerEmailAdvertToggleEpoxyModel; replacing it with one that
    // is not equal changes hashCode and so marks the row as changed.
    this.viewObject = viewObject;
    return this;
  }

  public DrawerEmailAdvertVO viewObject() {
    return viewObject;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ onCheckedChangeListener(
      Function1<? super Boolean, Unit> onCheckedChangeListener) {
    onMutation();
    this.onCheckedChangeListener = onCheckedChangeListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onCheckedChangeListener() {
    return onCheckedChangeListener;
  }

  /**
   * The id overrides only narrow the return type to this class, so chaining keeps access to the
   * model-specific setters; EpoxyModel computes the id itself.
   */
  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The layout that is used when creating the view for this model.
   */
  @Override
  protected int getDefaultLayout() {
    // Used when layout() has not set another resource.
    return R.layout.vh_drawer_email_advert_toggle;
  }

  /**
   * This is intended for custom implementations of holders.
   */
  @Override
  protected DrawerEmailAdvertToggleEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // parent is unused; each call returns a fresh Holder that receives its views when Epoxy binds
    // it.
    return new DrawerEmailAdvertToggleEpoxyModel.Holder();
  }

  @Override
  public DrawerEmailAdvertToggleEpoxyModel_ reset() {
    // Clears the four listeners plus the inherited viewObject and callback, then super.reset
    // clears the base model's own state.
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
    if (!(o instanceof DrawerEmailAdvertToggleEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DrawerEmailAdvertToggleEpoxyModel_ that = (DrawerEmailAdvertToggleEpoxyModel_) o;
    // Listeners are compared by presence only, so two models holding different non-null lambdas
    // are equal, and swapping a listener alone does not make the row look changed.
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
    // Null-safe comparison: two null view objects are equal, and a null never equals a non-null
    // one.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onCheckedChangeListener == null) != (that.onCheckedChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply, in wrapping int arithmetic. For example,
    // with base hash h, only the bound listener set and the other fields null, the result is
    // h·31^6 + 31^5, that is h·887503681 + 28629151.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onCheckedChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only viewObject followed by the base model's text; whether listeners are set is not
    // shown.
    return "DrawerEmailAdvertToggleEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
