/*
 * Declares the chained builder for a header list item. It has the same id, lifecycle-listener and
 * span-size methods as the footer builder, but a single content setter that takes a NewsHeaderVO,
 * and no click callback. Every method returns the builder so calls can chain.
 */
package com.meldalor.news.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NewsHeaderWidgetBuilder {

    NewsHeaderWidgetBuilder acceptState(NewsHeaderVO acceptState);

    NewsHeaderWidgetBuilder id(CharSequence key, long identifier);

    NewsHeaderWidgetBuilder id(long identifier);

    NewsHeaderWidgetBuilder id(CharSequence key);

    NewsHeaderWidgetBuilder id(Number... identifiers);

    NewsHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    NewsHeaderWidgetBuilder id(long identifier1, long identifier2);

    /**
     * The listener type parameters are tied to NewsHeaderWidget_ and NewsHeaderWidget, so a
     * listener written for the footer model does not fit here.
     */
    NewsHeaderWidgetBuilder onBind(OnModelBoundListener<NewsHeaderWidget_, NewsHeaderWidget> callback);

    NewsHeaderWidgetBuilder onUnbind(OnModelUnboundListener<NewsHeaderWidget_, NewsHeaderWidget> callback);

    NewsHeaderWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NewsHeaderWidget_, NewsHeaderWidget> callback);

    NewsHeaderWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewsHeaderWidget_, NewsHeaderWidget> callback);

    /**
     * Lets the caller choose how many grid spans the header takes.
     */
    NewsHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
