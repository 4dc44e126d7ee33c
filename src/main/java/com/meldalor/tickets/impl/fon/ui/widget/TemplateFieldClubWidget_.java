/*
 * An Epoxy model that creates a TemplateFieldClubWidget in code and feeds it a required
 * TemplateFieldVO.Club state and an optional club-pick callback. Callers set values through the
 * fluent setters, each of which calls onMutation before writing its field, and then add the model
 * to an EpoxyController; adding fails if acceptState was never set. Binding copies the fields onto
 * the view. When a previous model of this class is supplied, binding copies only the fields that
 * differ. Unbinding clears the view's callback. equals and hashCode compare the state by value but
 * compare listeners and the callback only by whether they are present, and the bind diff follows
 * the same rules.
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
import kotlin.jvm.functions.Function1;

public class TemplateFieldClubWidget_ extends EpoxyModel<TemplateFieldClubWidget> implements GeneratedModel<TemplateFieldClubWidget>, TemplateFieldClubWidgetBuilder {
  /**
   * Optional lifecycle listeners; equals and hashCode look only at whether each one is null, never
   * at which listener it is.
   */
  private OnModelBoundListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 0 is used here: acceptState sets it and reset clears it, and addTo reads it to
   * enforce the required attribute.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private TemplateFieldVO.Club acceptState_Club;

  /**
   * Stays null unless onPickClubClickListener is called; bind passes null through to the view
   * unchanged.
   */
  private Function1<? super String, Unit> onPickClubClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and the debug validation run before the required-attribute check, so a
    // model missing acceptState still reaches the controller before the exception is thrown.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TemplateFieldClubWidget buildView(ViewGroup parent) {
    // The view fills the parent's width and wraps its content's height; no layout resource is
    // involved.
    TemplateFieldClubWidget v = new TemplateFieldClubWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TemplateFieldClubWidget object,
      final int position) {
    // Fails if the model's state differs from what it was when added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TemplateFieldClubWidget object) {
    super.bind(object);
    // The callback is handed to the view before the state is applied.
    object.setOnPickClubClickListener(onPickClubClickListener_Function1);
    object.acceptState(acceptState_Club);
  }

  @Override
  public void bind(final TemplateFieldClubWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TemplateFieldClubWidget_)) {
      bind(object);
      return;
    }
    TemplateFieldClubWidget_ that = (TemplateFieldClubWidget_) previousModel;
    super.bind(object);
    // We diff each setter value and only update the view if the value changed to prevent expensive updates
    if ((onPickClubClickListener_Function1 == null) != (that.onPickClubClickListener_Function1 == null)) {
      object.setOnPickClubClickListener(onPickClubClickListener_Function1);
    }
    // Null-safe value comparison: with a null previous state and a non-null current one, the else
    // branch is true and the view receives the new state.
    if (acceptState_Club != null ? !acceptState_Club.equals(that.acceptState_Club) : that.acceptState_Club != null) {
      object.acceptState(acceptState_Club);
    }
  }

  @Override
  public void handlePostBind(final TemplateFieldClubWidget object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // causes that check to fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TemplateFieldClubWidget_ onBind(
      OnModelBoundListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> listener) {
    // Like every setter here, onMutation runs before the field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TemplateFieldClubWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The callback is cleared only after the unbound listener has run, so that listener still sees
    // the view with its callback attached.
    object.setOnPickClubClickListener(null);
  }

  @Override
  public TemplateFieldClubWidget_ onUnbind(
      OnModelUnboundListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TemplateFieldClubWidget object) {
    // The user listener is notified before the base class handles the change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TemplateFieldClubWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TemplateFieldClubWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TemplateFieldClubWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ acceptState(TemplateFieldVO.Club acceptState) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unchanged and addTo
    // will still reject it.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Club = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState has been set, and again after reset.
   */
  public TemplateFieldVO.Club acceptState() {
    return acceptState_Club;
  }

  @Override
  public TemplateFieldClubWidget_ onPickClubClickListener(
      Function1<? super String, Unit> onPickClubClickListener) {
    onMutation();
    this.onPickClubClickListener_Function1 = onPickClubClickListener;
    return this;
  }

  /**
   * May return null, because the callback is optional.
   */
  public Function1<? super String, Unit> onPickClubClickListener() {
    return onPickClubClickListener_Function1;
  }

  @Override
  public TemplateFieldClubWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ layout(int layoutRes) {
    // Views come from buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TemplateFieldClubWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TemplateFieldClubWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TemplateFieldClubWidget_ reset() {
    // Clears every field and the assigned-attribute bit, so the model has to receive acceptState
    // again before it can be added.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.acceptState_Club = null;
    this.onPickClubClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row in a grid: with 3 columns this returns 3, whatever the position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TemplateFieldClubWidget_)) return false;
    // Base model fields such as the id are compared before the fields declared here.
    if (!super.equals(o)) return false;
    TemplateFieldClubWidget_ that = (TemplateFieldClubWidget_) o;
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
    // The state is the only field compared by value; two models with different non-null callbacks
    // still count as equal.
    if (acceptState_Club != null ? !acceptState_Club.equals(that.acceptState_Club) : that.acceptState_Club != null) {
      return false;
    }
    if ((onPickClubClickListener_Function1 == null) != (that.onPickClubClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 depending on presence, which keeps hashCode consistent with the
    // presence-only comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null state contributes 0; otherwise the Club's own hashCode is mixed in.
    result = 31 * result + (acceptState_Club != null ? acceptState_Club.hashCode() : 0);
    result = 31 * result + (onPickClubClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, followed by the base model's description; listeners and the
    // callback are left out.
    return "TemplateFieldClubWidget_{" +
        "acceptState_Club=" + acceptState_Club +
        "}" + super.toString();
  }
}
