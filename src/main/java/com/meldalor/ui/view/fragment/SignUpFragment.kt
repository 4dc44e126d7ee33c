/*
 * Abstract base for sign-up fragments, which requires the host activity to implement
 * INavigatorView. On setup it marks the navigator item as SIGN_UP and shows loading. loadCaptcha
 * fetches a captcha, maps it to CaptchaVO, hands it to an inner step fragment and shows it. If the
 * fetch fails, it logs the error and opens an error dialog.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.View

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.activity.BaseActivity
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel

import timber.log.Timber

abstract class SignUpFragment : BaseProcessFragment<IBaseHandleProcessViewModel>(), INavigatorView.Child {

	internal var meldalorCardID: String? = null
	override var isAccessedForSignedUser: Boolean = false

	enum class Type {
		BY_CARD, BY_QIWI, BY_REMOTE, SUPER
	}

	// The hosting activity has to implement INavigatorView
	override val navigatorView: INavigatorView
		get() {
			// Throws NullPointerException when the fragment has no BaseActivity, for example
			// before it is attached.
			val activity: BaseActivity<*> = baseActivity
				?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
			// The safe cast lets the thrown ClassCastException name both the expected interface
			// and the actual activity class.
			return activity as? INavigatorView
				?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
		}

	override fun toolbarParams() = ToolbarParams(getString(R.string.section_sign_up))

	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		super.setupUi(view, savedInstanceState)
		// This reads navigatorView, so setupUi throws when the host activity does not implement
		// INavigatorView.
		navigatorView.item = NavigatorItemVO(INavigatorView.Item.SIGN_UP)
		showLoading()
	}

	internal fun loadCaptcha(fetcher: AbstractProcessHandle.CaptchaFetcher, fragment: BaseCaptchaProcessInnerFragment<*, *>) {
		fetcher.fetch()
				.map(CaptchaVO.Companion::fromCaptcha).reactOnUi(
			{ captcha ->
				fragment.acceptCaptcha(Resource.Success(captcha, Resource.Source.ACTIVE))
				// The captcha is accepted before showCaptcha, so the fragment already holds the
				// data when asked to display it.
				fragment.showCaptcha()
			},
			{
				Timber.e(it)
				it.printStackTrace()
				// The exception is wrapped in ErrorData and turned into dialog attributes using
				// the host activity.
				dialogFactory.create(DialogAttributes.fromError(baseActivity, ErrorData.fromException(it))).show()
			}
		)
	}

	/**
	 * The body is empty and super.setupObservers is not called, so no base observers are
	 * registered at this level.
	 */
	override fun setupObservers() {}
}
