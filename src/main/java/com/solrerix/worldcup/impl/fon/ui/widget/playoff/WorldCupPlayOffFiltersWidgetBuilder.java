/*
 * Declares the chained setters for configuring the filters-row model: ids, its
 * WorldCupPlayOffFiltersVO content, a callback for filter clicks, a callback that receives a
 * CustomEpoxyRecyclerView, span sizing and the four Epoxy lifecycle hooks. Every method returns a
 * builder, so a caller can set all of these in one chain.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO;
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link WorldCupPlayOffFiltersWidget_} models.
 */
public interface WorldCupPlayOffFiltersWidgetBuilder {

    WorldCupPlayOffFiltersWidgetBuilder id(long id);

    WorldCupPlayOffFiltersWidgetBuilder id(long id, long other);

    WorldCupPlayOffFiltersWidgetBuilder id(CharSequence key);

    WorldCupPlayOffFiltersWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    WorldCupPlayOffFiltersWidgetBuilder id(CharSequence key, long id);

    WorldCupPlayOffFiltersWidgetBuilder id(Number... other);

    WorldCupPlayOffFiltersWidgetBuilder viewObject(WorldCupPlayOffFiltersVO viewObject);

    /**
     * The callback takes the same WorldCupOverviewFilterItemVO type that the item model's
     * onItemClickListener passes, so one handler fits both.
     */
    WorldCupPlayOffFiltersWidgetBuilder onFilterClickListener(Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener);

    /**
     * Takes a callback that is handed a CustomEpoxyRecyclerView; when it is called is up to the
     * class that implements this interface.
     */
    WorldCupPlayOffFiltersWidgetBuilder onRecyclerViewInitialized(Function1<? super CustomEpoxyRecyclerView, Unit> onRecyclerViewInitialized);

    WorldCupPlayOffFiltersWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    WorldCupPlayOffFiltersWidgetBuilder onBind(
            OnModelBoundListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> listener);

    WorldCupPlayOffFiltersWidgetBuilder onUnbind(
            OnModelUnboundListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> listener);

    WorldCupPlayOffFiltersWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> listener);

    WorldCupPlayOffFiltersWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WorldCupPlayOffFiltersWidget_, WorldCupPlayOffFiltersWidget> listener);
}
