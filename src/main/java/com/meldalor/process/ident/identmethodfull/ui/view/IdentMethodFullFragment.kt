/*
 * Shows a screen with three identification-method widgets and turns their clicks into routing
 * events on the view model. The payload is read lazily from the fragment arguments the first time
 * createUi uses it. Each widget is configured and subscribed with the method it stands for, which
 * lets handleUiEvent know which method a click concerns. Visibility, the title and the legal
 * notice then follow the payload's method list and flags.
 */
package com.meldalor.process.ident.identmethodfull.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.solrerix.ui.core.common.ext.makeVisible
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identmethodfull.ui.data.IdentMethodFullPayload
import com.meldalor.process.ident.identmethodfull.ui.event.UIEvent
import com.meldalor.process.ident.identmethodfull.ui.viewmodel.IIdentMethodFullViewModel
import com.meldalor.process.ident.identmethodfull.ui.widget.IdentMethodFullWidget
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.utils.subscribeInScope
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class IdentMethodFullFragment : BaseFragment<IIdentMethodFullViewModel>() {

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * Puts the payload under KEY_PAYLOAD. A fragment built any other way throws on its first
         * access to payload.
         */
        fun instantiate(payload: IdentMethodFullPayload): IdentMethodFullFragment {
            return IdentMethodFullFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
        }
    }

    /**
     * Must be injected before createUi runs, because setupView reads covid19 from it.
     */
    @Inject
    protected lateinit var appFeatures: AppFeatures

    /* views */
    private lateinit var titleTv: TextView
    private lateinit var legalNoticeTv: TextView
    private lateinit var remoteMethodWidget: IdentMethodFullWidget
    private lateinit var cardMethodWidget: IdentMethodFullWidget
    private lateinit var qiwiMethodWidget: IdentMethodFullWidget

    /**
     * The first read throws UninitializedPropertyAccessException if the arguments are null or lack
     * the key. Later reads reuse the cached object.
     */
    val payload by lazy {
        arguments?.getParcelable<IdentMethodFullPayload>(KEY_PAYLOAD)
            ?: throw UninitializedPropertyAccessException("${IdentMethodFullPayload::class.java.canonicalName} missing")
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_ident_method_full, container, false)
        titleTv = view.findViewById(R.id.title_tv)
        remoteMethodWidget = view.findViewById(R.id.method_remote_view)
        cardMethodWidget = view.findViewById(R.id.method_card_view)
        qiwiMethodWidget = view.findViewById(R.id.method_qiwi_view)
        legalNoticeTv = view.findViewById(R.id.legal_notice_tv)

        // Every widget is configured and subscribed here, including widgets the loop below never
        // makes visible.
        setupView(remoteMethodWidget, IdentMethod.REMOTE)
        setupView(cardMethodWidget, IdentMethod.CARD)
        setupView(qiwiMethodWidget, IdentMethod.QIWI)

        // Set visibility of methods available to user
        for (method in payload.methods) {
            // The else branch ignores methods outside these three. A duplicate entry only calls
            // makeVisible again on the same widget.
            when (method) {
                IdentMethod.REMOTE -> remoteMethodWidget.makeVisible()
                IdentMethod.CARD -> cardMethodWidget.makeVisible()
                IdentMethod.QIWI -> qiwiMethodWidget.makeVisible()
                else -> {}
            }
        }

        // getText rather than getString keeps any styling in the string resource.
        legalNoticeTv.text = if (payload.isForForeigner) {
            getText(R.string.ident_legal_notice_foreigner)
        } else {
            getText(R.string.ident_legal_notice)
        }
        // The heading switches to the already-verified text when the user has any ident level.
        titleTv.text = titleTv.context.getString(
            if (payload.userHasAnyIdentLevel) {
                R.string.ident_choose_level_or_method_header_already_verified
            } else {
                R.string.ident_choose_level_or_method_header
            }
        )
        return view
    }

    private fun setupView(view: IdentMethodFullWidget, method: IdentMethod) {
        // The same disallowGoingToProcess flag puts every widget into help-only mode together.
        view.setHelpOnlyMode(payload.disallowGoingToProcess)
        // Only the card widget can be inactive, and only while covid19 is on. For example,
        // covid19=true leaves REMOTE and QIWI active and CARD inactive.
        view.setIsInactive(appFeatures.covid19 && method == IdentMethod.CARD)
        // The subscription is tied to scopeProvider, and the lambda captures method so each click
        // is routed for its own widget.
        view.rxEvents.subscribeInScope(scopeProvider, {
            handleUiEvent(it, method)
        })
    }

    private fun handleUiEvent(event: UIEvent, method: IdentMethod) = when (event) {
        // Passes null as the second argument of PickIdentMethod for every method chosen on this
        // screen.
        UIEvent.MethodClicked -> viewModel.acceptRoutingEvent(
            IdentRoutingEvent.PickIdentMethod(method, null)
        )
        // The help event carries isForForeigner as well as the clicked method.
        UIEvent.HelpClicked -> viewModel.acceptRoutingEvent(
            IdentRoutingEvent.ShowIdentMethodHelp(payload.isForForeigner, method)
        )
    }
}
