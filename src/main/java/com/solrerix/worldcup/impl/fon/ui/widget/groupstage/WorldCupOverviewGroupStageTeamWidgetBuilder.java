package com.solrerix.worldcup.impl.fon.ui.widget.groupstage;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link WorldCupOverviewGroupStageTeamWidget_}.
 *
 */
public interface WorldCupOverviewGroupStageTeamWidgetBuilder {
    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder id(long id);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder id(long id1, long id2);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder id(CharSequence key);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder id(CharSequence key, long id);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set an Id for the model.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder id(Number... ids);

    /**
     * Set a listener that will be called when the model is bound.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder onBind(
            OnModelBoundListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> listener
    );

    /**
     * Set a listener that will be called when the model is unbound.
     *
     * @param listener
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> listener);

    /**
     * Set a listener that will be called when the visible part of the model's view changes.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> listener
    );

    /**
     * Set a listener that will be called when the visibility state of the model's view changes.
     */

    WorldCupOverviewGroupStageTeamWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WorldCupOverviewGroupStageTeamWidget_, WorldCupOverviewGroupStageTeamWidget> listener
    );

    /**
     * Set a callback that overrides the number of spans the model takes up in a grid layout.
     */
    WorldCupOverviewGroupStageTeamWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * @param viewObject Required attribute for {@link com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageTeamWidget_}
     */
    WorldCupOverviewGroupStageTeamWidgetBuilder viewObject(WorldCupOverviewGroupStageTeamVO viewObject);

}
