/*
 * Epoxy model that builds an InfoBannerSimpleWidget in code and, on bind, passes it two String
 * callbacks and an InfoEntityVO.Simple state. Each setter calls onMutation, stores the value and
 * returns this for chaining; the three required setters also mark a bit in assignedAttributes, and
 * addTo refuses the model until all three bits are set. When Epoxy rebinds with an earlier model,
 * bind(view, previousModel) pushes only what differs: callbacks are compared only by whether they
 * are null, and the state by equals. equals and hashCode use the same rule, so two models with
 * different non-null callbacks and equal state count as the same.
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
import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class InfoBannerSimpleWidget_ extends EpoxyModel<InfoBannerSimpleWidget>
		implements GeneratedModel<InfoBannerSimpleWidget>, InfoBannerSimpleWidgetBuilder  {
  private OnModelBoundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelBoundListener;
  private OnModelUnboundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> onModelVisibilityChangedListener;
  private Function1<? super String, Unit> onBannerCloseClickedCallback;
  private Function1<? super String, Unit> onBannerClickedCallback;
  private InfoEntityVO.Simple acceptState;

  /**
   * Bit 0 means onBannerClickedCallback was set, bit 1 onBannerCloseClickedCallback, bit 2
   * acceptState; only reset clears them.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  /**
   * Runs the base registration and debug validation first, then checks the required bits in the
   * order close callback, click callback, state, so a model with nothing set fails naming the
   * close callback.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnBannerCloseClickedCallback");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }


  @Override
  public InfoBannerSimpleWidget buildView(ViewGroup parent) {
    InfoBannerSimpleWidget v = new InfoBannerSimpleWidget(parent.getContext());
    // Content width, full height; the margin params type lets a parent apply margins without
    // replacing them.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  /**
   * Throws if a setter ran on this model after it was added to the controller and before this bind
   * at the given position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerSimpleWidget view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind with no earlier model: every value is pushed, close callback first, then click
   * callback, then state.
   */
  @Override
  public void bind(final InfoBannerSimpleWidget view) {
    super.bind(view);
    view.setOnBannerCloseClickedCallback(onBannerCloseClickedCallback);
    view.setOnBannerClickedCallback(onBannerClickedCallback);
    view.acceptState(acceptState);
  }

  /**
   * A previous model of another class cannot be compared field by field, so the full bind runs
   * instead.
   */
  @Override
  public void bind(final InfoBannerSimpleWidget view, EpoxyModel previousModel) {
    if (!(previousModel instanceof InfoBannerSimpleWidget_)) {
      bind(view);
      return;
    }
    InfoBannerSimpleWidget_ that = (InfoBannerSimpleWidget_) previousModel;
    super.bind(view);
    // A callback is re-set only when one model has it and the other does not; if both are non-null
    // the view keeps whatever callback it already holds.
    if ((onBannerCloseClickedCallback == null) != (that.onBannerCloseClickedCallback == null)) {
      view.setOnBannerCloseClickedCallback(onBannerCloseClickedCallback);
    }
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      view.setOnBannerClickedCallback(onBannerClickedCallback);
    }
    // Null-safe inequality: the state is pushed when exactly one side is null, or when both are
    // non-null and not equal.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      view.acceptState(acceptState);
    }
  }

  /**
   * Order matters: the bound listener runs first, the second check catches a mutation made by bind
   * or by that listener, and afterPropsSet comes last, once every value is on the view.
   */
  @Override
  public void handlePostBind(final InfoBannerSimpleWidget view, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.afterPropsSet();
  }

  /**
   * No null check, so passing null removes the listener; the other three listener setters behave
   * the same way.
   */
  @Override
  public InfoBannerSimpleWidget_ onBind(OnModelBoundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * The base unbind runs before the listener is told.
   */
  @Override
  public void unbind(InfoBannerSimpleWidget view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public InfoBannerSimpleWidget_ onUnbind(OnModelUnboundListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * The listener hears of the change before the base class handles it; onVisibilityChanged below
   * keeps the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final InfoBannerSimpleWidget view) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public InfoBannerSimpleWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final InfoBannerSimpleWidget view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public InfoBannerSimpleWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<InfoBannerSimpleWidget_, InfoBannerSimpleWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Null is rejected before the bit is set, so a failed call leaves the attribute counted as
   * missing and addTo will still throw.
   */
  @Override
  public InfoBannerSimpleWidget_ onBannerClickedCallback(Function1<? super String, Unit> onBannerClickedCallback) {
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.onBannerClickedCallback = onBannerClickedCallback;
    return this;
  }

  /**
   * Plain getter; null until the setter has run.
   */
  public Function1<? super String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback;
  }

  @Override
  public InfoBannerSimpleWidget_ onBannerCloseClickedCallback(Function1<? super String, Unit> onBannerCloseClickedCallback) {
    if (onBannerCloseClickedCallback == null) {
      throw new IllegalArgumentException("onBannerCloseClickedCallback cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onBannerCloseClickedCallback = onBannerCloseClickedCallback;
    return this;
  }

  public Function1<? super String, Unit> onBannerCloseClickedCallback() {
    return onBannerCloseClickedCallback;
  }

  /**
   * Same rule as the callback setters: null throws and leaves bit 2 clear.
   */
  @Override
  public InfoBannerSimpleWidget_ acceptState(InfoEntityVO.Simple acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public InfoEntityVO.Simple acceptState() {
    return acceptState;
  }

  /**
   * The id overloads all hand off to the base class and return this typed as the subclass, so
   * chaining keeps access to the banner setters.
   */
  @Override
  public InfoBannerSimpleWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view comes from buildView, so a layout resource has no use here and setting one always
   * throws.
   */
  @Override
  public InfoBannerSimpleWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerSimpleWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerSimpleWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears listeners, required-attribute bits and values before the base reset; until all three
   * required setters run again, addTo will throw.
   */
  @Override
  public InfoBannerSimpleWidget_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    onBannerCloseClickedCallback = null;
    onBannerClickedCallback = null;
    acceptState = null;
    super.reset();
    return this;
  }


  /**
   * Listeners and callbacks count as equal when both are null or both are non-null; only
   * acceptState is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InfoBannerSimpleWidget_)) return false;
    if (!super.equals(o)) return false;
    InfoBannerSimpleWidget_ that = (InfoBannerSimpleWidget_) o;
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
    if ((onBannerCloseClickedCallback == null) != (that.onBannerCloseClickedCallback == null)) {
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

  /**
   * Mirrors equals: each listener or callback adds 1 if present and 0 if not, and acceptState adds
   * its own hash, each folded in with a factor of 31, so equal models give equal hashes.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onBannerClickedCallback != null ? 1 : 0);
    _result = 31 * _result + (onBannerCloseClickedCallback != null ? 1 : 0);
    _result = 31 * _result + (acceptState != null ? acceptState.hashCode() : 0);
    return _result;
  }

  /**
   * Only acceptState is printed; listeners and callbacks are left out.
   */
  @Override
  public String toString() {
    return "InfoBannerSimpleWidget_{" +
        "acceptState_Simple=" + acceptState +
        "}" + super.toString();
  }

  /**
   * Returns the whole span count, so in a grid of 3 columns this model takes all 3, filling the
   * row.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int adapterTotalCount) {
    return spanCount;
  }

  /**
   * The same constant for every instance of this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
