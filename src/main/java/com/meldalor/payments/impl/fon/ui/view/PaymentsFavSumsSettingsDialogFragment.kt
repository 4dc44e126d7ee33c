/*
 * Dialog fragment for editing favourite sums, with one input container for deposits and one for
 * withdrawals, both held in a ViewFlipper. onCreateView inflates a themed layout and caches its
 * views, and setupUi then fills in labels that depend on a feature flag. setupUi also observes the
 * view model's state and turns taps on the two tabs into selectType calls. Each state emission
 * runs updateState, which highlights the chosen tab, flips to its page, re-initialises that page's
 * container and routes its edits back to onValuesChanged. updateState then styles the limits text
 * according to input validity, and dismissing the dialog calls flushChanges.
 */
package com.meldalor.payments.impl.fon.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModel
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.payments.api.ui.data.PaymentsFavSumsPayload
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.state.FavoriteSumsState
import com.meldalor.payments.impl.fon.ui.viewmodel.IPaymentsFavSumsSettingsViewModel
import com.meldalor.payments.impl.fon.ui.viewmodel.PaymentsFavSumsSettingsState
import com.meldalor.payments.impl.fon.ui.viewmodel.PaymentsFavSumsSettingsViewModel
import com.meldalor.payments.impl.fon.ui.widget.s.FavouriteSumsInputContainer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class PaymentsFavSumsSettingsDialogFragment : Hilt_PaymentsFavSumsSettingsDialogFragment() {

    companion object {
        /**
         * Puts the payload under the "payload" key, the same key PayloadGetter reads from a
         * fragment's arguments.
         */
        fun instantiate(payload: PaymentsFavSumsPayload) = PaymentsFavSumsSettingsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }
    }

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var appMetaInfo: IAppMetaInfo

    @Inject
    lateinit var currencyFactory: ICurrencyFactory

    /**
     * These view references stay null until onCreateView assigns them, and every use goes through
     * ?., so calls made before that do nothing.
     */
    private var depositSums: FavouriteSumsInputContainer? = null
    private var widthdrawalSums: FavouriteSumsInputContainer? = null
    private var viewFlipper: ViewFlipper? = null

    private var depositBtn: TextView? = null
    private var withdrawalBtn: TextView? = null
    private var limitsTv: TextView? = null
    private var favoriteSumsSettingsDescriptionTv: TextView? = null

    /**
     * Names the view model class; the viewModel property used below is not declared in this class.
     */
    override fun getViewModelClass(): KClass<out ViewModel> = PaymentsFavSumsSettingsViewModel::class

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with a ContextThemeWrapper applies AppTheme to this layout whatever
        // theme the host context carries.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.AppTheme))
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val v = themedInflater.inflate(R.layout.f_payments_fav_sums_settings, container, false)

        depositSums = v.findViewById(R.id.depositSums)
        widthdrawalSums = v.findViewById(R.id.withdrawalSums)

        viewFlipper = v.findViewById(R.id.viewFlipper)
        depositBtn = v.findViewById(R.id.deposit_btn)
        withdrawalBtn = v.findViewById(R.id.withdrawal_btn)
        limitsTv = v.findViewById(R.id.limits_tv)
        favoriteSumsSettingsDescriptionTv = v.findViewById(R.id.payments_favorite_sums_settings_description_tv)

        return v
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Each of the three labels takes the "_2" string when useBettingTermsV2 is true and the
        // plain string otherwise.
        depositBtn?.text = when (appFeatures.useBettingTermsV2) {
            true -> resources.getString(R.string.payments_favorite_sums_settings_option_type_deposit_2)
            false -> resources.getString(R.string.payments_favorite_sums_settings_option_type_deposit)
        }

        withdrawalBtn?.text = when (appFeatures.useBettingTermsV2) {
            true -> resources.getString(R.string.payments_favorite_sums_settings_option_type_withdrawal_2)
            false -> resources.getString(R.string.payments_favorite_sums_settings_option_type_withdrawal)
        }

        favoriteSumsSettingsDescriptionTv?.text = when (appFeatures.useBettingTermsV2) {
            true -> resources.getString(R.string.payments_favorite_sums_settings_description_2)
            false -> resources.getString(R.string.payments_favorite_sums_settings_description)
        }

        // Tying the observer to viewLifecycleOwner stops state delivery once the fragment's view
        // lifecycle ends.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            updateState(state)
        }

        depositBtn?.setOnClickListener {
            viewModel.selectType(PaymentsFavSumsPayload.Type.DEPOSIT)
        }

        withdrawalBtn?.setOnClickListener {
            viewModel.selectType(PaymentsFavSumsPayload.Type.WITHDRAWAL)
        }
    }

    private fun updateState(state: PaymentsFavSumsSettingsState) {
        // A tab counts as selected only when state.type equals its type, so the two tabs are never
        // selected together.
        depositBtn?.isSelected = state.type == PaymentsFavSumsPayload.Type.DEPOSIT
        withdrawalBtn?.isSelected = state.type == PaymentsFavSumsPayload.Type.WITHDRAWAL

        when (state.type) {
            PaymentsFavSumsPayload.Type.DEPOSIT -> {
                // Page 0 holds the deposit container and page 1 the withdrawal one; the check
                // skips setting displayedChild when that page is already shown.
                if (viewFlipper?.displayedChild != 0) {
                    viewFlipper?.displayedChild = 0
                }

                // init runs on every emission of the deposit type, so the container is rebuilt
                // from state.favoriteSums and state.initPackVO each time. LengthFilter(13) caps
                // each input at 13 characters.
                depositSums?.init(
                    state.favoriteSums,
                    state.initPackVO,
                    currencyFactory,
                    appMetaInfo,
                    FavoriteSumsState.InputType.VALID,
                    listOf(InputFilter.LengthFilter(13))
                )
                // The lambda captures state.type from this emission. It replaces the previous
                // listener on every update, so edits always report the type that was current when
                // the lambda was set.
                depositSums?.onStateChanged = {
                    viewModel.onValuesChanged(state.type, it)
                }
            }

            PaymentsFavSumsPayload.Type.WITHDRAWAL -> {
                if (viewFlipper?.displayedChild != 1) {
                    viewFlipper?.displayedChild = 1
                }

                // Same setup as the deposit branch, applied to the withdrawal container; only the
                // container on the selected page is re-initialised.
                widthdrawalSums?.init(
                    state.favoriteSums,
                    state.initPackVO,
                    currencyFactory,
                    appMetaInfo,
                    FavoriteSumsState.InputType.VALID,
                    listOf(InputFilter.LengthFilter(13))
                )
                widthdrawalSums?.onStateChanged = {
                    viewModel.onValuesChanged(state.type, it)
                }
            }
        }

        // INITIAL and VALID share the regular grey style, while INVALID switches to the medium
        // negative-accent style. Every branch passes state.info to setTextOrMakeGone.
        when (state.inputType) {
            PaymentsFavSumsSettingsState.InputType.INITIAL -> {
                limitsTv?.let {
                    TextViewCompat.setTextAppearance(it, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60)
                    it.setTextOrMakeGone(state.info)
                }
            }

            PaymentsFavSumsSettingsState.InputType.VALID -> {
                limitsTv?.let {
                    TextViewCompat.setTextAppearance(it, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60)
                    it.setTextOrMakeGone(state.info)
                }
            }

            PaymentsFavSumsSettingsState.InputType.INVALID -> {
                limitsTv?.let {
                    TextViewCompat.setTextAppearance(it, R.style.Widget_Betting_Text_Medium_12_ColorAccentNegative_100)
                    it.setTextOrMakeGone(state.info)
                }
            }
        }
    }

    /**
     * flushChanges runs after the base dismissal handling, so it is called on every dismissal,
     * whatever closed the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        viewModel.flushChanges()
    }
}
