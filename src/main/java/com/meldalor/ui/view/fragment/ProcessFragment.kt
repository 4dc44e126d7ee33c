/*
 * Base for the process screens. It marks SIGN_UP as the navigator's current item and shows loading
 * once the view is set up. It also loads captchas on behalf of inner captcha fragments.
 * loadCaptcha maps the fetched captcha to a CaptchaVO, gives it to the inner fragment as an active
 * success, and then asks that fragment to show it. Any failure is logged and shown as an error
 * dialog. Subclasses choose the view model type.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.View

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.ui.view.activity.BaseActivity
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel

import timber.log.Timber

abstract class ProcessFragment<VM : IBaseHandleProcessViewModel> : BaseProcessFragment<VM>(),
    INavigatorView.Child {

    protected var meldalorCardID: String? = null

    override val isAccessedForSignedUser: Boolean = false

    /**
     * Read on every access. It throws NullPointerException when baseActivity is null and
     * ClassCastException when that activity is not an INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity: BaseActivity<*> = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        with(navigatorView) {
            item = NavigatorItemVO(INavigatorView.Item.SIGN_UP)
        }

        // Loading is shown after the base setup and the navigator update; hiding it is left to
        // subclasses.
        showLoading()
    }

    override fun setupObservers() {
        // do nothing
    }

    internal fun loadCaptcha(fetcher: AbstractProcessHandle.CaptchaFetcher, fragment: BaseCaptchaProcessInnerFragment<*, *>) {
        // map converts each fetched captcha to a CaptchaVO before it reaches the UI callback.
        val captcha = fetcher.fetch().map { CaptchaVO.fromCaptcha(it) }

        captcha.reactOnUi(
            {
                // The captcha is handed over before showCaptcha, so the fragment already holds it
                // when asked to display it.
                fragment.acceptCaptcha(Resource.Success(it, Resource.Source.ACTIVE))
                fragment.showCaptcha()
            },
                { Timber.e(it); it.printStackTrace(); dialogFactory.create(DialogAttributes.fromError(baseActivity, ErrorData.fromException(it))).show() }
        )
    }

    enum class Type {
        BY_CARD, BY_QIWI, BY_REMOTE, SUPER
    }
}
