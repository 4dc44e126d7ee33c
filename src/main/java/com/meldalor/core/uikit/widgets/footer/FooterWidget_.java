/*
 * Epoxy model that builds a FooterWidget in code and pushes one required FooterVO and four
 * optional click callbacks into it. Setters store values and call onMutation, and addTo then
 * refuses the model if no view object was set. bind copies every value into the view, while the
 * bind that gets a previous model re-sets only what changed. unbind clears the callbacks. equals
 * and hashCode compare the view object by value but listeners and callbacks only by whether they
 * are set, and that comparison decides when Epoxy re-binds.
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

public class FooterWidget_ extends EpoxyModel<FooterWidget> implements GeneratedModel<FooterWidget>, FooterWidgetBuilder {

  /**
   * Tracks which required attributes were assigned. Only bit 0 is set or read here: it records
   * that viewObject was given a value, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  private OnModelBoundListener<FooterWidget_, FooterWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FooterWidget_, FooterWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FooterWidget_, FooterWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FooterWidget_, FooterWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private FooterVO viewObject_FooterVO;

  /**
   * The four callbacks are optional and start as null. The roll callback receives a Boolean, and
   * the phone, email and link callbacks receive a String.
   */
  private Function1<? super Boolean, Unit> onFooterRollClickListener_Function1 = null;

  private Function1<? super String, Unit> onPhoneButtonClickListener_Function1 = null;

  private Function1<? super String, Unit> onEmailButtonClickListener_Function1 = null;

  private Function1<? super String, Unit> onLinkClickListener_Function1 = null;


  public FooterWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration runs first and the required-value check runs last. A model given only
    // an id and callbacks is still passed to the controller, then throws IllegalStateException
    // here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }

  }

  @Override
  public FooterWidget buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource. It fills the parent's
    // width and wraps its content's height, and the margin-capable params let the parent apply
    // margins.
    FooterWidget v = new FooterWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FooterWidget object, final int position) {
    // Works only because every setter calls onMutation. A model changed after addTo fails here
    // with the position of the item being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final FooterWidget object) {
    // Every one of the five values is pushed on each full bind, nulls included, so a recycled view
    // never keeps callbacks from an earlier model.
    super.bind(object);
    object.setOnEmailButtonClickListener(onEmailButtonClickListener_Function1);
    object.setOnLinkClickListener(onLinkClickListener_Function1);
    object.setViewObject(viewObject_FooterVO);
    object.setOnPhoneButtonClickListener(onPhoneButtonClickListener_Function1);
    object.setOnFooterRollClickListener(onFooterRollClickListener_Function1);
  }

  @Override
  public void bind(final FooterWidget object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so a missing or foreign model falls back to the
    // full bind.
    if (!(previousModel instanceof FooterWidget_)) {
      bind(object);
      return;
    }
    FooterWidget_ that = (FooterWidget_) previousModel;
    super.bind(object);

    // Callbacks are compared only by whether they are set. Only a change between set and unset
    // calls the setter, and two different non-null lambdas count as equal here.
    if ((onEmailButtonClickListener_Function1 == null) != (that.onEmailButtonClickListener_Function1 == null)) {
      object.setOnEmailButtonClickListener(onEmailButtonClickListener_Function1);
    }
    if ((onLinkClickListener_Function1 == null) != (that.onLinkClickListener_Function1 == null)) {
      object.setOnLinkClickListener(onLinkClickListener_Function1);
    }
    // The view object is compared with equals and handles null on either side. It is re-set only
    // when the data differs, so an equal FooterVO causes no view update.
    if (viewObject_FooterVO != null ? !viewObject_FooterVO.equals(that.viewObject_FooterVO) : that.viewObject_FooterVO != null) {
      object.setViewObject(viewObject_FooterVO);
    }
    if ((onPhoneButtonClickListener_Function1 == null) != (that.onPhoneButtonClickListener_Function1 == null)) {
      object.setOnPhoneButtonClickListener(onPhoneButtonClickListener_Function1);
    }
    if ((onFooterRollClickListener_Function1 == null) != (that.onFooterRollClickListener_Function1 == null)) {
      object.setOnFooterRollClickListener(onFooterRollClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final FooterWidget object, int position) {
    // The bound listener runs before the second validation. If that listener changes this model,
    // the "during the bind call" exception is thrown for this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public FooterWidget_ onBind(OnModelBoundListener<FooterWidget_, FooterWidget> listener) {
    // onMutation runs before the field is written, so a model that may no longer change is
    // rejected before it is altered. The same order is used in every setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;

  }

  @Override
  public void unbind(FooterWidget object) {
    super.unbind(object);
    // The unbound listener sees the view while its callbacks are still attached. After it runs,
    // all four callbacks are cleared, but the view object stays on the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnFooterRollClickListener(null);
    object.setOnPhoneButtonClickListener(null);
    object.setOnEmailButtonClickListener(null);
    object.setOnLinkClickListener(null);
  }

  @Override
  public FooterWidget_ onUnbind(OnModelUnboundListener<FooterWidget_, FooterWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;

  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FooterWidget object) {
    // The user listener is notified first, then the base class gets the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FooterWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterWidget_, FooterWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;

  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final FooterWidget object) {
    // Both the percentages and the pixel sizes are passed on unchanged, and the listener is
    // notified before the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FooterWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterWidget_, FooterWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;

  }

  @Override
  public FooterWidget_ viewObject(FooterVO viewObject) {
    // The null check comes before the bit is set. A failed call leaves the model marked as
    // unassigned, so a later addTo still throws.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_FooterVO = viewObject;
    return this;

  }

  public FooterVO viewObject() {
    return viewObject_FooterVO;
  }

  @Override
  public FooterWidget_ onFooterRollClickListener(
      Function1<? super Boolean, Unit> onFooterRollClickListener) {
    // Passing null is allowed and removes the callback. On a later diffing bind, that change from
    // set to unset pushes null into the view.
    onMutation();
    this.onFooterRollClickListener_Function1 = onFooterRollClickListener;
    return this;

  }

  public Function1<? super Boolean, Unit> onFooterRollClickListener() {
    return onFooterRollClickListener_Function1;
  }

  @Override
  public FooterWidget_ onPhoneButtonClickListener(
      Function1<? super String, Unit> onPhoneButtonClickListener) {
    onMutation();
    this.onPhoneButtonClickListener_Function1 = onPhoneButtonClickListener;
    return this;

  }

  public Function1<? super String, Unit> onPhoneButtonClickListener() {
    return onPhoneButtonClickListener_Function1;
  }

  @Override
  public FooterWidget_ onEmailButtonClickListener(
      Function1<? super String, Unit> onEmailButtonClickListener) {
    onMutation();
    this.onEmailButtonClickListener_Function1 = onEmailButtonClickListener;
    return this;

  }

  public Function1<? super String, Unit> onEmailButtonClickListener() {
    return onEmailButtonClickListener_Function1;
  }

  @Override
  public FooterWidget_ onLinkClickListener(
      Function1<? super String, Unit> onLinkClickListener) {
    onMutation();
    this.onLinkClickListener_Function1 = onLinkClickListener;
    return this;

  }

  public Function1<? super String, Unit> onLinkClickListener() {
    return onLinkClickListener_Function1;
  }

  @Override
  public FooterWidget_ id(long id) {
    // Each id overload hands the id to the base model and returns this model typed as
    // FooterWidget_, so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public FooterWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FooterWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FooterWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FooterWidget_ layout(int layoutRes) {
    // Layout resources are rejected because buildView creates the view in code. The same applies
    // to getDefaultLayout below.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FooterWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FooterWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public FooterWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FooterWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FooterWidget_ reset() {
    // Clears listeners, assigned bits and attributes before the base reset. After this, the model
    // needs a new viewObject call before addTo will accept it.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_FooterVO = null;
    onFooterRollClickListener_Function1 = null;
    onPhoneButtonClickListener_Function1 = null;
    onEmailButtonClickListener_Function1 = null;
    onLinkClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The footer always spans the full row. With 3 grid spans it returns 3, whatever its position
    // or the item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FooterWidget_)) return false;
    // The base comparison covers the base model state. The listeners below then count only for
    // whether each one is present.
    if (!super.equals(o)) return false;
    FooterWidget_ that = (FooterWidget_) o;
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
    if (viewObject_FooterVO != null ? !viewObject_FooterVO.equals(that.viewObject_FooterVO) : that.viewObject_FooterVO != null) {
      return false;
    }
    if ((onFooterRollClickListener_Function1 == null) != (that.onFooterRollClickListener_Function1 == null)) {
      return false;
    }
    if ((onPhoneButtonClickListener_Function1 == null) != (that.onPhoneButtonClickListener_Function1 == null)) {
      return false;
    }
    if ((onEmailButtonClickListener_Function1 == null) != (that.onEmailButtonClickListener_Function1 == null)) {
      return false;
    }
    if ((onLinkClickListener_Function1 == null) != (that.onLinkClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that models that are equal hash alike. Each listener or callback folds in
    // 1 if set and 0 if not, and only the view object contributes its own hash. For example, with
    // base hash 7 and only the bound listener set, the first step gives 31*7+1 = 218.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_FooterVO != null ? viewObject_FooterVO.hashCode() : 0);
    result = 31 * result + (onFooterRollClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onPhoneButtonClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onEmailButtonClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onLinkClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object and the base model's text are shown; the listeners and callbacks are
    // left out.
    return "FooterWidget_{" +
        "viewObject_FooterVO=" + viewObject_FooterVO +
        "}" + super.toString();
  }
}
