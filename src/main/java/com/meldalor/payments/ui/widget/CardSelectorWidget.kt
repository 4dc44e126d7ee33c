/*
 * Presents the values of a form field as a list of card rows and acts as the form's option picker.
 * setMeta loads the values and settles on a selection, and update re-flags which value is selected
 * and rebuilds the Epoxy models. When collapsed, only the selected card is shown; a tap expands
 * the list with the selected card first. A tap while expanded selects that card, collapses the
 * list when there is more than one card, and calls the notifier. The error and helper-text methods
 * store nothing.
 */
package com.meldalor.payments.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.itemdecorator.HorizontalDividerItemDecoration
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.payments.ui.holder.CardSelectorItemEpoxyModel_
import com.meldalor.payments.ui.holder.CardSelectorItemVO
import com.meldalor.paymentsettings.domain.depositsettings.util.CardUtil
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.OptionSelectedNotifier
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.jakewharton.rxrelay2.BehaviorRelay

class CardSelectorWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), FormManager.OptionPickerViewGlue {

    /**
     * This is the widget-wide state; each row gets its own CardSelectorItemVO.State derived from
     * it in mapValueToItem.
     */
    @Suppress("EnumEntryName")
    enum class State {
        COLLAPSED, EXPANDED
    }

    private val cardsRcv: EpoxyRecyclerView
    private var values: List<Field.Value> = listOf()
    private var selectedValue: Field.Value? = null
    private var notifier: OptionSelectedNotifier? = null
    private var state: State = State.COLLAPSED

    /**
     * As a BehaviorRelay created with a default, it hands a Correct item to subscribers at once.
     */
    val validationItem: BehaviorRelay<FieldValidationItemDTO> = BehaviorRelay.createDefault(FieldValidationItemDTO.Correct())

    init {
        LayoutInflater.from(context).inflate(R.layout.v_card_selector, this, true)
        cardsRcv = findViewById(R.id.card_selector_rcv)
        cardsRcv.layoutManager = LinearLayoutManager(context)
        // Without an item animator, a rebuild after a state change swaps rows in place with no
        // animation.
        cardsRcv.itemAnimator = null
        cardsRcv.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.divider_horizontal_12_alpha)
                .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                    override fun dividerRightMargin(position: Int, parent: RecyclerView?): Int = 0

                    // Dividers are indented except under the last item
                    override fun dividerLeftMargin(position: Int, parent: RecyclerView?): Int {
                        // This compares the position against childCount, the number of attached
                        // child views, not the adapter's item count.
                        val isLastItem = parent?.let { position + 1 == it.childCount } ?: false
                        return if (isLastItem) 0 else dip(52)
                    }
                })
                .showLastDivider().build())
    }

    fun setMeta(meta: ViewMeta) {
        values = meta.field.values
        // An earlier selection survives only if the new values hold one with the same text.
        // Otherwise the selection falls back to a value flagged isSelected, then to the first
        // value, and stays null for an empty list.
        selectedValue?.let {
            selectedValue = if (values.any { value -> value.text == it.text }) it else null
        }
        selectedValue = selectedValue ?: values.firstOrNull { it.isSelected } ?: values.firstOrNull()
        // With zero or one value the widget is forced to EXPANDED, so no collapse toggle happens.
        // For a single card, mapValueToItem then yields EXPANDED_DESELECTED and the action icon is
        // hidden.
        state = if (values.size <= 1) State.EXPANDED else state
        update()
    }

    fun setNotifier(notifier: OptionSelectedNotifier?) {
        this.notifier = notifier
    }

    private fun update() {
        // Every value whose text matches the selection gets flagged, and all others are cleared;
        // with no selection, none are flagged.
        values = values.map {
            Field.Value.Builder(it)
                    .selected(it.text == selectedValue?.text)
                    .build()
        }
        // Sorting on the boolean puts selected values first and keeps the rest in order. For
        // example, [A, B, C] with B selected becomes [B, A, C], and COLLAPSED keeps only [B].
        var items = values.sortedByDescending { it.isSelected }
                .map { value -> mapValueToItem(value, state, values.size == 1) }
                .let { items ->
                    when (state) {
                        State.COLLAPSED -> items.take(1)
                        State.EXPANDED -> items
                    }
                }
        updateList(items)
    }

    private fun mapValueToItem(value: Field.Value, state: State, isSingleValue: Boolean): IViewObject {
        // A value with null text gets an empty mask id.
        val maskId: String = value.text ?: ""
        val attributes = value.attributes
        // Only non-blank strings count, tried in this order; if none is found, the name becomes an
        // empty plain string.
        val name = (retrieveStringValue(attributes["human_readable_name"])
                ?: retrieveStringValue(attributes["bank_name"])
                ?: retrieveStringValue(attributes["issuer"])).toStringVO()
        // This takes the last four characters; a mask shorter than four is used whole.
        val lastNumber = StringVO.Resource(R.string.withdrawal_card_last_numbers, maskId.takeLast(4))
        val bankIcon = (attributes["logo"] as? String)?.let { ImageVO.Url(it) }
        val serviceIcon = CardUtil.getServiceIcon(maskId)
        val itemState = when (state) {
            State.COLLAPSED -> CardSelectorItemVO.State.COLLAPSED
            State.EXPANDED -> {
                // In the expanded list, only the selected row gets the tick, and only when there
                // is more than one card.
                if (value.isSelected && !isSingleValue) {
                    CardSelectorItemVO.State.EXPANDED_SELECTED
                } else {
                    CardSelectorItemVO.State.EXPANDED_DESELECTED
                }
            }
        }
        return CardSelectorItemVO(maskId, name, lastNumber, bankIcon, serviceIcon, itemState)
    }

    private fun updateList(items: List<IViewObject>) {
        // withModels replaces the whole model list on each call; rows are identified by "card "
        // plus their mask id.
        cardsRcv.withModels {
            items.forEach { item ->
                when (item) {
                    is CardSelectorItemVO -> {
                        CardSelectorItemEpoxyModel_()
                                .id("card ${item.maskId}")
                                .viewObject(item)
                                .onItemClickListener(::onCardItemClickListener)
                                .addTo(this)
                    }
                }
            }
        }
    }

    /**
     * In COLLAPSED, a tap on any row only expands the list and leaves the selection unchanged. In
     * EXPANDED, the selection is set before the notifier runs. A mask id with no match passes
     * null, which clears the selection.
     */
    internal fun onCardItemClickListener(maskId: String) {
        when (state) {
            State.COLLAPSED -> {
                state = State.EXPANDED
                update()
            }
            State.EXPANDED -> {
                state = if (values.size > 1) State.COLLAPSED else State.EXPANDED
                values.firstOrNull { it.text == maskId }.let(::setSelectedOption)
                notifier?.notifySelectedOptionChanged()
            }
        }
    }

    /**
     * Falls back to the first value, so with no selection and an empty list, first() throws
     * NoSuchElementException.
     */
    override fun getSelectedOption(): Field.Value = selectedValue ?: values.first()

    override fun setSelectedOption(value: Field.Value?) {
        selectedValue = value
        update()
    }

    override fun addError(error: CharSequence?) {
    }

    override fun clearErrors() {
    }

    /**
     * Returns a new empty list on each call.
     */
    override fun getErrors(): Collection<CharSequence> = mutableListOf()

    override fun addHelperTexts(helper: CharSequence?) {
    }

    override fun clearHelperTexts() {
    }

    override fun getHelperTexts(): Collection<CharSequence> = mutableListOf()

    /**
     * Passes the value through only if it is a non-blank String, and gives null otherwise.
     */
    private fun retrieveStringValue(value: Any?): String? = value.takeIf { it is String && it.isNotBlank() }?.let { it as String }

    /**
     * Null becomes an empty plain string; any other value uses its toString.
     */
    private fun Any?.toStringVO(): StringVO = StringVO.Plain(this?.toString() ?: "")
}
