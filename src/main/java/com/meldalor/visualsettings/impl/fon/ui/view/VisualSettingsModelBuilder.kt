/*
 * Turns the settings screen state into Epoxy models. Each entry of state.items is matched on its
 * view-object type and wrapped in the matching generated widget model with its id and data.
 * Entries of a clickable kind also get the constructor callback for that kind, and every model is
 * then added to the controller. Models are added in list order, so the order of the items is the
 * on-screen order.
 */
package com.meldalor.visualsettings.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureThemeVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureThemeWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureVisualEventVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureVisualEventWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.DisciplineVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.DisciplineWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.SubHeaderVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.SubHeaderWidget_
import com.meldalor.visualsettings.impl.fon.ui.vo.VisualSettingsState
import com.meldalor.visualsettings.impl.fon.widget.FavouriteTeamVO
import com.meldalor.visualsettings.impl.fon.widget.FavouriteTeamWidget_

/**
 * Implementing Function1 lets an instance be passed wherever a (EpoxyController) -> Unit block is
 * expected. The callbacks are held for the builder's lifetime and handed to every model of their
 * kind that it creates.
 */
internal class VisualSettingsModelBuilder(
    private val state: VisualSettingsState,
    private val modeClickCollback: (VisualEventMode) -> Unit,
    private val disciplineClickListener: (Int) -> Unit,
    private val selectFavouriteItemClickListener: (ConfigureFavoriteItemVO.Type) -> Unit,
    private val themeClickCollback: (String) -> Unit,
) : Function1<EpoxyController, Unit> {

    /**
     * Rebuilds the whole model list from the state each time it is invoked. The builder keeps no
     * other state, so invoking it again with the same state adds the same models.
     */
    override fun invoke(withModels: EpoxyController) {

        // The when is a statement with no else branch, so an item of any other type adds no model
        // and is left out. Divider, sub-header and favourite-team rows get no callback. Epoxy
        // diffs models by their id, so ids should stay unique and stable between builds.
        state.items.forEach { item ->
            when (item) {
                is DividerVO -> DividerWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .addTo(withModels)
                is ConfigureFavoriteItemVO -> ConfigureFavoriteItemWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .listener(selectFavouriteItemClickListener)
                    .addTo(withModels)
                is DisciplineVO -> DisciplineWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .listener(disciplineClickListener)
                    .addTo(withModels)
                is SubHeaderVO -> SubHeaderWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .addTo(withModels)
                is ConfigureVisualEventVO -> ConfigureVisualEventWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .listener(modeClickCollback)
                    .addTo(withModels)
                is ConfigureThemeVO -> ConfigureThemeWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .callback(themeClickCollback)
                    .addTo(withModels)
                is FavouriteTeamVO -> FavouriteTeamWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .addTo(withModels)
            }
        }
    }
}
