/*
 * Hilt-injected dialog fragment for blocked ticket creation. instantiate puts the Blocked payload
 * into the arguments bundle, payload reads it back lazily, and onCreateView inflates a fixed
 * layout under the app theme.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketsCreationBlockedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.UninitializedPropertyAccessException
import kotlin.reflect.KClass

@AndroidEntryPoint
class TicketCreationBlockedDialogFragment: Hilt_TicketCreationBlockedDialogFragment() {

    companion object {

        private val PARAM_PAYLOAD = "payload"

        /**
         * Create the fragment through this factory, because payload throws if the arguments bundle
         * was never set.
         */
        fun instantiate(payload: TicketTemplatesPayload.Blocked): TicketCreationBlockedDialogFragment = TicketCreationBlockedDialogFragment().apply {
            this.arguments = Bundle().also {
                it.putParcelable(PARAM_PAYLOAD, payload)
            }
        }
    }
    /**
     * The bundle is read once, on first access; if the arguments or the key are absent, it throws
     * with the payload class name.
     */
    val payload: TicketTemplatesPayload.Blocked by lazy {
        arguments?.getParcelable<TicketTemplatesPayload.Blocked>(PARAM_PAYLOAD)
            ?: throw UninitializedPropertyAccessException(TicketTemplatesPayload.Blocked::class.java.canonicalName + " missing")
    }

    override fun getViewModelClass(): KClass<TicketsCreationBlockedViewModel> = TicketsCreationBlockedViewModel::class

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflating through a context wrapped in AppTheme makes the layout resolve its theme
        // attributes from that theme.
        val themeWrapper = ContextThemeWrapper(inflater.context, R.style.AppTheme)
        val themedInflater = inflater.cloneInContext(themeWrapper)

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = themedInflater.inflate(R.layout.f_ticket_creation_blocked, container, false)
        return view

    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {


    }
}
