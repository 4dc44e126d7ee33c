/*
 * Builds the item list and button flags of a VisualSettingsState for two screens. One is the
 * discipline picker, built from the disciplines, a search string and the selection state. The
 * other is the main visual settings screen, built from the edited settings bundle, app variant,
 * feature flags and sign-in status. Both mapToState overloads reset a shared divider counter, then
 * append items in display order and put divider and spacer objects from the private helpers
 * between them. Each helper takes the next counter value for its id, so ids differ within one
 * built list and repeat for the same layout on the next build.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewmodel

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.domain.Discipline
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.visualsettings.commons.data.VisualSettingsMode
import com.meldalor.visualsettings.impl.api.R
import com.meldalor.visualsettings.impl.fon.ui.data.VisualSettings
import com.meldalor.visualsettings.impl.fon.ui.delegate.SelectedFavouriteDisciplineState
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureHideBetsProfitItemVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureThemeVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureVisualEventVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.DisciplineVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.SubHeaderVO
import com.meldalor.visualsettings.impl.fon.ui.vo.VisualSettingsState
import com.meldalor.visualsettings.impl.fon.widget.FavouriteTeamVO
import java.util.LinkedList
import kotlin.jvm.Volatile

object VisualSettingsVMUtil {

    /**
     * Counter shared by all three divider helpers; each call reads it and then increments it, so
     * the nth divider made for a list gets n-1 in its id.
     */
    @Volatile
    private var dividerId = 0

    fun mapToState(
        disciplines: List<Discipline>,
        initiallySelectedDisciplineIds: Set<Int>,
        selectedFavouriteDisciplineState: SelectedFavouriteDisciplineState,
        search: String
    ): VisualSettingsState {
        // Restarting at 0 means a rebuilt list gives the same divider ids for the same layout,
        // e.g. the first divider is visual_settings_divider_0.
        dividerId = 0

        val currentlySelectedDisciplineIds = selectedFavouriteDisciplineState.currentlySelectedDisciplineIds

        // Drops blank names, then, when search is non-empty, keeps names containing the trimmed
        // search, ignoring case. Sorting by a Boolean key in descending order puts selected
        // disciplines (true) first, and the stable sort keeps source order within each group:
        // A(1), B(2), C(3) with {3} selected gives C, A, B.
        val filteredDisciplines = disciplines
            .filter { it.name.trim().isNotEmpty() }
            .filter { search.isEmpty() || it.name.contains(other = search.trim(), ignoreCase = true) }
            .sortedByDescending { discipline ->
                when (selectedFavouriteDisciplineState.isSortedBefore) {
                    // Here order follows sortedSelectedDisciplineIds instead of the live
                    // selection, so ticks made after that set was taken change isSelected but not
                    // the row's position.
                    true -> selectedFavouriteDisciplineState.sortedSelectedDisciplineIds
                        .contains(discipline.id)

                    // Otherwise rows are ordered by the current selection.
                    false -> currentlySelectedDisciplineIds
                        .contains(discipline.id)
                }
            }

        val disciplineVOs = mutableListOf<IViewObject>().apply {
            // Each discipline row is followed by a divider, inset by 16dp between rows and full
            // width after the last row; an empty filtered list yields no items.
            filteredDisciplines.forEachIndexed { idx, discipline ->
                addAll(
                    listOf(
                        DisciplineVO(
                            id = "visual_settings_${discipline.id}",
                            disciplineId = discipline.id,
                            name = discipline.name.asVO(),
                            isSelected = currentlySelectedDisciplineIds.contains(discipline.id)
                        ),
                        if (idx == filteredDisciplines.lastIndex) getDivider() else getDividerWithMargin()
                    )
                )
            }
        }

        // Set equality ignores order, so confirm stays disabled when the current selection holds
        // the same ids as the initial one, e.g. {1,2} against {2,1}.
        val isDisciplineListChanged = initiallySelectedDisciplineIds != currentlySelectedDisciplineIds
        // Reset is offered whenever anything is selected, even if that selection is unchanged.
        val isAtLeastOneDisciplineSelected = currentlySelectedDisciplineIds.isNotEmpty()

        return VisualSettingsState(
            items = disciplineVOs,
            isConfirmButtonEnabled = isDisciplineListChanged,
            isResetButtonEnabled = isAtLeastOneDisciplineSelected,
            mode = VisualSettingsMode.SELECT_DISCIPLINES
        )
    }

    /**
     * Main-screen list, top to bottom: optional bets-profit toggle, favourite disciplines entry,
     * view-mode picker, optional theme picker, then optional favourite teams with one row per
     * team.
     */
    fun mapToState(
        modifiedBundle: VisualSettings,
        appMetaInfo: IAppMetaInfo,
        appFeatures: IAppFeatures,
        isSignedIn: Boolean,
        hideBetProfit: Boolean
    ): VisualSettingsState {
        dividerId = 0

        // A fan theme survives only if its id is listed in appFeatures.fanThemes; non-fan themes
        // are always kept.
        val allAvailableThemes = AppTheme
            .getAllThemes(appMetaInfo.appVariant)
            .filter {
                !(it.isFanTheme && !appFeatures.fanThemes.contains(it.id))
            }

        // With one theme or none left there is nothing to choose, so themeVO is null and the theme
        // section is skipped.
        val themeVO = allAvailableThemes.takeIf { it.size > 1 }

        // Items are only appended, so list order is screen order.
        val viewObjects = LinkedList<IViewObject>()

        // хайд баланса в настройках
        if (appFeatures.balanceSettings.totalBetsProfit.isEnabled) {
            // Every element is built before takeIf runs, so when signed out the dividers are
            // dropped by filterNotNull but still advance dividerId, leaving gaps in the numbering.
            viewObjects.addAll(
                listOf(
                    getDivider().takeIf { isSignedIn },
                    ConfigureHideBetsProfitItemVO(
                        id = "ConfigureHideBetProfitItemVO",
                        title = IStringVO.Resource(R.string.visual_settings_hide_bets_profit_title),
                        isHidden = hideBetProfit
                    ).takeIf { isSignedIn },
                    getDivider().takeIf { isSignedIn },
                    getSpaceDivider().takeIf { isSignedIn }
                ).filterNotNull()
            )
        }
        //избранные виды спорта
        //отображаются только авторизованному пользователю
        viewObjects.addAll(
            listOf(
                getDivider().takeIf { isSignedIn },
                ConfigureFavoriteItemVO(
                    id = "ConfigureFavoriteDisciplinesVO",
                    title = IStringVO.Resource(R.string.settings_section_visual_favorite_disciplines_subheader),
                    type = ConfigureFavoriteItemVO.Type.DISCIPLINE
                ).takeIf { isSignedIn },
                getDivider().takeIf { isSignedIn },
                getSpaceDivider().takeIf { isSignedIn }
            ).filterNotNull()
        )

        //режим просмотра события
        viewObjects.addAll(
            listOf(
                getDivider(),
                SubHeaderVO(
                    id = "visual_settings_view_mode_subheader",
                    name = IStringVO.Resource(R.string.settings_section_visual_view_mode_subheader)
                ),
                ConfigureVisualEventVO(
                    id = "visual_settings_view_mode_configure_widget",
                    mode = modifiedBundle.visualEventMode
                ),
                getDivider()
            ).filterNotNull()
        )

        //выбор темы
        themeVO
            ?.let { theme ->
                viewObjects.addAll(
                    listOf(
                        getSpaceDivider(),
                        getDivider(),
                        SubHeaderVO(
                            id = "visual_settings_visual_theme_subheader",
                            name = IStringVO.Resource(R.string.settings_section_visual_theme_subheader)
                        ),
                        ConfigureThemeVO(
                            id = "visual_settings_visual_theme_configure_widget",
                            currentThemeID = modifiedBundle.theme,
                            availableThemes = theme
                        ),
                        getDivider()
                    )
                )
            }

        // любимые команды
        if (appFeatures.favoriteTeams.isEnabled) {
            // Header row framed by a space divider and two dividers, followed by every team from
            // the bundle.
            viewObjects.addAll(
                listOf(
                    getSpaceDivider(),
                    getDivider(),
                    ConfigureFavoriteItemVO(
                        id = "ConfigureFavoriteTeamVO",
                        title = IStringVO.Resource(R.string.settings_section_visual_favorite_team_subheader),
                        type = ConfigureFavoriteItemVO.Type.FAVOURITE_TEAM
                    ),
                    getDivider(),
                )
            )

            // A team without countryFlagRes still gets a row, with a null flag.
            modifiedBundle
                .favoriteTeams
                .forEach { favoriteTeam ->
                    viewObjects.add(
                        FavouriteTeamVO(
                            id = favoriteTeam.id,
                            name = favoriteTeam.name.asVO(),
                            flag = favoriteTeam.countryFlagRes?.let { IImageVO.Resource(it) }
                        )
                    )
                    // Each team row gets its own divider, so n teams add 2n items.
                    viewObjects.add(getDivider())
                }
        }

        // Positional arguments: items, then confirm and reset both disabled, and MAIN mode.
        return VisualSettingsState(viewObjects, false, false, VisualSettingsMode.MAIN)
    }

    /**
     * Full-width 1dp grey line; the id prefix is shared with getDividerWithMargin, but the counter
     * keeps the ids distinct.
     */
    private fun getDivider(): DividerVO = DividerVO.Horizontal(
        id = "visual_settings_divider_${dividerId++}",
        height = ISizeVO.Dip(1),
        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
    )

    /**
     * 4dp gap painted with the page background, with its own spacer id prefix.
     */
    private fun getSpaceDivider(): DividerVO = DividerVO.Horizontal(
        id = "visual_settings_spacer_${dividerId++}",
        height = ISizeVO.Dip(4),
        backgroundColor = IColorVO.Attribute(R.attr.color_bg_page_100)
    )

    /**
     * Same 1dp grey line as getDivider, inset 16dp at the start over the content background, used
     * between discipline rows.
     */
    private fun getDividerWithMargin(): DividerVO = DividerVO.Horizontal(
        id = "visual_settings_divider_${dividerId++}",
        height = ISizeVO.Dip(1),
        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
        paddingStart = ISizeVO.Dip(16),
        backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100)
    )

}
