/*
 * Shows each error emitted by the given LiveData as a simple message dialog titled with
 * R.string.err and a single dismiss button. observe binds to the fragment's viewLifecycleOwner, so
 * it must be called once the view exists, and observation stops when the view is destroyed.
 */
package com.meldalor.subscription.impl.ui.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.navigation.api.IRouter
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate
import com.meldalor.subscription.impl.R

import javax.inject.Inject

class EventSubscriptionErrorNotificationViewDelegate @Inject constructor(
    private val router: IRouter
) : IEventSubscriptionErrorNotificationViewDelegate {

    override fun observe(fragment: Fragment, error: LiveData<IErrorData>) {
        error.observe(fragment.viewLifecycleOwner) {
            // The dialog body is the error's own UI description, and a new dialog is obtained and
            // shown for every emitted error.
            val content = it.getUiDescription()

            router.obtainDialog(
                dialogCreator = SimpleMessageContentCreator(
                    content,
                    config = DialogContentConfig.Builder().apply {
                        title = IStringVO.Resource(R.string.err)
                        addSimpleDismissButton()
                    }.build()
                )
            ).show()
        }
    }
}
