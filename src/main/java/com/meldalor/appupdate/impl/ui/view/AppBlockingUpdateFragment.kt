/*
 * Renders a blocking app-update screen by mapping each AppUpdateState from the view model onto a
 * title, a description, a progress widget and download and setup buttons. createUi inflates the
 * layout and caches the views. setupUi then observes the view model's state and routing streams,
 * so createUi must run first. Button clicks call back into the view model with the hosting
 * activity, and routing events are forwarded to the router.
 */
package com.meldalor.appupdate.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.solrerix.ui.core.common.ext.addPayload
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.appupdate.api.ui.data.AppBlockingUpdatePayload
import com.meldalor.appupdate.impl.R
import com.meldalor.appupdate.impl.ui.data.AppUpdateState
import com.meldalor.appupdate.impl.ui.viewmodel.AppBlockingUpdateViewModel
import com.meldalor.appupdate.impl.ui.viewmodel.IAppBlockingUpdateViewModel
import com.meldalor.appupdate.impl.ui.widget.CustomProgressBarWidget
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class AppBlockingUpdateFragment : Hilt_AppBlockingUpdateFragment() {

    companion object {
        /**
         * Attaches the payload through addPayload, so callers should build the screen here rather
         * than with the bare constructor.
         */
        fun instantiate(payload: AppBlockingUpdatePayload): AppBlockingUpdateFragment =
            AppBlockingUpdateFragment().addPayload(payload)
    }

    /**
     * These views are assigned in createUi, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleTv: MaterialTextView
    private lateinit var descriptionTv: MaterialTextView
    private lateinit var progressBarWidget: CustomProgressBarWidget
    private lateinit var downloadBtn: MaterialButton
    private lateinit var setupBtn: MaterialButton

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_app_blocking_update, container, false).apply {
            titleTv = findViewById(R.id.title_tv)
            descriptionTv = findViewById(R.id.description_tv)
            progressBarWidget = findViewById(R.id.progress_bar_widget)
            downloadBtn = findViewById(R.id.download_button)
            setupBtn = findViewById(R.id.setup_button)
        }.also {
            // The download listener is set once because its action never changes, while the setup
            // listener is rebound per state because it captures an apk file.
            downloadBtn.setOnClickListener {
                (viewModel as IAppBlockingUpdateViewModel).downloadAppUpdate(requireActivity())
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        with(viewModel as IAppBlockingUpdateViewModel) {
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
            // updateState never writes to views from an older inflation.
            state.observe(viewLifecycleOwner) { state ->
                updateState(state)
            }

            routingEvent.observe(viewLifecycleOwner) {
                router.openScreen(it)
            }
        }
    }

    private fun updateState(state: AppUpdateState) {
        // Title and description are refreshed for every state before the branch picks which
        // controls show.
        titleTv.setText(state.title)
        descriptionTv.setText(state.description)

        when (state) {
            is AppUpdateState.UpdateAvailable -> {
                downloadBtn.setText(state.downloadButtonText)
                // Each visibility write is guarded, so the property is only assigned when it
                // actually differs from the target.
                when {
                    !downloadBtn.isVisible -> downloadBtn.isVisible = true
                }
                when {
                    !setupBtn.isGone -> setupBtn.isGone = true
                }
                when {
                    // Invisible rather than gone keeps the progress widget's space reserved, so
                    // the layout does not shift when progress later appears.
                    !progressBarWidget.isInvisible -> progressBarWidget.isInvisible = true
                }
            }

            is AppUpdateState.DownloadInProgress -> {
                when {
                    !downloadBtn.isGone -> downloadBtn.isGone = true
                }
                when {
                    !setupBtn.isGone -> setupBtn.isGone = true
                }
                when {
                    // With no progress value, the widget is hidden but keeps its space. Otherwise
                    // the value is bound before the widget is made visible, so it never shows
                    // stale content.
                    state.progressVO == null -> {
                        when {
                            !progressBarWidget.isInvisible -> progressBarWidget.isInvisible = true
                        }
                    }
                    else -> {
                        progressBarWidget.setViewObject(state.progressVO)
                        when {
                            !progressBarWidget.isVisible -> progressBarWidget.isVisible = true
                        }
                    }
                }
            }

            is AppUpdateState.UpdateReadyToInstall -> {
                when {
                    !downloadBtn.isGone -> downloadBtn.isGone = true
                }
                when {
                    !setupBtn.isVisible -> setupBtn.isVisible = true
                }
                // The listener is replaced on every ready-to-install emission, so a click installs
                // the apkFile from the latest state rather than an earlier one.
                setupBtn.setOnClickListener {
                    (viewModel as IAppBlockingUpdateViewModel).installApp(
                        requireActivity(),
                        state.apkFile
                    )
                }
                when {
                    !progressBarWidget.isInvisible -> progressBarWidget.isInvisible = true
                }
            }

            is AppUpdateState.DownloadFailed -> {
                // A failed download renders like an available update, bringing back the download
                // button with the state's own text so the user can retry.
                downloadBtn.setText(state.downloadButtonText)
                when {
                    !downloadBtn.isVisible -> downloadBtn.isVisible = true
                }
                when {
                    !setupBtn.isGone -> setupBtn.isGone = true
                }
                when {
                    !progressBarWidget.isInvisible -> progressBarWidget.isInvisible = true
                }
            }
        }
    }

    /**
     * The base class uses this to obtain the view model, and the casts to
     * IAppBlockingUpdateViewModel above rely on this class implementing that interface.
     */
    override val viewModelClass: KClass<out ViewModel>
        get() = AppBlockingUpdateViewModel::class


    // Back presses are always consumed on this screen
    override fun handleBackPressed(): Boolean {
        return true
    }
}
