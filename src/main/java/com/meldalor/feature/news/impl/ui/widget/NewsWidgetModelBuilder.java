package com.meldalor.feature.news.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.news.commons.ui.vo.NewsVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for NewsWidgetModel_.
 */
public interface NewsWidgetModelBuilder {
  /**
   * The two longs are combined into one model id.
   */
  NewsWidgetModelBuilder id(long id1, long id2);

  NewsWidgetModelBuilder id(CharSequence key, long id1);

  /**
   * The id is built from all the given keys together, so the same keys in the same order give the
   * same id.
   */
  NewsWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  NewsWidgetModelBuilder id(CharSequence id);

  NewsWidgetModelBuilder id(long id);

  /**
   * @param ids Model IDs used by RecyclerView to track Models across changes. This should usually be a stable ID from your data model so that view state can be restored properly. IDs must be unique within a list of models.
   */
  NewsWidgetModelBuilder id(Number... ids);

  /**
   * The setter in NewsWidgetModel_ decides whether null is allowed and whether this value is
   * required.
   */
  NewsWidgetModelBuilder acceptState(NewsVO acceptState);

  /**
   * Called with the bound NewsVO when an item is clicked.
   */
  NewsWidgetModelBuilder onItemClickListener(Function1<? super NewsVO, Unit> onItemClickListener);

  NewsWidgetModelBuilder onBind(
      OnModelBoundListener<NewsWidgetModel_, NewsWidget> listener);

  NewsWidgetModelBuilder onUnbind(
      OnModelUnboundListener<NewsWidgetModel_, NewsWidget> listener);

  NewsWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsWidgetModel_, NewsWidget> listener);

  NewsWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsWidgetModel_, NewsWidget> listener);

  /**
   * Overrides the span size a model takes in a grid layout.
   */
  NewsWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
