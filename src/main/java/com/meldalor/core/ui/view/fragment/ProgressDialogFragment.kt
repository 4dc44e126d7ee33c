/*
 * Shows a non-cancelable, full-screen progress dialog. Its loader depends on what the
 * favourite-flag provider returns, the app variant and the current theme. instantiate stores a
 * BlockingProgressPayload in the arguments, and payload reads it back lazily. onCreateView
 * inflates the layout, binds both loader views and calls acceptState, which shows one of them and
 * hides the other. onCreateDialog styles the window, and onGetLayoutInflater stops the user from
 * dismissing the dialog.
 */
package com.meldalor.core.ui.view.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.R
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.core.impl.fon.ui.widget.AnimatedLoader
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.navigation.commons.payload.BlockingProgressPayload
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProgressDialogFragment : Hilt_ProgressDialogFragment() {

    companion object {

        /**
         * Create the fragment through this factory, because the payload property reads the same
         * "payload" key and throws if it is absent.
         */
        fun instantiate(payload: BlockingProgressPayload): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable("payload", payload)
                }
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var themeManager: IThemeManager

    @Inject
    lateinit var appMetaInfo: IAppMetaInfo

    @Inject
    lateinit var favouriteTeamLoaderProvider: IFavoriteFlagLoaderProvider

    private lateinit var loader: StyledLoader
    private lateinit var animatedLoader: AnimatedLoader

    /**
     * Read on first access only; a fragment built without instantiate, or with null arguments,
     * throws UninitializedPropertyAccessException here.
     */
    val payload: BlockingProgressPayload by lazy {
        arguments?.getParcelable<BlockingProgressPayload>("payload") ?: kotlin.run {
            throw UninitializedPropertyAccessException(BlockingProgressPayload::class.java.canonicalName + " missing")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.f_progress_dialog, container, false)
        // requireViewById throws if the layout lacks either id, so both views are set before
        // acceptState uses them.
        loader = view.requireViewById(R.id.f_progress_dialog_loader)
        animatedLoader = view.requireViewById(R.id.f_progress_dialog_animated_loader)
        acceptState()

        return view
    }

    /**
     * Shows the animated loader when the provider returns view data; otherwise it shows the styled
     * loader with a chosen image. Each visibility is written only when the extension check says
     * the view is not already in that state.
     */
    private fun acceptState() {
        val loaderData = favouriteTeamLoaderProvider.getNextFlagLoaderVO()
        if (loaderData != null) {
            if (!loader.isGone) loader.visibility = View.GONE
            if (!animatedLoader.isVisible) animatedLoader.visibility = View.VISIBLE
            animatedLoader.setViewObject(loaderData)
        } else {
            if (!loader.isVisible) loader.visibility = View.VISIBLE
            if (!animatedLoader.isGone) animatedLoader.visibility = View.GONE

            // The first match wins: the app-variant check comes before any theme check, so that
            // variant gets stylized_loader_2 whatever the theme; unmatched themes fall to
            // stylized_loader.
            val loaderImageRes = when {
                appMetaInfo.appVariant == AppVariant.PARIBET_RU -> {
                    R.drawable.stylized_loader_2
                }
                themeManager.themeId == AppTheme.FonLoko.id -> {
                    R.drawable.stylized_loader_loko
                }
                themeManager.themeId == AppTheme.FonCska.id -> {
                    R.drawable.stylized_loader_cska
                }
                themeManager.themeId == AppTheme.Fon2DROTS.id -> {
                    R.drawable.stylized_loader_2drots
                }
                else -> {
                    R.drawable.stylized_loader
                }
            }
            loader.acceptState(
                appVariant = appMetaInfo.appVariant,
                imageResId = loaderImageRes,
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is nullable, so none of this styling runs if the dialog has no window.
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            @Suppress("deprecation")
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // attributes is copied, changed and assigned back so the window applies the
            // half-strength dim behind the dialog.
            val lp = attributes
            lp.dimAmount = 0.5F
            attributes = lp
        }
        return dialog
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Back press and outside taps no longer dismiss the progress; it closes only when code
        // dismisses the fragment.
        isCancelable = false

        return inflater
    }
}
