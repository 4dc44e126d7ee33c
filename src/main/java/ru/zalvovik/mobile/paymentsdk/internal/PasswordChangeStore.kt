/*
 * Declares the MVIKotlin store contract for setting a new password: the State the UI renders, the
 * Intents it sends and the one-off Labels the store emits. State is Parcelable, so it can be saved
 * and restored with the screen.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.R

internal interface PasswordChangeStore :
    Store<PasswordChangeStore.Intent, PasswordChangeStore.State, PasswordChangeStore.Label> {

    /**
     * The defaults give the initial screen: an empty password, all four rule flags false,
     * processing disabled and no loading.
     */
    @Parcelize
    data class State(
        val navIcon: Int = R.drawable.cp_ic_close,
        val title: Int = R.string.cp_new_password,
        val password: String = "",
        val minEightSymbolsChecked: Boolean = false,
        val oneLatinCapitalLetterChecked: Boolean = false,
        val oneSmallLatinLetterChecked: Boolean = false,
        val onDigitChecked: Boolean = false,
        val processEnabled: Boolean = false,
        @StringRes val processText: Int = R.string.cp_change_password,
        val loading: Boolean = false
    ): Parcelable
    sealed class Intent {
        object OnBackClick : Intent()
        object OnCloseClick : Intent()
        data class OnPasswordChanged(val password: String) : Intent()
        object OnProcessClick : Intent()
    }

    sealed class Label {
        object OnCloseLabel : Label()
        object OnDismissLabel : Label()
        /**
         * Title and message are string resource ids, while icon is a plain Int; statusCase is the
         * NavCommand to pass on along with the status.
         */
        data class OpenStatus(val icon: Int, @StringRes val title: Int, @StringRes val message: Int, val statusCase: NavCommand.OpenSignInAfterPasswordRecovery) : Label()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : Label()
    }
}
