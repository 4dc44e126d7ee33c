package ru.zalvovik.mobile.paymentsdk

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import ru.zalvovik.mobile.paymentsdk.internal.ZalvovikPaymentSdkContract
import ru.zalvovik.mobile.paymentsdk.internal.InternalZalvovikPaymentSdk

/**
 * Основной интерфейс платежного SDK
 */
public object ZalvovikPaymentSdk {

    /**
     * Конфигурация сервера, на который будут отправлены транзакции
     */
    public sealed class Server(
        internal val baseUrl: String,
        internal val frontendUrl: String,
    ) {

        /**
         * The API base is the frontend host plus "pcapi/".
         */
        public object DEMO : Server(
            "https://demo.payments.example/pcapi/",
            "https://demo.payments.example/",
        )

        /**
         * Unlike DEMO, the API and the frontend use different hosts here.
         */
        public object PROD : Server(
            "https://pay.payments.example/pcapi/",
            "https://wallet.payments.example/",
        )

        /**
         * URLs are passed on as given with no checks. Keep the same shape as the built-in servers,
         * a base URL and a frontend URL, each ending in a slash.
         */
        public class Custom(
            baseUrl: String,
            frontedUrl: String,
        ) : Server(baseUrl, frontedUrl)
    }

    /**
     * Функция для инициализации Payment SDK.
     *
     * @param context Application для инициализации SDK.
     * @param clientToken Ключ для инициализации SDK.
     * @param paymentSchemeName Кастомная schema для который работает вход в SDK из браузера - например "your_client_key"
     * @param selectedServer Конфигурация сервера, на который отправляются транзакции (по умолчанию [Server.PROD])
     */
    @JvmStatic
    public fun init(
        context: Application,
        clientToken: String,
        paymentSchemeName: String,
        selectedServer: Server = Server.PROD,
    ) {
        // Only the two URLs cross into the internal layer, so DEMO, PROD and Custom are handled
        // identically past this point.
        InternalZalvovikPaymentSdk.init(
            application = context,
            apiKey = clientToken,
            paymentScreenScheme = paymentSchemeName,
            server = InternalZalvovikPaymentSdk.Server(
                baseUrl = selectedServer.baseUrl,
                frontendUrl = selectedServer.frontendUrl,
            )
        )
    }

    /**
     * Данный метод позволяет проверить установлено ли Мир Pay
     */
    @JvmStatic
    public fun isMirPayInstalled(): Boolean {
        // Delegates to the internal SDK. The result reflects the device state at the moment of the
        // call, so check again right before offering Mir Pay.
        return InternalZalvovikPaymentSdk.isMirPayInstalled()
    }

    /**
     * Запуск с помощью Activity.
     * Функция для регистрации [ZalvovikPaymentSdkContract] в [androidx.activity.ComponentActivity.registerForActivityResult].
     *
     * @param activity Activity для регистрации.
     * @param doOnPaymentFinished Функция, вызываемая после завершения работы SDK, на вход подается результат типа [ZalvovikPaymentSdkContract.Result]
     * @return Launcher для вызова Payment SDK.
     */
    @JvmStatic
    public fun createSdkLauncher(
        activity: ComponentActivity,
        doOnPaymentFinished: (result: ZalvovikPaymentSdkContract.Result) -> Unit,
    ): ActivityResultLauncher<ZalvovikPaymentSdkContract.Payment> {
        // Must be called before the activity reaches STARTED, usually as a field initializer or in
        // onCreate. AndroidX throws IllegalStateException for a later registration. Call it once
        // per activity and keep the returned launcher. The callback is delivered again after the
        // activity is recreated.
        return activity.registerForActivityResult(
            ZalvovikPaymentSdkContract(),
            { result -> doOnPaymentFinished.invoke(result) },
        )
    }

    /**
     * Запуск с помощью Fragment.
     * Функция для регистрации [ZalvovikPaymentSdkContract] в [androidx.fragment.app.Fragment.registerForActivityResult].
     *
     * @param fragment Fragment для регистрации.
     * @param doOnPaymentFinished Функция, вызываемая после завершения работы SDK, на вход подается результат типа [ZalvovikPaymentSdkContract.Result]
     * @return Launcher для вызова Payment SDK.
     */
    @JvmStatic
    public fun createSdkLauncher(
        fragment: Fragment,
        doOnPaymentFinished: (result: ZalvovikPaymentSdkContract.Result) -> Unit,
    ): ActivityResultLauncher<ZalvovikPaymentSdkContract.Payment> {
        // Same timing rule as the activity variant: register before the fragment is STARTED,
        // normally during creation. The result arrives through the fragment's host registry.
        return fragment.registerForActivityResult(
            ZalvovikPaymentSdkContract(),
            { result -> doOnPaymentFinished.invoke(result) },
        )
    }

    /**
     * Запуск с помощью Fragment.
     * Функция для регистрации [ZalvovikPaymentSdkContract] в [androidx.fragment.app.Fragment.registerForActivityResult].
     *
     * @param fragment Fragment для регистрации.
     * @param registry кастомый registry
     * @param doOnPaymentFinished Функция, вызываемая после завершения работы SDK, на вход подается результат типа [ZalvovikPaymentSdkContract.Result]
     * @return Launcher для вызова Payment SDK.
     */
    @JvmStatic
    public fun createSdkLauncher(
        fragment: Fragment,
        registry: ActivityResultRegistry,
        doOnPaymentFinished: (result: ZalvovikPaymentSdkContract.Result) -> Unit,
    ): ActivityResultLauncher<ZalvovikPaymentSdkContract.Payment> {
        // The result goes through the supplied registry instead of the host's, so a caller can
        // deliver results itself, for example in tests. The same registration timing applies.
        return fragment.registerForActivityResult(
            ZalvovikPaymentSdkContract(),
            registry,
            { result -> doOnPaymentFinished.invoke(result) },
        )
    }
}
