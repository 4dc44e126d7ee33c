/*
 * An Epoxy model that builds a TemplateFieldDateTimeWidget in code and pushes a required date-time
 * state and an optional click callback onto it when it is bound. Each setter calls onMutation, so
 * Epoxy can report changes made after the model was added or during binding. Only acceptState is
 * required: a bit set records that it was set, and addTo checks it. When Epoxy passes an earlier
 * model of this type, the diffing bind re-applies only the values that differ from it. equals and
 * hashCode cover the state value but only whether each callback or listener is present, and the
 * diff bind and the new bind both rely on that.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class TemplateFieldDateTimeWidget_ extends EpoxyModel<TemplateFieldDateTimeWidget> implements GeneratedModel<TemplateFieldDateTimeWidget>, TemplateFieldDateTimeWidgetBuilder {
  private OnModelBoundListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 0 is used here, and it marks acceptState as assigned; reset clears it again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private TemplateFieldVO.DateTime acceptStateDateTime;

  /**
   * Only whether this is null takes part in equals, hashCode and the diffing bind.
   */
  private Function2<? super String, ? super Long, Unit> onSelectDateTimeClick;

  public TemplateFieldDateTimeWidget_() {
    super();
    onSelectDateTimeClick = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been added, so a model with only an id set fails here
    // with this message.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TemplateFieldDateTimeWidget buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource, and it is sized to
    // the full width and its own content height.
    TemplateFieldDateTimeWidget v = new TemplateFieldDateTimeWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TemplateFieldDateTimeWidget object,
      final int position) {
    // Throws if any setter ran between addTo and this bind, since each setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TemplateFieldDateTimeWidget object) {
    super.bind(object);

    // The full bind pushes both values, including a null callback.
    object.acceptState(acceptStateDateTime);
    object.setOnSelectDateTimeClickListener(onSelectDateTimeClick);
  }

  @Override
  public void bind(final TemplateFieldDateTimeWidget object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so every value is
    // pushed.
    if (!(previousModel instanceof TemplateFieldDateTimeWidget_)) {
      bind(object);
      return;
    }
    TemplateFieldDateTimeWidget_ that = (TemplateFieldDateTimeWidget_) previousModel;
    super.bind(object);

    // This is a null-safe inequality: two nulls or equal values skip the push, while one null
    // against a value pushes the new state.
    if ((acceptStateDateTime != null ? !acceptStateDateTime.equals(that.acceptStateDateTime) : that.acceptStateDateTime != null)) {
      object.acceptState(acceptStateDateTime);
    }
    // The listener is pushed only when its presence flips, for example when the old model had none
    // and the new one has one.
    if ((onSelectDateTimeClick == null) != (that.onSelectDateTimeClick == null)) {
      object.setOnSelectDateTimeClickListener(onSelectDateTimeClick);
    }
  }

  @Override
  public void handlePostBind(final TemplateFieldDateTimeWidget object, int position) {
    // The bound listener runs before the validation below, so the check also catches a change the
    // listener makes to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TemplateFieldDateTimeWidget_ onBind(
      OnModelBoundListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> listener) {
    // Calling onMutation before storing the listener lets a listener set after adding be reported
    // as a change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TemplateFieldDateTimeWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the click callback so the recycled view does not invoke this model's function.
    object.setOnSelectDateTimeClickListener(null);
  }

  @Override
  public TemplateFieldDateTimeWidget_ onUnbind(
      OnModelUnboundListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TemplateFieldDateTimeWidget object) {
    // The model's own listener runs before the base class handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TemplateFieldDateTimeWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TemplateFieldDateTimeWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TemplateFieldDateTimeWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ acceptState(TemplateFieldVO.DateTime acceptState) {
    if (acceptState == null) {
      // A null is rejected before bit 0 is set, so a failed call leaves the required attribute
      // unmarked.
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptStateDateTime = acceptState;
    return this;
  }

  public TemplateFieldVO.DateTime acceptState() {
    return acceptStateDateTime;
  }

  @Override
  public TemplateFieldDateTimeWidget_ onSelectDateTimeClickListener(
      Function2<? super String, ? super Long, Unit> onSelectDateTimeClick) {
    onMutation();
    this.onSelectDateTimeClick = onSelectDateTimeClick;
    return this;
  }

  public Function2<? super String, ? super Long, Unit> onSelectDateTimeClickListener() {
    return onSelectDateTimeClick;
  }

  @Override
  public TemplateFieldDateTimeWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ layout(int layoutRes) {
    // There is no layout resource to use, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TemplateFieldDateTimeWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TemplateFieldDateTimeWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TemplateFieldDateTimeWidget_ reset() {
    // After the reset, every field and the assigned bit are cleared, so addTo throws again until
    // acceptState is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptStateDateTime = null;
    onSelectDateTimeClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TemplateFieldDateTimeWidget_)) return false;
    if (!super.equals(o)) return false;
    TemplateFieldDateTimeWidget_ that = (TemplateFieldDateTimeWidget_) o;
    // Listeners count as equal when both are present or both are absent; their identity is
    // ignored.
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
    if ((acceptStateDateTime != null ? !acceptStateDateTime.equals(that.acceptStateDateTime) : that.acceptStateDateTime != null)) return false;
    if ((onSelectDateTimeClick == null) != (that.onSelectDateTimeClick == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches the presence-only rule in equals, so equal models
    // get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptStateDateTime != null ? acceptStateDateTime.hashCode() : 0);
    result = 31 * result + (onSelectDateTimeClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state appears in this string, and it is followed by the base class's text.
    return "TemplateFieldDateTimeWidget_{"
        + "acceptState_DateTime=" + acceptStateDateTime
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model spans the whole row, for example 3 of 3 columns in a three-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }
}
