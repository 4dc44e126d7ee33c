/*
 * Shows a vertical notice with a title and an action view inflated from its layout. Callers set
 * onDepositClickListener and pass an already formatted balance string to acceptState, which puts
 * that string into the title through a string resource.
 */
package com.meldalor.superexpress.ui.widget.notice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R

class AutobetInsufficientBalanceWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView
    private val actionTextView: TextView

    /**
     * The click handler calls this property when the click happens, so a listener assigned after
     * construction still takes effect; by default it does nothing.
     */
    var onDepositClickListener: () -> Unit = {}

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_autobet_insufficient_balance, this, true)

        titleTextView = findViewById(R.id.title_text_view)
        actionTextView = findViewById(R.id.action_button)
        actionTextView.setOnClickListener { onDepositClickListener() }
    }

    fun acceptState(balance: String) {
        titleTextView.text =
                context.getString(R.string.snackbar_superexpress_autobet_insufficient_funds, balance)
    }
}
