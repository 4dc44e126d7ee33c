/*
 * Builds an Epoxy list item whose view is a BonusBannersWidget constructed in code, holding a
 * required view object and an optional two-string click callback. Setters store their values, call
 * onMutation and return the model so calls can be chained, and addTo rejects the model if the view
 * object was never set. Binding pushes the stored values into the widget, and the two-argument
 * bind compares against the previously bound model so that only changed values are pushed. equals
 * and hashCode compare the view object by value but the listeners only by whether they are null,
 * and Epoxy's diffing relies on both methods. Lifecycle and visibility events are forwarded to the
 * optional registered listeners.
 */
package com.solrerix.ui.bonuses.widget.main;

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
import kotlin.jvm.functions.Function2;

/**
 * Epoxy model for {@link BonusBannersWidget}.
 */
public class BonusBannersWidget_ extends EpoxyModel<BonusBannersWidget> implements GeneratedModel<BonusBannersWidget>, BonusBannersWidgetBuilder {
  private OnModelBoundListener<BonusBannersWidget_, BonusBannersWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BonusBannersWidget_, BonusBannersWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BonusBannersWidget_, BonusBannersWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BonusBannersWidget_, BonusBannersWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject has been assigned; no other bit is read or set here, and reset
   * clears all of them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private BonusBannersVO viewObject_BonusBannersVO;
  /**
   * Starts as null, and bind then hands null to the widget.
   */
  private kotlin.jvm.functions.Function2<? super String, ? super String, kotlin.Unit> onBonusBannerClickListener_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the superclass has added the model, so a model missing its view object
    // fails with IllegalStateException at addTo rather than later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public BonusBannersWidget buildView(ViewGroup parent) {
    BonusBannersWidget v = new BonusBannersWidget(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets a parent apply
    // margins to the item.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void handlePreBind(final EpoxyViewHolder holder, final BonusBannersWidget object,
      final int position) {
    // Throws if the model's state differs from the state recorded when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(final BonusBannersWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_BonusBannersVO);
    // The listener is set even when it is null, so a null here replaces any callback left on a
    // recycled widget.
    object.setOnBonusBannerClickListener(onBonusBannerClickListener_Function2);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(final BonusBannersWidget object, EpoxyModel previousModel) {
    // A missing previous model, or one of another class, gives nothing to compare against, so
    // every value is pushed.
    if (!(previousModel instanceof BonusBannersWidget_)) {
      bind(object);
      return;
    }
    BonusBannersWidget_ that = (BonusBannersWidget_) previousModel;
    super.bind(object);
    // Null-aware inequality: if both values are null nothing is pushed; if a new non-null value
    // does not equal the old one, setViewObject runs.
    if ((viewObject_BonusBannersVO != null ? !viewObject_BonusBannersVO.equals(that.viewObject_BonusBannersVO) : that.viewObject_BonusBannersVO != null)) {
      object.setViewObject(viewObject_BonusBannersVO);
    }
    // Only a switch between null and non-null triggers an update, so replacing one non-null
    // listener with a different non-null one is not pushed here; equals compares listeners the
    // same way.
    if (((onBonusBannerClickListener_Function2 == null) != (that.onBonusBannerClickListener_Function2 == null))) {
      object.setOnBonusBannerClickListener(onBonusBannerClickListener_Function2);
    }
  }

  @Override
  public void handlePostBind(final BonusBannersWidget object, int position) {
    // The bound listener runs after bind, and the following validation then catches any change
    // made to the model during binding, including one made by this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BonusBannersWidget_ onBind(
      OnModelBoundListener<BonusBannersWidget_, BonusBannersWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void unbind(BonusBannersWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind stops a recycled widget from keeping this model's click
    // handler.
    object.setOnBonusBannerClickListener(null);
  }

  @Override
  public BonusBannersWidget_ onUnbind(
      OnModelUnboundListener<BonusBannersWidget_, BonusBannersWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BonusBannersWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is notified before the superclass handles the event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BonusBannersWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BonusBannersWidget_, BonusBannersWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BonusBannersWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // As with the state callback, the listener runs before the superclass handling.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BonusBannersWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BonusBannersWidget_, BonusBannersWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BonusBannersWidget_ viewObject(BonusBannersVO viewObject) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model counted as
    // unassigned.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation comes before the field write, as in every setter here, so the base class can
    // refuse the change once the model has been added.
    onMutation();
    this.viewObject_BonusBannersVO = viewObject;
    return this;
  }

  public BonusBannersVO viewObject() {
    return viewObject_BonusBannersVO;
  }

  @Override
  public BonusBannersWidget_ onBonusBannerClickListener(
      Function2<? super String, ? super String, Unit> onBonusBannerClickListener) {
    onMutation();
    this.onBonusBannerClickListener_Function2 = onBonusBannerClickListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> onBonusBannerClickListener() {
    return onBonusBannerClickListener_Function2;
  }

  @Override
  public BonusBannersWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BonusBannersWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BonusBannersWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BonusBannersWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BonusBannersWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BonusBannersWidget_ id(CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public BonusBannersWidget_ layout(int layoutRes) {
    // Views are created in buildView, so a layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BonusBannersWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BonusBannersWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public BonusBannersWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BonusBannersWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists because the view is never inflated from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the item fill a full row; with 3 total spans it takes
    // all 3.
    return totalSpanCount;
  }

  @Override
  public BonusBannersWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // With the bits cleared, addTo fails again until viewObject is set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_BonusBannersVO = null;
    onBonusBannerClickListener_Function2 = null;
    // The superclass reset runs last, after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "NonFinalFieldReferenceInEquals"})
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BonusBannersWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BonusBannersWidget_ that = (BonusBannersWidget_) o;
    // Listeners are compared only by nullness, so two models holding different non-null listeners
    // still count as equal here.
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
    // Same null-aware comparison as in bind: two null view objects are equal, and otherwise the
    // view object's equals decides.
    if ((viewObject_BonusBannersVO != null ? !viewObject_BonusBannersVO.equals(that.viewObject_BonusBannersVO) : that.viewObject_BonusBannersVO != null)) {
      return false;
    }
    if ((onBonusBannerClickListener_Function2 == null) != (that.onBonusBannerClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term matches a check in equals: a listener adds 1 or 0 and the view object adds its own
    // hash, so models that are equal also hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_BonusBannersVO != null ? viewObject_BonusBannersVO.hashCode() : 0);
    result = 31 * result + (onBonusBannerClickListener_Function2 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the listeners are left out.
    return "BonusBannersWidget_{" +
        "viewObject_BonusBannersVO=" + viewObject_BonusBannersVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed value, so every instance of this class reports the same view type.
    return 0;
  }
}
