package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.quote.domain.Quote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate an epoxy model from {@link com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewWidget}
 */
public interface WorldCupOverviewWidgetBuilder {

  /**
   * Required. A unique identifier for this model. This should be called, or {@link
   * #id(long)} should be called.
   *
   * @param key The key used for the id.
   * @see #id(long)
   */
  WorldCupOverviewWidgetBuilder id(CharSequence key);

  /**
   * Required. A unique identifier for this model. This should be called, or {@link #id(CharSequence)}
   * should be called.
   *
   * @param id Sets the id for this model. This should be unique across all models in the adapter.
   * @see #id(CharSequence)
   */
  WorldCupOverviewWidgetBuilder id(long id);

  /**
   * Required. A unique identifier for this model. This should be called, or {@link #id(CharSequence)}
   * should be called.
   *
   * @param key The key used for the id.
   * @param id  an optional id that will be added on to the key.
   * @see #id(long)
   */
  WorldCupOverviewWidgetBuilder id(CharSequence key, long id);

  /**
   * Required. A unique identifier for this model. This should be called, or {@link #id(CharSequence)}
   * should be called.
   *
   * @param key       The first key used for the id. These are combined into one final id.
   * @param otherKeys The other keys used for the id. These are combined into one final id.
   * @see #id(long)
   */
  WorldCupOverviewWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Required. A unique identifier for this model. This should be called, or {@link #id(CharSequence)}
   * should be called.
   *
   * @param id1 The first id. These are combined into one final id.
   * @param id2 The second id. These are combined into one final id.
   * @see #id(CharSequence)
   */
  WorldCupOverviewWidgetBuilder id(long id1, long id2);

  /**
   * Required. A unique identifier for this model. This should be called, or {@link #id(CharSequence)}
   * should be called.
   *
   * @param id The numbers used for the id. These are combined into one final id.
   * @see #id(long)
   */
  WorldCupOverviewWidgetBuilder id(Number... id);

  /** Register a listener to be called when this model is bound to a view */
  WorldCupOverviewWidgetBuilder onBind(
      OnModelBoundListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> listener);

  /** Register a listener to be called when the model is unbound from a view */
  WorldCupOverviewWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> listener);

  /**
   * Register an listener that will be called whenever this model's visibility state changes. When
   * used with RecyclerView, these callbacks are only called when the model is bound.
   */
  WorldCupOverviewWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> listener);

  /**
   * Register an listener that will be called anytime the view of this model is scrolled. When used
   * with RecyclerView, these callbacks are only called when the model is bound.
   */
  WorldCupOverviewWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewWidget_, WorldCupOverviewWidget> listener);

  /**
   * Override the value returned from {@link EpoxyModel#getSpanSize(int, int, int)} or {@link
   * EpoxyModel#getSpanSize()}.
   */
  WorldCupOverviewWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the view object that is passed to the widget.
   */
  WorldCupOverviewWidgetBuilder viewObject(WorldCupOverviewVO viewObject);

  /**
   * Sets the clock passed to the widget; its use is defined by IClock.
   */
  WorldCupOverviewWidgetBuilder clock(IClock clock);

  /**
   * Callback that takes an Integer; which event the number refers to is set by the widget.
   */
  WorldCupOverviewWidgetBuilder eventClickListener(Function1<? super Integer, Unit> eventClickListener);

  /**
   * Called with the WorldCupPlayOffEventVO of the play-off event that was clicked.
   */
  WorldCupOverviewWidgetBuilder onPlayOffEventClickListener(
      Function1<? super WorldCupPlayOffEventVO, Unit> onPlayOffEventClickListener);

  /**
   * Called with the Quote that was clicked.
   */
  WorldCupOverviewWidgetBuilder quoteClickListener(Function1<? super Quote, Unit> quoteClickListener);

  /**
   * Called with the WorldCupOverviewModeSelectItemVO of the overview mode that was chosen.
   */
  WorldCupOverviewWidgetBuilder onOverviewModeSelectedListener(
      Function1<? super WorldCupOverviewModeSelectItemVO, Unit> onOverviewModeSelectedListener);

  /**
   * Called with the WorldCupOverviewFilterItemVO of the filter that was clicked.
   */
  WorldCupOverviewWidgetBuilder onFilterClickListener(
      Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener);

  /**
   * Called with a WorldCupOverviewVO when the expand button is clicked.
   */
  WorldCupOverviewWidgetBuilder onExpandButtonClickListener(
      Function1<? super WorldCupOverviewVO, Unit> onExpandButtonClickListener);
}
