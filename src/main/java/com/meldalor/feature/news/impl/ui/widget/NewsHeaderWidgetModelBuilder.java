/*
 * Fluent setter contract for the header list model, implemented by NewsHeaderWidgetModel_, with
 * every method returning the builder so calls can be chained. It offers the same id, listener and
 * span overloads as the footer builder but takes only a NewsHeaderVO as data and has no click
 * callback.
 */
package com.meldalor.feature.news.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.news.commons.ui.vo.NewsHeaderVO;

/**
 * A builder interface to generate {@link NewsHeaderWidgetModel_} instances.
 */
public interface NewsHeaderWidgetModelBuilder {

    /**
     * The id overloads set the model's identity from numbers, text or a mix of both.
     */
    NewsHeaderWidgetModelBuilder id(long id);

    NewsHeaderWidgetModelBuilder id(long id1, long id2);

    NewsHeaderWidgetModelBuilder id(CharSequence key);

    NewsHeaderWidgetModelBuilder id(CharSequence key, long id);

    NewsHeaderWidgetModelBuilder id(CharSequence key, CharSequence... others);

    NewsHeaderWidgetModelBuilder id(Number... ids);

    /**
     * The four listener setters hook into the model's bind, unbind and visibility events.
     */
    NewsHeaderWidgetModelBuilder onBind(OnModelBoundListener<NewsHeaderWidgetModel_, NewsHeaderWidget> listener);

    NewsHeaderWidgetModelBuilder onUnbind(OnModelUnboundListener<NewsHeaderWidgetModel_, NewsHeaderWidget> listener);

    NewsHeaderWidgetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewsHeaderWidgetModel_, NewsHeaderWidget> listener);

    NewsHeaderWidgetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NewsHeaderWidgetModel_, NewsHeaderWidget> listener);

    /**
     * The header data setter, and the only content value this builder carries.
     */
    NewsHeaderWidgetModelBuilder acceptState(NewsHeaderVO acceptState);

    /**
     * Lets a caller supply a span-size callback in place of the model's own span size.
     */
    NewsHeaderWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
