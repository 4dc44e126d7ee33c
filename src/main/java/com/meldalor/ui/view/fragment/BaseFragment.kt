package com.meldalor.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.meldalor.core.ui.view.fragment.base.RxFragment
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.IRouter
import com.meldalor.navigation.domain.IIntentHandler
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.activity.BaseActivity
import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.utils.react
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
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
    lateinit var dialogFactory: IDialogFactory

    @Inject
    lateinit var typefaceFactory: TypefaceFactory

    @Inject
    lateinit var userController: IUserController

    @Inject
    lateinit var sessionWatcher: ISessionController.Watcher

    @Inject
    lateinit var profileWatcher: IProfileController.Watcher

    @Inject
    lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Lazy, so the scope provider is only created when first used, after the fragment exists.
     */
    protected val scopeProvider by lazy { AndroidLifecycleScopeProvider.from(this) }

    /**
     * The activity that holds the screen; it is one of the app's [BaseActivity].
     */
    val baseActivity: BaseActivity<*>
        get() = requireActivity() as BaseActivity<*>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupOnCreateObservers(destroyDisposables)
    }

    /**
     * Subscriptions made once per fragment instance; they end when the fragment is destroyed.
     */
    protected open fun setupOnCreateObservers(disposables: CompositeDisposable) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        wrapUI(createUi(inflater, container, savedInstanceState), toolbarParams(), null)

    /**
     * Puts the screen's view under a toolbar made from [toolbarParams] (title, menu); without params
     * the view is returned as it is. [wrapToolbar] gets the toolbar before the frame is returned.
     */
    open fun wrapUI(view: View, toolbarParams: ToolbarParams?, wrapToolbar: ((Toolbar) -> Unit)?): View {
        if (toolbarParams == null) return view
        val context = view.context
        val toolbar = Toolbar(context)
        toolbarParams.title.observe(viewLifecycleOwner) { toolbar.title = it.get(context) }
        toolbarParams.menuId?.let { toolbar.inflateMenu(it) }
        toolbarParams.onMenuItemClick?.let { onClick -> toolbar.setOnMenuItemClickListener { onClick(it); true } }
        wrapToolbar?.invoke(toolbar)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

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

    /**
     * The one-callback form the screens call with a trailing lambda (RxFragment's form would take the
     * lambda as onComplete).
     */
    protected fun <T : Any> Observable<T>.react(onNext: (T) -> Unit): Disposable = react(onNext, null, null)

    /**
     * The forms the screens' lifted listeners call from outside the fragment: the subscription is
     * observed on the main thread and ends with the fragment's view, as RxFragment's reactOnUi does.
     */
    fun <T : Any> reactOnUi(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        observable.reactOnUi(onNext, null, null)

    @JvmName("reactOnUiCompletable")
    fun reactOnUi(completable: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit): Disposable =
        completable.reactOnUi(onComplete, onError)

    /**
     * reactOnUiPermanent with an error callback: observed on the main thread, kept until the fragment
     * is destroyed.
     */
    protected fun <T : Any> Observable<T>.reactOnUiPermanent(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        observeOn(AndroidSchedulers.mainThread()).react(destroyDisposables, onNext, onError)

}
