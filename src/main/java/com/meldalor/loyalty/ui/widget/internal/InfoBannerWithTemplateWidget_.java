/*
 * Epoxy model that creates an InfoBannerWithTemplateWidget in code and pushes a String click
 * callback and an InfoEntityVO.WithTemplate state onto it. Callers set both values through the
 * fluent setters, which record each one in a two-bit set, and addTo refuses to add the model to an
 * EpoxyController until both bits are set. A full bind pushes both values. A bind against a
 * previously bound model pushes only what differs. Optional bound, unbound and visibility
 * listeners run around the matching lifecycle calls, and equals and hashCode compare the state by
 * value but the callback and listeners only by presence.
 */
package com.meldalor.loyalty.ui.widget.internal;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.ui.vo.InfoEntityVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InfoBannerWithTemplateWidget_ extends EpoxyModel<InfoBannerWithTemplateWidget>
    implements GeneratedModel<InfoBannerWithTemplateWidget>, InfoBannerWithTemplateWidgetBuilder {
  private OnModelBoundListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that the click callback was set and bit 1 that acceptState was set; reset clears
   * both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Function1<? super String, Unit> onBannerClickedCallback;

  private InfoEntityVO.WithTemplate acceptState;

  public InfoBannerWithTemplateWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after super.addTo, so a model missing either value fails here. For example, setting
    // only acceptState leaves bit 0 clear and throws the setOnBannerClickedCallback message.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public InfoBannerWithTemplateWidget buildView(ViewGroup parent) {
    InfoBannerWithTemplateWidget v = new InfoBannerWithTemplateWidget(parent.getContext());
    // The view fills the parent's width and takes the height of its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InfoBannerWithTemplateWidget object, final int position) {
    // Fails with this message if the model was changed after being added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InfoBannerWithTemplateWidget object) {
    super.bind(object);
    // The callback is set before acceptState, so the widget already holds it when the new state
    // arrives.
    object.setOnBannerClickedCallback(onBannerClickedCallback);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(InfoBannerWithTemplateWidget object, EpoxyModel f) {
    // A model of another type gives nothing to compare against, so every value is pushed through
    // the full bind.
    if (!(f instanceof InfoBannerWithTemplateWidget_)) {
      bind(object);
      return;
    }
    InfoBannerWithTemplateWidget_ that = (InfoBannerWithTemplateWidget_) f;
    super.bind(object);
    // The callback is compared only by nullness. Because the setter rejects null, two fully set
    // models never differ here, and the widget keeps the callback it already holds.
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback);
    }
    // The state is re-pushed only when it is not equal by equals, with null handled on both sides;
    // an equal state skips the widget's acceptState call.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(InfoBannerWithTemplateWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InfoBannerWithTemplateWidget_ onBind(
      OnModelBoundListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> listener) {
    // onMutation runs before the field changes, as it does in every setter, so changes made after
    // the model was added are reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoBannerWithTemplateWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InfoBannerWithTemplateWidget_ onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InfoBannerWithTemplateWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener is told before the superclass handles the change.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoBannerWithTemplateWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InfoBannerWithTemplateWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoBannerWithTemplateWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplateWidget_, InfoBannerWithTemplateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback) {
    // Null is rejected, so a set bit 0 always means a real callback is held.
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBannerClickedCallback = onBannerClickedCallback;
    return this;
  }

  public Function1<? super String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback;
  }

  @Override
  public InfoBannerWithTemplateWidget_ acceptState(InfoEntityVO.WithTemplate acceptState) {
    // As with the callback, null is rejected so that bit 1 implies a usable state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public InfoEntityVO.WithTemplate acceptState() {
    return acceptState;
  }

  @Override
  public InfoBannerWithTemplateWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource has no place in this model;
    // getDefaultLayout refuses for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with " + "programmatic views.");
  }

  @Override
  public InfoBannerWithTemplateWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    //noinspection UnnecessaryLocalVariable
    int result = totalSpanCount;
    return result;
  }

  @Override
  public InfoBannerWithTemplateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerWithTemplateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views " + "created programmatically.");
  }

  @Override
  public InfoBannerWithTemplateWidget_ reset() {
    // Returns the model to its unset state, after which addTo throws until both values are set
    // again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onBannerClickedCallback = null;
    acceptState = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InfoBannerWithTemplateWidget_)) return false;
    // The superclass comparison covers the base fields, such as the id, before the fields of this
    // model are checked.
    if (!super.equals(o)) return false;
    InfoBannerWithTemplateWidget_ that = (InfoBannerWithTemplateWidget_) o;
    // Listeners and the callback count as equal whenever both sides are set or both are null,
    // whatever objects they are.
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
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      return false;
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models hash equally. Each listener and the callback add 1 if
    // present and 0 if absent, and the state adds its own hash; with no listeners, each of the
    // four listener steps multiplies by 31 and adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed, followed by the superclass text; the callback and listeners are
    // left out.
    return "InfoBannerWithTemplateWidget_{" +
        "acceptState_WithTemplate=" + acceptState +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same fixed view type.
    return 0;
  }
}
