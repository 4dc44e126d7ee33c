/*
 * Shows a jackpot, a pool end time and an animated pool amount for a SuperexpressInfo state. init
 * must supply a CurrencyFormatter before acceptState is called, or acceptState throws
 * IllegalStateException. acceptState sets the two fixed texts and posts a runnable that shows the
 * pool's lower amount, then runs a RangeInterpolator that rewrites the text as the value moves
 * toward the upper amount. Attaching calls start on the current interpolator and detaching calls
 * stop on it.
 */
package com.meldalor.superexpress.ui.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.superexpress.domain.info.model.SuperexpressInfo
import com.meldalor.superexpress.domain.info.model.SuperexpressPool
import com.meldalor.superexpress.ui.interpolator.RangeInterpolator

class SuperexpressInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var runnable: Runnable? = null

    private val jackpotTextView: TextView
    private val poolTextView: TextView
    private val poolEndDateTimeTextView: TextView
    private val infoImageView: ImageView

    var onInfoClickListener: () -> Unit = { }

    private lateinit var currencyFormatter: CurrencyFormatter
    /**
     * Stays null until the first posted pool runnable runs, so before then the attach and detach
     * overrides do nothing.
     */
    private var rangeInterpolator: RangeInterpolator? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_superexpress_info_widget, this, true)

        jackpotTextView = findViewById(R.id.jackpot_text_view)
        poolTextView = findViewById(R.id.pool_text_view)
        poolEndDateTimeTextView = findViewById(R.id.pool_end_date_text_view)
        infoImageView = findViewById(R.id.info_image_view)
        infoImageView.setOnClickListener { onInfoClickListener() }
        infoImageView.increaseHitRect(16, this)
    }

    fun init(currencyFormatter: CurrencyFormatter) {
        this.currencyFormatter = currencyFormatter
    }

    fun acceptState(state: SuperexpressInfo) {
        if (!::currencyFormatter.isInitialized) {
            throw IllegalStateException("currencyFormatter must be initialized")
        }

        jackpotTextView.text = state.jackpot.get(context)
        poolEndDateTimeTextView.text = state.endDateTime.get(context)

        startPool(state.pool)
    }

    private fun startPool(pool: SuperexpressPool) {
        // Dropping a runnable that has not run yet keeps a quick second acceptState from applying
        // an older pool afterwards.
        runnable?.let { removeCallbacks(it) }
        runnable = Runnable {
            // handler is null while the view is detached, and then this run leaves the pool text
            // and animation unchanged.
            handler?.let { handler ->
                poolTextView.text = currencyFormatter.format(pool.fromAmount)
                // Stopping the previous interpolator before replacing it keeps two animations from
                // writing poolTextView at once.
                rangeInterpolator?.stop()
                // animates the pool amount from its lower to its upper bound
                rangeInterpolator = RangeInterpolator((pool.fromAmount.value.toFloat()..pool.toAmount.value.toFloat()), 25000, 100, handler, { value ->
                    poolTextView.text = currencyFormatter.format(value.toDouble(), pool.fromAmount.currency)
                })
                rangeInterpolator?.start()
            }
        }
        post(runnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rangeInterpolator?.start()
    }

    override fun onDetachedFromWindow() {
        rangeInterpolator?.stop()
        super.onDetachedFromWindow()
    }
}
