/*
 * Shows a full-screen dialog where the user edits bet-change and favorite-stake settings through
 * the view model. createUi inflates the layout and binds the lateinit views, and setupUi builds
 * the favorite-stake inputs. setupUi also fills every control from the view model and wires
 * listeners that write each change into currentBetChangeSettings or currentFavoriteBetsSettings.
 * Save copies the fast-bet stake and clamped favorite stakes into the view model, saves both
 * settings objects and dismisses. setupObservers reacts to bet restriction and to fast-bet input
 * validation, and iterates favoriteBetEts, so it covers only the inputs setupUi had already
 * created.
 */
package com.meldalor.ui.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.SwitchCompat
import android.widget.CompoundButton
import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.R
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.MoneyInput
import com.meldalor.ui.viewmodel.contract.IBetSettingsViewModel
import com.meldalor.utils.batch
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import java.math.BigDecimal
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.space
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class BetChangeSettingsDialogFragment : BaseDialogFragment<IBetSettingsViewModel>(), INavigatorView.Child {
    /**
     * Holds the favorite-stake inputs in creation order, so index i matches stakes[i]; the save
     * handler relies on this order when mapping amounts back into
     * currentFavoriteBetsSettings.stakes.
     */
    private val favoriteBetEts = arrayListOf<MoneyInput>()
    internal lateinit var settingsFastBetSwitch: SwitchCompat
    internal lateinit var settingsFastBetMoneyInput: MoneyInput
    private lateinit var settingsFavoriteBetsSwitch: SwitchCompat
    internal lateinit var settingsFavoriteBetsLinear: LinearLayout
    private lateinit var doNotAcceptBtn: RadioButton
    private lateinit var acceptBtn: RadioButton
    private lateinit var settingsHandAndTotalSwitcher: RadioGroup
    private lateinit var noneBtn: RadioButton
    private lateinit var upBtn: RadioButton
    private lateinit var allBtn: RadioButton
    private lateinit var settingsChangesTypeSwitcher: RadioGroup
    private lateinit var headingTv: TextView
    private lateinit var cancelBtn: Button
    internal lateinit var saveBtn: Button
    /**
     * Looked up on every access from the fragment's view; view!! throws if the view is not created
     * or already destroyed.
     */
    private val fastBetRestrictedContainer: LinearLayout
        get() = view!!.findViewById(R.id.f_bet_settings_blocked_fast_bet_container)

    private val goToSupportBtn: TextView
        get() = view!!.findViewById(R.id.f_bet_settings_go_to_support)

    /**
     * Removes the dialog title before the layout is inflated and binds every lateinit view field
     * that setupUi and setupObservers later read. The root is inflated with a null parent; onStart
     * sizes the window instead.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = dialog
        dialog!!.window.requestFeature(Window.FEATURE_NO_TITLE)
        val v = inflater.inflate(R.layout.f_bet_settings, null)
        settingsFastBetSwitch = v.findViewById<View>(R.id.f_bet_settings_fast_bet) as SwitchCompat
        settingsFastBetMoneyInput = v.findViewById<View>(R.id.f_bet_settings_fast_bet_money_input) as MoneyInput
        settingsFavoriteBetsSwitch = v.findViewById<View>(R.id.f_bet_settings_favorite_bets) as SwitchCompat
        settingsFavoriteBetsLinear = v.findViewById<View>(R.id.f_bet_settings_favorite_bets_grid) as LinearLayout
        doNotAcceptBtn = v.findViewById(R.id.f_bet_settings_hand_and_total_changes_do_not_accept)
        acceptBtn = v.findViewById(R.id.f_bet_settings_hand_and_total_changes_accept)
        settingsHandAndTotalSwitcher = v.findViewById(R.id.f_bet_settings_hand_and_total_changes)
        noneBtn = v.findViewById(R.id.f_bet_settings_changes_type_none)
        upBtn = v.findViewById(R.id.f_bet_settings_changes_type_up)
        allBtn = v.findViewById(R.id.f_bet_settings_changes_type_all)
        settingsChangesTypeSwitcher = v.findViewById(R.id.f_bet_settings_changes_type)
        return v
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Favorite bet stakes are laid out in rows of three, padded with a space
        UI {
            verticalLayout {
                // batch(3) splits the stakes into rows; with 7 stakes the rows hold 3, 3 and 1
                // inputs.
                viewModel.currentFavoriteBetsSettings.stakes.asSequence()
                        .batch(3)
                        .forEach { row ->
                            linearLayout {
                                row.forEach { stake ->
                                    ankoView({ MoneyInput(it) }, 0) {
                                        amount = stake
                                        favoriteBetEts.add(this)
                                    }.lparams(dip(0), wrapContent, 1f) {
                                        marginEnd = dip(11)
                                    }
                                }
                                // A short row gets one weighted space: with 2 inputs all three
                                // cells take a third of the width, while a single input shares the
                                // row half and half with the space.
                                if (row.size < 3) {
                                    space {
                                    }.lparams(dip(0), dip(0), 1f) {
                                        marginEnd = dip(11)
                                    }
                                }

                            }.lparams(matchParent, wrapContent)

                        }

            }.let {
                // The whole vertical layout is added as one child of the favorites container,
                // which the favorites switch shows or hides.
                settingsFavoriteBetsLinear.addView(it, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        }
        // Runs after the layout block, once every input exists, giving each a range of 30 to 1E8
        // in DEFAULT_CURRENCY.
        favoriteBetEts.forEach {
            it.setLimits(LimitsVO(BigDecimal(30.0), BigDecimal(1E8), DEFAULT_CURRENCY))
        }


        // The listener is attached before check(), so the initial selection can also push the
        // saved value into currentBetChangeSettings.
        settingsHandAndTotalSwitcher.setOnCheckedChangeListener { group, checkedId ->
            viewModel.currentBetChangeSettings.applyHandTotalChanges(checkedId == R.id.f_bet_settings_hand_and_total_changes_accept)
        }
        if (viewModel.savedBetChangeSettings.isApplyHandTotalChanges) {
            settingsHandAndTotalSwitcher.check(R.id.f_bet_settings_hand_and_total_changes_accept)
        } else {
            settingsHandAndTotalSwitcher.check(R.id.f_bet_settings_hand_and_total_changes_do_not_accept)
        }


        // Any id other than the three buttons throws; a cleared group reporting -1 would hit this
        // branch.
        settingsChangesTypeSwitcher.setOnCheckedChangeListener { group, checkedId ->
            viewModel.currentBetChangeSettings.applyChangesType(when (checkedId) {
                R.id.f_bet_settings_changes_type_all -> BetChangeSettings.ApplyChangesType.ALL
                R.id.f_bet_settings_changes_type_none -> BetChangeSettings.ApplyChangesType.NONE
                R.id.f_bet_settings_changes_type_up -> BetChangeSettings.ApplyChangesType.UP
                else -> throw IllegalStateException("Unsupported checked state")
            })
        }

        val currentType = viewModel.savedBetChangeSettings.applyChangesType
        // Same order as above: the listener already exists, so selecting the saved type also sets
        // it in the current settings.
        when (currentType) {
            BetChangeSettings.ApplyChangesType.NONE -> settingsChangesTypeSwitcher.check(R.id.f_bet_settings_changes_type_none)
            BetChangeSettings.ApplyChangesType.UP -> settingsChangesTypeSwitcher.check(R.id.f_bet_settings_changes_type_up)
            BetChangeSettings.ApplyChangesType.ALL -> settingsChangesTypeSwitcher.check(R.id.f_bet_settings_changes_type_all)
        }

        // Unlike the radio groups, the switch state is set before its listener is attached, so
        // this initial value is not written back to currentBetChangeSettings.
        settingsFastBetSwitch.isChecked = viewModel.savedBetChangeSettings.isFastBetEnabled
        if (settingsFastBetSwitch.isChecked) settingsFastBetMoneyInput.visible()
        else settingsFastBetMoneyInput.gone()


        settingsFastBetSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            if (isChecked) settingsFastBetMoneyInput.visible()
            else settingsFastBetMoneyInput.gone()
            viewModel.currentBetChangeSettings.fastBetEnabled(isChecked)
        }
        settingsFastBetMoneyInput.amount = viewModel.savedBetChangeSettings.fastBetStake
        // The observer in setupObservers does nothing while these limits are null.
        settingsFastBetMoneyInput.limits = viewModel.fastBetLimits

        // Read from currentFavoriteBetsSettings, not from a saved copy, so unsaved edits held by
        // the view model show up here.
        settingsFavoriteBetsSwitch.isChecked =
                viewModel.currentFavoriteBetsSettings.isFavoriteBetsOn
        if (settingsFavoriteBetsSwitch.isChecked) settingsFavoriteBetsLinear.visible()
        else settingsFavoriteBetsLinear.gone()

        settingsFavoriteBetsSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            if (isChecked) settingsFavoriteBetsLinear.visible()
            else settingsFavoriteBetsLinear.gone()
            viewModel.currentFavoriteBetsSettings.isFavoriteBetsOn = isChecked
        }

        headingTv = view.findViewById(R.id.f_bet_settings_heading)
        headingTv.typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        cancelBtn = view.findViewById(R.id.f_bet_settings_cancel)
        cancelBtn.typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        cancelBtn.setOnClickListener { dismiss() }
        saveBtn = view.findViewById(R.id.f_bet_settings_save)
        saveBtn.typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        // Order matters: the fast-bet stake is copied only while the switch is enabled, bet-change
        // settings are saved before favorites, and favorite amounts are clamped to 30..15000
        // first, so 20000 becomes 15000, 10 becomes 30 and 500 stays.
        saveBtn.setOnClickListener {
            if (settingsFastBetSwitch.isEnabled) viewModel.currentBetChangeSettings.fastBetStake(settingsFastBetMoneyInput.amount)
            viewModel.saveCurrentBetChangeSettings()
            viewModel.currentFavoriteBetsSettings.stakes =
                    favoriteBetEts.map {
                        when {
                            it.amount > 15000.0 -> 15000.0
                            it.amount < 30.0 -> 30.0
                            else -> it.amount
                        }
                    }
            viewModel.saveFavoriteBetsSettings()
            dismiss()
        }
        // The underlined link opens the chat with false and then closes this dialog.
        goToSupportBtn.paint.isUnderlineText = true
        goToSupportBtn.setOnClickListener {
            navigatorView.showChat(false)
            dismiss()
        }
    }

    override fun setupObservers() {
        // When restricted, fast bet is turned off in the current settings and the switch is
        // disabled, but its checked state is left as is; lifting the restriction re-enables the
        // switch without restoring fastBetEnabled.
        viewModel.isBetRestricted.reactOnUi({ isRestricted ->
            if (isRestricted) {
                viewModel.currentBetChangeSettings.fastBetEnabled(false)
                settingsFastBetSwitch.isEnabled = false
                fastBetRestrictedContainer.visible()
            } else {
                settingsFastBetSwitch.isEnabled = true
                fastBetRestrictedContainer.gone()
            }
        }, BetChangeSettingsDialogFragmentSetupObserversClosure2)

        // Save is enabled only while the fast-bet amount passes validation. On success the hint
        // shows the formatted limits. On failure the hint turns red, and the min message takes
        // precedence over the max message. A null bound is formatted as 0.0. If validation fails
        // with both flags satisfied, only the colour changes.
        settingsFastBetMoneyInput.data.reactOnUi { inputData ->
            settingsFastBetMoneyInput.limits?.let { limits ->
                saveBtn.isEnabled = inputData.validation.isSatisfied
                if (inputData.validation.isSatisfied) {
                    settingsFastBetMoneyInput.hintTextColor = ContextCompat.getColor(baseActivity!!, R.color.semitransparent_black)
                    settingsFastBetMoneyInput.hintText = viewModel.currencyFormatter.format(
                                    limits
                            )
                } else {
                    settingsFastBetMoneyInput.hintTextColor = ContextCompat.getColor(baseActivity!!, R.color.notification_error)
                    when {
                        !inputData.validation.isMinSatisfied -> settingsFastBetMoneyInput.setHintText(baseActivity!!.getString(R.string.warning_bet_under_min_limit,
                                viewModel.currencyFormatter.format(limits.min?.toDouble() ?: 0.0, limits.currency)))
                        !inputData.validation.isMaxSatisfied -> settingsFastBetMoneyInput.setHintText(baseActivity!!.getString(R.string.warning_bet_over_max_limit,
                                viewModel.currencyFormatter.format(limits.max?.toDouble() ?: 0.0, limits.currency)))
                    }
                }
            }
        }


        // Each favorite input gets its own handler built from that input, and its data passes a
        // distinctUntilChanged filter before reaching it.
        favoriteBetEts.forEach { favoriteBetEt ->
            favoriteBetEt.data
                    .distinctUntilChanged(BetChangeSettingsDialogFragmentSetupObserversClosure4x1)
                    .reactOnUi(BetChangeSettingsDialogFragmentSetupObserversClosure4x2(favoriteBetEt))
        }
    }

    /**
     * Resolved from the hosting activity on each access: throws NullPointerException when the
     * fragment is detached and ClassCastException when the activity does not implement
     * INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val baseActivity = baseActivity
                    ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return baseActivity as? INavigatorView
                    ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${baseActivity.javaClass.canonicalName}")
        }


    companion object {
        /**
         * Creates the fragment without an arguments bundle; all state comes from the view model.
         */
        fun instantiate(): BetChangeSettingsDialogFragment {
            return BetChangeSettingsDialogFragment()
        }
    }

    /**
     * Runs on every start after super.onStart(), stretching the dialog window to fill the screen
     * in both directions.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


}
