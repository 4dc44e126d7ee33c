/*
 * Epoxy model for one full-width contacts footer row: it holds a FooterContactsVO and three String
 * click callbacks, creates a FooterContactsWidget in code, and copies its fields onto that view
 * when bound. Every setter calls onMutation before changing a field, and setting the view object
 * marks bit 0 of assignedAttributes, which addTo checks. When Epoxy rebinds a view that showed
 * another model of this class, only values that differ are pushed. Callbacks and listeners take
 * part in equals, hashCode and that diff only by being null or not. Unbind removes the click
 * callbacks from the view.
 */
package com.meldalor.core.uikit.widgets.footer;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class FooterContactsWidget_ extends EpoxyModel<FooterContactsWidget> implements GeneratedModel<FooterContactsWidget>, FooterContactsWidgetBuilder {
  /**
   * The four lifecycle listeners are called from handlePostBind, unbind and the two visibility
   * methods; reset sets them back to null.
   */
  private OnModelBoundListener<FooterContactsWidget_, FooterContactsWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FooterContactsWidget_, FooterContactsWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FooterContactsWidget_, FooterContactsWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FooterContactsWidget_, FooterContactsWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject(...) was called; reset clears it, so a reused model must be
   * given a view object again.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private FooterContactsVO viewObject;

  /**
   * The click callbacks start as null, and bind passes null to the view when none was set.
   */
  private Function1<? super String, Unit> onPhoneButtonClickListener = null;

  private Function1<? super String, Unit> onEmailButtonClickListener = null;

  private Function1<? super String, Unit> onLinkClickListener = null;

  /**
   * Epoxy adds the model first, then the check runs and throws IllegalStateException when bit 0 is
   * clear, that is, when viewObject(...) was not called since creation or the last reset.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  /**
   * The row spans the parent's full width and takes its height from its content; margin-capable
   * params let the view's margins take effect.
   */
  @Override
  public FooterContactsWidget buildView(ViewGroup parent) {
    FooterContactsWidget v = new FooterContactsWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Epoxy compares the model with the state it had when added to the controller and throws if a
   * setter ran in between.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FooterContactsWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets all four values with no comparison; it serves a first bind and any case where the
   * previous model is of another class.
   */
  @Override
  public void bind(final FooterContactsWidget object) {
    super.bind(object);
    object.setOnEmailButtonClickListener(onEmailButtonClickListener);
    object.setOnLinkClickListener(onLinkClickListener);
    object.setViewObject(viewObject);
    object.setOnPhoneButtonClickListener(onPhoneButtonClickListener);
  }

  /**
   * Diffing bind for a view that last showed another model of this class: each value is pushed
   * only when it differs from that model's value.
   */
  @Override
  public void bind(final FooterContactsWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FooterContactsWidget_)) {
      bind(object);
      return;
    }
    FooterContactsWidget_ that = (FooterContactsWidget_) previousModel;
    super.bind(object);
    // A callback setter runs only when exactly one side is null; for example, null before and a
    // lambda now pushes the lambda, while two non-null lambdas push nothing.
    if ((onEmailButtonClickListener == null) != (that.onEmailButtonClickListener == null)) {
      object.setOnEmailButtonClickListener(onEmailButtonClickListener);
    }
    if ((onLinkClickListener == null) != (that.onLinkClickListener == null)) {
      object.setOnLinkClickListener(onLinkClickListener);
    }
    // The view object is compared with equals and null-safely, so an equal but separate instance
    // causes no setViewObject call.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
    if ((onPhoneButtonClickListener == null) != (that.onPhoneButtonClickListener == null)) {
      object.setOnPhoneButtonClickListener(onPhoneButtonClickListener);
    }
  }

  /**
   * The bound listener runs after the view's values are set, and the second check then throws if
   * the bind or that listener changed the model.
   */
  @Override
  public void handlePostBind(final FooterContactsWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field changes so Epoxy can reject changes to a model that has
   * already been added to a controller.
   */
  @Override
  public FooterContactsWidget_ onBind(
      OnModelBoundListener<FooterContactsWidget_, FooterContactsWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener sees the view before its click callbacks are cleared; the view object
   * itself is left on the view.
   */
  @Override
  public void unbind(FooterContactsWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnPhoneButtonClickListener(null);
    object.setOnEmailButtonClickListener(null);
    object.setOnLinkClickListener(null);
  }

  @Override
  public FooterContactsWidget_ onUnbind(
      OnModelUnboundListener<FooterContactsWidget_, FooterContactsWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener is told first, then Epoxy's base handling runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final FooterContactsWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FooterContactsWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterContactsWidget_, FooterContactsWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FooterContactsWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FooterContactsWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterContactsWidget_, FooterContactsWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The null check comes first, so a rejected call leaves both the bit and the field as they were.
   */
  @Override
  public FooterContactsWidget_ viewObject(FooterContactsVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter that returns the stored view object, or null if none has been set.
   */
  public FooterContactsVO viewObject() {
    return viewObject;
  }

  @Override
  public FooterContactsWidget_ onPhoneButtonClickListener(
      Function1<? super String, Unit> onPhoneButtonClickListener) {
    onMutation();
    this.onPhoneButtonClickListener = onPhoneButtonClickListener;
    return this;
  }

  public Function1<? super String, Unit> onPhoneButtonClickListener() {
    return onPhoneButtonClickListener;
  }

  @Override
  public FooterContactsWidget_ onEmailButtonClickListener(
      Function1<? super String, Unit> onEmailButtonClickListener) {
    onMutation();
    this.onEmailButtonClickListener = onEmailButtonClickListener;
    return this;
  }

  public Function1<? super String, Unit> onEmailButtonClickListener() {
    return onEmailButtonClickListener;
  }

  @Override
  public FooterContactsWidget_ onLinkClickListener(
      Function1<? super String, Unit> onLinkClickListener) {
    onMutation();
    this.onLinkClickListener = onLinkClickListener;
    return this;
  }

  public Function1<? super String, Unit> onLinkClickListener() {
    return onLinkClickListener;
  }

  @Override
  public FooterContactsWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterContactsWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FooterContactsWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterContactsWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterContactsWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FooterContactsWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * This model has no layout resource: its view is made only by buildView, so both layout paths
   * throw.
   */
  @Override
  public FooterContactsWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FooterContactsWidget_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FooterContactsWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public FooterContactsWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FooterContactsWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every field, including the required-attribute bit, before the base reset, returning the
   * model to its freshly created state.
   */
  @Override
  public FooterContactsWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    viewObject = null;
    onPhoneButtonClickListener = null;
    onEmailButtonClickListener = null;
    onLinkClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models count as equal when the base state matches, the view objects are equal, and each
   * listener or callback is null on both or non-null on both; two different non-null click lambdas
   * do not make the models unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FooterContactsWidget_)) return false;
    if (!super.equals(o)) return false;
    FooterContactsWidget_ that = (FooterContactsWidget_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((onPhoneButtonClickListener == null) != (that.onPhoneButtonClickListener == null)) return false;
    if ((onEmailButtonClickListener == null) != (that.onEmailButtonClickListener == null)) return false;
    if ((onLinkClickListener == null) != (that.onLinkClickListener == null)) return false;
    return true;
  }

  /**
   * Mirrors equals: each listener and callback adds 1 when non-null, else 0, so the lambda's
   * identity never changes the hash; the view object adds its own hash. For example, with only the
   * phone callback set, its step is 31 * result + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onPhoneButtonClickListener != null ? 1 : 0);
    result = 31 * result + (onEmailButtonClickListener != null ? 1 : 0);
    result = 31 * result + (onLinkClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Only the view object is shown, followed by the base class text.
   */
  @Override
  public String toString() {
    return "FooterContactsWidget_{"
        + "viewObject_FooterContactsVO=" + viewObject
        + "}"
        + super.toString();
  }

  /**
   * Always takes every span of the grid, for example 3 of 3, whatever the position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the fixed value 0 rather than a layout id, since layout(int) and getDefaultLayout both
   * throw for this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
