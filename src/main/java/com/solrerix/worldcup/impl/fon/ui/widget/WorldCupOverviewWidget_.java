/*
 * Wraps a WorldCupOverviewWidget view as an Epoxy list model. Callers chain setters for a view
 * object, a clock and up to six optional click callbacks, then add the model to a controller.
 * Epoxy then builds the view, binds the stored values onto it, and clears the callbacks on unbind.
 * A bit set records whether the two required values were assigned, so addTo can reject a model
 * missing either. Every setter calls onMutation so Epoxy can detect changes made after adding.
 * equals and hashCode compare the view object by value but the clock and callbacks only by whether
 * they are set, and the partial bind relies on the same rule.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.quote.domain.Quote;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorldCupOverviewWidget_ extends EpoxyModel<WorldCupOverviewWidget> implements GeneratedModel<WorldCupOverviewWidget>, WorldCupOverviewWidgetBuilder {
  private OnModelBoundListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that viewObject was assigned and bit 1 marks clock. These are the only bits set or
   * read, and 8 is only the initial capacity.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  private WorldCupOverviewVO viewObject;
  private IClock clock;
  private Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onOverviewModeSelectedListener;
  private Function1<? super WorldCupOverviewVO, Unit> onExpandButtonClickListener;
  private Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener;
  private Function1<? super WorldCupPlayOffEventVO, Unit> onPlayOffEventClickListener;
  private Function1<? super Integer, Unit> eventClickListener;
  private Function1<? super Quote, Unit> quoteClickListener;

  /**
   * Callbacks start null, so a view bound from a fresh model receives null for any callback that
   * was never set.
   */
  public WorldCupOverviewWidget_() {
    super();
    this.onOverviewModeSelectedListener = null;
    this.onExpandButtonClickListener = null;
    this.onFilterClickListener = null;
    this.onPlayOffEventClickListener = null;
    this.eventClickListener = null;
    this.quoteClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setClock");
    }
  }

  @Override
  public WorldCupOverviewWidget buildView(ViewGroup parent) {
    WorldCupOverviewWidget v = new WorldCupOverviewWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupOverviewWidget object,
      final int position) {
    // Asks Epoxy to check that no setter changed the model between addTo and this bind. The
    // message names that window so a failure can be told apart from the post-bind check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupOverviewWidget object) {
    super.bind(object);
    object.setOnExpandButtonClickListener(onExpandButtonClickListener);
    object.setOnFilterClickListener(onFilterClickListener);
    object.setViewObject(viewObject);
    object.setOnPlayOffEventClickListener(onPlayOffEventClickListener);
    object.setEventClickListener(eventClickListener);
    object.setClock(clock);
    object.setOnOverviewModeSelectedListener(onOverviewModeSelectedListener);
    object.setQuoteClickListener(quoteClickListener);
  }

  @Override
  public void bind(final WorldCupOverviewWidget object, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives nothing to compare against, so every value
    // is pushed through the full bind.
    if (!(previousModel instanceof WorldCupOverviewWidget_)) {
      bind(object);
      return;
    }
    WorldCupOverviewWidget_ that = (WorldCupOverviewWidget_) previousModel;
    super.bind(object);
    if ((onExpandButtonClickListener == null) != (that.onExpandButtonClickListener == null)) {
      object.setOnExpandButtonClickListener(onExpandButtonClickListener);
    }
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      object.setOnFilterClickListener(onFilterClickListener);
    }
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
    if ((onPlayOffEventClickListener == null) != (that.onPlayOffEventClickListener == null)) {
      object.setOnPlayOffEventClickListener(onPlayOffEventClickListener);
    }
    if ((eventClickListener == null) != (that.eventClickListener == null)) {
      object.setEventClickListener(eventClickListener);
    }
    if ((clock == null) != (that.clock == null)) {
      object.setClock(clock);
    }
    if ((onOverviewModeSelectedListener == null) != (that.onOverviewModeSelectedListener == null)) {
      object.setOnOverviewModeSelectedListener(onOverviewModeSelectedListener);
    }
    if ((quoteClickListener == null) != (that.quoteClickListener == null)) {
      object.setQuoteClickListener(quoteClickListener);
    }
  }

  @Override
  public void handlePostBind(final WorldCupOverviewWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public WorldCupOverviewWidget_ onBind(
      OnModelBoundListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupOverviewWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnOverviewModeSelectedListener((Function1) null);
    object.setOnExpandButtonClickListener((Function1) null);
    object.setOnFilterClickListener((Function1) null);
    object.setOnPlayOffEventClickListener((Function1) null);
    object.setEventClickListener((Function1) null);
    object.setQuoteClickListener((Function1) null);
  }

  @Override
  public WorldCupOverviewWidget_ onUnbind(
      OnModelUnboundListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupOverviewWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupOverviewWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupOverviewWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupOverviewWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ viewObject(WorldCupOverviewVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public WorldCupOverviewVO viewObject() {
    return viewObject;
  }

  @Override
  public WorldCupOverviewWidget_ clock(IClock clock) {
    if (clock == null) {
      throw new IllegalArgumentException("clock cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public WorldCupOverviewWidget_ onOverviewModeSelectedListener(
      Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onOverviewModeSelectedListener) {
    onMutation();
    this.onOverviewModeSelectedListener = onOverviewModeSelectedListener;
    return this;
  }

  public Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onOverviewModeSelectedListener(
      ) {
    return onOverviewModeSelectedListener;
  }

  @Override
  public WorldCupOverviewWidget_ onExpandButtonClickListener(
      Function1<? super WorldCupOverviewVO, Unit> onExpandButtonClickListener) {
    onMutation();
    this.onExpandButtonClickListener = onExpandButtonClickListener;
    return this;
  }

  public Function1<? super WorldCupOverviewVO, Unit> onExpandButtonClickListener() {
    return onExpandButtonClickListener;
  }

  @Override
  public WorldCupOverviewWidget_ onFilterClickListener(
      Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener) {
    onMutation();
    this.onFilterClickListener = onFilterClickListener;
    return this;
  }

  public Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener() {
    return onFilterClickListener;
  }

  @Override
  public WorldCupOverviewWidget_ onPlayOffEventClickListener(
      Function1<? super WorldCupPlayOffEventVO, Unit> onPlayOffEventClickListener) {
    onMutation();
    this.onPlayOffEventClickListener = onPlayOffEventClickListener;
    return this;
  }

  public Function1<? super WorldCupPlayOffEventVO, Unit> onPlayOffEventClickListener() {
    return onPlayOffEventClickListener;
  }

  @Override
  public WorldCupOverviewWidget_ eventClickListener(
      Function1<? super Integer, Unit> eventClickListener) {
    onMutation();
    this.eventClickListener = eventClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> eventClickListener() {
    return eventClickListener;
  }

  @Override
  public WorldCupOverviewWidget_ quoteClickListener(
      Function1<? super Quote, Unit> quoteClickListener) {
    onMutation();
    this.quoteClickListener = quoteClickListener;
    return this;
  }

  public Function1<? super Quote, Unit> quoteClickListener() {
    return quoteClickListener;
  }

  @Override
  public WorldCupOverviewWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupOverviewWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupOverviewWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupOverviewWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject = null;
    clock = null;
    onOverviewModeSelectedListener = null;
    onExpandButtonClickListener = null;
    onFilterClickListener = null;
    onPlayOffEventClickListener = null;
    eventClickListener = null;
    quoteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WorldCupOverviewWidget_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    WorldCupOverviewWidget_ that = (WorldCupOverviewWidget_) o;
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((onOverviewModeSelectedListener == null) != (that.onOverviewModeSelectedListener == null)) {
      return false;
    }
    if ((onExpandButtonClickListener == null) != (that.onExpandButtonClickListener == null)) {
      return false;
    }
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      return false;
    }
    if ((onPlayOffEventClickListener == null) != (that.onPlayOffEventClickListener == null)) {
      return false;
    }
    if ((eventClickListener == null) != (that.eventClickListener == null)) {
      return false;
    }
    if ((quoteClickListener == null) != (that.quoteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener, the clock and each callback add 1 if set and 0 if not, while
    // viewObject adds its own hashCode. Each step computes result = 31 * result + term, so models
    // that are equal under equals also hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (onOverviewModeSelectedListener != null ? 1 : 0);
    result = 31 * result + (onExpandButtonClickListener != null ? 1 : 0);
    result = 31 * result + (onFilterClickListener != null ? 1 : 0);
    result = 31 * result + (onPlayOffEventClickListener != null ? 1 : 0);
    result = 31 * result + (eventClickListener != null ? 1 : 0);
    result = 31 * result + (quoteClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only viewObject and clock, then the superclass's text. The callbacks are left out.
    return "WorldCupOverviewWidget_{" +
        "viewObject_WorldCupOverviewVO=" + viewObject +
        ", clock_IClock=" + clock +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
