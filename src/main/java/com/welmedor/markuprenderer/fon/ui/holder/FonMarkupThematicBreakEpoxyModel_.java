/*
 * Generated Epoxy model that adds chainable setters and optional bound, unbound and visibility
 * callbacks to FonMarkupThematicBreakEpoxyModel. Each setter calls onMutation before writing, and
 * the bind hooks call validateStateHasNotChangedSinceAdded, so changes made after the model was
 * added to a controller, or during bind, are reported. equals and hashCode cover the inherited
 * state, the ThematicBreak view object and only whether each callback is set.
 */
package com.welmedor.markuprenderer.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO;

public class FonMarkupThematicBreakEpoxyModel_ extends FonMarkupThematicBreakEpoxyModel
    implements GeneratedModel<FonMarkupThematicBreakEpoxyModel.Holder>,
    FonMarkupThematicBreakEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; null when unset, and counted by presence only in equals
   * and hashCode.
   */
  private OnModelBoundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * After the base class adds the model, addWithDebugValidation lets Epoxy check later mutations
   * against the state captured here.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FonMarkupThematicBreakEpoxyModel.Holder object, final int position) {
    // Runs before binding, so a change made between addTo and this bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FonMarkupThematicBreakEpoxyModel.Holder object, int position) {
    // The bound callback fires first; the validation after it then catches any change made during
    // bind or by the callback itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ onBind(
      OnModelBoundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener) {
    // onMutation comes before the write so Epoxy can report a change to a model already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FonMarkupThematicBreakEpoxyModel.Holder object) {
    // The base unbind runs before the callback, so the callback observes the holder after the base
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ onUnbind(
      OnModelUnboundListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final FonMarkupThematicBreakEpoxyModel.Holder object) {
    // Unlike unbind, the callback runs before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final FonMarkupThematicBreakEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FonMarkupThematicBreakEpoxyModel_, FonMarkupThematicBreakEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ viewObject(MarkupEntityVO.ThematicBreak viewObject) {
    onMutation();
    // Writes the inherited field that equals, hashCode and toString include; null is accepted, and
    // reset clears it.
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter with no onMutation call, since reading does not change the model.
   */
  public MarkupEntityVO.ThematicBreak viewObject() {
    return this.viewObject;
  }

  /**
   * The id and layout overloads only narrow the return type so calls chain without casts; the
   * values themselves are stored by EpoxyModel.
   */
  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide likewise delegate to EpoxyModel and return this for chaining.
   */
  @Override
  public FonMarkupThematicBreakEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FonMarkupThematicBreakEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Epoxy calls this for each new view, so every view gets its own Holder instance.
    return new FonMarkupThematicBreakEpoxyModel.Holder();
  }

  @Override
  public FonMarkupThematicBreakEpoxyModel_ reset() {
    // Every generated field is cleared before the base reset, so a reused model keeps no callbacks
    // or view object from earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FonMarkupThematicBreakEpoxyModel_)) return false;
    // Inherited state is compared first; a difference there short-circuits the generated checks.
    if (!super.equals(o)) return false;
    FonMarkupThematicBreakEpoxyModel_ that = (FonMarkupThematicBreakEpoxyModel_) o;
    // Listeners count by presence only, so a fresh lambda in the same role still compares equal
    // and rebuilding the controller does not make Epoxy treat the model as changed.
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
    // Two null view objects are equal; a null and a non-null one are not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0, matching equals; with base hash h and only the bound listener
    // set, this step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base description; the callbacks are left
    // out.
    return "FonMarkupThematicBreakEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }
}
