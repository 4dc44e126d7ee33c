package ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import ru.zalvovik.mobile.paymentsdk.internal.AuthResult
import ru.zalvovik.mobile.paymentsdk.internal.BankAccountFragmentFactory
import ru.zalvovik.mobile.paymentsdk.internal.PaymentNavigator
import ru.zalvovik.mobile.paymentsdk.internal.ServiceLocator2
import ru.zalvovik.mobile.paymentsdk.internal.SheetEffect
import ru.zalvovik.mobile.paymentsdk.internal.SplashParams
import ru.zalvovik.mobile.paymentsdk.internal.ZalvovikPaymentSdkContract

/**
 * Hosts the screens of one payment. The payment id and the launch config come from the intent;
 * the session id is made once per payment and survives recreation.
 */
internal open class RootActivity : AppCompatActivity() {

    val paymentId: String
        get() = intent.getStringExtra(EXTRA_PAYMENT_ID).orEmpty()

    val config: ZalvovikPaymentSdkContract.Payment.Config
        get() = intent.getParcelableExtra(EXTRA_CONFIG) ?: ZalvovikPaymentSdkContract.Payment.Config.DEFAULT

    lateinit var sessionId: String
        private set

    private val navigator = PaymentNavigator(this, CONTAINER_ID)

    private val router get() = ServiceLocator2.createLocator().networkApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionId = savedInstanceState?.getString(STATE_SESSION_ID) ?: UUID.randomUUID().toString()
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        // Every payment starts on the splash, as a sheet in bottom-sheet mode; a recreated activity
        // gets its screens back from the fragment manager.
        if (savedInstanceState == null) {
            val params = SplashParams(AuthResult.AuthSkipped.instance)
            if (config.isBottomSheetMode) router.navigate(SheetEffect(params)) else router.newRootScreen(BankAccountFragmentFactory(params))
        }
    }

    /**
     * The screens' router queues its commands while no navigator is bound, so none runs after the
     * state is saved.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        router.bindNavigator(navigator)
    }

    override fun onPause() {
        router.unbind()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SESSION_ID, sessionId)
    }

    companion object {
        const val EXTRA_PAYMENT_ID = "payment_id"
        const val EXTRA_CONFIG = "payment_config"
        private const val STATE_SESSION_ID = "session_id"

        /** The id of the view that the screens are shown in. */
        const val CONTAINER_ID = android.R.id.content + 1

        fun buildIntent(
            context: Context,
            paymentId: String,
            config: ZalvovikPaymentSdkContract.Payment.Config?,
        ): Intent = Intent(context, RootActivity::class.java)
            .putExtra(EXTRA_PAYMENT_ID, paymentId)
            .putExtra(EXTRA_CONFIG, config ?: ZalvovikPaymentSdkContract.Payment.Config.DEFAULT)
    }
}
