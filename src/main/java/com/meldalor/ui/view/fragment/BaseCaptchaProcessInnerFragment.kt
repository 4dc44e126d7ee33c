/*
 * Base for process steps that include a captcha. setupObservers makes a tap on the image start a
 * reload, shows the view model's captcha resource as image or spinner, and sends each typed code
 * to the view model. Subclasses supply the four views. Callers can show or hide the container and
 * clear the code; each of these is guarded by isAdded, so on a detached fragment it does nothing.
 */
package com.meldalor.ui.view.fragment

import androidx.annotation.CallSuper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.viewmodel.contract.ICaptchaProcessableViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.visible

import timber.log.Timber

abstract class BaseCaptchaProcessInnerFragment<VM : ICaptchaProcessableViewModel<T>, T> : BaseProcessInnerFragment<VM, T>() {
    protected abstract val captcha: ImageView
    protected abstract val captchaLoading: ProgressBar
    protected abstract val captchaContainer: LinearLayout
    protected abstract val captchaCode: FormEditText

    /**
     * Set by the owner; while it is null, tapping the image does nothing.
     */
    var onReloadCaptcha: (() -> Unit)? = null

    @CallSuper
    override fun setupObservers() {
        super.setupObservers()

        captcha.setOnClickListener {
            // The spinner replaces the image before the reload starts; the captcha observer below
            // brings the image back when the next resource arrives.
            onReloadCaptcha?.let {
                captchaLoading.visible()
                captcha.invisible()
                it.invoke()
            }
        }

        // Loading hides the image behind the spinner; on success any typed code is cleared before
        // the new image shows, so an old answer never pairs with a new captcha. Any other resource
        // state hides the spinner and shows the image again so it can be tapped to reload.
        viewModel.captcha.reactOnUi({
            when (it) {
                is Resource.Loading -> {
                    captchaLoading.visible()
                    captcha.invisible()
                }
                is Resource.Success -> {
                    captchaLoading.gone()
                    dropCaptcha()
                    captcha.visible()
                    captcha.setImageBitmap(it.data.image)
                }
                else -> {
                    captchaLoading.gone()
                    captcha.visible()
                }
            }
        }, {
            Timber.e(it)
        })

        // Every edit of the code field goes straight to the view model, so the view model follows
        // the typed text without a submit step.
        captchaCode.textChanges.reactOnUi(viewModel::acceptCaptchaValue)
    }

    fun dropCaptcha() {
        if (isAdded) captchaCode.clearText()
    }

    fun acceptCaptcha(captcha: Resource<CaptchaVO>) {
        viewModel.acceptCaptcha(captcha)
    }

    protected fun acceptCaptchaValue(captchaValue: String) {
        viewModel.acceptCaptchaValue(captchaValue)
    }

    fun showCaptcha() {
        if (isAdded) captchaContainer.visible()
    }

    fun hideCaptcha() {
        if (isAdded) captchaContainer.gone()
    }

}
