/*
 * Builds the flat list of view objects for the marketing preferences screen. map resets the shared
 * divider counter and returns nothing for signed-out users. Otherwise it turns the raw
 * communication items into toggle rows, using the flags in MarketingSettings to set each row's
 * checked state. Those rows are interleaved with dividers and, when the footer is enabled,
 * followed by the footer's view objects.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel.internal

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.profile.api.domain.data.MarketingSettings
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle
import com.meldalor.feature.settings.impl.fon.ui.widget.MarketingToggleStateVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider

internal object MarketingSettingsViewModelUtil {

    // Counter for unique divider binding ids, reset on every map call
    @Volatile
    private var dividerId: Int = 0

    fun map(
        isSignedIn: Boolean,
        communicationItems: List<String>,
        marketingSettings: MarketingSettings?,
        footerState: FooterState
    ): List<IViewObject> {
        // Only the closing large divider draws its id from this counter, so restarting at 0 gives
        // the same id, settings_divider_large_0, on every rebuild of the same data.
        dividerId = 0

        // Signed-out users get an empty list, so no footer is shown either.
        return if (isSignedIn) {
            val marketingToggles = getMarketingToggles(
                marketingSettings = marketingSettings,
                communicationItems = communicationItems
            )

            createMarketingSettings(marketingToggles, footerState)

        } else {
            emptyList()
        }
    }


    private fun createMarketingSettings(
        marketingToggles: List<MarketingToggleStateVO>,
        footerState: FooterState
    ): List<IViewObject> =
        with(getMarketingItemsArray(
            marketingToggles, DividerVO.Horizontal(
                id = "settings_divider",
                dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                height = ISizeVO.Dip(1),
                paddingEnd = ISizeVO.Dip(16)

            )
        )) {
            // An empty toggle list yields an empty screen, so the footer is left out too.
            // Otherwise a Disabled footer adds nothing, and an Enabled one appends its view
            // objects after the last divider.
            when {
                isEmpty() -> listOfNotNull(*this)
                else -> when (footerState) {
                    is FooterState.Disabled -> listOfNotNull(
                        *this
                    )

                    is FooterState.Enabled -> listOfNotNull(
                        *this
                    ) + footerState.toVoWithTopAndBottomDivider()
                }
            }
        }

    private fun getMarketingToggles(
        marketingSettings: MarketingSettings?,
        communicationItems: List<String>
    ): List<MarketingToggleStateVO> =
        if (marketingSettings == null) {
            emptyList()
        } else {
            // Strings that fromJsonValue cannot map are dropped, so unknown channels never produce
            // a row, and the row order follows communicationItems.
            val toggles = communicationItems.mapNotNull { s -> MarketingToggle.fromJsonValue(s) }

            // When there are several rows, every row except the last gets a shortened divider.
            // Three toggles give true, true, false, and a lone toggle gives false.
            toggles.mapIndexed { index, toggle ->
                MarketingToggleStateVO(
                    id = "marketing_toggle_${toggle.name}",
                    type = toggle,
                    isChecked = when (toggle) {
                        MarketingToggle.GENERAL -> marketingSettings.isEmailAdvertAccepted
                        MarketingToggle.EMAIL -> marketingSettings.isEmailAdvertAccepted
                        MarketingToggle.SMS -> marketingSettings.isSmsAdvertAccepted
                        MarketingToggle.PUSH -> marketingSettings.isPushAdvertAccepted
                        MarketingToggle.CALL -> marketingSettings.isCallAdvertAccepted
                    },
                    withShortenedDivider = toggles.size > 1 && index != toggles.lastIndex
                )
            }
        }

    /**
     * Each toggle is followed by exactly one divider. For all but the last, that divider is the
     * passed one copied with an index-based string; the last gets a freshly numbered divider from
     * getDivider. Two toggles give [t0, copy for index 0, t1, settings_divider_large_0].
     */
    private fun getMarketingItemsArray(
        marketingToggles: List<MarketingToggleStateVO>,
        dividerVO: DividerVO.Horizontal
    ): Array<IViewObject> = marketingToggles.mapIndexed { index, item ->
        listOf(
            item,
            if (index != marketingToggles.lastIndex) dividerVO.copy("settings_divider_$index")
            else getDivider()
        )
    }.flatten().toTypedArray()

    /**
     * Each call advances dividerId, so ids stay distinct within one build. Unlike the divider
     * passed in by createMarketingSettings, this one has no end padding.
     */
    private fun getDivider(): DividerVO = DividerVO.Horizontal(
        id = "settings_divider_large_${dividerId++}",
        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
        backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
        height = ISizeVO.Dip(1)
    )

}
