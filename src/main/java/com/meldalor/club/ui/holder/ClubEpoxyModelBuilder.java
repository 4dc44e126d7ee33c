/*
 * Declares the fluent setters that configure a ClubEpoxyModel_: its identity, layout, lifecycle
 * and visibility listeners, the displayed ClubVO, the click callback and the span-size override.
 * Every method returns the builder so calls can be chained, and ClubEpoxyModel_ implements each
 * one by returning itself.
 */
package com.meldalor.club.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.club.ui.domain.Club;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for generating {@link ClubEpoxyModel } by calling a method on this builder.
 */
public interface ClubEpoxyModelBuilder {

    ClubEpoxyModelBuilder id(long id);

    ClubEpoxyModelBuilder id(long id1, long id2);

    ClubEpoxyModelBuilder id(CharSequence key);

    ClubEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Varargs overloads let several keys or numbers together form one model id.
     */
    ClubEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

    ClubEpoxyModelBuilder id(Number... ids);

    /**
     * Sets an explicit layout resource; without it the model falls back to its default layout.
     */
    ClubEpoxyModelBuilder layout(int layoutRes);

    ClubEpoxyModelBuilder onBind(
            OnModelBoundListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> listener
    );

    ClubEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> listener
    );

    ClubEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> listener
    );

    ClubEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> listener
    );

    ClubEpoxyModelBuilder viewObject(ClubVO viewObject);

    /**
     * Kotlin Function1 taking the clicked Club and returning Unit, so a Kotlin lambda can be
     * passed directly.
     */
    ClubEpoxyModelBuilder onClickListener(Function1<? super Club, Unit> onClickListener);

    ClubEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
