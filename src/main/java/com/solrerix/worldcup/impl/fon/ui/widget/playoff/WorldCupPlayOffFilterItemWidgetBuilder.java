/*
 * Fluent contract for a play-off filter item model, WorldCupPlayOffFilterItemWidget_, which drives
 * a WorldCupPlayOffFilterItemWidget. Each method sets one property, id form or lifecycle listener
 * and returns the builder, so calls chain; the item data is a WorldCupOverviewFilterItemVO.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupPlayOffFilterItemWidgetBuilder {
    WorldCupPlayOffFilterItemWidgetBuilder onBind(
            OnModelBoundListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> listener);

    WorldCupPlayOffFilterItemWidgetBuilder onUnbind(
            OnModelUnboundListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> listener);

    WorldCupPlayOffFilterItemWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> listener);

    WorldCupPlayOffFilterItemWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WorldCupPlayOffFilterItemWidget_, WorldCupPlayOffFilterItemWidget> listener);

    WorldCupPlayOffFilterItemWidgetBuilder viewObject(
            WorldCupOverviewFilterItemVO viewObject);

    /**
     * The callback receives the clicked item's view object and returns Unit, so a Kotlin lambda
     * can be passed directly.
     */
    WorldCupPlayOffFilterItemWidgetBuilder onItemClickListener(
            Function1<? super WorldCupOverviewFilterItemVO,Unit> onItemClickListener);

    /**
     * The id overloads offer several ways to build the model's identity from numbers, text keys or
     * a mix of both.
     */
    WorldCupPlayOffFilterItemWidgetBuilder id(long id);

    WorldCupPlayOffFilterItemWidgetBuilder id(Number... ids);

    WorldCupPlayOffFilterItemWidgetBuilder id(long id1, long id2);

    WorldCupPlayOffFilterItemWidgetBuilder id(CharSequence key);

    WorldCupPlayOffFilterItemWidgetBuilder id(CharSequence key, CharSequence... keys);

    WorldCupPlayOffFilterItemWidgetBuilder id(CharSequence key, long id);

    /**
     * Lets the caller supply a callback that chooses the item's span size instead of the model's
     * own.
     */
    WorldCupPlayOffFilterItemWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
