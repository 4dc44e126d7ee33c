/*
 * Builds an Epoxy list model that creates an InfoBannerWithTemplate5Widget in code and feeds it
 * four values: a Type5 state, banner settings, a banner-click callback and a close callback.
 * Callers set these through chained setters that reject null and mark a bit in assignedAttributes,
 * and addTo refuses the model unless all four bits are set. Binding passes the values to the
 * widget in full, or, when given a previous model of this class, only those that differ, and
 * handlePostBind then calls afterPropsSet. Optional bound, unbound and visibility listeners are
 * stored and called on the matching events. handlePreBind and handlePostBind check that the model
 * was not changed after being added or while being bound.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO;
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InfoBannerWithTemplate5Widget_ extends EpoxyModel<InfoBannerWithTemplate5Widget> implements GeneratedModel<InfoBannerWithTemplate5Widget>, InfoBannerWithTemplate5WidgetBuilder {
  private OnModelBoundListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> onModelBoundListener;

  private OnModelUnboundListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> onModelVisibilityChangedListener;

  /**
   * One bit per required value: 0 banner click callback, 1 state, 2 settings, 3 close listener. A
   * bit is set only after a non-null value was stored, so a set bit means the field is non-null
   * until reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private Function1<? super String, Unit> onBannerClickedCallback;

  private InfoBannerTemplateVO.Type5 acceptState;

  private InfoBannerSettings acceptSettings;

  private Function1<? super String, Unit> onCloseClickedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base add and debug registration run first, so a missing value is reported only after
    // those calls. The checks run in the order close, click, settings, state, so with nothing set
    // the first error names setOnCloseClickedListener.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setOnCloseClickedListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for acceptSettings");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public InfoBannerWithTemplate5Widget buildView(ViewGroup parent) {
    // Created from the parent's context with full parent width and content height, since no layout
    // resource is used for this widget.
    InfoBannerWithTemplate5Widget v = new InfoBannerWithTemplate5Widget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerWithTemplate5Widget object, final int position) {
    // Fails if any setter ran between addTo and this bind. Models must be fully configured before
    // they are added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InfoBannerWithTemplate5Widget object) {
    // The base bind runs before the values are pushed. The order here is close listener, click
    // callback, settings, state; afterPropsSet follows later in handlePostBind, so the widget sees
    // all four values before it is finalized.
    super.bind(object);
    object.setOnCloseClickedListener(onCloseClickedListener);
    object.setOnBannerClickedCallback(onBannerClickedCallback);
    object.acceptSettings(acceptSettings);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(final InfoBannerWithTemplate5Widget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every value is pushed.
    // The early return keeps the base bind from running twice, because bind(object) already calls
    // it.
    if (!(previousModel instanceof InfoBannerWithTemplate5Widget_)) {
      bind(object);
      return;
    }
    InfoBannerWithTemplate5Widget_ that = (InfoBannerWithTemplate5Widget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by nullness, as in equals, so a new non-null value replacing an
    // old non-null one is not re-sent here.
    if ((onCloseClickedListener == null) != (that.onCloseClickedListener == null)) {
      object.setOnCloseClickedListener(onCloseClickedListener);
    }
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback);
    }
    // Settings and state are compared by value, so each is re-sent exactly when equals on it says
    // it changed.
    if (acceptSettings != null ? !acceptSettings.equals(that.acceptSettings) : that.acceptSettings != null) {
      object.acceptSettings(acceptSettings);
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final InfoBannerWithTemplate5Widget object, int position) {
    // The bound listener runs before the check, so a change it makes to this model is caught by
    // the validation on the next line.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after both bind paths, including a diff bind that pushed nothing, so the widget always
    // gets this final call.
    object.afterPropsSet();
  }

  @Override
  public InfoBannerWithTemplate5Widget_ onBind(
      OnModelBoundListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> listener) {
    // Listener setters accept null, which clears the listener, unlike the four required setters.
    // Each setter calls onMutation before changing a field.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(InfoBannerWithTemplate5Widget object) {
    super.unbind(object);
    // The base unbind runs first, then the optional listener, if one was set.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public InfoBannerWithTemplate5Widget_ onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final InfoBannerWithTemplate5Widget object) {
    // The model's own listener runs before the base handling; with no listener only the base call
    // happens.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoBannerWithTemplate5Widget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final InfoBannerWithTemplate5Widget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoBannerWithTemplate5Widget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate5Widget_, InfoBannerWithTemplate5Widget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback) {
    // Null is rejected here, so addTo can rely on the bit alone to know the callback exists.
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.onBannerClickedCallback = onBannerClickedCallback;
    return this;
  }

  /**
   * Returns null until the setter has been called, or after reset.
   */
  public Function1<? super String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ acceptState(
      InfoBannerTemplateVO.Type5 acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Bit 1 is the one addTo checks under the message for acceptState.
    assignedAttributes.set(1);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public InfoBannerTemplateVO.Type5 acceptState() {
    return acceptState;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ acceptSettings(InfoBannerSettings acceptSettings) {
    if (acceptSettings == null) {
      throw new IllegalArgumentException("acceptSettings cannot be null");
    }
    // Bit 2 backs the acceptSettings check in addTo.
    assignedAttributes.set(2);
    onMutation();
    this.acceptSettings = acceptSettings;
    return this;
  }

  public InfoBannerSettings acceptSettings() {
    return acceptSettings;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener) {
    if (onCloseClickedListener == null) {
      throw new IllegalArgumentException("onCloseClickedListener cannot be null");
    }
    // Bit 3 is the first one addTo checks.
    assignedAttributes.set(3);
    onMutation();
    this.onCloseClickedListener = onCloseClickedListener;
    return this;
  }

  public Function1<? super String, Unit> onCloseClickedListener() {
    return onCloseClickedListener;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ id(long id) {
    // Each id overload defers to the base model and returns this class, so chains can continue
    // with this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ layout(int layoutRes) {
    // The widget is built in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerWithTemplate5Widget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerWithTemplate5Widget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InfoBannerWithTemplate5Widget_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // Clearing the bits means addTo throws again until all four required values are set anew.
    assignedAttributes.clear();
    onBannerClickedCallback = null;
    acceptState = null;
    acceptSettings = null;
    onCloseClickedListener = null;
    // The base reset runs after the fields are cleared.
    super.reset();
    return this;
  }

  /**
   * Listeners and callbacks count only by nullness. Two models that differ only in their
   * callbacks compare equal, and Epoxy will not rebind for that change. State and settings are
   * compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InfoBannerWithTemplate5Widget_)) return false;
    // Base fields are compared before this model's own fields.
    if (!super.equals(o)) return false;
    InfoBannerWithTemplate5Widget_ that = (InfoBannerWithTemplate5Widget_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      return false;
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if (acceptSettings != null ? !acceptSettings.equals(that.acceptSettings) : that.acceptSettings != null) {
      return false;
    }
    if ((onCloseClickedListener == null) != (that.onCloseClickedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: nullness adds 1 or 0 and only state and settings add their real hash. With
    // every value set, each step is 31 * result + 1, except for state and settings.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (acceptSettings != null ? acceptSettings.hashCode() : 0);
    result = 31 * result + (onCloseClickedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only state and settings are printed; callbacks and listeners are left out.
    return "InfoBannerWithTemplate5Widget_{" +
        "acceptState_Type5=" + acceptState +
        ", acceptSettings_InfoBannerSettings=" + acceptSettings +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills a whole row: with 3 spans per row it returns 3, whatever the position or item
    // count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0; no layout resource is consulted, in line with getDefaultLayout throwing.
    return 0;
  }
}
