/*
 * Assembles the view objects of the main settings screen from feature flags, sign-in state and
 * loaded data. In SELECT_DISCIPLINES mode the visual settings items are returned unchanged.
 * Otherwise sections are appended in display order: bet settings for one app variant, then the
 * language picker, then visual settings. Signed-in users additionally get security and service
 * sections, and debug and footer entries close the list. Every divider and spacer is numbered from
 * the shared dividerId counter in creation order, which is reset at the start of each full build
 * so that ids repeat for the same input.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel.internal

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.payload.PinSettingsPayload
import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.core.profile.api.domain.data.MarketingSettings
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.debugsettings.api.ui.data.DebugSettingsPayload
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle
import com.meldalor.feature.settings.impl.fon.ui.vo.LocalePickerVO
import com.meldalor.feature.settings.impl.fon.ui.vo.LocaleStateVO
import com.meldalor.feature.settings.impl.fon.ui.widget.MarketingToggleStateVO
import com.meldalor.feature.settings.impl.fon.ui.widget.SettingsHeaderVO
import com.meldalor.feature.settings.impl.fon.ui.widget.SimpleSettingsItemVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload
import com.meldalor.settings.api.ui.data.LocaleState
import com.meldalor.settings.api.ui.data.MarketingSettingsPayload
import com.meldalor.visualsettings.commons.data.VisualSettingsMode
import java.util.Locale

internal object SettingsViewModelUtil {

    // Counter for unique divider binding ids, reset on every map call
    @Volatile
    private var dividerId: Int = 0

    /**
     * Each addAll runs in on-screen order, so moving a section also changes which counter values
     * its dividers receive.
     */
    fun map(
        appMetaInfo: IAppMetaInfo,
        isSignedIn: Boolean,
        communicationItems: List<String>,
        currentLocale: Locale,
        localeStates: List<LocaleState>,
        marketingSettings: MarketingSettings?,
        visualSettingsItems: List<IViewObject>,
        settingsMode: VisualSettingsMode,
        isPinCodeAvailable: Boolean,
        isPaymentsSettingsAvailable: Boolean,
        isCardsOperationsAvailable: Boolean,
        isResponsibleGamblingAvailable: Boolean,
        isDebugSettingsAvailable: Boolean,
        footerState: FooterState,
    ): List<IViewObject> {

        // This branch returns before the counter reset and builds none of the other sections.
        if (settingsMode == VisualSettingsMode.SELECT_DISCIPLINES) {
            return visualSettingsItems
        } else {
            dividerId = 0
            return ArrayList<IViewObject>().apply {

                // Bet settings are added only for this variant, and always before the language
                // picker.
                if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                    addAll(createBetSettings())
                }
                // Signed-in users get four section groups: language (when several locales exist),
                // visual settings with a header, security, and service with marketing entries.
                if (isSignedIn) {

                    // don't show locale picker, when there are no languages available in addition to current language
                    if (localeStates.size > 1) {
                        addAll(
                            createLocaleSetting(
                                currentLocale = currentLocale,
                                locales = localeStates
                            )
                        )
                    }

                    addAll(
                        createVisualSetting(
                            isSignedIn = isSignedIn,
                            visualSettingsItems = visualSettingsItems
                        )
                    )

                    addAll(
                        createSecuritySetting(
                            isPinCodeAvailable = isPinCodeAvailable
                        )
                    )

                    // Toggles are built first and then folded into the service section, where more
                    // than one toggle collapses into a single entry.
                    addAll(
                        createServiceSetting(
                            marketingToggles = getMarketingToggles(
                                marketingSettings = marketingSettings,
                                communicationItems = communicationItems
                            ),
                            isPaymentsSettingsAvailable = isPaymentsSettingsAvailable,
                            isCardsOperationsAvailable = isCardsOperationsAvailable,
                            isResponsibleGamblingAvailable = isResponsibleGamblingAvailable
                        )
                    )

                } else {

                    // Guests follow the same rule: the picker appears only when at least two
                    // locale states exist.
                    if (localeStates.size > 1) {
                        addAll(
                            createLocaleSetting(
                                currentLocale = currentLocale,
                                locales = localeStates
                            )
                        )
                    }

                    // For guests, createVisualSetting drops the section header, leaving only a
                    // spacer before the items.
                    addAll(
                        createVisualSetting(
                            isSignedIn = isSignedIn,
                            visualSettingsItems = visualSettingsItems
                        )
                    )
                }

                // The debug entry is framed by spacers on both sides and sits after all regular
                // sections but before the footer.
                if (isDebugSettingsAvailable) {
                    listOf(
                        getSpaceDivider(),
                        SimpleSettingsItemVO(
                            id = "debug_settings",
                            title = IStringVO.Resource(R.string.section_debug_settings),
                            payload = DebugSettingsPayload()
                        ),
                        getSpaceDivider()
                    ).also { addAll(it) }
                }

                // A Disabled footer contributes nothing; an Enabled one is appended as the last
                // block.
                if (footerState is FooterState.Enabled) {
                    addAll(footerState.toVoWithTopAndBottomDivider())
                }
            }
        }
    }

    /**
     * The entry is framed by a spacer and two thin lines, and these consume three counter values.
     */
    private fun createBetSettings(): List<IViewObject> = listOf(
        getSpaceDivider(),
        getDivider(),
        SimpleSettingsItemVO(
            id = "bet_settings",
            title = IStringVO.Resource(R.string.bet_settings),
            payload = BetSettingsPayload()
        ),
        getDivider(),
    )

    /**
     * The picker receives the full locale list together with the current locale; filtering is left
     * to LocalePickerVO.
     */
    private fun createLocaleSetting(currentLocale: Locale, locales: List<LocaleState>): List<IViewObject> =
        listOf(
            getSpaceDivider(),
            getDivider(),
            LocaleStateVO(
                id = "locale_settings_state",
                title = IStringVO.Resource(R.string.settings_locale_setup_title_language),
                localePickerVO = LocalePickerVO(
                    currentLocale = currentLocale,
                    availableLocaleStates = locales
                )
            ),
            getDivider(),
        )

    private fun createVisualSetting(
        isSignedIn: Boolean,
        visualSettingsItems: List<IViewObject>
    ): List<IViewObject> = buildList {
        add(getSpaceDivider())
        // The header is built and then replaced by null when the user is signed out. The trailing
        // filterNotNull removes that null, so the result never contains nulls.
        add(SettingsHeaderVO("visual_settings_header", IStringVO.Resource(R.string.settings_section_visual)).takeIf { 
            isSignedIn
        })

        addAll(visualSettingsItems)
    }.filterNotNull()


    /**
     * When the PIN code is unavailable, both the PIN row and its inset divider become null and are
     * filtered out, so the password row follows the first full divider directly. Both are still
     * constructed, so the counter advances either way and later ids shift without colliding.
     */
    private fun createSecuritySetting(
        isPinCodeAvailable: Boolean,
    ): List<IViewObject> = listOf(
        getSpaceDivider(),
        SettingsHeaderVO(
            id = "header_security_settings",
            name = IStringVO.Resource(R.string.settings_section_security)
        ),
        getDivider(),
        SimpleSettingsItemVO(
            id = "pin_code_settings",
            title = IStringVO.Resource(R.string.settings_section_security_pin_code_subheader),
            payload = PinSettingsPayload()
        ).takeIf { isPinCodeAvailable },
        getDividerWithMargin().takeIf { isPinCodeAvailable },
        SimpleSettingsItemVO(
            id = "password_settings",
            title = IStringVO.Resource(R.string.section_password_reset),
            payload = PasswordChangePayload()
        ),
        getDivider()
    ).filterNotNull()

    /**
     * The marketing entries sit between the header divider and the responsible gaming block, and a
     * 24dp page-colored spacer closes the section. The closing spacer shares the divider id prefix
     * but takes its own counter value.
     */
    private fun createServiceSetting(
        marketingToggles: List<MarketingToggleStateVO>,
        isPaymentsSettingsAvailable: Boolean,
        isCardsOperationsAvailable: Boolean,
        isResponsibleGamblingAvailable: Boolean
    ): List<IViewObject> =
        with(getMarketingItemsArray(marketingToggles)) {
            // listOfNotNull drops the responsible gaming row and its inset divider when that
            // feature is off, leaving the marketing entries followed by a full divider.
            listOfNotNull(

                getSpaceDivider(),

                SettingsHeaderVO(
                    id = "header_service_settings",
                    name = IStringVO.Resource(R.string.settings_section_service)
                ),

                getDivider(),

                *this,

                getDividerWithMargin().takeIf { isResponsibleGamblingAvailable },

                SimpleSettingsItemVO(
                    id = "responsible_gaming_settings",
                    title = IStringVO.Resource(R.string.drawer_responsible_gaming),
                    payload = ResponsibleGamingPayload()
                ).takeIf { isResponsibleGamblingAvailable },

                getDivider(),

                DividerVO.Horizontal(
                    id = "security_service_settings_divider_${dividerId++}",
                    height = ISizeVO.Dip(24),
                    backgroundColor = IColorVO.Attribute(R.attr.color_bg_page_100)
                )

            )
        }

    /**
     * Unknown communication strings are skipped, and null settings produce no toggles at all. With
     * no toggles, the service section shows no marketing entry.
     */
    private fun getMarketingToggles(
        marketingSettings: MarketingSettings?,
        communicationItems: List<String>
    ): List<MarketingToggleStateVO> =
        if (marketingSettings == null) {
            emptyList()
        } else {
            val toggles = communicationItems.mapNotNull { s -> MarketingToggle.fromJsonValue(s) }

            // With several toggles, all but the last get a shortened divider. Three toggles give
            // true, true, false.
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
     * Two or more toggles collapse into one row that carries MarketingSettingsPayload, while zero
     * or one toggle is shown inline as is. For example, EMAIL and SMS yield one row, and SMS alone
     * yields the SMS toggle itself.
     */
    private fun getMarketingItemsArray(
        marketingToggles: List<MarketingToggleStateVO>
    ): Array<IViewObject> = when {
        marketingToggles.size > 1 -> listOf(
            SimpleSettingsItemVO(
                id = "marketing_settings",
                title = IStringVO.Resource(R.string.settings_section_service_marketing_title),
                payload = MarketingSettingsPayload()
            )
        )
        else -> marketingToggles
    }.toTypedArray()


    /**
     * This gives a thin full-width line. Kotlin evaluates list arguments left to right, so ids
     * rise in display order.
     */
    private fun getDivider(): DividerVO = DividerVO.Horizontal(
        id = "security_service_settings_divider_${dividerId++}",
        height = ISizeVO.Dip(1),
        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
    )

    /**
     * The 16dp page-colored gap separates sections; it draws no line, only a background.
     */
    private fun getSpaceDivider(): DividerVO = DividerVO.Horizontal(
        id = "security_service_settings_spacer_${dividerId++}",
        height = ISizeVO.Dip(16),
        backgroundColor = IColorVO.Attribute(R.attr.color_bg_page_100),
    )

    /**
     * The thin line with end padding and a content background separates rows inside a section,
     * unlike the full line from getDivider.
     */
    private fun getDividerWithMargin(): DividerVO = DividerVO.Horizontal(
        id = "security_service_settings_divider_${dividerId++}",
        height = ISizeVO.Dip(1),
        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
        backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
        paddingEnd = ISizeVO.Dip(16)
    )

}
