/*
 * Fluent setter contract for the footer list model, implemented by NewsFooterWidgetModel_. Every
 * method returns the builder so calls can be chained. The id overloads set the model's identity,
 * the on* methods register lifecycle and visibility listeners, acceptState supplies the footer
 * data and onButtonClickListener takes a callback that receives a String.
 */
package com.meldalor.feature.news.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.news.commons.ui.vo.NewsFooterVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link NewsFooterWidgetModel_} instances.
 */
public interface NewsFooterWidgetModelBuilder {

    NewsFooterWidgetModelBuilder id(long id);

    NewsFooterWidgetModelBuilder id(long id1, long id2);

    NewsFooterWidgetModelBuilder id(CharSequence key);

    NewsFooterWidgetModelBuilder id(CharSequence key, long id);

    NewsFooterWidgetModelBuilder id(CharSequence key, CharSequence... others);

    NewsFooterWidgetModelBuilder id(Number... ids);

    NewsFooterWidgetModelBuilder onBind(OnModelBoundListener<NewsFooterWidgetModel_, NewsFooterWidget> listener);

    NewsFooterWidgetModelBuilder onUnbind(OnModelUnboundListener<NewsFooterWidgetModel_, NewsFooterWidget> listener);

    NewsFooterWidgetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewsFooterWidgetModel_, NewsFooterWidget> listener);

    NewsFooterWidgetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NewsFooterWidgetModel_, NewsFooterWidget> listener);

    /**
     * Required: the implementation rejects null here and refuses to be added to a controller until
     * this has been set.
     */
    NewsFooterWidgetModelBuilder acceptState(NewsFooterVO acceptState);

    /**
     * Also required. The implementation compares this callback only by whether it is null, so
     * replacing one non-null lambda with another does not count as a change.
     */
    NewsFooterWidgetModelBuilder onButtonClickListener(Function1<? super String, Unit> onButtonClickListener);

    /**
     * Lets a caller supply a span-size callback in place of the model's own getSpanSize result.
     */
    NewsFooterWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
