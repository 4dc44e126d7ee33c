/*
 * Runs the launch screen, which waits for a configuration result from the view model and then
 * either opens NavigatorActivity or shows an error with a retry button. onCreate first compares
 * the current orientation with the one chosen by the is_tablet resource. Only when they already
 * match does it inflate the layout, bind the views and start observing. setUp therefore always
 * runs before completePreparing can touch the lateinit views. Retry hides the error, shows the
 * progress indicator and asks the view model to fetch again. A successful result hands the
 * caller's data and extras, plus the config, to the next activity.
 */
package com.meldalor.splash.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.config.Config
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.ui.view.activity.BaseActivity
import com.meldalor.core.ui.vo.ScreenOrientationVO
import com.meldalor.data.util.Environment
import com.meldalor.navigator.ui.view.NavigatorActivity
import com.meldalor.splash.ui.viewmodel.ISplashViewModel
import com.meldalor.splash.ui.vo.ConfigResult
import java.io.Serializable
import javax.inject.Inject

class SplashActivity : BaseActivity<ISplashViewModel>() {

    @Inject
    protected lateinit var deviceInfo: DeviceInfoModule

    private lateinit var progressContainer: View
    private lateinit var errorContainer: View
    private lateinit var retryBtn: Button
    private lateinit var errorTextTv: TextView
    private lateinit var progressBar: ProgressBar

    override fun showInfo(title: String?, message: String, shouldLinkify: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true FLAG_EXIT extra asks the activity to close; finish() does not return from
        // onCreate, so the steps below still execute.
        if (intent.getBooleanExtra(FLAG_EXIT, false)) {
            finish()
        }
        val environment = Environment.Accessor(this)
        // copy changes only thirdFlag and keeps every other stored environment value.
        environment.set(environment.get().copy(thirdFlag = false))
        val targetOrientation =
            if (resources.getBoolean(R.bool.is_tablet)) ScreenOrientationVO.LANDSCAPE else ScreenOrientationVO.PORTRAIT
        // For example, on a tablet held in portrait the check fails, so this pass only requests
        // landscape and inflates and observes nothing.
        if (ScreenOrientationVO.fromConfigOrientation(resources.configuration.orientation) == targetOrientation) {
            setContentView(R.layout.a_splash)
            setUp()
            // Observation is tied to this activity's lifecycle, so results are delivered only
            // while it is active.
            viewModel.configResult.observe(this) { completePreparing(it) }
        } else {
            requestedOrientation = targetOrientation.activityInfoOrientation
        }
    }

    private fun setUp() {
        errorContainer = findViewById(R.id.a_splash_error_container)
        errorTextTv = findViewById(R.id.a_splash_error_text_tv)
        retryBtn = findViewById(R.id.a_splash_retry_btn)
        progressContainer = findViewById(R.id.a_splash_progress_container)
        progressBar = findViewById(R.id.a_splash_progress)
        retryBtn.setOnClickListener { _ ->
            if (!errorContainer.isGone) {
                errorContainer.isGone = true
            }
            // The retry starts 1500 ms later on the main thread, while the progress indicator is
            // already showing.
            errorContainer.postDelayed({ viewModel.retryConfigRetrieval() }, 1500L)
            if (!progressContainer.isVisible) {
                progressContainer.isVisible = true
            }
        }
    }

    /**
     * Error and NotFound differ only in message text: the error's own UI description versus the
     * generic unknown-error string. Both swap progress for the error panel.
     */
    private fun completePreparing(it: ConfigResult) =
        when (it) {
            is ConfigResult.Success -> {
                startMainActivity(it.config)
            }
            is ConfigResult.Error -> {
                errorTextTv.text = it.error.getUiDescription(this)
                if (!errorContainer.isVisible) {
                    errorContainer.isVisible = true
                }
                if (!progressContainer.isGone) {
                    progressContainer.isGone = true
                }
            }
            ConfigResult.NotFound -> {
                errorTextTv.setText(R.string.err_unknown)
                if (!errorContainer.isVisible) {
                    errorContainer.isVisible = true
                }
                if (!progressContainer.isGone) {
                    progressContainer.isGone = true
                }
            }
        }

    private fun startMainActivity(config: Config) {
        // The splash is finished before the next screen starts, so Back from NavigatorActivity
        // does not return here.
        finish()
        val intent = Intent(this, NavigatorActivity::class.java)
        val callerIntent = this.intent
        if (callerIntent != null) {
            intent.data = callerIntent.data
            // All caller extras are copied, including FLAG_EXIT if it was set.
            intent.putExtras(callerIntent)
        }
        // The cast throws ClassCastException if the config object is not Serializable.
        intent.putExtra("config", config as Serializable)
        startActivity(intent)
        // Zero resources turn off the transition animation between the two screens.
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * Intent extra key whose true value makes onCreate close the splash.
         */
        const val FLAG_EXIT: String = "flag_exit"
    }

}
