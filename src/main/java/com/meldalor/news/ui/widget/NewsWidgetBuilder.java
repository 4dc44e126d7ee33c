package com.meldalor.news.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for a {@link com.meldalor.news.ui.widget.NewsWidget}
 */
public interface NewsWidgetBuilder {
  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param id Model ID
   */
  NewsWidgetBuilder id(long id);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param id1 Model ID
   * @param id2 Model ID
   */
  NewsWidgetBuilder id(long id1, long id2);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param key1 Model ID
   * @param key2 Model ID
   */
  NewsWidgetBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param key Model ID
   * @param id Model ID
   */
  NewsWidgetBuilder id(CharSequence key, long id);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param id Model ID
   */
  NewsWidgetBuilder id(CharSequence id);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param ids0 Model IDs
   */
  NewsWidgetBuilder id(Number... ids0);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param onModelBoundListener Invoked when the corresponding model is bound to a view.
   */
  NewsWidgetBuilder onBind(
      OnModelBoundListener<NewsWidget_, NewsWidget> onModelBoundListener);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param onModelUnboundListener Invoked when the corresponding model is unbound from a view.
   */
  NewsWidgetBuilder onUnbind(
      OnModelUnboundListener<NewsWidget_, NewsWidget> onModelUnboundListener);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param onModelVisibilityStateChangedListener Invoked when the visibility state of the
   * corresponding model changes.
   */
  NewsWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsWidget_, NewsWidget> onModelVisibilityStateChangedListener);

  /**
   * Add a model to the builder to be registered to an {@link com.airbnb.epoxy.EpoxyController}
   *
   * @param onModelVisibilityChangedListener Invoked when the visibility of the
   * corresponding model changes.
   */
  NewsWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsWidget_, NewsWidget> onModelVisibilityChangedListener);

  /**
   * Set the NewsVO property for this model.
   */
  NewsWidgetBuilder acceptState(NewsVO acceptState);

  /**
   * Set a callback to override the span size used by {@link com.airbnb.epoxy.EpoxyModel}.
   *
   * @param p0 Override span size callback
   */
  NewsWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * Set the onItemClickListener property for this model.
   */
  NewsWidgetBuilder onItemClickListener(
      Function1<? super NewsVO, Unit> onItemClickListener);
}
