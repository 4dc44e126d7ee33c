/*
 * Builds the ordered list of view objects for the navigation drawer in one of two modes: a primary
 * feature menu or a settings menu. map resets the shared spacer counter, picks one builder by
 * areSettingsShown, and wraps the result in a DrawerMenuState whose menu type matches the branch
 * taken. Each builder adds entries in display order to a list that accepts nulls, using takeIf or
 * if/else to put null wherever sign-in state or a feature flag hides an entry, then drops the
 * nulls with filterNotNull. Dividers are copies of one template keyed spacer0, spacer1 and so on,
 * numbered in the order next() is called, so divider keys depend on the exact sequence of calls
 * within one map run.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.AppTheme
import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.appupdate.ui.holder.AppUpdateVO
import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.drawer.ui.data.DrawerMenuState
import com.meldalor.drawer.ui.holder.DrawerEmailAdvertVO
import com.meldalor.drawer.ui.holder.DrawerLoyaltyMenuItemVO
import com.meldalor.drawer.ui.holder.DrawerSimpleItemVO
import com.meldalor.drawer.ui.holder.DrawerThemeItemVO
import com.meldalor.drawer.ui.holder.DrawerUserLogoutVO
import com.meldalor.drawer.ui.vo.DrawerMenuItemType
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.sdk.SessionInfo
import com.meldalor.web.ui.data.WebPayload

/**
 * A singleton with a single piece of mutable state, spacerId, which every call to map shares.
 */
object DrawerViewModelUtil {

    /**
     * Counter that gives each divider copy its own key within one build. It is reset at the start
     * of map and advanced only by next(). Volatile makes each write visible to other threads.
     */
    @Volatile
    private var spacerId = 0

    /**
     * Entry point for every drawer rebuild. Signed-in state is derived only from sessionInfo being
     * non-null. The settings branch uses the account, theme, bet-sell, email-advert and
     * date-format inputs, while the general branch uses the feature flags, unread flag, loyalty
     * items and app update. Inputs that belong to the branch not taken are ignored.
     */
    fun map(
        sessionInfo: SessionInfo?,
        areSettingsShown: Boolean,
        currentThemeId: String,
        selectedItem: DrawerMenuItem?,
        spaceDivider: DividerVO,
        appFeatures: AppFeatures,
        userModeInfoBundle: UserModeInfoBundle?,
        loyaltyMenuItems: List<LoyaltyEntityVO.MenuItem>,
        appUpdateVO: AppUpdateVO?,
        emailAdvert: DrawerEmailAdvertVO,
        betSellChangeOption: BetSellChangeOption,
        hasUnreadInAppMessages: Boolean,
        dateFormatFactory: DateFormatFactory
    ): DrawerMenuState {
        // Restarting at zero makes the first divider of every build spacer0, so the same layout
        // gets the same keys on each rebuild. Without the reset, a second build would continue
        // from wherever the previous one stopped, for example from spacer5.
        spacerId = 0
        val items = if (areSettingsShown) {
            createSettingsItems(
                isSignedIn = sessionInfo != null,
                selectedItem = selectedItem,
                spaceDivider = spaceDivider,
                userModeInfoBundle = userModeInfoBundle,
                currentThemeId = currentThemeId,
                betSellChangeOption = betSellChangeOption,
                emailAdvert = emailAdvert,
                sessionInfo = sessionInfo,
                dateFormatFactory = dateFormatFactory
            )
        } else {
            createGeneralItems(
                isSignedIn = sessionInfo != null,
                selectedItem = selectedItem,
                spaceDivider = spaceDivider,
                appFeatures = appFeatures,
                hasUnreadInAppMessages = hasUnreadInAppMessages,
                loyaltyMenuItems = loyaltyMenuItems,
                appUpdateVO = appUpdateVO
            )
        }
        // The menu type comes from the same flag that chose the builder, so items and type always
        // describe the same menu.
        return DrawerMenuState(
            items = items,
            menuType = if (areSettingsShown) DrawerMenuState.MenuType.SETTINGS else DrawerMenuState.MenuType.PRIMARY
        )
    }

    /**
     * Entries are grouped by dividers: main sections, then favourites and profile, then messages,
     * then loyalty promos and optional content sections, then support and info, then clubs, then
     * the app update. Each hidden entry is null until the final filterNotNull. Example for a
     * signed-out user with superexpress off: Top, Live, Upcoming, spacer0, Cart, spacer1, and so
     * on.
     */
    @Suppress("LongMethod")
    private fun createGeneralItems(
        isSignedIn: Boolean,
        loyaltyMenuItems: List<LoyaltyEntityVO.MenuItem>,
        selectedItem: DrawerMenuItem?,
        spaceDivider: DividerVO,
        appFeatures: AppFeatures,
        hasUnreadInAppMessages: Boolean,
        appUpdateVO: AppUpdateVO?
    ): List<IViewObject> = buildList<IViewObject?> {
        // The key is the simple class name of the matching feature, and the item is highlighted
        // when selectedItem equals that same feature. Every simple entry below follows this
        // pattern.
        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Top::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_top),
                               label = StringVO.Resource(R.string.section_top),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Top,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure))

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Live::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_live),
                               label = StringVO.Resource(R.string.section_events_live),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Live,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure2))

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Upcoming::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_upcoming),
                               label = StringVO.Resource(R.string.section_events_upcoming),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Upcoming,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure3))

        // takeIf yields null when the flag is off, so the entry is skipped without changing the
        // positions of the entries around it.
        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Superexpress::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_superexpress),
                               label = StringVO.Resource(R.string.section_superexpress),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Superexpress,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure4
        ).takeIf { appFeatures.superexpress.isEnabled })

        // This divider is unconditional, so it appears even when Superexpress is hidden.
        add(spaceDivider.next())

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Cart::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_favorites),
                               label = StringVO.Resource(R.string.section_favorites),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Cart,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure6))

        // The profile entry requires a session. Cart above it has no such condition.
        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Profile::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_profile),
                               label = StringVO.Resource(R.string.section_profile),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Profile,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure7
        ).takeIf { isSignedIn })

        add(spaceDivider.next())

        // This entry keys, selects and badges on InAppMessages. The badge is
        // hidden while the messages screen is the selected item, so an open screen never shows its
        // own unread badge.
        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.InAppMessages::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_in_app_messages),
                               label = StringVO.Resource(R.string.section_inapp_messages),
                               isBadgeEnabled = hasUnreadInAppMessages && selectedItem != DrawerMenuItem.Feature.InAppMessages,
                               isSelected = selectedItem == DrawerMenuItem.Feature.InAppMessages,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure9
        ).takeIf { isSignedIn && appFeatures.inAppMessages.isEnabled })

        // next() runs before takeIf, so even a hidden divider advances spacerId. When signed out,
        // this call uses up spacer2, and the next visible divider becomes spacer3.
        add(spaceDivider.next().takeIf { isSignedIn })

        // Loyalty promos go here in the order they were given. A signed-out user gets an empty
        // array, so nothing is added.
        addAll(getLoyaltyMenuItemsArray(isSignedIn, loyaltyMenuItems, selectedItem, DrawerMenuItemType.PRIMARY).asList())

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Results::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_results),
                               label = StringVO.Resource(R.string.section_results),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Results,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure12
        ).takeIf { appFeatures.results.isEnabled })

        // The statistics flag is a sealed type rather than a boolean. Disabled adds null, and the
        // Enabled value itself is passed into the action so the action carries its data.
        add(when (val statistics = appFeatures.statistics) {
            AppFeatures.Statistics.Disabled -> null
            is AppFeatures.Statistics.Enabled -> DrawerSimpleItemVO(
                key = DrawerMenuItem.Feature.Statistics::class.java.simpleName,
                icon = ImageVO.Resource(R.drawable.ic_drawer_statistics),
                label = StringVO.Resource(R.string.section_statistics),
                isSelected = selectedItem == DrawerMenuItem.Feature.Statistics,
                type = DrawerMenuItemType.PRIMARY,
                action = DrawerViewModelUtilCreateGeneralItemsClosure14x1(statistics)
            )
        })

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Promo::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_promos),
                               label = StringVO.Resource(R.string.section_quests),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Promo,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure15
        ).takeIf { appFeatures.promo.isEnabled })

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.News::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_news),
                               label = StringVO.Resource(R.string.section_news),
                               isSelected = selectedItem == DrawerMenuItem.Feature.News,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure17
        ).takeIf { appFeatures.news.isEnabled })

        // Unconditional divider before the support group.
        add(spaceDivider.next())

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Support::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_support),
                               label = StringVO.Resource(R.string.section_support),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Support,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure19))

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.HelpCenter::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_help_center),
                               label = StringVO.Resource(R.string.section_help_center),
                               isSelected = selectedItem == DrawerMenuItem.Feature.HelpCenter,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure20
        ).takeIf { appFeatures.helpCenter.isEnabled })

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.About::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_about),
                               label = StringVO.Resource(R.string.section_about),
                               isSelected = selectedItem == DrawerMenuItem.Feature.About,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure22))

        // The divider and the Clubs entry test the same flag, so the divider never appears without
        // the entry below it.
        add(spaceDivider.next().takeIf { appFeatures.clubsAddresses.isEnabled })

        add(DrawerSimpleItemVO(key = DrawerMenuItem.Feature.Clubs::class.java.simpleName,
                               icon = ImageVO.Resource(R.drawable.ic_drawer_addresses),
                               label = StringVO.Resource(R.string.section_addresses),
                               isSelected = selectedItem == DrawerMenuItem.Feature.Clubs,
                               type = DrawerMenuItemType.PRIMARY,
                               action = DrawerViewModelUtilCreateGeneralItemsClosure24
        ).takeIf { appFeatures.clubsAddresses.isEnabled })

        // With no app update, both the divider and the null update are dropped. With an update,
        // the divider separates it from the menu above.
        add(spaceDivider.next().takeIf { appUpdateVO != null })
        add(appUpdateVO)
    }.filterNotNull()

    /**
     * Builds the account and preferences menu. Signed-out users see only the theme items.
     * Signed-in users also get account fields, PIN, payment, bet-sell and responsible-gaming
     * entries, the email advert and logout, separated by dividers.
     */
    @Suppress("LongMethod")
    private fun createSettingsItems(
        isSignedIn: Boolean,
        selectedItem: DrawerMenuItem?,
        spaceDivider: DividerVO,
        userModeInfoBundle: UserModeInfoBundle?,
        currentThemeId: String,
        betSellChangeOption: BetSellChangeOption,
        emailAdvert: DrawerEmailAdvertVO,
        sessionInfo: SessionInfo?,
        dateFormatFactory: DateFormatFactory
    ): List<IViewObject> = buildList<IViewObject?> {

        // The email row needs both a session and the user-mode bundle. When signed in with a null
        // bundle, this row and the phone row are omitted while the password row still appears.
        add(if (isSignedIn && userModeInfoBundle != null) DrawerSimpleItemVO(
            key = DrawerMenuItem.Settings.ChangeEmail::class.java.simpleName,
            label = StringVO.Resource(R.string.drawer_email_label),
            subLabel = getEmailItemSubText(userModeInfoBundle),
            isSelected = selectedItem == DrawerMenuItem.Settings.ChangeEmail,
            type = DrawerMenuItemType.SETTINGS,
            action = DrawerViewModelUtilCreateSettingsItemsClosure
        ) else null)

        // Same conditions as the email row. The sub-label shows the phone once it is confirmed,
        // and a confirm prompt otherwise.
        add(if (isSignedIn && userModeInfoBundle != null) DrawerSimpleItemVO(
            key = DrawerMenuItem.Settings.ChangePhone::class.java.simpleName,
            label = StringVO.Resource(R.string.drawer_phone_label),
            subLabel = getPhoneItemSubText(userModeInfoBundle),
            isSelected = selectedItem == DrawerMenuItem.Settings.ChangePhone,
            type = DrawerMenuItemType.SETTINGS,
            action = DrawerViewModelUtilCreateSettingsItemsClosure2
        ) else null)

        add(DrawerSimpleItemVO(
            key = DrawerMenuItem.Settings.ChangePassword::class.java.simpleName,
            label = StringVO.Resource(R.string.section_password_reset),
            isSelected = selectedItem == DrawerMenuItem.Settings.ChangePassword,
            type = DrawerMenuItemType.SETTINGS,
            action = DrawerViewModelUtilCreateSettingsItemsClosure3
        ).takeIf { isSignedIn })

        // Highlighting is fixed to false here, so this row is never drawn as selected, whatever
        // selectedItem holds.
        add(DrawerSimpleItemVO(
            key = DrawerMenuItem.Settings.PinSettings::class.java.simpleName,
            label = StringVO.Resource(R.string.title_pin_settings),
            isSelected = false,
            type = DrawerMenuItemType.SETTINGS,
            action = DrawerViewModelUtilCreateSettingsItemsClosure5
        ).takeIf { isSignedIn })

        // Closes the account group. For a signed-out user this still uses up a spacer number.
        add(spaceDivider.next().takeIf { isSignedIn })

        add(DrawerSimpleItemVO(
            key = DrawerMenuItem.Settings.PaymentSettings::class.java.simpleName,
            label = StringVO.Resource(R.string.drawer_deposit_settings),
            isSelected = selectedItem == DrawerMenuItem.Settings.PaymentSettings,
            type = DrawerMenuItemType.SETTINGS,
            action = DrawerViewModelUtilCreateSettingsItemsClosure8
        ).takeIf { isSignedIn })

        // The sub-label shows the current bet-sell option. The when is an expression over the
        // enum, so it must cover every constant, and adding a constant without a branch fails to
        // compile.
        add(DrawerSimpleItemVO(
            key = DrawerMenuItem.Settings.BetSellSettings::class.java.simpleName,
            label = StringVO.Resource(R.string.bet_sell_drawer_title),
            subLabel = StringVO.Resource(
                id = when (betSellChangeOption) {
                    // NONE, UP and ALL map to items 1, 2 and 3 in that order.
                    BetSellChangeOption.NONE -> R.string.bet_sell_settings_item_1
                    BetSellChangeOption.UP -> R.string.bet_sell_settings_item_2
                    BetSellChangeOption.ALL -> R.string.bet_sell_settings_item_3
                }
            ),
            isSelected = selectedItem == DrawerMenuItem.Settings.BetSellSettings,
            type = DrawerMenuItemType.SETTINGS,
            action = DrawerViewModelUtilCreateSettingsItemsClosure10
        ).takeIf { isSignedIn })

        add(DrawerSimpleItemVO(
            key = DrawerMenuItem.Settings.ResponsibleGaming::class.java.simpleName,
            label = StringVO.Resource(R.string.section_responsible_gaming),
            isSelected = selectedItem == DrawerMenuItem.Settings.ResponsibleGaming,
            type = DrawerMenuItemType.SETTINGS,
            action = DrawerViewModelUtilCreateSettingsItemsClosure12
        ).takeIf { isSignedIn })

        add(spaceDivider.next().takeIf { isSignedIn })

        // The advert is added unchanged, and only for signed-in users.
        add(emailAdvert.takeIf { isSignedIn })

        add(spaceDivider.next().takeIf { isSignedIn })

        // Theme choices are added whatever the sign-in state, so a signed-out settings menu still
        // lists them.
        addAll(getThemeItemsArray(currentThemeId).asList())

        // The copy is not added to the list, but the call still advances spacerId, so every later
        // divider key is one higher.
        spaceDivider.next()

        add(null)

        // The debug settings item is built but never shown
        DrawerSimpleItemVO(
            key = DrawerMenuItem.Settings.DebugSettings::class.java.simpleName,
            label = StringVO.Resource(R.string.section_debug_settings),
            isSelected = selectedItem == DrawerMenuItem.Settings.DebugSettings,
            type = DrawerMenuItemType.SETTINGS,
            action = DrawerViewModelUtilCreateSettingsItemsClosure18
        )
        add(null)

        addAll(getLastSignInInfoSection(sessionInfo, dateFormatFactory, spaceDivider).asList())

        // Logout is added as a single shared instance and appears only with a session.
        add(DrawerUserLogoutVO.takeIf { isSignedIn })
    }.filterNotNull()

    /**
     * Maps each loyalty promo to a drawer item, one per list element in the same order. Returns an
     * Array of nullable elements so callers can addAll it into the nullable builder.
     */
    private fun getLoyaltyMenuItemsArray(
        isSignedIn: Boolean,
        loyaltyMenuItems: List<LoyaltyEntityVO.MenuItem>,
        selectedItem: DrawerMenuItem?,
        drawerMenuItemType: DrawerMenuItemType
    ): Array<IViewObject?> {
        // Only signed-in users see promos.
        return if (isSignedIn) {
            // Array(size) fills each index from the element at the same position, so an empty list
            // produces an empty array.
            Array(loyaltyMenuItems.size) { index ->
                val loyaltyMenuItem = loyaltyMenuItems[index]
                // An item is selected when selectedItem equals a LoyaltyItem built from the same
                // promoId. Its icon is null when the promo has no iconUrl, and it shows a badge
                // when the promo is new. The web payload opens the promo url titled with the promo
                // title, with a PickNew policy for that same LoyaltyItem and with in-app message
                // tracking switched on.
                DrawerLoyaltyMenuItemVO(
                    id = loyaltyMenuItem.promoId,
                    label = StringVO.Plain(loyaltyMenuItem.title),
                    icon = loyaltyMenuItem.iconUrl?.let { ImageVO.Url(it) },
                    isSelected = selectedItem == DrawerMenuItem.LoyaltyItem(loyaltyMenuItem.promoId),
                    isBadgeEnabled = loyaltyMenuItem.isNew,
                    type = drawerMenuItemType,
                    WebPayload(
                        link = loyaltyMenuItem.url,
                        title = StringVO.Plain(loyaltyMenuItem.title),
                        policy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.LoyaltyItem(loyaltyMenuItem.promoId)),
                        trackInAppMessages = true
                    )
                )
            }
        } else {
            // An empty array makes the caller's addAll a no-op.
            emptyArray()
        }
    }

    /**
     * Produces one theme item per AppTheme constant, in declaration order.
     */
    private fun getThemeItemsArray(currentThemeId: String) : Array<IViewObject?> {
        // The array size and the index lookup both use AppTheme.values(), so every constant
        // appears exactly once.
        return Array(AppTheme.values().size) { index ->
            val theme = AppTheme.values()[index]
            // Selection is shown only through the icon, because the item has no selected flag. If
            // no theme id equals currentThemeId, every theme gets its default icon.
            val isSelected = theme.id == currentThemeId
            DrawerThemeItemVO(
                id = theme.id,
                label = StringVO.Resource(id = theme.nameResId),
                icon = ImageVO.Resource(
                    id = if (isSelected) theme.drawerIcons.iconSelectedResId else theme.drawerIcons.iconDefaultResId
                )
            )
        }
    }

    /**
     * Post-increment returns the current value before advancing it. With spacerId at 0, this
     * produces the key "spacer0" and leaves the counter at 1. All other divider fields stay as in
     * the template.
     */
    private fun DividerVO.next() = copy(key = "spacer${spacerId++}")

    /**
     * Shows the stored email once it is confirmed. Until then, the sub-label is the shared confirm
     * prompt string.
     */
    private fun getEmailItemSubText(userModeInfoBundle: UserModeInfoBundle) =
        if (userModeInfoBundle.isEmailConfirmed) {
            userModeInfoBundle.email
        } else {
            StringVO.Resource(R.string.drawer_confirm)
        }

    /**
     * Same rule as the email sub-label, applied to the phone's confirmed flag and value.
     */
    private fun getPhoneItemSubText(userModeInfoBundle: UserModeInfoBundle) =
        if (userModeInfoBundle.isPhoneConfirmed) {
            userModeInfoBundle.phone
        } else {
            StringVO.Resource(R.string.drawer_confirm)
        }

    @Suppress("UNUSED_PARAMETER")
    private fun getLastSignInInfoSection(
        sessionInfo: SessionInfo?,
        dateFormatFactory: DateFormatFactory,
        spaceDivider: DividerVO
    ): Array<IViewObject?> {
        return emptyArray()
    }
}
