/*
 * Watches every activity's lifecycle to decide when to send the user to the PIN lock or PIN setup
 * screen, and to hand a pending deeplink to the resumed activity. Creation and restart both lead
 * into tryToShowLockScreen, which weighs session expiry and PIN state against flags for
 * NavigatorActivity, configuration changes and the previous activity class. Stopping
 * NavigatorActivity outside a configuration change resets the PIN-entered flag and notifies the
 * PIN provider. A requested deeplink is kept until a resumed activity implements IDeeplinkHandler,
 * then delivered once.
 */
package com.meldalor

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.solrerix.navigator.ui.view.NavigatorActivity
import com.solrerix.pinsettings.impl.ui.view.PinCodeSetupActivity
import com.solrerix.pinsettings.impl.ui.view.PinLockActivity
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.web.IDeeplinkHandler
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.ui.view.activity.BaseWorkerActivity
import com.meldalor.navigation.api.IRouter
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.api.ui.data.PinLockPayload
import com.meldalor.process.web.domain.repository.IProcessDataRepository
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class MeldalorActivityLifecycleCallbacks(
    private val pinCodeProvider: IPinCodeProvider,
    private val sessionRestrictionUC: ISessionRestrictionUC,
    private val sessionController: ISessionController,
    private val appVariant: AppVariant,
    private val pinWasEnteredAgent: IPinWasEnteredAgent,
    private val processDataRepository: IProcessDataRepository,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Holds the sign-out subscription; it is cleared whenever NavigatorActivity stops.
     */
    private val disposables = CompositeDisposable()

    private var requestedDeeplink: Uri? = null
    private var resumedActivity: Activity? = null

    /**
     * Set when NavigatorActivity stops; while true, the next lock check opens no screen, then
     * resets it.
     */
    private var changingConfigurations = false
    /**
     * Shared across all activities: onCreate sets it false, so the onStart that follows skips a
     * second check, and only a later restart checks with it true.
     */
    private var wasStarted = false
    /**
     * Class of the last activity passed to the lock check, whether or not it is a
     * BaseWorkerActivity.
     */
    private var previousActivity: Class<out Activity>? = null
    private var navigatorActivityWasCreated = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is NavigatorActivity) {
            navigatorActivityWasCreated = true
            processDataRepository.setIsInFilePickerMode(false)
        }
        wasStarted = false
        tryToShowLockScreen(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (wasStarted) {
            tryToShowLockScreen(activity)
        }
        wasStarted = true
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
        attemptToOpenDeeplink()
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is NavigatorActivity) {
            // A rotation stop keeps the PIN-entered flag so the recreated activity is not locked.
            changingConfigurations = activity.isChangingConfigurations
            if (!changingConfigurations) {
                pinWasEnteredAgent.setPinWasEntered(false)
                pinCodeProvider.notifyOnFold()
            }

            disposables.clear()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is NavigatorActivity) {
            navigatorActivityWasCreated = false
        }
    }

    fun requestScreenByDeeplink(uri: Uri) {
        requestedDeeplink = uri
        attemptToOpenDeeplink()
    }

    private fun attemptToOpenDeeplink() {
        val resumedActivity = resumedActivity
        val requestedDeeplink = requestedDeeplink
        // If the resumed activity cannot handle it, the deeplink stays pending for the next resume
        // or request.
        if (resumedActivity is IDeeplinkHandler && requestedDeeplink != null) {
            resumedActivity.openScreenByDeeplink(requestedDeeplink)
            this.requestedDeeplink = null
        }
    }

    private fun tryToShowLockScreen(activity: Activity) {
        if (activity is BaseWorkerActivity<*>) {
            // Returning from PIN setup, or with the PIN already entered, skips every branch and
            // leaves changingConfigurations untouched.
            if (previousActivity != PinCodeSetupActivity::class.java && !pinWasEnteredAgent.checkIfPinWasEntered()) {
                if (!changingConfigurations) {
                    val router: IRouter = activity.router

                    // Branch order matters: an expired session wins, and it asks to create a PIN
                    // if none exists.
                    if (sessionRestrictionUC.isSessionExpired()) {
                        if (pinCodeProvider.isPinCreated) {
                            router.openScreen(PinLockPayload(type = PinLockPayload.Type.ENTER, isCausedByUserInactivity = true))
                        } else {
                            router.openScreen(PinCodeSetupPayload(type = PinCodeSetupPayload.Type.CREATE_PIN, isCausedByUserInactivity = true))
                        }
                    } else if (wasStarted && pinCodeProvider.requiresUnlock()) {
                        router.openScreen(PinLockPayload(type = PinLockPayload.Type.ENTER))
                    } else if (!wasStarted && pinCodeProvider.isPinCreated) {
                        pinCodeProvider.notifyOnFold()
                        router.openScreen(PinLockPayload(type = PinLockPayload.Type.ENTER))
                    } else if (appVariant == AppVariant.FON_GR && sessionController.watcher.isSignedIn &&
                        !pinCodeProvider.isPinCreated && !processDataRepository.getIsInFilePickerMode()) {
                        sessionController.updater.signOut().subscribe().addTo(disposables)
                    } else if (pinCodeProvider.isPinCreated &&
                        navigatorActivityWasCreated &&
                        previousActivity == PinLockActivity::class.java) {
                        router.openScreen(PinLockPayload(type = PinLockPayload.Type.ENTER))
                    }
                }
                changingConfigurations = false
            }
        }
        previousActivity = activity::class.java
    }
}
