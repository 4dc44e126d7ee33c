/*
 * Holds the state, settings and two string callbacks for one info banner in an Epoxy list, checks
 * them when the model joins a controller, and pushes them into an InfoBannerWithTemplate3Widget
 * that it builds in code. Each setter rejects null, sets a bit in assignedAttributes and calls
 * onMutation, and addTo throws unless all four bits are set. Binding pushes every value, or only
 * the changed ones when a previous model of the same class is given; handlePostBind then notifies
 * the bound listener and calls afterPropsSet. equals and hashCode compare state and settings by
 * value but listeners and callbacks only by whether they are null, the same rule the diff bind
 * uses.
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

/**
 * Implements the builder interface so that each chained setter returns this concrete model and
 * calls can be strung together on one instance.
 */
public class InfoBannerWithTemplate3Widget_ extends EpoxyModel<InfoBannerWithTemplate3Widget> implements GeneratedModel<InfoBannerWithTemplate3Widget>, InfoBannerWithTemplate3WidgetBuilder {
  private OnModelBoundListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks the banner click callback, bit 1 the state, bit 2 the settings and bit 3 the close
   * listener; setters set them, only reset clears them, and addTo reads them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private InfoBannerSettings acceptSettings_InfoBannerSettings;

  private InfoBannerTemplateVO.Type3 acceptState_Type3;

  private Function1<? super String, Unit> onBannerClickedCallback_Function1;

  private Function1<? super String, Unit> onCloseClickedListener_Function1;

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid, so with a span count of 3 this returns 3 whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-value checks run after the model is handed to the controller, so a missing
    // value throws while models are being built; the checks run in the order close listener,
    // banner callback, settings, state, so a model with nothing set reports
    // setOnCloseClickedListener first.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOnCloseClickedListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for acceptSettings");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public InfoBannerWithTemplate3Widget buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, with full parent width and height that
    // wraps its content, which is why the layout resource methods below throw.
    InfoBannerWithTemplate3Widget v =  new InfoBannerWithTemplate3Widget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerWithTemplate3Widget view,
      final int position) {
    // Setters call onMutation, and this check catches any setter called between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InfoBannerWithTemplate3Widget view) {
    // Full bind with no previous model to compare against, so every value is pushed regardless of
    // what the view held before.
    super.bind(view);
    view.setOnCloseClickedListener(onCloseClickedListener_Function1);
    view.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    view.acceptSettings(acceptSettings_InfoBannerSettings);
    view.acceptState(acceptState_Type3);
  }

  @Override
  public void bind(final InfoBannerWithTemplate3Widget view, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to compare, so this falls back to the full
    // bind.
    if (!(previousModel instanceof InfoBannerWithTemplate3Widget_)) {
      bind(view);
      return;
    }
    InfoBannerWithTemplate3Widget_ that = (InfoBannerWithTemplate3Widget_) previousModel;
    super.bind(view);
    // Callbacks are compared only by whether they are null, so the view gets a new callback here
    // only when one side is null and the other is not; two different non-null callbacks count as
    // equal.
    if ((onCloseClickedListener_Function1 == null) != (that.onCloseClickedListener_Function1 == null)) {
      view.setOnCloseClickedListener(onCloseClickedListener_Function1);
    }
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      view.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    }
    // Settings is compared with equals. It is rebound whenever its value differs.
    if (acceptSettings_InfoBannerSettings != null ? !acceptSettings_InfoBannerSettings.equals(that.acceptSettings_InfoBannerSettings) : that.acceptSettings_InfoBannerSettings != null) {
      view.acceptSettings(acceptSettings_InfoBannerSettings);
    }
    // State is compared with equals too, so a changed non-null state is pushed to the view here.
    // The same rule in equals and hashCode makes the diff see the change.
    if (acceptState_Type3 != null ? !acceptState_Type3.equals(that.acceptState_Type3) : that.acceptState_Type3 != null) {
      view.acceptState(acceptState_Type3);
    }
  }

  @Override
  public void handlePostBind(final InfoBannerWithTemplate3Widget view, int position) {
    // The bound listener runs before the check that binding did not change the model, and
    // afterPropsSet runs last, after all values and the listener are applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.afterPropsSet();
  }

  @Override
  public InfoBannerWithTemplate3Widget_ onBind(
      OnModelBoundListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> listener) {
    // onMutation runs before the listener is stored because whether a listener is present counts
    // in equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoBannerWithTemplate3Widget view) {
    // The unbind listener is notified after the base unbind has run.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public InfoBannerWithTemplate3Widget_ onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final InfoBannerWithTemplate3Widget view) {
    // The listener hears of the visibility state change before the base class handles it; the same
    // order is used for percentage visibility below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public InfoBannerWithTemplate3Widget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final InfoBannerWithTemplate3Widget view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public InfoBannerWithTemplate3Widget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate3Widget_, InfoBannerWithTemplate3Widget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback) {
    // Null is refused here, so a set bit always goes with a non-null field and the checks in addTo
    // amount to non-null checks until reset.
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBannerClickedCallback_Function1 = onBannerClickedCallback;
    return this;
  }

  /**
   * Plain getter; returns null before the setter is called or after reset, and reading it does not
   * set the bit or call onMutation.
   */
  public Function1<? super String, Unit> onBannerClickedCallback(
       ) {
    return onBannerClickedCallback_Function1;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ acceptState(InfoBannerTemplateVO.Type3 acceptState) {
    // Like the other setters, a null state throws before the bit is set, so a failed call leaves
    // the model unchanged.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState_Type3 = acceptState;
    return this;
  }

  public InfoBannerTemplateVO.Type3 acceptState(
       ) {
    return acceptState_Type3;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ acceptSettings(InfoBannerSettings acceptSettings) {
    if (acceptSettings == null) {
      throw new IllegalArgumentException("acceptSettings cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.acceptSettings_InfoBannerSettings = acceptSettings;
    return this;
  }

  public InfoBannerSettings acceptSettings(
       ) {
    return acceptSettings_InfoBannerSettings;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener) {
    if (onCloseClickedListener == null) {
      throw new IllegalArgumentException("onCloseClickedListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onCloseClickedListener_Function1 = onCloseClickedListener;
    return this;
  }

  public Function1<? super String, Unit> onCloseClickedListener(
       ) {
    return onCloseClickedListener_Function1;
  }

  /**
   * Each id overload delegates to the base model and returns this so the typed chain continues;
   * the id is part of the base equals and hashCode used in the diff.
   */
  @Override
  public InfoBannerWithTemplate3Widget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ id(@org.jetbrains.annotations.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ id(@org.jetbrains.annotations.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ id(@org.jetbrains.annotations.Nullable CharSequence key,
      @org.jetbrains.annotations.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ id(@org.jetbrains.annotations.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ layout(int layoutRes) {
    // Only views built in buildView are supported, so asking for a layout resource always throws,
    // as does getDefaultLayout below.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerWithTemplate3Widget_ spanSizeOverride(
      @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerWithTemplate3Widget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InfoBannerWithTemplate3Widget_ reset() {
    // Clears all listeners, values and bits, so after reset addTo will throw until all four
    // required setters are called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onBannerClickedCallback_Function1 = null;
    acceptState_Type3 = null;
    acceptSettings_InfoBannerSettings = null;
    onCloseClickedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof accepts subclasses, then the base comparison covers id and other base fields
    // before the fields below are compared.
    if (!(o instanceof InfoBannerWithTemplate3Widget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InfoBannerWithTemplate3Widget_ that = (InfoBannerWithTemplate3Widget_) o;
    // Listeners are compared only by whether they are null, so two models with different non-null
    // listeners compare equal and a diff sees no change.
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
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      return false;
    }
    // State and settings use their own equals; a null on one side equals only a null on the other.
    if (acceptState_Type3 != null ? !acceptState_Type3.equals(that.acceptState_Type3) : that.acceptState_Type3 != null) {
      return false;
    }
    // State and settings go through equals, so their content changes count as a model change.
    if (acceptSettings_InfoBannerSettings != null ? !acceptSettings_InfoBannerSettings.equals(that.acceptSettings_InfoBannerSettings) : that.acceptSettings_InfoBannerSettings != null) {
      return false;
    }
    if ((onCloseClickedListener_Function1 == null) != (that.onCloseClickedListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field; a listener or callback adds 1 if present
    // and 0 if not, so a model differing only in which non-null lambda it holds keeps the same
    // hash, matching equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback_Function1 != null ? 1 : 0);
    // State and settings add their own hashCode or 0 when null, so a change in their content
    // changes the hash the same way it changes equals.
    result = 31 * result + (acceptState_Type3 != null ? acceptState_Type3.hashCode() : 0);
    result = 31 * result + (acceptSettings_InfoBannerSettings != null ? acceptSettings_InfoBannerSettings.hashCode() : 0);
    result = 31 * result + (onCloseClickedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only state and settings are printed; callbacks and listeners are left out, followed by the
    // base model's own text.
    return "InfoBannerWithTemplate3Widget_{" +
        "acceptState_Type3=" + acceptState_Type3 +
        ", acceptSettings_InfoBannerSettings=" + acceptSettings_InfoBannerSettings +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
