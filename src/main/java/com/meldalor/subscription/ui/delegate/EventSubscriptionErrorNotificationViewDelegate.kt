/*
 * Shows each error emitted by the given LiveData as a simple message dialog opened through the
 * router. Observation is tied to the fragment's view lifecycle, so no dialogs are shown once that
 * view is destroyed.
 */
package com.meldalor.subscription.ui.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.meldalor.R
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.navigation.android.IRouter

class EventSubscriptionErrorNotificationViewDelegate(
    private val router: IRouter
) : IEventSubscriptionErrorNotificationViewDelegate {

    override fun observe(fragment: Fragment, error: LiveData<ErrorData>) {
        // Call this only after the fragment's view exists, because viewLifecycleOwner throws when
        // there is no view.
        error.observe(fragment.viewLifecycleOwner) {
            router
                .obtainDialog(
                    dialogCreator = SimpleMessageContentCreator(
                        message = it.uiDescription,
                        config = DialogContentConfig.Builder()
                            .apply {
                                // The title is a fixed error string resource, and the dialog's
                                // message comes from the error's uiDescription.
                                setTitle(StringVO.Resource(R.string.err))
                                addSimpleDismissButton()
                            }
                            .build()
                    )
                )
                .show()
        }
    }
}
