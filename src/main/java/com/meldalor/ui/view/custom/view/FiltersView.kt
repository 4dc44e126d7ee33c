/*
 * Shows a wrapping row of toggleable text chips, one per titled Filter, and publishes the payloads
 * of the chips that are on through a BehaviorRelay. assignFilters stores the list, and redraw
 * rebuilds the chips and resets the on/off map. Each click runs drawOnMode to update that map and
 * the backgrounds, then deployMode to emit from it, so emission always reads the state just
 * written. When no chip is on, the untitled Filter's payload is emitted instead.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.google.android.flexbox.FlexboxLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.v_history_filter.view.*
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class FiltersView<T> @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * ONE_SHOT lets at most one chip be on at a time; MULTIPLE toggles each chip independently.
     */
    enum class Mode { ONE_SHOT, MULTIPLE }

    var mode = Mode.ONE_SHOT

    // Maps <View, Is filter ON>
    private val state = hashMapOf<View, Boolean>()
    private var filters = listOf<Filter<T>>()
    /**
     * Its payload is what deployMode emits when no chip is on; deployMode throws if it is null at
     * that point.
     */
    private var nofilter: Filter<T>? = null
    private var preselect: Int? = null

    /**
     * Starts with an empty list, so subscribers get one empty emission before any click.
     */
    private val activeFiltersRelay: BehaviorRelay<List<T>> = BehaviorRelay.createDefault(listOf())
    private val disposables = CompositeDisposable()

    init {
        LayoutInflater.from(context).inflate(R.layout.v_history_filter, this, true)
        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SellView,
                0,
                0
        )
        array.recycle()
    }

    /**
     * Takes the first active payload only; the initial empty default value is skipped, and
     * deployMode never emits an empty list.
     */
    val activeFilter get() = activeFiltersRelay.filter { it.isNotEmpty() }.map { it.first() }
    /**
     * Counts emitted payloads, so it reads 1, not 0, when only the untitled filter's payload is
     * emitted.
     */
    val activeFiltersNumber get() = activeFiltersRelay.map { it.size }
    val activeFilters get(): Observable<List<T>> = activeFiltersRelay
    val hasFilters get() = filters.isNotEmpty()

    private fun setFilters(value: List<Filter<T>>) {
        filters = value.filter { it.title != null }
        nofilter = value.find { it.title == null }
        redraw()
    }

    fun assignFilters(data: List<Filter<T>>, preselect: Int? = null, shouldCheckExisting: Boolean = false) {
        // The condition reduces to !shouldCheckExisting || !hasFilters: with the check on, a view
        // that already has titled filters ignores the new data and preselect.
        if (!shouldCheckExisting || shouldCheckExisting && !hasFilters) {
            this.preselect = preselect
            setFilters(data)
        }
    }

    private fun redraw() {
        v_history_filter_sv.removeAllViews()
        state.clear()
        filters.forEachIndexed { index, it ->
            it.title ?: throw IllegalStateException("Title can not be null")
            val filterView = generateFilterView(it.title)

            // The state entry must exist before performClick below, because drawOnMode only visits
            // views already in the map.
            state[filterView] = false
            it.view = filterView
            filterView.setOnClickListener {
                drawOnMode(it)
                deployMode(it)
            }

            if (it.selected) {
                // Goes through the click listener, so a selected Filter lights up and also emits;
                // in ONE_SHOT a later selected one switches earlier ones off.
                filterView.performClick()
            }

            v_history_filter_sv.addView(filterView)

            // Unlike selected, preselect only marks the chip as on and draws it; nothing is
            // emitted until the next click.
            preselect?.let {
                if (index == it) drawOnMode(filters[it].view)
            }
        }
        requestLayout()
    }

    private fun generateFilterView(title: String): TextView =
        TextView(context).apply {
            id = View.generateViewId()
            layoutParams = FlexboxLayout
                    .LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    .apply {
                        val margin = dip(0)
                        marginEnd = margin
                    }
            setPadding(dip(12), dip(8), dip(12), dip(8))
            textSize = 12f
            textColor = ContextCompat.getColor(context, R.color.white)
            gravity = Gravity.CENTER_HORIZONTAL
            text = title
            background = ContextCompat.getDrawable(context, R.drawable.history_filter_off)
        }

    /**
     * Looks up the Filter owning each chip that is on to collect its payload, falling back to
     * nofilter's payload when none is on.
     */
    private fun deployMode(curr: View) {
        val result = state
                .filter { it.value }
                .map {
                    val filter = filters.find { filter -> filter.view == it.key }
                    filter?.payload ?:
                            throw IllegalStateException("Can not find requested item")
                }
        activeFiltersRelay.accept(result.ifEmpty {
            listOf(
                    nofilter?.payload ?: throw IllegalStateException("No filter should have payload")
            )
        })
    }

    private fun drawOnMode(curr: View) {
        state.keys.forEach { k ->
            if (mode == Mode.ONE_SHOT) {
                // The clicked chip flips and every other chip turns off: with A on, clicking B
                // gives A off and B on; clicking B again leaves all off.
                state[k] = curr === k && !state.getOrElse(k, { true })
            } else {
                if (curr === k) {
                    val current = state.getOrElse(k, { true })
                    state[k] = current.not()
                }
            }

            // Every chip is repainted, so chips switched off by ONE_SHOT lose their highlight too.
            k.backgroundDrawable = ContextCompat.getDrawable(
                    context,
                    if (state[k] == true) R.drawable.history_filter_on else R.drawable.history_filter_off
            )
        }
    }

    data class Filter<out T>(val title: String? = null,
                             val payload: T,
                             var selected: Boolean = false) {
        /**
         * Set by redraw to this filter's chip; reading it before then throws.
         */
        lateinit var view: View
    }
}
