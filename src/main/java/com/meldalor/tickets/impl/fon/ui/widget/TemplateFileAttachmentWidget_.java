/*
 * An Epoxy model that carries one TemplateFileAttachmentVO and two callbacks to a
 * TemplateFileAttachmentWidget built in code rather than inflated from a layout. Each setter calls
 * onMutation and stores its value, and acceptState also marks bit 0 of the assigned-attributes
 * BitSet, which addTo requires before the model may join a controller. A full bind pushes both
 * listeners and then the state onto the view. The diffing bind re-pushes only what differs from
 * the previous model. equals and hashCode compare the state by value but the listeners only by
 * whether they are set, so the diff and the change checks share one notion of equality.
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
import com.meldalor.tickets.commons.ui.vo.TemplateFileAttachmentVO;

import java.io.File;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TemplateFileAttachmentWidget_ extends EpoxyModel<TemplateFileAttachmentWidget>
    implements GeneratedModel<TemplateFileAttachmentWidget>, TemplateFileAttachmentWidgetBuilder {
  private OnModelBoundListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes have been assigned; only bit 0, for acceptState, is set or
   * read here, and the 3 is just an initial capacity.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private TemplateFileAttachmentVO acceptState_TemplateFileAttachmentVO;
  private Function0<Unit> onAttachFileListener_Function0;
  private Function1<? super File, Unit> onRemoveFileListener_Function1;

  public TemplateFileAttachmentWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the superclass and debug validation have added the model, so a missing
    // acceptState still throws IllegalStateException; because reset() clears this bit, a reused
    // model must have acceptState set again.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TemplateFileAttachmentWidget buildView(ViewGroup parent) {
    // The view fills the parent's width and wraps its content height; since nothing is inflated,
    // layout() and getDefaultLayout() throw instead.
    TemplateFileAttachmentWidget view = new TemplateFileAttachmentWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TemplateFileAttachmentWidget object, final int position) {
    // Checks that the model's state, as seen through hashCode below, has not changed since addTo,
    // so calling a setter after adding fails here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TemplateFileAttachmentWidget object) {
    super.bind(object);
    // Listeners are set before acceptState, since the widget reads the remove listener while
    // building the attachment tiles.
    object.setOnAttachFileListener(onAttachFileListener_Function0);
    object.setOnRemoveFileListener(onRemoveFileListener_Function1);
    object.acceptState(acceptState_TemplateFileAttachmentVO);
  }

  @Override
  public void bind(final TemplateFileAttachmentWidget object, EpoxyModel previousModel) {
    // A previous model of another class, or none, gets the full bind, because its fields cannot be
    // compared one by one.
    if (!(previousModel instanceof TemplateFileAttachmentWidget_)) {
      bind(object);
      return;
    }
    TemplateFileAttachmentWidget_ that = (TemplateFileAttachmentWidget_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are set: replacing one non-null callback with
    // another non-null one does not reach the view in this path, which matches how equals treats
    // them.
    if ((onAttachFileListener_Function0 == null) != (that.onAttachFileListener_Function0 == null)) {
      object.setOnAttachFileListener(onAttachFileListener_Function0);
    }
    // A null-safe comparison: if both VOs are null, or the new one equals the old, acceptState is
    // skipped and the view keeps its content; otherwise the new state is pushed.
    if ((acceptState_TemplateFileAttachmentVO != null ? !acceptState_TemplateFileAttachmentVO.equals(that.acceptState_TemplateFileAttachmentVO) : that.acceptState_TemplateFileAttachmentVO != null)) {
      object.acceptState(acceptState_TemplateFileAttachmentVO);
    }
    if ((onRemoveFileListener_Function1 == null) != (that.onRemoveFileListener_Function1 == null)) {
      object.setOnRemoveFileListener(onRemoveFileListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final TemplateFileAttachmentWidget object, int position) {
    // The user's bound listener runs after the view is filled, and the check that follows makes
    // sure the listener did not mutate the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TemplateFileAttachmentWidget_ onBind(
      OnModelBoundListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TemplateFileAttachmentWidget object) {
    // After notifying any unbind listener, both callbacks are cleared from the view so that a
    // recycled view cannot invoke this model's lambdas.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnAttachFileListener(null);
    object.setOnRemoveFileListener(null);
  }

  @Override
  public TemplateFileAttachmentWidget_ onUnbind(
      OnModelUnboundListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TemplateFileAttachmentWidget object) {
    // The user's listener is told before the superclass handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TemplateFileAttachmentWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TemplateFileAttachmentWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TemplateFileAttachmentWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ acceptState(TemplateFileAttachmentVO acceptState) {
    // A null argument is rejected before bit 0 is set, so a failed call leaves the model still
    // counting as unassigned and addTo will still throw.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes, so Epoxy can reject an edit to a model that has
    // already been added to a controller.
    onMutation();
    this.acceptState_TemplateFileAttachmentVO = acceptState;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public TemplateFileAttachmentVO acceptState() {
    return acceptState_TemplateFileAttachmentVO;
  }

  @Override
  public TemplateFileAttachmentWidget_ onAttachFileListener(
      Function0<Unit> onAttachFileListener) {
    // A null listener is accepted; bind then passes null to the view, and the diffing bind sees it
    // as a change only when the previous model had one set.
    onMutation();
    this.onAttachFileListener_Function0 = onAttachFileListener;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public Function0<Unit> onAttachFileListener() {
    return onAttachFileListener_Function0;
  }

  @Override
  public TemplateFileAttachmentWidget_ onRemoveFileListener(
      Function1<? super File, Unit> onRemoveFileListener) {
    onMutation();
    this.onRemoveFileListener_Function1 = onRemoveFileListener;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public Function1<? super File, Unit> onRemoveFileListener() {
    return onRemoveFileListener_Function1;
  }

  @Override
  public TemplateFileAttachmentWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ layout(int layoutRes) {
    // Layout resources cannot apply because buildView constructs the widget directly, so any call
    // fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TemplateFileAttachmentWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TemplateFileAttachmentWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TemplateFileAttachmentWidget_ reset() {
    // Every listener, attribute and assignment bit is cleared before the superclass reset, leaving
    // the model as if newly constructed; acceptState must be set again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_TemplateFileAttachmentVO = null;
    onAttachFileListener_Function0 = null;
    onRemoveFileListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TemplateFileAttachmentWidget_)) return false;
    if (!super.equals(o)) return false;
    TemplateFileAttachmentWidget_ that = (TemplateFileAttachmentWidget_) o;
    // Listener fields count only by presence, so two models whose lambdas differ but are both
    // non-null compare equal.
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
    if (acceptState_TemplateFileAttachmentVO != null ? !acceptState_TemplateFileAttachmentVO.equals(that.acceptState_TemplateFileAttachmentVO) : that.acceptState_TemplateFileAttachmentVO != null) {
      return false;
    }
    if ((onAttachFileListener_Function0 == null) != (that.onAttachFileListener_Function0 == null)) {
      return false;
    }
    if ((onRemoveFileListener_Function1 == null) != (that.onRemoveFileListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. For example, with super hash h, null state and
    // only the remove listener set, the result is h·31⁷ + 1, and with nothing set it is h·31⁷.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The VO's own hashCode is the only part that tracks content, so changing the state is what
    // changes the hash the validation checks compare.
    result = 31 * result + (acceptState_TemplateFileAttachmentVO != null ? acceptState_TemplateFileAttachmentVO.hashCode() : 0);
    result = 31 * result + (onAttachFileListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onRemoveFileListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; listeners are left out, and the superclass text is appended after
    // the closing brace.
    return "TemplateFileAttachmentWidget_{" +
        "acceptState_TemplateFileAttachmentVO=" + acceptState_TemplateFileAttachmentVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The model always takes the full row: with a span count of 3 it returns 3, whatever its
    // position or the item count.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
