/*
 * Describes a full-width, content-height EmptyWidget row for an Epoxy controller, building the
 * view in code instead of from a layout resource. The model holds no data props. Its only state is
 * four optional lifecycle listeners: the fluent setters store them, the bind, unbind and
 * visibility callbacks fire them, and equals and hashCode count only whether each one is set. Each
 * listener setter calls onMutation, and the pre- and post-bind checks compare the model with its
 * state when added, so configure it fully before addTo.
 */
package com.meldalor.core.ui.holder;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;

/**
 * Generated model for EmptyWidget (as Epoxy's processor makes it for a @ModelView); one bit of the bitset per
 * required prop.
 */
@SuppressWarnings("unchecked")
public class EmptyWidget_ extends EpoxyModel<EmptyWidget> implements GeneratedModel<EmptyWidget>, EmptyWidgetBuilder {
  private OnModelBoundListener<EmptyWidget_, EmptyWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EmptyWidget_, EmptyWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EmptyWidget_, EmptyWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EmptyWidget_, EmptyWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so Epoxy can record the model's state when added. The later
    // validateStateHasNotChangedSinceAdded calls compare against that recorded state.
    addWithDebugValidation(controller);
  }

  @Override
  public EmptyWidget buildView(ViewGroup parent) {
    EmptyWidget v = new EmptyWidget(parent.getContext());
    // The view spans the parent's width and takes its height from its content. MarginLayoutParams
    // lets a parent apply margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptyWidget object, final int position) {
    // Catches changes made to the model after addTo but before binding, while debug validation is
    // on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EmptyWidget object) {
    super.bind(object);
  }

  @Override
  public void bind(final EmptyWidget object, EpoxyModel previousModel) {
    // With no props there is nothing to diff against the previous model, so both paths end in a
    // plain base bind.
    if (!(previousModel instanceof EmptyWidget_)) {
      bind(object);
      return;
    }
    EmptyWidget_ that = (EmptyWidget_)previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final EmptyWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that mutates the model inside
      // onModelBound is caught there.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyWidget_ onBind(OnModelBoundListener<EmptyWidget_, EmptyWidget> listener) {
    // Lets Epoxy reject the change if the model is already added to a controller. The same holds
    // for the other listener setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmptyWidget object) {
    // The base unbind runs first, so the listener sees the view after Epoxy's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EmptyWidget_ onUnbind(OnModelUnboundListener<EmptyWidget_, EmptyWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EmptyWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the listener is notified before the base handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EmptyWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyWidget_, EmptyWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final EmptyWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EmptyWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<EmptyWidget_, EmptyWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyWidget_ id(long id) {
    // These overrides only narrow the return type to EmptyWidget_, so chained calls keep access to
    // the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public EmptyWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptyWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyWidget_ layout(int layoutRes) {
    // The view comes from buildView, so there is no layout resource to set; getDefaultLayout
    // refuses for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EmptyWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptyWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EmptyWidget_ reset() {
    // Drops every listener and clears the bitset before the base class resets its own state,
    // leaving a reset model equal to a fresh one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptyWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyWidget_ that = (EmptyWidget_) o;
    // Only whether each listener is set is compared, not which instance. Swapping one non-null
    // listener for another leaves two models equal, so Epoxy's diff will not rebind for that
    // change alone.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds one bit of nullness. For example, with base hash h and only the bound
    // listener set, the result is (h*31+1)*31^3 = h*31^4 + 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no props to print, so the braces stay empty ahead of the base description.
    return "EmptyWidget_{" +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returning 0 gives no layout-based view type, so Epoxy falls back to a view type keyed on the
    // model class.
    return 0;
  }
}
