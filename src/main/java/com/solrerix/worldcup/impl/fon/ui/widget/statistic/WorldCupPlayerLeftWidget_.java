package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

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
 * Epoxy model for a programmatically built WorldCupPlayerLeftWidget; the view object is the only
 * attribute, and it must be set before the model is added to a controller.
 */
public class WorldCupPlayerLeftWidget_ extends EpoxyModel<WorldCupPlayerLeftWidget>
    implements GeneratedModel<WorldCupPlayerLeftWidget>, WorldCupPlayerLeftWidgetBuilder {
  private OnModelBoundListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether viewObject(...) was called; addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private WorldCupPlayerVO viewObject_WorldCupPlayerVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is added, so a missing view object fails at build time rather
    // than binding a widget with a null value.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WorldCupPlayerLeftWidget object, final int position) {
    // Throws if any setter ran after addTo, because a changed model would make the diff against
    // the earlier build wrong.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final WorldCupPlayerLeftWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_WorldCupPlayerVO);
  }

  @Override
  public void bind(final WorldCupPlayerLeftWidget object, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, a full bind is the only choice.
    if (!(previousModel instanceof WorldCupPlayerLeftWidget_)) {
      bind(object);
      return;
    }
    WorldCupPlayerLeftWidget_ that = (WorldCupPlayerLeftWidget_) previousModel;
    super.bind(object);
    // The view object is pushed only when it differs from the previous model's, so equal values
    // skip a redundant setViewObject on a reused view.
    if (viewObject_WorldCupPlayerVO != null ? !viewObject_WorldCupPlayerVO.equals(that.viewObject_WorldCupPlayerVO) : that.viewObject_WorldCupPlayerVO != null) {
      object.setViewObject(viewObject_WorldCupPlayerVO);
    }
  }

  @Override
  public void handlePostBind(final WorldCupPlayerLeftWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // A listener that mutates this model while it is being bound is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupPlayerLeftWidget_ onBind(
      OnModelBoundListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> listener) {
    // Each listener setter calls onMutation first, so it fails once the model is frozen after
    // being added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupPlayerLeftWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WorldCupPlayerLeftWidget_ onUnbind(
      OnModelUnboundListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WorldCupPlayerLeftWidget object) {
    // The user listener runs before the base class handler; this order holds for both visibility
    // callbacks.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupPlayerLeftWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupPlayerLeftWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupPlayerLeftWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ viewObject(WorldCupPlayerVO viewObject) {
    // A null is rejected, so once bit 0 is set the field is never null until reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupPlayerVO = viewObject;
    return this;
  }

  public WorldCupPlayerVO viewObject() {
    return viewObject_WorldCupPlayerVO;
  }

  @Override
  public WorldCupPlayerLeftWidget buildView(ViewGroup parent) {
    WorldCupPlayerLeftWidget v = new WorldCupPlayerLeftWidget(parent.getContext());
    // Wrap-content margin params are given because no layout resource supplies them.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public WorldCupPlayerLeftWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ layout(int layoutRes) {
    // The view is built in code, so a layout resource cannot apply and is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupPlayerLeftWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupPlayerLeftWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span, for example 4 of 4 in a four-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero leaves view-type selection to the base class.
    return 0;
  }

  @Override
  public WorldCupPlayerLeftWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_WorldCupPlayerVO = null;
    // Own state is cleared before the base reset, leaving the model with no view object and
    // unassigned.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorldCupPlayerLeftWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WorldCupPlayerLeftWidget_ that = (WorldCupPlayerLeftWidget_) o;
    // Listeners are compared only by presence, because lambdas rarely implement equals; swapping
    // one non-null listener for another does not count as a change.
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
    // The view object's own equals decides whether the diff sees a change, so the VO needs value
    // equality to avoid needless rebinds.
    if (viewObject_WorldCupPlayerVO != null ? !viewObject_WorldCupPlayerVO.equals(that.viewObject_WorldCupPlayerVO) : that.viewObject_WorldCupPlayerVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0, matching equals, which compares presence only.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_WorldCupPlayerVO != null ? viewObject_WorldCupPlayerVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorldCupPlayerLeftWidget_{" +
        "viewObject_WorldCupPlayerVO=" + viewObject_WorldCupPlayerVO +
        "}" + super.toString();
  }

}
