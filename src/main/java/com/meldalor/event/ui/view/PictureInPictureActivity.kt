/*
 * Shows a live translation in a picture-in-picture window. onCreate reads the payload, tints the
 * navigation bar and asks the system for PiP mode, but views and view model are only set up once
 * the system reports that PiP was entered. Each translation state is rendered as one Epoxy model
 * picked by the type of its item. The open-event signal closes this task and opens the navigator
 * on that event. Leaving PiP marks it finished in the view model, which keeps onStart from
 * restarting playback and makes onStop remove the task.
 */
package com.meldalor.event.ui.view

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import androidx.core.view.isGone
import com.meldalor.core.ui.view.activity.BaseActivity
import com.meldalor.data.dto.ScreenLinking
import com.meldalor.event.ui.data.PictureInPicturePayload
import com.meldalor.event.ui.holder.eventheader.EventLoadingEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.EventLoadingVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.HlsTranslationFinishedEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationVO
import com.meldalor.event.ui.holder.eventheader.TranslationErrorEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.TranslationErrorVO
import com.meldalor.event.ui.holder.eventheader.TranslationFailureEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.TranslationFailureVO
import com.meldalor.event.ui.holder.eventheader.WebTranslationEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.WebTranslationVO
import com.meldalor.event.ui.viewmodel.IPictureInPictureViewModel
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigator.ui.view.NavigatorActivity
import com.meldalor.utils.DisciplineUtils
import com.meldalor.event.ui.model.EventLandscapeState
import android.os.Bundle

class PictureInPictureActivity : BaseActivity<IPictureInPictureViewModel>() {

    companion object {
        const val PAYLOAD_KEY = "payload"
    }

    /**
     * Lazy, so the intent is read on first use in onCreate; a missing payload throws
     * IllegalArgumentException there.
     */
    private val payload by lazy {
        intent.extras?.getParcelable<PictureInPicturePayload>(PAYLOAD_KEY)
            ?: throw IllegalArgumentException("Payload missing")
    }

    /**
     * Both views are bound only in setupUi, so they must not be read before PiP has been entered
     * once.
     */
    private lateinit var recycler: EpoxyRecyclerView

    private lateinit var container: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_in_picture)
        window.navigationBarColor = DisciplineUtils.commonColor(payload.disciplineId).get(this)
        // Uses default params with no aspect ratio or actions; the UI is built later in
        // onPictureInPictureModeChanged.
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Every entry into PiP runs setupUi again, repeating setup and adding another pair of
        // observers.
        if (isInPictureInPictureMode) setupUi()
        else {
            container.isGone = true
            // Once this is recorded, a following onStop sees isPipModeFinished true and removes
            // the task. For example, if the user expands the window, this branch runs first, and
            // the later stop closes the activity.
            viewModel.finishPiPMode()
        }
    }

    override fun onResume() {
        viewModel.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Resumes the translation when the activity comes back to the foreground, unless PiP has
        // already ended.
        if (!viewModel.isPipModeFinished()) viewModel.toggleTranslation(true)
    }

    override fun onStop() {
        // Stops the translation on every stop, before the finish check below.
        viewModel.toggleTranslation(false)
        super.onStop()
        if (viewModel.isPipModeFinished()) finishAndRemoveTask()
    }

    /**
     * Info messages are ignored in this window.
     */
    override fun showInfo(title: String?, message: String, shouldLinkify: Boolean) = Unit

    private fun setupUi() {
        recycler = findViewById(R.id.recycler)
        container = findViewById(R.id.container)
        viewModel.setup(payload)
        container.setBackgroundColor(DisciplineUtils.commonColor(payload.disciplineId).get(this))
        viewModel.translationVO.observe(this, Observer { updateRecycler(it) })
        viewModel.openEventScreenEvent.observe(this, Observer { openEventScreen(it) })
    }

    private fun updateRecycler(state: EventLandscapeState) {
        val vo = state.item
        // Models are rebuilt from a single state, so the list holds at most one model; an item
        // type not matched below leaves it empty.
        recycler.withModels {
            when (vo) {
                is HlsTranslationVO -> {
                    // Starts the HLS player as soon as its model is built.
                    vo.translationItem.exoPlayer.playWhenReady = true
                    HlsTranslationEpoxyModel_()
                        .id(vo.translationItem.hashCode())
                        .viewObject(vo)
                        .addTo(this)
                }
                is WebTranslationVO -> WebTranslationEpoxyModel_()
                    .id(vo.translationItem.hashCode())
                    .viewObject(vo)
                    .addTo(this)
                is EventLoadingVO -> EventLoadingEpoxyModel_()
                    .id("EventLoadingVO" + vo.hashCode())
                    .viewObject(vo)
                    .addTo(this)
                is HlsTranslationFinishedVO -> HlsTranslationFinishedEpoxyModel_()
                    .id(vo.hashCode())
                    .viewObject(vo)
                    .addTo(this)
                is TranslationFailureVO -> TranslationFailureEpoxyModel_()
                    .id(vo.hashCode())
                    .viewObject(vo)
                    .onActionClickListener { onTranslationRetryClickListener() }
                    .addTo(this)
                is TranslationErrorVO -> TranslationErrorEpoxyModel_()
                    .id(vo.hashCode())
                    .viewObject(vo)
                    .addTo(this)
            }
        }
    }

    private fun openEventScreen(eventId: Int) {
        // Closes the PiP task before starting the navigator with the event link and the DoNothing
        // same-screen policy.
        finishAndRemoveTask()
        Intent(this, NavigatorActivity::class.java)
            .putExtra(ScreenLinking.EXTRA, ScreenLinking.GoToEvent(eventId))
            .putExtra(OverrideSameScreenPolicy.EXTRA, OverrideSameScreenPolicy.DoNothing)
            .let(::startActivity)
    }

    /**
     * Called by the failure model's action button to make the view model retry.
     */
    fun onTranslationRetryClickListener() {
        viewModel.retry()
    }

}
