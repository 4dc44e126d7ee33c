/*
 * Turns profile, session, balance and feature-flag inputs into drawer view state.
 * mapDrawerHeaderState builds the header, which is either the account header or the balance
 * header. mapDrawerMenuState builds the item list, the fixed navigation buttons and three optional
 * event buttons. The menu list is either an account list, assembled inline with numbered dividers,
 * or a general list built from seven block builders; the general list recomputes each block's
 * group positions and separates blocks with spacers. The only shared state is the divider id
 * counter, which mapDrawerMenuState resets before either list is built.
 */
package com.meldalor.drawer.impl.ui.internal

import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.ui.data.WorldCupPayload
import com.solrerix.ui.about.api.AboutPayloadV2 as AboutPayload
import com.meldalor.appupdate.api.ui.vo.AppUpdateVO
import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2 as BonusesPayload
import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.api.domain.TotalBetsProfit
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.uikit.widgets.buttons.RightDividerButtonVO
import com.meldalor.core.uikit.widgets.buttons.RightDividerTitleButtonVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.impl.R
import com.meldalor.drawer.impl.ui.data.AccountState
import com.meldalor.drawer.impl.ui.data.BalanceState
import com.meldalor.drawer.impl.ui.data.DrawerHeaderState
import com.meldalor.drawer.impl.ui.data.DrawerItemPosition
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.DrawerMenuState
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPositionVO
import com.meldalor.drawer.impl.ui.data.InAppMessagesState
import com.meldalor.drawer.impl.ui.data.NavigationButtonsState
import com.meldalor.drawer.impl.ui.data.RulesData
import com.meldalor.drawer.impl.ui.data.SmartFilterButtonState
import com.meldalor.drawer.impl.ui.data.SuperexpressButtonState
import com.meldalor.drawer.impl.ui.data.WorldCupButtonState
import com.meldalor.drawer.impl.ui.holder.DrawerAboutItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerAccountInfoItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerAccountSimpleItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerAppUpdateVO
import com.meldalor.drawer.impl.ui.holder.DrawerBonusItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerEmailItemType
import com.meldalor.drawer.impl.ui.holder.DrawerEmailItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerEmailNotificationType
import com.meldalor.drawer.impl.ui.holder.DrawerEmailNotificationVO
import com.meldalor.drawer.impl.ui.holder.DrawerIdentStatusVO
import com.meldalor.drawer.impl.ui.holder.DrawerLoyaltyMenuItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerNavigationButtonItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerSimpleItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerUserLogoutVO
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.meldalor.lottery.api.ui.data.WebLotteryPayload as LotteryPayload
import com.meldalor.feature.news.api.ui.NewsPayload
import com.meldalor.email.api.ui.data.EmailPayload as ChangeEmailPayload
import com.meldalor.phonechange.api.ui.data.PhoneChangePayload as ChangePhonePayload
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload
import com.meldalor.restrictions.api.fon.domain.data.IdentStatusBundle
import com.meldalor.core.commons.payload.ResultsPayload
import com.meldalor.settings.api.ui.data.SettingsPayload
import com.meldalor.signin.api.domain.AuthType
import com.meldalor.signin.api.domain.SignInAuthTypes
import com.meldalor.superexpress.api.ui.data.SuperexpressPayload
import com.meldalor.feature.feedback.api.ui.FeedbackPayload
import com.meldalor.webgames.api.domain.data.WebGame
import com.gojuno.koptional.Optional

import java.math.BigDecimal

/**
 * Apart from spacerId, the object keeps no state. Each public function maps its arguments to a
 * fresh state object and stores nothing from them.
 */
internal object DrawerViewModelUtil {

    @Volatile
    private var spacerId: Int = 0

    /**
     * Picks one of two header shapes from isProfileShown: the account screen gets a name-and-icon
     * header, and every other screen gets the balance header. Both shapes apply the same in-app
     * messages and account-alert rules. Only the balance header reads balance, betsProfitOpt, the
     * two funds-in-game values and currencyFormatter. Only the account header reads
     * sessionInfoOpt.
     */
    fun mapDrawerHeaderState(
        isProfileShown: Boolean,
        profileOpt: Optional<UserProfile>,
        sessionInfoOpt: Optional<SessionInfo>,
        balance: Balance,
        betsProfitOpt: Optional<TotalBetsProfit>,
        fundsInGameOpt: Optional<Double>,
        bonusFundsInGameOpt: Optional<Double>,
        hasUnreadMessages: Boolean,
        hasAccountAlert: Boolean,
        selectedItemOpt: Optional<DrawerMenuItem>,
        appFeatures: IAppFeatures,
        appMetaInfo: IAppMetaInfo,
        currencyFormatter: ICurrencyFormatter
    ): DrawerHeaderState {
        return if (isProfileShown) {
            val profile = profileOpt.toNullable()
            // The profile name is used when it is non-empty. An empty string counts the same as
            // having no profile, so the session fallback below can still apply.
            val userName = profile
                ?.name
                ?.takeIf { it.isNotEmpty() }
                ?.let { IStringVO.Plain(it) }
            val sessionInfo = sessionInfoOpt.toNullable()
            // The registration name from the session is used only when the profile gives no usable
            // name. If both are missing or empty, clientName is null.
            val sessionUserName = sessionInfo
                ?.registration?.name
                ?.takeIf { it.isNotEmpty() }
                ?.let { IStringVO.Plain(it) }
            val name = userName ?: sessionUserName

            // The messages entry counts as selected only when the drawer's current selection is
            // exactly Feature.InAppMessages. A null selection leaves it unselected.
            val isMessagesSelected = selectedItemOpt.toNullable() == DrawerMenuItem.Feature.InAppMessages
            DrawerHeaderState.Authorized.Account(
                clientName = name,
                inAppMessagesState = if (appFeatures.inAppMessages.isEnabled) {
                    // With the feature off, the whole messages state is null rather than an
                    // unselected empty state, so the header carries no messages state at all.
                    InAppMessagesState(
                        isSelected = isMessagesSelected,
                        hasNew = hasUnreadMessages
                    )
                } else {
                    null
                },
                accountState = AccountState(
                    hasAlert = hasAccountAlert,
                    icon = IImageVO.Resource(
                        resId = when (appMetaInfo.appVariant) {
                            // PARIBET_RU gets its own selected account icon, and every other
                            // variant shares one. The balance header further down makes the same
                            // variant split but uses the unselected icons.
                            AppVariant.PARIBET_RU ->
                                R.drawable.ic_drawer_account_pari_selected
                            else ->
                                R.drawable.ic_drawer_account_selected
                        }
                    )
                ),
                useBettingTermsV2 = appFeatures.useBettingTermsV2
            )
        } else {
            // This text goes under the balance and is stored as totalBetsProfit in the state. It
            // stays null unless the totalBetsProfit setting is on. The profile's hideBetsProfit
            // flag wins over any available figure, so a hidden profit shows the placeholder string
            // even when betsProfitOpt holds a value. A missing profile counts as not hidden.
            val balanceDescription = if (appFeatures.balanceSettings.totalBetsProfit.isEnabled) {
                val betsProfit = betsProfitOpt.toNullable()
                val isProfitHidden = profileOpt.toNullable()?.hideBetsProfit == true
                when {
                    isProfitHidden -> IStringVO.Resource(R.string.drawer_bets_profit_hidden_text)
                    betsProfit != null -> {
                        // Every hyphen-minus in the formatted amount is replaced with an en dash
                        // (U+2013). For example, if the formatter yields "-150", the text becomes
                        // "–150".
                        IStringVO.Plain(
                            text = currencyFormatter.format(
                                amount = betsProfit.value,
                                currency = betsProfit.currency
                            ).replace("-", "\u2013")
                        )
                    }
                    else -> null
                }
            } else {
                null
            }

            // Balance.Unavailable maps to the loading state. The Available branch first formats
            // every amount, then picks a layout based on whether the main monetary balance is
            // zero.
            val balanceState = when (balance) {
                is Balance.Unavailable -> BalanceState.Loading
                is Balance.Available -> {
                    val monetaryBalance: IStringVO = currencyFormatter.balanceFormat(balance.monetary).asVO()
                    // onHold stays null when the balance has nothing on hold. That null later
                    // decides which of the two zero-balance button styles is used.
                    val onHold: IStringVO? = balance.onHold?.let { currencyFormatter.balanceFormat(it).asVO() }
                    // fundsInGameOpt holds a plain Double, so it goes through format rather than
                    // balanceFormat, which the amounts taken from balance use.
                    val fundsInGame: IStringVO? = fundsInGameOpt.toNullable()?.let { amount ->
                        currencyFormatter.format(amount)
                            .asVO()
                    }
                    // Only one bonus figure is shown: the sport bonus when present, otherwise the
                    // casino bonus, otherwise null. When both are present, the casino bonus is
                    // dropped.
                    val sportBonus: IStringVO? = balance.sportBonus?.let { currencyFormatter.balanceFormat(it).asVO() } ?:
                    balance.casinoBonus?.let { currencyFormatter.balanceFormat(it).asVO() }
                    val bonusFundsInGame = bonusFundsInGameOpt.toNullable()?.let { amount ->
                        currencyFormatter.format(amount)
                            .asVO()
                    }
                    when {
                        // When isZero reports the monetary value as zero, one of the two
                        // zero-balance layouts is chosen. Any other result takes DefaultBalance,
                        // which passes every value through unchanged.
                        balance.monetary.value.isZero() -> {
                            // Collects the optional lines that can sit beside a zero balance. The
                            // profit text counts here too, even though it was computed above as
                            // balanceDescription.
                            val notNullSum = listOfNotNull(
                                fundsInGame,
                                balanceDescription,
                                sportBonus,
                                bonusFundsInGame
                            )
                            // Together the two checks mean exactly one optional line. Example: a
                            // zero balance with only fundsInGame gives a list of size 1 and the
                            // Short layout. A zero balance with no extras (size 0), or with
                            // fundsInGame and a bonus (size 2), goes to Full.
                            if (notNullSum.isNotEmpty() && notNullSum.size <= 1) {
                                // Short always uses the titled button, which carries onHold as
                                // given, null or not. The four optional values are passed through
                                // unchanged, and exactly one of them is non-null in this branch.
                                BalanceState.Data.ZeroBalance.Short(
                                    RightDividerTitleButtonVO(
                                        "RightDividerTitleButtonVO",
                                        IStringVO.Resource(R.string.drawer_balance),
                                        monetaryBalance,
                                        onHold,
                                        R.style.Widget_Betting_Button_Primary_RightDividerTitle_40
                                    ),
                                    balanceDescription,
                                    fundsInGame,
                                    sportBonus,
                                    bonusFundsInGame
                                )
                            } else {
                                // Full sets exactly one of its two buttons. Without a hold, the
                                // balance appears as one formatted argument inside
                                // drawer_balance_format. With a hold, the titled button shows the
                                // balance and the hold separately, as in Short.
                                BalanceState.Data.ZeroBalance.Full(
                                    balanceButtonVO = if (onHold == null) {
                                        RightDividerButtonVO(
                                            "RightDividerButtonVO",
                                            IStringVO.Resource(
                                                R.string.drawer_balance_format,
                                                currencyFormatter.balanceFormat(balance.monetary)
                                            ),
                                            R.style.Widget_Betting_Button_Primary_RightDivider_40
                                        )
                                    } else {
                                        null
                                    },
                                    balanceWithHoldButtonVO = if (onHold != null) {
                                        RightDividerTitleButtonVO(
                                            "RightDividerTitleButtonVO",
                                            IStringVO.Resource(R.string.drawer_balance),
                                            monetaryBalance,
                                            onHold,
                                            R.style.Widget_Betting_Button_Primary_RightDividerTitle_40
                                        )
                                    } else {
                                        null
                                    },
                                    totalBetsProfit = balanceDescription,
                                    fundsInGame = fundsInGame,
                                    bonusBalance = sportBonus,
                                    bonusFundsInGame = bonusFundsInGame
                                )
                            }
                        }
                        else ->
                            BalanceState.Data.DefaultBalance(
                                monetaryBalance = monetaryBalance,
                                holdBalance = onHold,
                                totalBetsProfit = balanceDescription,
                                fundsInGame = fundsInGame,
                                bonusBalance = sportBonus,
                                bonusFundsInGame = bonusFundsInGame

                            )
                    }
                }
            }

            // Uses the same selection rule as the account branch, so the messages entry is
            // highlighted only for Feature.InAppMessages.
            val isMessagesSelected = selectedItemOpt.toNullable() == DrawerMenuItem.Feature.InAppMessages
            // isPaymentAvailable comes straight from the payment feature flag. The balance state
            // above is built regardless of that flag.
            DrawerHeaderState.Authorized.Primary(
                balance = balanceState,
                isPaymentAvailable = appFeatures.payment.isEnabled,
                inAppMessagesState = if (appFeatures.inAppMessages.isEnabled) {
                    InAppMessagesState(
                        isSelected = isMessagesSelected,
                        hasNew = hasUnreadMessages
                    )
                } else {
                    null
                },
                accountState = AccountState(
                    hasAlert = hasAccountAlert,
                    icon = IImageVO.Resource(
                        resId = when (appMetaInfo.appVariant) {
                            // These are the unselected counterparts of the account-branch icons,
                            // split by the same variant check.
                            AppVariant.PARIBET_RU -> R.drawable.ic_drawer_account_pari
                            else -> R.drawable.ic_drawer_account
                        }
                    )
                ),
                useBettingTermsV2 = appFeatures.useBettingTermsV2
            )
        }
    }

    /**
     * Builds the whole menu for one drawer render. By isProfileShown it produces either the
     * account list or the general list, plus the navigation row and three optional event buttons,
     * all tagged with one menu type. An entry is highlighted when its DrawerMenuItem equals
     * selectedItem, and a null selectedItem highlights nothing.
     */
    fun mapDrawerMenuState(
        sessionInfo: SessionInfo?,
        isProfileShown: Boolean,
        selectedItem: DrawerMenuItem?,
        appFeatures: IAppFeatures,
        userModeInfoBundle: UserModeInfoBundle?,
        loyaltyMenuItems: List<LoyaltyEntityVO.MenuItem>,
        appUpdateVO: AppUpdateVO?,
        dateFormatFactory: IDateFormatFactory,
        currencyFormatter: ICurrencyFormatter,
        unreadChatMessagesCount: Int?,
        unreadTicketsCount: Int?,
        unreadHistoryCouponsCount: Int?,
        appMetaInfo: IAppMetaInfo,
        signInAuthTypes: SignInAuthTypes,
        freeBetsSum: BigDecimal,
        riskFreeBetsSum: BigDecimal,
        freeSpinsSum: Int,
        webGames: List<WebGame>,
        rules: RulesData?,
        verificationStatusBundle: IdentStatusBundle?,
        lotteryUrl: String?
    ): DrawerMenuState {
        // This reset must run before either list builder. The account list numbers its dividers
        // through next and nextWithMargin, and resetting here makes every build start from
        // "spacer0". As a result, an unchanged layout yields the same divider ids on each rebuild
        // instead of ever-growing ones.
        spacerId = 0
        // A single 8 dip spacer instance is passed to both builders. The general list inserts it
        // as is, while the account list copies it under numbered ids.
        val spaceDivider = DividerVO.Horizontal("spacer", height = ISizeVO.Dip(8))

        // For both builders, isSignedIn only means that a session exists. The session itself is
        // passed on only to the account list, which reads its cps lock and last-login data.
        val viewObjectList: List<IViewObject> = if (isProfileShown) {
            createAccountItems(
                isSignedIn = sessionInfo != null,
                spaceDivider = spaceDivider,
                userModeInfoBundle = userModeInfoBundle,
                sessionInfo = sessionInfo,
                dateFormatFactory = dateFormatFactory,
                appMetaInfo = appMetaInfo,
                signInAuthTypes = signInAuthTypes,
                verificationStatusBundle = verificationStatusBundle,
                appFeatures = appFeatures
            )
        } else {
            createGeneralItems(
                currencyFormatter = currencyFormatter,
                isSignedIn = sessionInfo != null,
                loyaltyMenuItems = loyaltyMenuItems,
                selectedItem = selectedItem,
                spaceDivider = spaceDivider,
                appFeatures = appFeatures,
                unreadChatMessagesCount = unreadChatMessagesCount,
                unreadTicketsCount = unreadTicketsCount,
                unreadHistoryCouponsCount = unreadHistoryCouponsCount,
                appUpdateVO = appUpdateVO,
                appMetaInfo = appMetaInfo,
                freeBetsSum = freeBetsSum,
                freeSpinsSum = freeSpinsSum,
                riskFreeBetsSum = riskFreeBetsSum,
                rules = rules,
                lotteryUrl = lotteryUrl
            )
        }

        // Fixed buttons use the simple class name of their DrawerMenuItem as id, the same scheme
        // the list items use. Their trailing lambdas are handed over uninvoked, so no payload is
        // created while mapping.
        val topMenuItem = DrawerNavigationButtonItemVO(
            id = DrawerMenuItem.Feature.Top::class.java.simpleName,
            title = IStringVO.Resource(R.string.section_top),
            isSelected = selectedItem == DrawerMenuItem.Feature.Top,
            itemType = DrawerMenuItemType.PRIMARY
        ) {
            TopPayloadProvider()
        }
        val liveMenuItem = DrawerNavigationButtonItemVO(
            id = DrawerMenuItem.Feature.Live::class.java.simpleName,
            title = IStringVO.Resource(R.string.section_events_live),
            isSelected = selectedItem == DrawerMenuItem.Feature.Live,
            itemType = DrawerMenuItemType.PRIMARY
        ) {
            // Live and upcoming differ only in the LineType given to LinePayload.
            LinePayload(lineType = LineType.LIVE)
        }
        val upcomingMenuItem = DrawerNavigationButtonItemVO(
            id = DrawerMenuItem.Feature.Upcoming::class.java.simpleName,
            title = IStringVO.Resource(R.string.section_events_upcoming),
            isSelected = selectedItem == DrawerMenuItem.Feature.Upcoming,
            itemType = DrawerMenuItemType.PRIMARY
        ) {
            LinePayload(lineType = LineType.UPCOMING)
        }
        // This button is built unconditionally and filtered just below. Its title follows
        // useBettingTermsV2, like the list entry in createQuickGamesBlock, but its payload comes
        // from QuickGamesPayloadProvider, whereas the list entry uses
        // LobbyQuickGamesPayloadProvider.
        val quickGamesMenuItem = DrawerNavigationButtonItemVO(
            id = DrawerMenuItem.Feature.QuickGames::class.java.simpleName,
            title = if (appFeatures.useBettingTermsV2) {
                IStringVO.Resource(R.string.section_quick_games_2)
            } else {
                IStringVO.Resource(R.string.section_quick_games)
            },
            isSelected = selectedItem == DrawerMenuItem.Feature.QuickGames,
            itemType = DrawerMenuItemType.PRIMARY
        ) {
            QuickGamesPayloadProvider(appFeatures)()
        }

        // Quick games are shown here only when the lottery block does not hold them
        val quickGamesMenuItem2 = quickGamesMenuItem.takeIf {
            appFeatures.quickGames.isEnabled &&
                    (!appFeatures.lottery.isEnabled || lotteryUrl.isNullOrBlank())
        }
        // The order is fixed: top, live, upcoming, the optional quick games button, then one
        // button per web game in webGames order. Top, live and upcoming are never null, so this
        // list always holds at least three buttons. Web game buttons use the raw alias as id but
        // match selection against Feature.WebGame built from "alias_" plus the alias. selectedItem
        // must carry that prefixed form for a web game to show as selected.
        val menuItems: List<DrawerNavigationButtonItemVO> =
            listOfNotNull(
                topMenuItem,
                liveMenuItem,
                upcomingMenuItem,
                quickGamesMenuItem2
            ) + webGames.map { webGame: WebGame ->
                DrawerNavigationButtonItemVO(
                    id = webGame.alias,
                    title = webGame.title,
                    isSelected = selectedItem == DrawerMenuItem.Feature.WebGame("alias_${webGame.alias}"),
                    itemType = DrawerMenuItemType.PRIMARY
                ) {
                    WebGamePayloadProvider(webGame)()
                }
            }

        // ACCOUNT is used whenever the profile list is shown. It hides the navigation row and all
        // three event buttons below.
        val menuType =
            if (isProfileShown) DrawerMenuState.MenuType.ACCOUNT else DrawerMenuState.MenuType.PRIMARY

        // menuItems always holds the three fixed buttons, so in practice visibility depends only
        // on being in the PRIMARY menu.
        val navigationButtonsState = NavigationButtonsState(
            buttons = menuItems,
            isVisible = menuType == DrawerMenuState.MenuType.PRIMARY && menuItems.isNotEmpty()
        )

        val smartFilterButtonState = run {
            val smartFilterFeature = appFeatures.smartFilterEvents
            // All three conditions are required. filterId is checked for null because it becomes
            // the smartFilterId of an UPCOMING line payload. The button's selection is tied to
            // Feature.Olympic, not to a smart-filter item.
            if (smartFilterFeature.isEnabled && smartFilterFeature.filterId != null && menuType != DrawerMenuState.MenuType.ACCOUNT) {
                SmartFilterButtonState.Available(
                    isSelected = selectedItem == DrawerMenuItem.Feature.Olympic,
                    payload = LinePayload(
                        lineType = LineType.UPCOMING,
                        smartFilterId = smartFilterFeature.filterId
                    )
                )
            } else {
                SmartFilterButtonState.NotAvailable
            }
        }

        val superexpressButtonState = run {
            val superexpressFeature = appFeatures.superexpress
            // superexpress may itself be null, and the == true comparison treats a null feature
            // the same as a disabled one.
            if (superexpressFeature?.isEnabled == true && menuType != DrawerMenuState.MenuType.ACCOUNT) {
                SuperexpressButtonState.Available(
                    selectedItem == DrawerMenuItem.Feature.Superexpress,
                    SuperexpressPayload()
                )
            } else {
                SuperexpressButtonState.NotAvailable
            }
        }

        val worldCupButtonState = run {
            val worldCupFeature = appFeatures.worldCup
            // Unlike superexpress, worldCup is read without a null check, so only its flag and the
            // menu type matter.
            if (worldCupFeature.isEnabled && menuType != DrawerMenuState.MenuType.ACCOUNT) {
                WorldCupButtonState.Available(
                    selectedItem == DrawerMenuItem.Feature.WorldCup,
                    WorldCupPayload()
                )
            } else {
                WorldCupButtonState.NotAvailable
            }
        }

        return DrawerMenuState(
            items = viewObjectList,
            navigationButtons = navigationButtonsState,
            smartFilterButtonState = smartFilterButtonState,
            superexpressButtonState = superexpressButtonState,
            worldCupButtonState = worldCupButtonState,
            type = menuType
        )
    }

    /**
     * Assembles the non-account list from seven blocks in fixed order. Empty blocks are dropped,
     * each remaining block gets positions computed from its actual size, and spacers go before the
     * first block and after every block. Example with two non-empty blocks, A (1 item) and B (3
     * items): spacer, A0 SINGLE, spacer, B0 FIRST, B1 MIDDLE, B2 LAST, spacer. A signed-in user
     * then gets the logout row and two more spacers.
     */
    private fun createGeneralItems(
        currencyFormatter: ICurrencyFormatter,
        isSignedIn: Boolean,
        loyaltyMenuItems: List<LoyaltyEntityVO.MenuItem>,
        selectedItem: DrawerMenuItem?,
        spaceDivider: DividerVO,
        appFeatures: IAppFeatures,
        unreadChatMessagesCount: Int?,
        unreadTicketsCount: Int?,
        unreadHistoryCouponsCount: Int?,
        appUpdateVO: AppUpdateVO?,
        appMetaInfo: IAppMetaInfo,
        freeBetsSum: BigDecimal,
        riskFreeBetsSum: BigDecimal,
        freeSpinsSum: Int,
        rules: RulesData?,
        lotteryUrl: String?
    ): List<IViewObject> {
        val items = mutableListOf<IViewObject>()
        listOf(
            // #1 block
            createQuickGamesAndLotteryBlock(
                selectedItem = selectedItem,
                lotteryUrl = lotteryUrl,
                appFeatures = appFeatures
            ),
            // #2 block
            createHelpBlock(
                selectedItem = selectedItem,
                appFeatures = appFeatures,
                unreadChatMessagesCount = unreadChatMessagesCount,
                unreadTicketsCount = unreadTicketsCount,
                rules = rules
            ),
            // #3 block
            createBetsGroup(
                selectedItem = selectedItem,
                isSignedIn = isSignedIn,
                isOperationHistoryAvailable = appFeatures.bet.isBetsOperationsWithdrawalEnabled,
                unreadHistoryCouponsCount = unreadHistoryCouponsCount,
                appFeatures = appFeatures
            ),
            // #4 block
            createBonusBlock(
                currencyFormatter = currencyFormatter,
                isSignedIn = isSignedIn,
                selectedItem = selectedItem,
                freeBetsSum = freeBetsSum,
                riskFreeBetsSum = riskFreeBetsSum,
                freeSpinsSum = freeSpinsSum,
                appFeatures = appFeatures
            ),
            // #5 block
            createPromoBlock(
                loyaltyMenuItems = loyaltyMenuItems,
                selectedItem = selectedItem,
                appFeatures = appFeatures
            ),
            // #6 block
            createInfoBlock(
                selectedItem = selectedItem,
                appFeatures = appFeatures
            ),
            // #7 block
            createBottomBlock(
                selectedItem = selectedItem,
                appFeatures = appFeatures,
                appMetaInfo = appMetaInfo,
                appUpdateVO = appUpdateVO,
                isSignedIn = isSignedIn
            )
        )
            .filter { it.isNotEmpty() }
            .map { items: List<IDrawerItemWithPositionVO> ->
                items.mapIndexed { index: Int, item: IDrawerItemWithPositionVO ->
                    val position = when {
                        // The positions preset in the block builders are provisional, because a
                        // hidden entry could otherwise leave a MIDDLE item at the top of a group.
                        // The size check comes first so that a lone item gets SINGLE rather than
                        // FIRST. Example: a help block with only Settings and HelpCenter gives
                        // Settings FIRST and HelpCenter LAST, replacing HelpCenter's preset
                        // MIDDLE.
                        items.size == 1 -> DrawerItemPosition.SINGLE
                        index == 0 -> DrawerItemPosition.FIRST
                        index == items.lastIndex -> DrawerItemPosition.LAST
                        else -> DrawerItemPosition.MIDDLE
                    }
                    // Only these four types are copied with the new position, and any other item
                    // keeps what its builder set. DrawerBonusItemVO is not listed here, but the
                    // bonus block holds at most one item and presets SINGLE, so it already matches
                    // the rule.
                    when (item) {
                        is DrawerSimpleItemVO -> item.copy(positionInGroup = position)
                        is DrawerLoyaltyMenuItemVO -> item.copy(positionInGroup = position)
                        is DrawerAboutItemVO -> item.copy(positionInGroup = position)
                        is DrawerAppUpdateVO -> item.copy(positionInGroup = position)
                        else -> item
                    }
                }
            }.forEachIndexed(action = { index, blockItems ->
                if (index == 0) {
                    // The leading spacer is added only once. Each block then adds a trailing
                    // spacer, so two neighbouring blocks are separated by a single spacer, not
                    // two.
                    items.add(spaceDivider)
                }
                items.addAll(blockItems)
                items.add(spaceDivider)
            })
        // Logout is added after all blocks. If every block is empty, a signed-in list holds only
        // logout and its two spacers, with no leading spacer.
        if (isSignedIn) {
            items.add(DrawerUserLogoutVO)
            items.add(spaceDivider)
            items.add(spaceDivider)
        }

        return items
    }

    /**
     * Builds the account list as one flat sequence of dividers and rows, where takeIf or a null
     * let drops each optional row. Every next and nextWithMargin call in the argument list runs in
     * order, even when takeIf later drops its result. Divider ids therefore depend on position in
     * this list, not on which rows are visible. Example: the first three dividers get spacer0,
     * spacer1 and spacer2, and the email and phone dividers get spacer3 and spacer4 even when
     * dropped.
     */
    private fun createAccountItems(
        isSignedIn: Boolean,
        spaceDivider: DividerVO.Horizontal,
        userModeInfoBundle: UserModeInfoBundle?,
        sessionInfo: SessionInfo?,
        dateFormatFactory: IDateFormatFactory,
        appMetaInfo: IAppMetaInfo,
        signInAuthTypes: SignInAuthTypes,
        verificationStatusBundle: IdentStatusBundle?,
        appFeatures: IAppFeatures
    ): List<IViewObject> {
        // This is the 1 dip grey line placed between rows. Copies made by next keep its look,
        // while copies made by nextWithMargin restyle it with an inset.
        val defaultDividerVO = DividerVO.Horizontal(
            "settings_divider",
            IColorVO.Attribute(R.attr.color_bg_grey_500_20),
            height = ISizeVO.Dip(1)
        )
        // A missing session or missing cps counts as not locked.
        val isCpsLocked = sessionInfo?.cps?.isLocked == true

        val blocks = listOfNotNull(
            next(spaceDivider),
            next(spaceDivider),
            next(defaultDividerVO),
            DrawerEmailItemVO(
                id = "DrawerNotificationItemVO",
                notificationVO = userModeInfoBundle?.let {
                    // Sets the notification for the email row. A missing or empty email offers
                    // adding, and an existing but unconfirmed email asks for confirmation; each
                    // appears only when the bundle allows that notification. A confirmed email
                    // gets none. Only the adding notification has an action text.
                    when (it.email.isNullOrEmpty()) {
                        true -> {
                            if (userModeInfoBundle.isEmailAddingNotificationAvailable) {
                                DrawerEmailNotificationVO(
                                    type = DrawerEmailNotificationType.ADDING,
                                    text = if (appFeatures.useBettingTermsV2) {
                                        IStringVO.Resource(R.string.drawer_email_adding_notification_text_2)
                                    } else {
                                        IStringVO.Resource(R.string.drawer_email_adding_notification_text)
                                    },
                                    action = IStringVO.Resource(R.string.drawer_email_adding_notification_action)
                                )
                            } else {
                                null
                            }
                        }
                        else -> {
                            if (!it.isEmailConfirmed) {
                                if (userModeInfoBundle.isEmailConfirmingNotificationAvailable) {
                                    DrawerEmailNotificationVO(
                                        type = DrawerEmailNotificationType.CONFIRMING,
                                        text = if (appFeatures.useBettingTermsV2) {
                                            IStringVO.Resource(R.string.drawer_email_confirming_notification_text_2)
                                        } else {
                                            IStringVO.Resource(R.string.drawer_email_confirming_notification_text)
                                        },
                                        action = null
                                    )
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    }
                },
                type = when {
                    // The row type uses the same email checks, but a null bundle gives ADDING
                    // here. That case never reaches the list, because the row is kept only when a
                    // bundle exists.
                    userModeInfoBundle?.email.isNullOrEmpty() -> DrawerEmailItemType.ADDING
                    userModeInfoBundle?.isEmailConfirmed == false -> DrawerEmailItemType.CONFIRMING
                    else -> DrawerEmailItemType.NORMAL
                },
                title = IStringVO.Resource(R.string.drawer_email_label),
                subTitle = userModeInfoBundle?.email?.asVO(),
                description = userModeInfoBundle?.let(::getEmailItemDescription),
                itemType = DrawerMenuItemType.SETTINGS
            ) {
                // The email row and the divider after it share one condition: signed in, a bundle
                // present, and EMAIL among the sign-in types. Both objects are built first and
                // dropped afterwards if the condition fails.
                ChangeEmailPayload()
            }.takeIf { isSignedIn && userModeInfoBundle != null && signInAuthTypes.types.contains(AuthType.EMAIL) },
            nextWithMargin(defaultDividerVO)
                .takeIf { isSignedIn && userModeInfoBundle != null && signInAuthTypes.types.contains(AuthType.EMAIL) },
            userModeInfoBundle?.let { bundle ->
                DrawerAccountSimpleItemVO(
                    id = DrawerMenuItem.Account.ChangePhone::class.java.simpleName,
                    title = IStringVO.Resource(R.string.drawer_phone_label),
                    subTitle = bundle.phone,
                    description = getPhoneItemDescription(bundle),
                    itemType = DrawerMenuItemType.SETTINGS
                ) {
                    // The phone row is built only when a bundle exists and kept only when signed
                    // in. Its Add or Confirm hint comes from getPhoneItemDescription.
                    ChangePhonePayload()
                }
            }.takeIf { isSignedIn },
            nextWithMargin(defaultDividerVO)
                .takeIf { isSignedIn && userModeInfoBundle != null && verificationStatusBundle?.description != null },
            DrawerIdentStatusVO(
                id = DrawerMenuItem.Account.IdentStatus::class.java.simpleName,
                status = if (isCpsLocked) {
                    // A cps lock overrides both the status text and the colour with fixed values.
                    // Otherwise both come from the verification description. The row needs only a
                    // non-null description, with no sign-in check, while the inset divider above
                    // it also requires sign-in and a bundle.
                    IStringVO.Resource(R.string.restrictions_drawer_item_ident_status_title_cps_locked)
                } else {
                    verificationStatusBundle?.description?.name
                },
                statusColor = if (isCpsLocked) {
                    IColorVO.Attribute(R.attr.color_accent_negative_100)
                } else {
                    verificationStatusBundle?.description?.color
                },
                buttonText = verificationStatusBundle?.proceedText
            ).takeIf { verificationStatusBundle?.description != null },
            next(defaultDividerVO),
            next(spaceDivider),
            next(spaceDivider),
            next(defaultDividerVO),
            DrawerAccountInfoItemVO(
                id = DrawerMenuItem.Account.Currency::class.java.simpleName,
                title = IStringVO.Resource(R.string.drawer_account_section_currency),
                info = userModeInfoBundle?.currencyCode ?: IStringVO.Plain(""),
                isClickable = false
            ).takeIf { appMetaInfo.appVariant != AppVariant.FON_RU },
            nextWithMargin(defaultDividerVO).takeIf { appMetaInfo.appVariant != AppVariant.FON_RU },
            DrawerAccountInfoItemVO(
                id = DrawerMenuItem.Account.ClientId::class.java.simpleName,
                title = IStringVO.Resource(R.string.drawer_account_section_client_id),
                info = IStringVO.Plain(userModeInfoBundle?.clientID?.toString() ?: ""),
                isClickable = userModeInfoBundle?.clientID != null
            ),
            next(defaultDividerVO),
            *getLastSignInInfoSection(
                dividerVO = defaultDividerVO,
                sessionInfo = sessionInfo,
                dateFormatFactory = dateFormatFactory,
                spaceDivider = spaceDivider,
                appVariant = appMetaInfo.appVariant
            )
        )
        // The currency row and its divider are skipped for FON_RU, and without a bundle the row
        // shows an empty plain string. The client id row is always present, shown empty and not
        // clickable when clientID is null. The last-sign-in rows spread in at the end continue the
        // same id counter, so their ids start at spacer11.
        return blocks
    }

    /**
     * The Settings row is unconditional, so this block is never empty and always appears in the
     * general list.
     */
    private fun createHelpBlock(
        selectedItem: DrawerMenuItem?,
        appFeatures: IAppFeatures,
        unreadChatMessagesCount: Int?,
        unreadTicketsCount: Int?,
        rules: RulesData?
    ): List<IDrawerItemWithPositionVO> {
        return listOfNotNull(
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.Settings::class.java.simpleName,
                text = IStringVO.Resource(R.string.section_settings),
                isSelected = selectedItem == DrawerMenuItem.Feature.Settings,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.FIRST
            ) {
                SettingsPayload()
            },
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.Support::class.java.simpleName,
                text = IStringVO.Resource(R.string.drawer_support),
                count = listOfNotNull(unreadChatMessagesCount, unreadTicketsCount)
                    .sum()
                    .takeIf { it > 0 },
                isSelected = selectedItem == DrawerMenuItem.Feature.Support,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.MIDDLE
            ) {
                // The badge is the sum of whichever unread counts are non-null, and it is hidden
                // when that sum is not positive. For example, 3 chats and null tickets give 3,
                // while two nulls or two zeros give no badge. The payload provider receives the
                // raw counts, nulls included.
                SupportContainerPayloadProvider(unreadChatMessagesCount, unreadTicketsCount)()
            }.takeIf { appFeatures.supportSettings.isEnabled },
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.HelpCenter::class.java.simpleName,
                text = IStringVO.Resource(R.string.section_help_center),
                isSelected = selectedItem == DrawerMenuItem.Feature.HelpCenter,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.MIDDLE
            ) {
                HelpCenterPayload()
            }.takeIf { appFeatures.helpCenter.isEnabled },
            rules?.let { rulesData ->
                DrawerSimpleItemVO(
                    id = DrawerMenuItem.Feature.Rules::class.java.simpleName,
                    text = rulesData.title,
                    isSelected = selectedItem == DrawerMenuItem.Feature.Rules,
                    itemType = DrawerMenuItemType.PRIMARY,
                    positionInGroup = DrawerItemPosition.LAST
                ) {
                    // The rules row exists only when rules data is passed, and it takes its text
                    // from that data rather than from a resource.
                    RulesWebPayloadProvider(rulesData)()
                }
            },
        )
    }

    /**
     * Both rows need a signed-in user, so a guest gets an empty block, which createGeneralItems
     * drops. The MyBets count is passed through unchanged, unlike the support count, which is
     * hidden when not positive.
     */
    private fun createBetsGroup(
        selectedItem: DrawerMenuItem?,
        isSignedIn: Boolean,
        isOperationHistoryAvailable: Boolean,
        unreadHistoryCouponsCount: Int?,
        appFeatures: IAppFeatures
    ): List<IDrawerItemWithPositionVO> {
        return listOfNotNull(
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.MyBets::class.java.simpleName,
                text = if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.section_favorites_2)
                } else {
                    IStringVO.Resource(R.string.section_favorites)
                },
                count = unreadHistoryCouponsCount,
                isSelected = selectedItem == DrawerMenuItem.Feature.MyBets,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.FIRST
            ) {
                MyBetsPayload()
            }.takeIf { isSignedIn },
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.BetsOperationsWithdrawal::class.java.simpleName,
                text = if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.section_profile_2)
                } else {
                    IStringVO.Resource(R.string.section_profile)
                },
                isSelected = selectedItem == DrawerMenuItem.Feature.BetsOperationsWithdrawal,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.LAST
            ) {
                BetsOperationsWithdrawalPayload()
            }.takeIf { isSignedIn && isOperationHistoryAvailable }
        )
    }

    /**
     * This single-row block is present only for signed-in users with bonus settings on. Each of
     * the three lines is null unless its amount is positive. The BigDecimal > uses compareTo, so a
     * sum of 0.00 counts as zero regardless of scale.
     */
    private fun createBonusBlock(
        currencyFormatter: ICurrencyFormatter,
        isSignedIn: Boolean,
        selectedItem: DrawerMenuItem?,
        freeBetsSum: BigDecimal,
        riskFreeBetsSum: BigDecimal,
        freeSpinsSum: Int,
        appFeatures: IAppFeatures
    ): List<IDrawerItemWithPositionVO> {
        return listOfNotNull(
            DrawerBonusItemVO(
                id = DrawerMenuItem.Feature.Bonuses::class.java.simpleName,
                text = IStringVO.Resource(R.string.drawer_bonus_and_promo),
                freeBet = if (freeBetsSum > BigDecimal.ZERO) {
                    // The free-bet text is a callback, so the string resource is resolved with a
                    // Context when it is read, not here. The sum is converted to Double for the
                    // formatter.
                    IStringVO.Callback { context ->
                        context.getString(
                            R.string.drawer_bonus_free_bet_value,
                            currencyFormatter.format(freeBetsSum.toDouble())
                        )
                    }
                } else {
                    null
                },
                riskFreeBet = if (riskFreeBetsSum > BigDecimal.ZERO) {
                    IStringVO.Callback { context ->
                        context.getString(
                            R.string.drawer_bonus_risk_free_bet_value,
                            currencyFormatter.format(riskFreeBetsSum.toDouble())
                        )
                    }
                } else {
                    null
                },
                freeSpin = if (freeSpinsSum > 0) {
                    // Free spins are a plain count, passed as a format argument to the resource
                    // without currency formatting.
                    IStringVO.Resource(
                        R.string.drawer_bonus_freespin_value,
                        freeSpinsSum
                    )
                } else {
                    null
                },
                action = IStringVO.Resource(R.string.action_activate_promo_code),
                isSelected = selectedItem == DrawerMenuItem.Feature.Bonuses,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.SINGLE
            ) {
                BonusesPayload()
            }.takeIf { isSignedIn && appFeatures.bonusSettings.isEnabled }
        )
    }

    /**
     * Loyalty entries come first, in the given order, followed by the optional promo row. Every
     * loyalty entry is created as FIRST, and createGeneralItems later sets the real positions.
     * Each entry's promoId serves as its id and, wrapped in LoyaltyItem, as its selection key.
     */
    private fun createPromoBlock(
        loyaltyMenuItems: List<LoyaltyEntityVO.MenuItem>,
        selectedItem: DrawerMenuItem?,
        appFeatures: IAppFeatures
    ): List<IDrawerItemWithPositionVO> {
        return loyaltyMenuItems.map { menuItem ->
            DrawerLoyaltyMenuItemVO(
                id = menuItem.promoId,
                title = IStringVO.Plain(menuItem.title),
                isSelected = selectedItem == DrawerMenuItem.LoyaltyItem(menuItem.promoId),
                isNew = menuItem.isNew,
                noticeId = menuItem.noticeId,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.FIRST
            ) {
                LoyaltyWebPayloadProvider(menuItem)()
            }
        }.let { promoItems ->
            promoItems + listOfNotNull(
                DrawerSimpleItemVO(
                    id = DrawerMenuItem.Feature.Promo::class.java.simpleName,
                    text = IStringVO.Resource(R.string.section_quests),
                    isSelected = selectedItem == DrawerMenuItem.Feature.Promo,
                    itemType = DrawerMenuItemType.PRIMARY,
                    positionInGroup = DrawerItemPosition.LAST
                ) {
                    PromoPayloadProvider(appFeatures)()
                }.takeIf { appFeatures.promo.isEnabled }
            )
        }
    }

    /**
     * News and results follow their flags. Statistics is a choice between Disabled and Enabled,
     * and only the Enabled value, which is handed to the payload provider, produces a row.
     */
    private fun createInfoBlock(
        selectedItem: DrawerMenuItem?,
        appFeatures: IAppFeatures
    ): List<IDrawerItemWithPositionVO> {
        return listOfNotNull(
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.News::class.java.simpleName,
                text = IStringVO.Resource(R.string.section_news),
                isSelected = selectedItem == DrawerMenuItem.Feature.News,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.FIRST
            ) {
                NewsPayload()
            }.takeIf { appFeatures.news.isEnabled },
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.Results::class.java.simpleName,
                text = IStringVO.Resource(R.string.section_results),
                isSelected = selectedItem == DrawerMenuItem.Feature.Results,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.MIDDLE
            ) {
                ResultsPayload()
            }.takeIf { appFeatures.results.isEnabled },
            when (val statistics = appFeatures.statistics) {
                IAppFeatures.Statistics.Disabled -> null
                is IAppFeatures.Statistics.Enabled -> {
                    DrawerSimpleItemVO(
                        id = DrawerMenuItem.Feature.Statistics::class.java.simpleName,
                        text = IStringVO.Resource(R.string.section_statistics),
                        isSelected = selectedItem == DrawerMenuItem.Feature.Statistics,
                        itemType = DrawerMenuItemType.PRIMARY,
                        positionInGroup = DrawerItemPosition.LAST
                    ) {
                        StatisticsWebPayloadProvider(statistics)()
                    }
                }
            }
        )
    }

    /**
     * Quick games joins this block only when the lottery row exists. Otherwise it is left out here
     * and appears as a navigation button in mapDrawerMenuState instead. Example: lottery on with a
     * URL and quick games on gives [quick games, lottery]. Lottery off gives an empty block even
     * with quick games on.
     */
    private fun createQuickGamesAndLotteryBlock(
        selectedItem: DrawerMenuItem?,
        lotteryUrl: String?,
        appFeatures: IAppFeatures
    ): List<IDrawerItemWithPositionVO> {
        val lotteryBlock = createLotteryBlock(
            selectedItem = selectedItem,
            lotteryUrl = lotteryUrl,
            appFeatures = appFeatures
        )
        val quickGamesBlock = createQuickGamesBlock(
            selectedItem = selectedItem,
            appFeatures = appFeatures
        )
        return listOfNotNull(
            quickGamesBlock.takeIf { lotteryBlock != null },
            lotteryBlock
        )
    }

    /**
     * Returns null when quick games are disabled, and the caller filters further on whether the
     * lottery row exists.
     */
    private fun createQuickGamesBlock(
        selectedItem: DrawerMenuItem?,
        appFeatures: IAppFeatures
    ) : IDrawerItemWithPositionVO? {
        return DrawerSimpleItemVO(
            id = DrawerMenuItem.Feature.QuickGames::class.java.simpleName,
            text = if (appFeatures.useBettingTermsV2) {
                IStringVO.Resource(R.string.section_quick_games_2)
            } else {
                IStringVO.Resource(R.string.section_quick_games)
            },
            isSelected = selectedItem == DrawerMenuItem.Feature.QuickGames,
            itemType = DrawerMenuItemType.PRIMARY,
            positionInGroup = DrawerItemPosition.FIRST
        ) {
            LobbyQuickGamesPayloadProvider(appFeatures)()
        }.takeIf { appFeatures.quickGames.isEnabled }
    }

    /**
     * The row exists only when the lottery flag is on and lotteryUrl is not blank. The URL itself
     * is not passed into LotteryPayload.
     */
    private fun createLotteryBlock(
        selectedItem: DrawerMenuItem?,
        lotteryUrl: String?,
        appFeatures: IAppFeatures
    ): IDrawerItemWithPositionVO? {
        return DrawerSimpleItemVO(
            id = DrawerMenuItem.Feature.Lottery::class.java.simpleName,
            text = IStringVO.Resource(R.string.section_lottery),
            isSelected = selectedItem == DrawerMenuItem.Feature.Lottery,
            itemType = DrawerMenuItemType.PRIMARY,
            positionInGroup = DrawerItemPosition.LAST
        ) {
            LotteryPayload()
        }.takeIf { appFeatures.lottery.isEnabled && !lotteryUrl.isNullOrBlank() }
    }

    /**
     * Builds up to five rows in fixed order: responsible gaming, feedback, about, app update and
     * clubs. The about row takes AppVersionTextProvider as a text callback, and the app update row
     * mirrors the given AppUpdateVO field by field. The preset FIRST and MIDDLE values ignore
     * neighbours, but every row type here is recomputed by createGeneralItems.
     */
    private fun createBottomBlock(
        selectedItem: DrawerMenuItem?,
        appFeatures: IAppFeatures,
        appMetaInfo: IAppMetaInfo,
        appUpdateVO: AppUpdateVO?,
        isSignedIn: Boolean
    ): List<IDrawerItemWithPositionVO> {
        return listOfNotNull(
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.SelfProtection::class.java.simpleName,
                text = IStringVO.Resource(R.string.drawer_responsible_gaming),
                isSelected = selectedItem == DrawerMenuItem.Feature.SelfProtection,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.FIRST
            ) {
                ResponsibleGamingPayloadProvider()
            }.takeIf {
                // All three conditions must hold, so the row is absent for every other variant and
                // for guests.
                appMetaInfo.appVariant == AppVariant.FON_CY
                    && appFeatures.responsibleGambling.isEnabled
                    && isSignedIn
            },
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.Feedback::class.java.simpleName,
                text = IStringVO.Resource(R.string.feedback_title),
                isSelected = selectedItem == DrawerMenuItem.Feature.Feedback,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.FIRST
            ) {
                FeedbackPayload()
            }.takeIf { appFeatures.feedback.isEnabled },
            DrawerAboutItemVO(
                DrawerMenuItem.Feature.About::class.java.simpleName,
                IStringVO.Resource(R.string.section_about_2),
                IStringVO.Callback(AppVersionTextProvider(appMetaInfo)),
                IImageVO.Resource(
                    resId = R.drawable.ic_about_logo
                ),
                selectedItem == DrawerMenuItem.Feature.About,
                DrawerItemPosition.MIDDLE,
                { AboutPayload() },
                DrawerMenuItemType.PRIMARY
            ).takeIf { appFeatures.aboutSettings.isEnabled },
            appUpdateVO?.let { vo: AppUpdateVO ->
                DrawerAppUpdateVO(
                    id = "DrawerAppUpdateVO",
                    appVersion = vo.appVersion,
                    shouldShowWiFiToggle = vo.shouldShowWiFiToggle,
                    isAutomaticDownloadOverWifiEnabled = vo.isAutomaticDownloadOverWifiEnabled,
                    appUpdateStatus = vo.appUpdateStatus,
                    debugInfo = vo.debugInfo,
                    positionInGroup = DrawerItemPosition.MIDDLE
                )
            },
            DrawerSimpleItemVO(
                id = DrawerMenuItem.Feature.Clubs::class.java.simpleName,
                text = IStringVO.Resource(R.string.section_addresses),
                isSelected = selectedItem == DrawerMenuItem.Feature.Clubs,
                itemType = DrawerMenuItemType.PRIMARY,
                positionInGroup = DrawerItemPosition.FIRST
            ) {
                ClubsPayload()
            }.takeIf { appFeatures.clubsAddresses.isEnabled },
        )
    }

    /**
     * Returns the last-sign-in rows to spread into the account list, but only for FON_BY with a
     * session; otherwise it returns an empty array. Both the formatted time and the IP must be
     * present, so a session with only one of them shows neither.
     */
    private fun getLastSignInInfoSection(
        dividerVO: DividerVO.Horizontal,
        sessionInfo: SessionInfo?,
        dateFormatFactory: IDateFormatFactory,
        spaceDivider: DividerVO.Horizontal,
        appVariant: AppVariant
    ): Array<IViewObject> {
        return if (appVariant == AppVariant.FON_BY && sessionInfo != null) {
            // The time in millis goes through dateTimeWithYear, and a null timestamp leaves the
            // caption null.
            val lastSignInCaption = sessionInfo
                .lastLoginTimeMillis
                ?.let { dateFormatFactory.dateTimeWithYear.format(it) }
            val lastSignInIp = sessionInfo.lastLoginIP
            if (lastSignInCaption != null && lastSignInIp != null) {
                // Two spacers and a line open the section, followed by the time, an inset line,
                // the IP and a closing line. The five dividers take the next five counter values.
                arrayOf(
                    next(spaceDivider),
                    next(spaceDivider),
                    next(dividerVO),
                    DrawerAccountInfoItemVO(
                        id = "last_login_time",
                        title = IStringVO.Resource(R.string.last_sign_in_title),
                        info = lastSignInCaption.asVO(),
                        isClickable = false
                    ),
                    nextWithMargin(dividerVO),
                    DrawerAccountInfoItemVO(
                        id = "last_login_ip",
                        title = IStringVO.Resource(R.string.last_sign_in_caption_ip),
                        info = lastSignInIp.asVO(),
                        isClickable = false
                    ),
                    next(dividerVO)
                )
            } else {
                // When either value is missing, no divider is created, so the counter is not
                // advanced.
                emptyArray()
            }
        } else {
            emptyArray()
        }
    }

    /**
     * Gives the hint for the email row: Add when the email is null or empty, Confirm when it is
     * present but unconfirmed, and nothing otherwise. It repeats the notification checks in
     * createAccountItems without the availability flags.
     */
    private fun getEmailItemDescription(userModeInfoBundle: UserModeInfoBundle): IStringVO? {
        return when {
            userModeInfoBundle.email.isNullOrEmpty() -> {
                IStringVO.Resource(R.string.drawer_add)
            }
            !userModeInfoBundle.isEmailConfirmed -> {
                IStringVO.Resource(R.string.drawer_confirm)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Uses the same scheme for the phone, except that only a null phone counts as missing; there
     * is no emptiness check like the one for email.
     */
    private fun getPhoneItemDescription(userModeInfoBundle: UserModeInfoBundle): IStringVO? {
        return when {
            userModeInfoBundle.phone == null -> {
                IStringVO.Resource(R.string.drawer_add)
            }
            !userModeInfoBundle.isPhoneConfirmed -> {
                IStringVO.Resource(R.string.drawer_confirm)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Uses post-increment, so the first call after a reset yields "spacer0" and leaves the counter
     * at 1. The copy keeps every other property of the given divider.
     */
    private fun next(horizontal: DividerVO.Horizontal): DividerVO {
        return horizontal.copy(id = "spacer${spacerId++}")
    }

    private fun nextWithMargin(horizontal: DividerVO.Horizontal): DividerVO {
        // Same counter as next, so plain and margined dividers draw from one id sequence. This
        // copy also replaces the background colour and adds a 16 dip start inset, giving an inset line
        // between rows.
        return horizontal.copy(
            id = "spacer${spacerId++}",
            backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
            paddingStart = ISizeVO.Dip(16)
        )
    }
}
