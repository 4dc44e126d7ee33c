/*
 * Parcelable progress state for screens: either Loading with a title and a description, or Idle.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.zalvovik.mobile.paymentsdk.R

@Parcelize
internal sealed class ProgressState : Parcelable {

    @Parcelize
    data class Loading(
        val title: TextSource,
        val description: TextSource,
    ) : ProgressState() {

        companion object {

            /**
             * Loading whose title and description both point to the cp_empty string resource.
             */
            fun createEmpty() = Loading(
                TextSource.ResText(R.string.cp_empty),
                TextSource.ResText(R.string.cp_empty),
            )
        }
    }

    @Parcelize
    object Idle : ProgressState()
}
