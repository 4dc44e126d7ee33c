/*
 * Hosts the sign-in flow as one screen with a single child container. It observes the view model's
 * SignInProcessState and, for each step, swaps a child fragment into that container, opens the
 * help center as a modal, or closes. On closing with a signed-in session, it follows the payload's
 * redirect and, for the FON_GR variant, opens PIN creation. Back presses go to the current child
 * fragment first.
 */
package com.meldalor.signin.impl.fon.ui.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getPayload
import com.meldalor.android.extension.extractSegments
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.commons.ext.getAllFollowingElements
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.ScreenConstants
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.navigation.SignInProcessState
import com.meldalor.signin.impl.fon.ui.view.authcode.AuthCodeFragment
import com.meldalor.signin.impl.fon.ui.view.authmethods.AuthMethodsFragment
import com.meldalor.signin.impl.fon.ui.view.captcha.AuthCaptchaFragment
import com.meldalor.signin.impl.fon.ui.view.rules.RulesAcceptanceFragment
import com.meldalor.signin.impl.fon.ui.view.signin.SignInFragment

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

@AndroidEntryPoint
class SignInMainFragment : Hilt_SignInMainFragment() {

    companion object {
        /**
         * The payload is stored on the fragment and read back later through the payload delegate
         * declared below.
         */
        fun instantiate(payload: SignInPayload): SignInMainFragment {
            val fragment = SignInMainFragment()
            return fragment.addPayload(payload)
        }
    }

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var sessionWatcher: ISessionController.Watcher

    /**
     * Read only when handling Closing, to find where to go after a successful sign-in.
     */
    val payload: SignInPayload by getPayload()

    /**
     * Inflates only the container layout, not attached to the parent; all visible content comes
     * from child fragments.
     */
    override fun createUi(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        val view = inflater.inflate(R.layout.f_sign_in_main, parent, false)

        return view
    }

    /**
     * Left empty because each step's UI lives in the child fragment chosen by state.
     */
    override fun setupUi(view: View, state: Bundle?) {
    }

    override val viewModelClass = SignInMainViewModel::class

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the current view, so a recreated
        // view does not keep a stale observer.
        viewModel.rxSignInProcessState.observe(viewLifecycleOwner) { state ->
            handleSignInProcessState(state)
        }
    }

    private fun handleSignInProcessState(state: SignInProcessState) {
        when (state) {
            is SignInProcessState.HelpCenter -> {
                // Passes the URL's path segments after "help-center", as chosen by
                // getAllFollowingElements. A null url gives a null segment list through the safe
                // calls. The screen config is copied with a Modal role.
                router.openScreen(HelpCenterPayload(state.url?.toUri()?.extractSegments()?.getAllFollowingElements(
                    "help-center"))) { config -> config.copy(ScreenRole.Modal()) }
            }

            SignInProcessState.Closing -> {
                // The sign-in screen is left first, so any redirect or PIN screen opens in its
                // place.
                router.back()
                // The redirect and PIN setup run only after a real sign-in; if the flow closed
                // without one, the screen just goes back.
                if (sessionWatcher.isSignedIn) {
                    payload.redirectOnSuccess?.let {
                        when (it) {
                            is SignInPayload.RedirectOnSuccess.Payload -> {
                                router.openScreen(it.payload)
                            }

                            is SignInPayload.RedirectOnSuccess.Uri -> {
                                // The URI is handled through the intent handler. Its subscription
                                // is tied to onStopDisposables, so it is disposed if the fragment
                                // stops first.
                                intentHandler.handleUriWithDefaultHandler(requireContext(), router,
                                    it.uri.toString()).subscribe().addTo(rxScopeProvider.onStopDisposables)
                            }
                        }
                    }

                    // For FON_GR, PIN creation opens after any redirect has been opened; other
                    // variants do nothing more.
                    when (appMetaInfo.appVariant) {
                        AppVariant.FON_GR -> {
                            router.openScreen(PinCodeSetupPayload(PinCodeSetupPayload.Type.CREATE_PIN, false))
                        }
                        else -> {}
                    }
                }
            }

            SignInProcessState.SignIn -> {
                // Each step state replaces whatever step is currently in the container.
                showFragment(SignInFragment.instantiate(SignInPayload()))
            }

            SignInProcessState.Waiting2FACode -> {
                showFragment(AuthCodeFragment.instantiate())
            }

            SignInProcessState.Waiting2FAMethod -> {
                showFragment(AuthMethodsFragment.instantiate())
            }

            SignInProcessState.WaitingAcceptRules -> {
                showFragment(RulesAcceptanceFragment.instantiate())
            }

            SignInProcessState.WaitingCaptchaCode -> {
                showFragment(AuthCaptchaFragment.instantiate())
            }

        }
    }

    override fun handleBackPressed(): Boolean {
        // Because showFragment replaces the single container, the first child is normally the step
        // currently shown.
        val selectedFragment = childFragmentManager.fragments.firstOrNull()

        return if (selectedFragment is BaseFragment<*>) {
            selectedFragment.handleBackPressed()
        } else {
            super.handleBackPressed()
        }
    }

    /**
     * Отображает фрагмент без контроля навигации стека
     */
    private fun showFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()

        // Keeps any arguments the step's instantiate set, adding only the role.
        val payload = fragment.arguments ?: Bundle()

        // The child is given this host's own role, so it presents in the same screen role.
        val role = role

        payload.putParcelable(ScreenConstants.ROLE, role)

        fragment.arguments = payload

        transaction.replace(R.id.sign_in_main_container_fl, fragment)
        // The transaction is not added to the back stack, so back navigation between steps is left
        // to handleBackPressed and the view model state.
        transaction.commit()
    }
}
