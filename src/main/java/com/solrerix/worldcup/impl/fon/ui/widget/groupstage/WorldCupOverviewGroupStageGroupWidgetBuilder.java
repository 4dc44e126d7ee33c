package com.solrerix.worldcup.impl.fon.ui.widget.groupstage;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link WorldCupOverviewGroupStageGroupWidget_}.
 *
 */
public interface WorldCupOverviewGroupStageGroupWidgetBuilder {
    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder id(long id);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder id(long id1, long id2);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder id(CharSequence key);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder id(CharSequence key, long id);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder id(Number... ids);

    /**
     * Set a listener that will be called when the model is bound.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder onBind(
            OnModelBoundListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> listener
    );

    /**
     * Set a listener that will be called when the model is unbound.
     *
     * @param listener
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> listener);

    /**
     * Set a listener that will be called when the visible part of the model's view changes.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> listener
    );

    /**
     * Set a listener that will be called when the visibility state of the model's view changes.
     */

    WorldCupOverviewGroupStageGroupWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> listener
    );

    /**
     * Set a callback that overrides the number of spans the model takes up in a grid layout.
     */
    WorldCupOverviewGroupStageGroupWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * @param viewObject Required attribute for {@link com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageGroupWidget_}
     */
    WorldCupOverviewGroupStageGroupWidgetBuilder viewObject(WorldCupOverviewGroupStageGroupVO viewObject);

}
