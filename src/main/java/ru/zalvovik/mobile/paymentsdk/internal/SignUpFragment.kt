/*
 * Hosts the sign-up screen as a fragment. It lazily assembles its dependencies from the
 * INITIAL_PARAMS argument and shared registries into one FeatureStoreModule. The binder built from
 * that module registers the sign-up store with the state keeper and wraps it in a presenter.
 * onViewCreated creates the view and binds it to the binder twice, once for a start–stop lifetime
 * and once for a create–destroy lifetime.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class SignUpFragment : PaymentFragment2<PaymentSummaryView>(R.layout.cp_fragment_signup) {

    /**
     * Built on first access, which needs arguments with a non-null INITIAL_PARAMS; without it, the
     * !! throws NullPointerException. Payment-scoped services are keyed by params.paymentId.
     */
    private val presenterLazy = lazy {
        val params = requireArguments().getParcelable<SignUpParams>(
            "INITIAL_PARAMS",
        )!!

        val signUpServices = SingletonComponentRegistry.getOrCreate(
            RegistrationServices::class.java,
            PaymentRouterFactory,
        )

        val componentRegistry = PaymentComponent4.createComponent()

        val appComponent = AppComponent2.get()
        val paymentApi = ServiceLocator2.createLocator()
        val apiProvider = SingletonComponentRegistry.getOrCreate(
            ApiProvider2::class.java,
            StoreProvider2,
        )

        val paymentComponent = PaymentComponentRegistry.getOrCreate(
                params.paymentId,
                ServiceProvider::class.java,
                ApiServiceFactory2,
            )

        FeatureStoreModule(
            config = params,
            resources = signUpServices,
            loggerFactoryProvider = componentRegistry,
            appDependencies = appComponent,
            apiProvider = paymentApi,
            offerApi = apiProvider,
            sessionFactory = paymentComponent,
        )
    }

    val viewStateLazy = lazy {
        presenterLazy.value.loggerLazy.value
    }

    /**
     * The store is registered with the state keeper under sign_up_state before the presenter wraps
     * it.
     */
    private val binder by viewModelDelegate {
        presenterLazy.value.run {
            val storeFactory = storeLazy.value
            val store = SignUpStoreImpl(storeFactory)
            storeFactory.stateKeeper.registerStore(store, "sign_up_state", StoreInitialState)
            PaymentSummaryPresenter(
                appDependencies.timerSource,
                store,
                apiProvider.networkApi,
            )
        }
    }

    private val binding by viewBinding(SignUpBindingFactory)

    /**
     * Assigned in onViewCreated. onActivityResult and the back action read it, so they must not
     * run before then, or UninitializedPropertyAccessException is thrown.
     */
    private lateinit var signUpView : PaymentSummaryView

    override fun createStore() = binder

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 3 shows progress only on RESULT_OK and ignores any other result. Every
            // other request code goes to the superclass.
            3 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> signUpView.showProgress()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        // Added on each onStart. The action hides the progress that a successful result showed.
        addBackAction {
            signUpView.hideProgress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signUpView = SignUpViewImpl(
            binding = ::binding,
            loggerFactory = viewStateLazy.value,
        )

        val signUpBinder = binder
        // START_STOP keeps the view and store connected only while the binder's lifecycle is
        // started, dispatching on timerSource.main.
        bind(
            signUpBinder.lazyLifecycle,
            BinderLifecycleMode.START_STOP,
            presenterLazy.value.appDependencies.timerSource.main,
            StoreBindingsConfigurer(signUpBinder, signUpView, this),
        )

        // CREATE_DESTROY keeps the events binding active from creation to destruction of the
        // binder's lifecycle.
        bind(
            signUpBinder.lazyLifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            presenterLazy.value.appDependencies.timerSource.main,
            BindEventsLambda(signUpView, signUpBinder),
        )
    }

    companion object
}
