/*
 * Builds a locale picker list and applies the chosen locale. The repository's locale states become
 * a flat list of locale rows with dividers between them, with matching rows marked selected, and
 * the list is published through localePickerState. Picking a locale only rebuilds the list with a
 * new selection. Nothing is applied until onSubmitClick reads the selected row and passes its
 * locale to the locale manager. Closing without submitting applies the current selection anyway,
 * and clearing the view model marks the locale onboarding step as consumed.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemVO
import com.meldalor.onboarding.api.domain.IOnboardingUC
import com.meldalor.settings.api.repository.ILocaleSettingsRepository
import com.meldalor.settings.api.ui.data.LocaleState
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import javax.inject.Inject

class SelectLocaleViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    localeSettingsRepository: ILocaleSettingsRepository,
    private val localeManager: ILocaleManager,
    private val onboardingUC: IOnboardingUC,
) : BaseViewModel(scopesProvider, schedulersProvider), ISelectLocaleViewModel {

    override val localePickerState = MutableLiveData<List<IViewObject>>()

    private val items = localeSettingsRepository.localeStates

    /**
     * Set once a locale has been applied, so onClose does not apply it a second time.
     */
    private var isLocaleSubmitted: Boolean = false

    init {
        // The first list marks the rows whose language matches the locale the manager holds now.
        localePickerState.value = mapLocaleItemsToVO(currentLocale = localeManager.locale)
    }

    override fun onLocaleSelected(selectedLocalState: LocaleState) {
        // Only the selection changes here; the manager keeps its locale until submit or close.
        localePickerState.value = mapLocaleItemsToVO(selectedLocalState.locale)
    }

    override fun onSubmitClick() {
        // Takes the first selected locale row and passes over divider items.
        val newLocale = localePickerState.value
            ?.first { it is LocaleItemVO && it.isSelected } as LocaleItemVO?

        if (newLocale != null) {
            isLocaleSubmitted = true
            localeManager.setUpLocale(newLocale.localeState.locale)
            localeManager.updateApplicationLocale(newLocale.localeState.locale)
        }
    }

    override fun onClose() {
        if (!isLocaleSubmitted) {
            // Closing counts as confirming, so whichever row is selected at that moment is
            // applied.
            onSubmitClick()
        }
    }

    override fun onCleared() {
        super.onCleared()
        onboardingUC.markOnboardingAsConsumed("select_locale_on_load_feature")
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * For three locale states this yields five items: row 0, divider "locale_div_1", row 1,
     * divider "locale_div_2", row 2. The first row never gets a divider above it.
     */
    private fun mapLocaleItemsToVO(currentLocale: Locale): List<IViewObject> = items.flatMapIndexedTo(mutableListOf()) { index, item ->
        buildList {
            // Only the language is compared, so locales that share a language but differ in
            // country are all marked selected.
            val isSelected = item.locale.language == currentLocale.language

            if (index > 0 && index < items.size) {
                add(
                    DividerVO.Horizontal(
                        id = "locale_div_$index",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        height = ISizeVO.Dip(1),
                        paddingStart = ISizeVO.Dip(16),
                        paddingEnd = ISizeVO.Dip(16),
                    ),
                )
            }
            add(LocaleItemVO(localeState = item, isSelected = isSelected))
        }
    }
}
