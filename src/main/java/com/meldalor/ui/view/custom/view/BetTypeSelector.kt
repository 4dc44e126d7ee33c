/*
 * A horizontal selector with three bet-type tabs (single, express and system), where tapping a tab
 * assigns betType. The betType setter publishes the new type, widens the chosen tab, collapses the
 * others and calls toggleLabels. toggleLabels shows either the express coefficient or the system
 * value and emits matching SystemBetProperties. The system choice comes from a cached
 * AlertDialog.Builder listing "k/total" options, and confirming a choice updates the label and
 * systemBetRelay. updateSystemUpperLimit is the only place that discards that builder, so a new
 * total is picked up on the next tap.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import com.meldalor.R
import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.ui.view.custom.view.base.BaseRxLayout
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.jetbrains.anko.textColor
import java.util.Locale

class BetTypeSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0) : BaseRxLayout(context, attrs, defStyleAttr) {

    enum class BetType {
        SINGLE,
        EXPRESS,
        SYSTEM
    }

    /**
     * Committed system choice; innerSelectedSystem holds the dialog's pending pick until OK copies
     * it back, so Cancel leaves this unchanged.
     */
    var selectedSystem: Int = 2
    var innerSelectedSystem: Int = selectedSystem
    /**
     * With the default of 2 the option list is empty, because 2 until 2 yields nothing.
     */
    var totalSystem: Int = 2
    private var systemDialog: AlertDialog.Builder? = null
    val coefficientRelay: PublishRelay<Double> = PublishRelay.create<Double>()
    private val expressCoefficientLabel: TextView
        get() = findViewById(R.id.express_btn_coefficient)
    private val systemValue: TextView
        get() = findViewById(R.id.system_btn_value)
    /**
     * Being a BehaviorRelay, it replays the last properties to new subscribers; single and express
     * emit SystemBetProperties.empty().
     */
    val systemBetRelay: BehaviorRelay<SystemBetProperties> = BehaviorRelay.create<SystemBetProperties>()
    val system: Observable<SystemBetProperties>
        get() = systemBetRelay
    private val betTypeRelay: BehaviorRelay<BetType> = BehaviorRelay.create<BetType>()
    val betTypeObservable: Observable<BetType> = betTypeRelay
    /**
     * The initializer does not run the setter, so betTypeRelay holds no value until the first
     * select or tap.
     */
    var betType: BetType = BetType.SINGLE
        set(value) {
            field = value
            betTypeRelay.accept(value)
            // The loop edits all three tabs in one pass. The selected tab gets weight 1 with
            // MATCH_PARENT to take the leftover width, and the rest get weight 0 and WRAP_CONTENT.
            views.forEach { view ->
                if (view.viewType == value) {
                    view.label.visible()
                    view.container.updateLayoutParams<LinearLayout.LayoutParams> {
                        weight = 1f
                        width = LinearLayout.LayoutParams.MATCH_PARENT
                    }
                    view.text.textColor = ContextCompat.getColor(context, R.color.black)
                    // toggleLabels runs only for the selected tab, after that tab's label is made
                    // visible.
                    toggleLabels(view)
                } else {
                    view.container.updateLayoutParams<LinearLayout.LayoutParams> {
                        weight = 0f
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                    view.label.invisible()
                    view.text.textColor = ContextCompat.getColor(context, R.color.black)
                }
            }
        }
    private var buttonsColorResId = R.color.text

    /**
     * Tabs are found by linear search on viewType, so the set never relies on hashing the mutable
     * locked field.
     */
    private data class Tab(val viewType: BetType, var container: View, var label: View, var text: TextView, var locked: Boolean = false)

    private var views: HashSet<Tab>
    private var systemOptions = listOf<String>()

    fun select(view: BetType) {
        betType = view
    }

    fun unlock(view: BetType) {
        // An unknown type is ignored. Locking affects only label visibility in toggleLabels, and
        // the click listener still selects a locked tab.
        views.find { it.viewType == view }?.let {
            it.locked = false
            toggleLabels(it)
        }
    }

    fun lock(view: BetType) {
        views.find { it.viewType == view }?.let {
            it.locked = true
            toggleLabels(it)
        }
    }

    /**
     * The cast is unchecked, and assigning layoutParams back makes the view apply the edited
     * values.
     */
    private inline fun <reified LP : ViewGroup.LayoutParams> View.updateLayoutParams(block: LP.() -> Unit) {
        val params = layoutParams as LP
        params.block()
        layoutParams = params
    }

    private fun createOrGetSystemDialog(): AlertDialog {
        // The builder is reused until the upper limit changes, so its title and choice list keep
        // the systemOptions and selection from when it was built.
        if (systemDialog == null) {
            systemDialog = AlertDialog.Builder(context).apply {
                setTitle(R.string.coupon_item_bet_type_system_type)
                val title = "$selectedSystem/$totalSystem"
                // The checked index is the position of the current "selected/total" text, or -1
                // (nothing checked) if absent. With total 5 the options are 2/5, 3/5 and 4/5, so
                // selected 3 checks index 1, and tapping index 2 sets the pending value to 4.
                setSingleChoiceItems(systemOptions.toTypedArray(), systemOptions.indexOf(title)) { _, index ->
                    // options start at "2/total"
                    innerSelectedSystem = index + 2
                }
                setNegativeButton(R.string.general_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                setPositiveButton(R.string.general_ok) { dialog, _ ->
                    selectedSystem = innerSelectedSystem
                    this@BetTypeSelector.systemValue.text = "$selectedSystem/$totalSystem"
                    systemBetRelay.accept(SystemBetProperties(selectedSystem, totalSystem))
                    dialog.dismiss()
                }
            }
        }
        // Each call creates a fresh dialog from the same cached builder.
        return systemDialog?.create()
                ?: throw IllegalStateException("System dialog should be initialized at this point")
    }

    init {
        // Inflating into this view must happen before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.v_bet_type_selector, this, true)
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.BetKeyboard, 0, 0)

        // The finally block recycles the typed array even if reading it fails.
        try {
            buttonsColorResId = arr.getResourceId(1, R.color.text)
        } finally {
            arr.recycle()
        }

        orientation = HORIZONTAL

        views = hashSetOf(
                Tab(BetType.SINGLE,
                        findViewById(R.id.ordinar_btn) as LinearLayout,
                        findViewById(R.id.oridar_label) as View,
                        findViewById(R.id.ordinar_btn_text) as TextView),
                Tab(BetType.EXPRESS,
                        findViewById(R.id.express_btn) as LinearLayout,
                        findViewById<View>(R.id.express_label) as View,
                        findViewById(R.id.express_btn_text) as TextView),
                Tab(BetType.SYSTEM,
                        findViewById(R.id.system_btn) as LinearLayout,
                        findViewById(R.id.system_label) as View,
                        findViewById(R.id.system_btn_text) as TextView))

        views.forEach { viewHolder ->
            viewHolder.container.setOnClickListener {
                betType = viewHolder.viewType
            }
        }

        initUi()
    }

    private fun initUi() {
        systemValue.setOnClickListener {
            updateSystem()
            // The options are rebuilt before showing; a dialog that was already built keeps its
            // list until updateSystemUpperLimit drops it.
            createOrGetSystemDialog().show()
        }
    }

    fun updateCoefficient(coefficient: Double) {
        // Locale.US fixes the decimal point, so 1.5 is shown as "@1.50".
        val localizedCoefficient = String.format(Locale.US, "%.2f", coefficient)
        expressCoefficientLabel.text = "@$localizedCoefficient"
    }

    fun updateSystemUpperLimit(limit: Int) {
        // Dropping the builder forces the next tap to rebuild the options and the checked item for
        // the new limit.
        totalSystem = limit
        systemDialog = null
        updateSystem()
    }

    private fun updateSystem() {
        // For example, a total of 4 gives "2/4" and "3/4", so the upper value itself is never an
        // option.
        systemOptions = (2 until totalSystem).map { "$it/$totalSystem" }
        systemValue.text = "$selectedSystem/$totalSystem"
    }

    private fun toggleLabels(view: Tab?) {
        // The branch follows the current betType, not the passed tab.
        when (betType) {
            BetType.SINGLE -> {
                expressCoefficientLabel.gone()
                systemValue.gone()
                systemBetRelay.accept(SystemBetProperties.empty())
            }
            BetType.EXPRESS -> {
                // Only the passed tab's lock state decides whether the express coefficient is
                // shown.
                if (view != null && !view.locked)
                    expressCoefficientLabel.visible()
                else expressCoefficientLabel.gone()
                systemBetRelay.accept(SystemBetProperties.empty())
                systemValue.gone()
            }
            BetType.SYSTEM -> {
                // The system tab's lock state is looked up here directly, whatever tab was passed
                // in.
                val systemTab = views.find { it.viewType == BetType.SYSTEM }
                if (systemTab != null && !systemTab.locked)
                    systemValue.visible()
                else systemValue.gone()
                // Every switch to system re-emits the current choice, so subscribers get it even
                // when the dialog was never opened.
                systemBetRelay.accept(SystemBetProperties(selectedSystem, totalSystem))
                expressCoefficientLabel.gone()
            }
        }
    }
}
