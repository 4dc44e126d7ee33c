package com.meldalor.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.RxFragment
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.ui.view.activity.BaseActivity
import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.utils.react
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Base of the screens on a view model that dagger-android injects: the view is made in [createUi]
 * and wired in [setupUi]; [setupObservers] subscribes on every start, and what it subscribes lasts
 * until the next stop.
 *
 * @param VM the view model of the screen
 */
abstract class BaseFragment<VM : IViewModel> : RxFragment() {

    @Inject
    lateinit var viewModel: VM

    @Inject
    protected lateinit var dialogFactory: IDialogFactory

    @Inject
    lateinit var typefaceFactory: TypefaceFactory

    @Inject
    lateinit var userController: IUserController

    /**
     * The activity that holds the screen; it is one of the app's [BaseActivity].
     */
    val baseActivity: BaseActivity<*>
        get() = requireActivity() as BaseActivity<*>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createUi(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        setupObservers()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroy()
    }

    protected abstract fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    protected open fun setupUi(view: View, savedInstanceState: Bundle?) {}

    /**
     * Called on every start.
     */
    protected open fun setupObservers() {}

    /**
     * Whether the screen may be shown to a user who is not signed in.
     */
    open val isAccessedForAnonymousUser: Boolean = true

    /**
     * Whether the screen may be shown to a signed-in user.
     */
    open val isAccessedForSignedUser: Boolean = true

    /**
     * The params of the screen's toolbar; null for a screen without one.
     */
    open fun toolbarParams(): ToolbarParams? = null

    /**
     * Called when the user presses BACK.
     * @return true, if the event was handled
     */
    open fun handleBackPressed(): Boolean = false

}
