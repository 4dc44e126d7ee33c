/*
 * Shows a bottom-sheet loader whose text follows PaymentFlowStore state, and turns callbacks into
 * Intent2 values. Its controller is built lazily from the host RootActivity's paymentId and the
 * INITIAL_PARAMS argument, so it is usable only once the fragment is attached. A Mir Pay result, a
 * matching activity result and dialog cancellation each dispatch an intent.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.databinding.CpFragmentSplashBottomSheetBinding
import ru.zalvovik.mobile.paymentsdk.internal.PaymentFlowStore.Intent2
import ru.zalvovik.mobile.paymentsdk.internal.PaymentFlowStore.State
import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity

internal class SplashBottomSheetFragment : BaseMviBottomSheetFragment<State, PaymentFlowStore.Intent2, ContentView>(), ContentView,
    LauncherProvider {

    override fun createPresenter() = binder

    /**
     * Throws if the host is not a RootActivity or if the INITIAL_PARAMS argument is absent.
     */
    private val params by lazy {
        PaymentComponent2.from(
            (requireActivity() as RootActivity).paymentId, requireArguments().getParcelable(BUNDLE_INITIAL_PARAMS)!!, config
        )
    }
    private val binding by viewBinding(CpFragmentSplashBottomSheetBinding::bind)
    private val binder by viewModelDelegate { params.createController() }

    /**
     * Registered at construction, as AndroidX requires before the fragment is created; each result
     * becomes a MirPayResultReceived intent.
     */
    private val paymentLauncher = registerForActivityResult(MirPayResultContract()) {
        dispatchEvent(Intent2.MirPayResultReceived(it))
    }

    /**
     * Only the key mirPayLauncher yields a launcher and other keys give null; the unchecked cast
     * leaves matching Input to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <Input> getLauncher(key: String): ActivityResultLauncher<Input>? {
        return when (key) {
            "mirPayLauncher" -> paymentLauncher as ActivityResultLauncher<Input>
            else -> null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 9402 with RESULT_OK triggers a refresh; other codes and cancelled
        // results are ignored.
        if (requestCode == 9402 && resultCode == Activity.RESULT_OK) {
            dispatchEvent(Intent2.Refresh)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CancelableBottomSheetDialog(requireContext(), theme) { dispatchEvent(Intent2.Close) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cp_fragment_splash_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding waits until the view exists, because render reads the view binding.
        binder.bindView(this)
    }

    override fun render(model: State) {
        binding.loaderText.setTextFromResource(model.loadingText)
    }

    companion object {
        private const val BUNDLE_INITIAL_PARAMS = "INITIAL_PARAMS"
    }

}
