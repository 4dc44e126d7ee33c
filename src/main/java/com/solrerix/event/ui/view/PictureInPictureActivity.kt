/*
 * Shows one live translation in Android picture-in-picture mode, driven by a view model that is
 * fed a parcelable payload taken from the launching intent. onCreate enters PiP at once. When the
 * mode change reports PiP, setupUi passes the payload to the view model and observes its streams,
 * and a broadcast receiver is registered for the mute button. Each translation state rebuilds the
 * Epoxy list, keeps a weak reference to the HLS player and refreshes the PiP remote action so its
 * icon matches the player's volume. Leaving PiP, or stopping once the view model reports PiP
 * finished, closes the task.
 */
package com.solrerix.event.ui.view

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.navigator.ui.view.NavigatorActivity
import com.solrerix.ui.core.common.ext.isGone
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.event.api.ui.data.PictureInPicturePayload
import com.meldalor.event.api.ui.state.EventLandscapeState
import com.meldalor.event.commons.ui.vo.eventheader.EventLoadingVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationVO
import com.meldalor.event.commons.ui.vo.eventheader.TimeoutVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationAuthorizationRequirementVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationErrorVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationFailureVO
import com.meldalor.event.commons.ui.vo.eventheader.WebTranslationVO
import com.meldalor.event.impl.ui.holder.eventheader.EventLoadingEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationFinishedEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TimeoutEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TranslationErrorEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TranslationFailureEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.WebTranslationEpoxyModel_
import com.meldalor.event.impl.ui.viewmodel.IPictureInPictureViewModel
import com.meldalor.event.impl.ui.viewmodel.PictureInPictureViewModel
import com.meldalor.navigation.api.domain.data.ScreenLinking
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import ru.bkfon.R

@AndroidEntryPoint
class PictureInPictureActivity : Hilt_PictureInPictureActivity() {

    companion object {
        /**
         * Shared by the remote action's broadcast intent and the receiver's filter; the two must
         * match for the mute button to reach onReceive.
         */
        private const val MUTE_UN_MUTE_ACTION = "mute_un_mute_action"
        private const val REQUEST_CODE = 101

        /**
         * Extra key under which the launching intent must carry the PictureInPicturePayload.
         */
        const val PAYLOAD_KEY = "payload"
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private val payload by lazy<PictureInPicturePayload> {
        // Read on first use. If the extra is absent, requireNotNull throws "Payload missing", and
        // the first use is the navigation-bar colour lookup in onCreate.
        intent.extras?.getParcelable<PictureInPicturePayload>(PAYLOAD_KEY)
            .let {
                requireNotNull(it) { "Payload missing" }
            }
    }

    /**
     * Tells the base activity which view model class to create; every use of viewModel here casts
     * it to IPictureInPictureViewModel.
     */
    override val viewModelClass: KClass<out IPictureInPictureViewModel>
        get() = PictureInPictureViewModel::class

    private lateinit var recycler: EpoxyRecyclerView
    private lateinit var container: View
    private var receiver: BroadcastReceiver? = null
    /**
     * Weak, so this activity does not keep the player alive. It is set only for HLS states, and
     * the mute handling does nothing once the player is gone.
     */
    private var playerRef: WeakReference<SimpleExoPlayer>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_picture_in_picture)
        recycler = findViewById(R.id.recycler)
        container = findViewById(R.id.container)
        window.navigationBarColor = DisciplineUtils.eventViewColor(payload.disciplineId)
            .get(this)
        // PiP starts with no actions; updateMuteIcon adds the mute action later, once a state
        // arrives.
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            setupUi()
            setupActionReceiver()
        } else {
            // On leaving PiP the content is hidden, the view model is told PiP ended, and a
            // close_pip_action broadcast goes out to any listener elsewhere.
            if (!container.isGone) container.visibility = View.GONE
            (viewModel as IPictureInPictureViewModel).finishPiPMode()
            sendBroadcast(Intent("close_pip_action"))
        }
    }

    override fun onResume() {
        (viewModel as IPictureInPictureViewModel).onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Translation restarts only while the view model says PiP is still active.
        if (!(viewModel as IPictureInPictureViewModel).isPipModeFinished) {
            (viewModel as IPictureInPictureViewModel).toggleTranslation(true)
        }
    }

    override fun onStop() {
        (viewModel as IPictureInPictureViewModel).toggleTranslation(false)
        super.onStop()
        if ((viewModel as IPictureInPictureViewModel).isPipModeFinished) {
            finishAndRemoveTask()
        }
    }

    override fun onDestroy() {
        // The receiver stays null if PiP was never entered, so nothing is unregistered in that
        // case.
        receiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    private fun setupUi() {
        (viewModel as IPictureInPictureViewModel).setup(payload)
        container.setBackgroundColor(DisciplineUtils.eventViewColor(payload.disciplineId).get(this))
        (viewModel as IPictureInPictureViewModel).translationVO.observe(this) { state ->
            updateRecycler(state)
        }
        (viewModel as IPictureInPictureViewModel).openEventScreenEvent.observe(this) {
            openEventScreen(it)
        }
        (viewModel as IPictureInPictureViewModel).mustMuteEvent.observe(this) {
            updateMute(it)
        }
    }

    private fun updateRecycler(state: EventLandscapeState) {
        val item = state.item
        // withModels rebuilds the list with a single model for the current state. The ids come
        // from hashCode, so an item with a different hash replaces the view rather than updating
        // it.
        recycler.withModels {
            when (item) {
                is HlsTranslationVO -> {
                    // HLS playback starts as soon as its model is built.
                    item.translationItem.exoPlayer.playWhenReady = true
                    HlsTranslationEpoxyModel_()
                        .id(item.translationItem.hashCode())
                        .viewObject(item)
                        .addTo(this)
                }
                is WebTranslationVO -> {
                    WebTranslationEpoxyModel_()
                        .id(item.translationItem.hashCode())
                        .viewObject(item)
                        .addTo(this)
                }
                is EventLoadingVO -> {
                    EventLoadingEpoxyModel_()
                        .id("EventLoadingVO${item.hashCode()}")
                        .viewObject(item)
                        .addTo(this)
                }
                is HlsTranslationFinishedVO -> {
                    HlsTranslationFinishedEpoxyModel_()
                        .id(item.hashCode())
                        .viewObject(item)
                        .addTo(this)
                }
                is TranslationFailureVO -> {
                    TranslationFailureEpoxyModel_()
                        .id(item.hashCode())
                        .viewObject(item)
                        .onActionClickListener { onTranslationRetryClickListener() }
                        .addTo(this)
                }
                is TranslationErrorVO -> {
                    TranslationErrorEpoxyModel_()
                        .id(item.hashCode())
                        .viewObject(item)
                        .addTo(this)
                }
                is TimeoutVO -> {
                    TimeoutEpoxyModel_()
                        .id(item.hashCode())
                        .pipMode(true)
                        .viewObject(item)
                        .addTo(this)
                }
            }
        }
        // The mute action is offered only for HLS items; every other state clears the PiP actions
        // through updateMuteIcon(false).
        when (item) {
            is HlsTranslationVO -> {
                playerRef = WeakReference(item.translationItem.exoPlayer)
                // Applies the view model's stored mute flag to the new player, so the mute choice
                // survives a change of state.
                updateMute((viewModel as IPictureInPictureViewModel).isTranslationMuted)
            }
            else ->
                updateMuteIcon(false)
        }
        // This check is separate from the model branches above: an item that requires
        // authorization ends PiP and closes the task.
        if (item is TranslationAuthorizationRequirementVO) {
            (viewModel as IPictureInPictureViewModel).finishPiPMode()
            finishAndRemoveTask()
        }
    }

    private fun openEventScreen(eventInfo: PictureInPictureViewModel.EventInfo) {
        // The PiP task is closed first, then NavigatorActivity is opened with a GoToEvent link and
        // the DoNothing same-screen policy.
        finishAndRemoveTask()
        startActivity(
            Intent(this, NavigatorActivity::class.java)
                .apply {
                    putExtra(
                        ScreenLinking.EXTRA,
                        ScreenLinking.GoToEvent(eventInfo.eventId, eventInfo.liveFilterInfo)
                    )
                    putExtra(OverrideSameScreenPolicy.EXTRA, OverrideSameScreenPolicy.DoNothing)
                }
        )
    }

    internal fun onTranslationRetryClickListener() {
        (viewModel as IPictureInPictureViewModel).retry()
    }

    private fun setupActionReceiver() {

        val intentFilter = IntentFilter().apply {
            addAction(MUTE_UN_MUTE_ACTION)
        }

        // Toggles the player's sound when the PiP mute action is pressed
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // Mute state is read from the player's volume, and a tap flips it. For example,
                // volume 1.0 gives isMuted false, so updateMute(true) sets 0.0 and shows the mute
                // icon, and the new flag is saved in the view model. With no live player the
                // action is removed.
                playerRef?.get()?.let { exoPlayer ->
                    val isMuted = exoPlayer.volume == 0.0F

                    updateMute(exoPlayer, !isMuted)
                    (viewModel as IPictureInPictureViewModel).setMuted(!isMuted)
                } ?: run {
                    updateMuteIcon(false)
                }
            }
        }

        registerReceiver(receiver, intentFilter)
    }

    private fun updateMute(isMuted: Boolean) {
        // Does nothing without a live player, and leaves the icon unchanged.
        playerRef?.get()?.let { exoPlayer ->
            updateMute(exoPlayer, isMuted)
        }
    }

    private fun updateMute(exoPlayer: SimpleExoPlayer, isMuted: Boolean) {
        // Only 0.0 and 1.0 are ever set here, which keeps the receiver's equality check against
        // 0.0 reliable.
        if (isMuted) {
            updateMuteIcon(true, true)
            exoPlayer.volume = 0.0f
        } else {
            updateMuteIcon(true, false)
            exoPlayer.volume = 1.0f
        }
    }

    private fun updateMuteIcon(
        isMuteAvailable: Boolean,
        isMuted: Boolean = false
    ) {

        val params = if (isMuteAvailable) {
            val intent = Intent(MUTE_UN_MUTE_ACTION)

            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // passed there; older versions get no flags.
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(this, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(this, REQUEST_CODE, intent, 0)
            }

            // The icon shows the current state: ic_mute while muted, ic_unmute otherwise.
            val icon = Icon.createWithResource(
                this,
                if (isMuted) R.drawable.ic_mute else R.drawable.ic_unmute
            )

            // The action has an empty title and an empty content description.
            val action = RemoteAction(icon, "", "", pi)

            PictureInPictureParams.Builder().setActions(listOf(action)).build()
        } else {
            PictureInPictureParams.Builder().build()
        }

        // These params replace the previous set, so the false branch removes the mute button.
        setPictureInPictureParams(params)
    }
}
