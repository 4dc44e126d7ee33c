/*
 * Describes one HelpCenterArticleFeedbackWidget row to Epoxy: it builds the view in code and
 * pushes three values into it, a feedback VO, a horizontal margin and a Boolean callback. Each
 * setter calls onMutation before storing its value, and the two required setters also mark a bit
 * in assignedAttributes that addTo checks before the model joins a controller. Binding either
 * pushes all three values or, when the previous model is of this class, only the ones that differ.
 * The bind, unbind and visibility listeners are stored by their setters and called around the
 * base-class hooks, and equals and hashCode compare the VO by value but callbacks and listeners
 * only by whether they are set.
 */
package com.meldalor.helpcenter.ui.widget;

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
 * Generated file. Do not modify! *
 */
public class HelpCenterArticleFeedbackWidget_
    extends EpoxyModel<com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget>
    implements GeneratedModel<com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget>, HelpCenterArticleFeedbackWidgetBuilder {
  /**
   * Bit 0 is set by acceptState(...) and bit 2 by onArticleUsefulnessRated(...); addTo reads both,
   * and reset clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<HelpCenterArticleFeedbackWidget_, com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget> onModelBoundListener_Epoxy_GeneratedModel;

  private OnModelUnboundListener<HelpCenterArticleFeedbackWidget_, com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget> onModelUnboundListener_Epoxy_GeneratedModel;

  private OnModelVisibilityStateChangedListener<HelpCenterArticleFeedbackWidget_, com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget> onModelVisibilityStateChangedListener_Epoxy_GeneratedModel;

  private OnModelVisibilityChangedListener<HelpCenterArticleFeedbackWidget_, com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget> onModelVisibilityChangedListener_Epoxy_GeneratedModel;

  private com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackVO acceptState;

  /**
   * Optional value: it has no bit in assignedAttributes, so a model that never calls
   * horizontalMargin(...) binds with 0.
   */
  private int horizontalMargin = 0;

  private kotlin.jvm.functions.Function1<? super java.lang.Boolean, kotlin.Unit> onArticleUsefulnessRated;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and debug validation run before the required-value checks. For
    // example, a model given only acceptState fails here with the setOnArticleUsefulnessRated
    // message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setOnArticleUsefulnessRated");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget buildView(
      ViewGroup parent) {
    // The widget is built with the parent's context rather than inflated. Margin-capable params
    // fill the width and wrap the height.
    HelpCenterArticleFeedbackWidget v = new HelpCenterArticleFeedbackWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget object, final int position) {
    // Fails with this message if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(
      com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget object) {
    // Pushes all three values, in this order, when no previous state can be reused.
    super.bind(object);
    object.setOnArticleUsefulnessRated(onArticleUsefulnessRated);
    object.setHorizontalMargin(horizontalMargin);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(
      com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so a full bind is done.
    if (!(previousModel instanceof HelpCenterArticleFeedbackWidget_)) {
      bind(object);
      return;
    }
    HelpCenterArticleFeedbackWidget_ that = (HelpCenterArticleFeedbackWidget_) previousModel;
    super.bind(object);
    // The callback is pushed again only when it goes from set to unset or back. Swapping one
    // non-null function for another leaves the view holding the old one.
    if ((onArticleUsefulnessRated == null) != (that.onArticleUsefulnessRated == null)) {
      object.setOnArticleUsefulnessRated(onArticleUsefulnessRated);
    }
    if (horizontalMargin != that.horizontalMargin) {
      object.setHorizontalMargin(horizontalMargin);
    }
    // The VO is compared null-safely with equals, so an equal but different instance is not pushed
    // again.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(
      final com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget object,
      final int position) {
    // The bound listener runs after the view is fully bound. The check that follows catches a
    // listener that changed this model.
    if (onModelBoundListener_Epoxy_GeneratedModel != null) {
      onModelBoundListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ onBind(
      OnModelBoundListener<HelpCenterArticleFeedbackWidget_, HelpCenterArticleFeedbackWidget> listener) {
    // Listener setters call onMutation like value setters, so attaching a listener after the model
    // is added is caught the same way.
    onMutation();
    this.onModelBoundListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(
      com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_Epoxy_GeneratedModel != null) {
      onModelUnboundListener_Epoxy_GeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ onUnbind(
      OnModelUnboundListener<HelpCenterArticleFeedbackWidget_, HelpCenterArticleFeedbackWidget> listener) {
    onMutation();
    this.onModelUnboundListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget object) {
    // The listener is called before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_Epoxy_GeneratedModel != null) {
      onModelVisibilityStateChangedListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterArticleFeedbackWidget_, HelpCenterArticleFeedbackWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget object) {
    // The listener receives the visible fractions and pixel sizes before the base class sees them.
    if (onModelVisibilityChangedListener_Epoxy_GeneratedModel != null) {
      onModelVisibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterArticleFeedbackWidget_, HelpCenterArticleFeedbackWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ acceptState(
      com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackVO acceptState) {
    // Null is rejected before the bit is set, so a failed call never counts as providing the
    // required value.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackVO acceptState(
      ) {
    return acceptState;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ horizontalMargin(int horizontalMargin) {
    onMutation();
    this.horizontalMargin = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ onArticleUsefulnessRated(
      kotlin.jvm.functions.Function1<? super java.lang.Boolean, kotlin.Unit> onArticleUsefulnessRated) {
    // Same rule as acceptState: the check comes first, and bit 2 is set only for a non-null
    // function.
    if (onArticleUsefulnessRated == null) {
      throw new IllegalArgumentException("onArticleUsefulnessRated cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.onArticleUsefulnessRated = onArticleUsefulnessRated;
    return this;
  }

  public kotlin.jvm.functions.Function1<? super java.lang.Boolean, kotlin.Unit> onArticleUsefulnessRated(
      ) {
    return onArticleUsefulnessRated;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ layout(int layoutRes) {
    // Layout resources cannot apply because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Rejected for the same reason as layout(int): there is no layout resource to fall back on.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterArticleFeedbackWidget_ reset() {
    // Clears the listeners, the required-value bits and every field back to its initial value,
    // then lets the base class reset its own state.
    onModelBoundListener_Epoxy_GeneratedModel = null;
    onModelUnboundListener_Epoxy_GeneratedModel = null;
    onModelVisibilityStateChangedListener_Epoxy_GeneratedModel = null;
    onModelVisibilityChangedListener_Epoxy_GeneratedModel = null;
    assignedAttributes.clear();
    acceptState = null;
    horizontalMargin = 0;
    onArticleUsefulnessRated = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HelpCenterArticleFeedbackWidget_)) return false;
    if (!super.equals(o)) return false;
    HelpCenterArticleFeedbackWidget_ that = (HelpCenterArticleFeedbackWidget_) o;
    // Listeners count only as present or absent, so two models with different bound listeners can
    // still be equal.
    if ((onModelBoundListener_Epoxy_GeneratedModel == null) != (that.onModelBoundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy_GeneratedModel == null) != (that.onModelUnboundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onModelVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    // The VO is the only field here compared by value.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onArticleUsefulnessRated == null) != (that.onArticleUsefulnessRated == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: listeners and the callback add 1 or 0, while the VO adds its own hashCode.
    result = 31 * result + (onModelBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onArticleUsefulnessRated != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the VO and the margin are printed, followed by the base class's text.
    return "HelpCenterArticleFeedbackWidget_{" +
        "acceptState_HelpCenterArticleFeedbackVO=" + acceptState +
        ", horizontalMargin_Int=" + horizontalMargin +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the whole span count, so the row spans the full width of a grid. With 3 columns it
    // returns 3.
    return spanCount;
  }
}
