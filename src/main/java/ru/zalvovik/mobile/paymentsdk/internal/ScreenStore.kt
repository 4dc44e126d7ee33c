/*
 * MVIKotlin store contract for a screen with a main button and back navigation. It has two user
 * intents, one internal load action, a parcelable screen state, and labels for an error dialog and
 * dismissal.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

internal interface ScreenStore : Store<ScreenStore.Intent, ScreenStore.ScreenState, ScreenStore.Label> {

    sealed class Intent {
        object ClickMainButton : Intent()
        object ClickBack : Intent()
    }

    sealed class Action {

        object ActionLoaded : Action()
    }

    @Parcelize
    data class ScreenState(
        val navIcon: Int,
        val title: Int,
        val items: List<PaymentInfoItem>,
        val mainButtonTitleResId: Int,
        val isLoading: Boolean,
        val processingViewTitle: Int,
        val showSbpLogo: Boolean,
    ) : Parcelable

    sealed class Label {

        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : Label()

        object Dismissed : Label()
    }
}
