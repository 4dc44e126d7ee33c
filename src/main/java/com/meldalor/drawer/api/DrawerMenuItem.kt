package com.meldalor.drawer.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of the drawer menu that a screen can mark as its own through [DrawerMenuItemPolicy], so
 * the drawer highlights it. Entries compare by value, so a restored entry matches the menu's one.
 */
sealed class DrawerMenuItem : Parcelable {

    /** Feature screens of the main menu. */
    sealed class Feature : DrawerMenuItem() {
        @Parcelize object Top : Feature()
        @Parcelize object Live : Feature()
        @Parcelize object Upcoming : Feature()
        @Parcelize object QuickGames : Feature()
        @Parcelize object Superexpress : Feature()
        @Parcelize object WorldCup : Feature()
        @Parcelize object Olympic : Feature()
        @Parcelize object Statistics : Feature()
        @Parcelize object Results : Feature()
        @Parcelize object Promo : Feature()
        @Parcelize object News : Feature()
        @Parcelize object Lottery : Feature()
        @Parcelize object Clubs : Feature()
        @Parcelize object Support : Feature()
        @Parcelize object HelpCenter : Feature()
        @Parcelize object Feedback : Feature()
        @Parcelize object About : Feature()
        @Parcelize object Rules : Feature()
        @Parcelize object InAppMessages : Feature()
        @Parcelize object Profile : Feature()
        @Parcelize object Bonuses : Feature()
        @Parcelize object MyBets : Feature()
        @Parcelize object Cart : Feature()
        @Parcelize object Favourites : Feature()
        @Parcelize object Settings : Feature()
        @Parcelize object SelfProtection : Feature()
        @Parcelize object BetsOperationsWithdrawal : Feature()

        /** A web game, told apart by its id (for example "alias_" followed by the game alias). */
        @Parcelize data class WebGame(val id: String) : Feature()
    }

    /** Entries of the settings section. */
    sealed class Settings : DrawerMenuItem() {
        @Parcelize object DebugSettings : Settings()
        @Parcelize object ResponsibleGaming : Settings()
        @Parcelize object PaymentSettings : Settings()
        @Parcelize object ChangePhone : Settings()
        @Parcelize object ChangePassword : Settings()
        @Parcelize object ChangeEmail : Settings()
        @Parcelize object BetSellSettings : Settings()
        @Parcelize object PinSettings : Settings()
    }

    /** Entries of the account section. */
    sealed class Account : DrawerMenuItem() {
        @Parcelize object ChangePhone : Account()
        @Parcelize object IdentStatus : Account()
        @Parcelize object Currency : Account()
        @Parcelize object ClientId : Account()
    }

    /** A loyalty programme entry, told apart by its promo id. */
    @Parcelize data class LoyaltyItem(val promoId: String) : DrawerMenuItem()
}
