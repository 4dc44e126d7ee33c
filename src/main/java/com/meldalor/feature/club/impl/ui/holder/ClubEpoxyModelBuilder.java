/*
 * Declares the chainable setters for a club list item model: the id overloads give the item its
 * identity, layout and spanSizeOverride control its view and grid width, the four listener setters
 * hook bind, unbind and visibility events typed to ClubEpoxyModel_ and its Holder, and the last
 * two setters supply the ClubVO to show and the click callback.
 */
package com.meldalor.feature.club.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.club.commons.ui.domain.Club;
import com.meldalor.feature.club.commons.ui.vo.ClubVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ClubEpoxyModelBuilder {

    ClubEpoxyModelBuilder id(long id);

    ClubEpoxyModelBuilder id(long id1, long id2);

    ClubEpoxyModelBuilder id(CharSequence key);

    ClubEpoxyModelBuilder id(CharSequence key, long id);

    ClubEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ClubEpoxyModelBuilder id(Number... ids);

    ClubEpoxyModelBuilder layout(int layoutRes);

    ClubEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ClubEpoxyModelBuilder onBind(OnModelBoundListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> listener);

    ClubEpoxyModelBuilder onUnbind(OnModelUnboundListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> listener);

    ClubEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> listener);

    ClubEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ClubEpoxyModel_, ClubEpoxyModel.Holder> listener);

    ClubEpoxyModelBuilder viewObject(ClubVO viewObject);

    /**
     * The callback receives a Club; Function1 returning Unit is Kotlin's one-argument function
     * type, so a Kotlin lambda can be passed straight in.
     */
    ClubEpoxyModelBuilder onClickListener(Function1<? super Club, Unit> onClickListener);
}
