/*
 * Renders an agreement text with tappable links plus one or two checkboxes, set up by two XML
 * attributes. The init block inflates the layout, reads the mode and the advertisement flag, and
 * wires the checkbox listeners. It then picks the mode's string and hands it to ActionStringParser
 * with a callback. Checkbox changes leave through clicks as Event values, and link taps leave
 * through actions. Both are PublishRelays, so only subscribers present at emission time receive
 * them.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.ActionStringParser
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class RulesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    enum class Mode(val id: Int) {
        MODE_PRIVACY_ONLY(0),
        MODE_EXCEPT_PRIVACY(1),
        FULL(2);

        companion object {
            fun fromId(value: Int): Mode {
                // Unknown ids throw, so an XML mode value other than 0, 1 or 2 makes creating this
                // view fail.
                return Mode.values().find { it.id == value } ?: throw IllegalArgumentException()
            }
        }

    }

    sealed class Event(val isConfirmed: Boolean) {
        class RulesConfirmation(isConfirmed: Boolean) : Event(isConfirmed)
        class AdvertisementConfirmation(isConfirmed: Boolean) : Event(isConfirmed)
    }

    private var mode = Mode.FULL
    private val actionsRelay = PublishRelay.create<ActionStringParser.Action>()
    private val clicksRelay = PublishRelay.create<Event>()
    private var showAdvertisementSection = false

    /**
     * Each of these getters calls findViewById on every access, so they only work after the
     * inflate call in init.
     */
    private val messageTv: TextView
        get() = findViewById(R.id.v_rules_text)

    private val confirmationChecBox: CheckBox
        get() = findViewById(R.id.v_rules_confirmation)

    private val advertisementCheckBox: CheckBox
        get() = findViewById(R.id.v_rules_advertisement)

    /**
     * Must stay above init: Kotlin runs initializers in textual order, so below init it would
     * still be null when handed to the parser.
     */
    private val actionCallback = { action: ActionStringParser.Action ->
        actionsRelay.accept(action)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_rules, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RulesView, 0, 0)

        try {
            // Styleable indices: 1 - advertisement section flag, 0 - mode id
            showAdvertisementSection = typedArray.getBoolean(1, false)
            // The default 2 resolves to FULL, so leaving the attribute out shows the full
            // agreement text.
            mode = Mode.fromId(typedArray.getInt(0, 2))
        } finally {
            typedArray.recycle()
        }

        if (showAdvertisementSection) {
            advertisementCheckBox.visible()
        }
        else {
            advertisementCheckBox.gone()
        }

        confirmationChecBox.setOnCheckedChangeListener { _, isChecked ->
            clicksRelay.accept(Event.RulesConfirmation(isChecked))
        }

        advertisementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            clicksRelay.accept(Event.AdvertisementConfirmation(isChecked))
        }

        // A tap anywhere on the row clicks the checkbox, which toggles it and so fires the
        // RulesConfirmation listener above.
        setOnClickListener {
            confirmationChecBox.performClick()
        }

        // Without this movement method the clickable spans produced by the parser would not
        // respond to taps.
        messageTv.movementMethod = LinkMovementMethod.getInstance()

        val string = when (mode) {
            RulesView.Mode.MODE_PRIVACY_ONLY -> context.getString(R.string.sign_up_user_agreement_privacy)
            RulesView.Mode.MODE_EXCEPT_PRIVACY -> context.getString(R.string.sign_up_user_agreement_except_privacy)
            RulesView.Mode.FULL -> context.getString(R.string.sign_up_user_agreement_full)
        }
        messageTv.text = ActionStringParser.extractActionsFromString(string, actionCallback)
    }

    val clicks: Observable<Event> get() = clicksRelay

    val actions: Observable<ActionStringParser.Action> get() = actionsRelay
}
