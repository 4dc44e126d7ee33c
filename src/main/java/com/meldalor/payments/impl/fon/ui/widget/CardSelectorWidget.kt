/*
 * A form option picker that lists a field's saved payment cards in an Epoxy recycler, followed by
 * an alert or an add-card action. setMeta stores the meta, features and URL formatter, picks a
 * selected value and calls update. update filters the values, puts the selected card first, maps
 * each card to a view object with a divider after it, adds the alert item, and sends the recycler
 * either the first item (collapsed) or all items (expanded). chooseItem, setEditableItem,
 * deleteEditableItem, setSelectedOption and the toggle text change selectedValue, editableCardMask
 * or state and then rebuild through update. setMeta has to run before any of these, because update
 * reads the lateinit appFeatures and imageUrlFormatter.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.OptionSelectedNotifier
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.holder.CardWalletAddActionVO
import com.meldalor.payments.impl.fon.ui.holder.CreditCardWidgetVO
import com.jakewharton.rxrelay2.BehaviorRelay

internal class CardSelectorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), FormManager.OptionPickerViewGlue {

    /**
     * Starts as FieldValidationItemDTO.Correct, and as a BehaviorRelay it hands its latest value
     * to each new subscriber.
     */
    val validationItem = BehaviorRelay.createDefault<FieldValidationItemDTO>(FieldValidationItemDTO.Correct())
    private var notifier: OptionSelectedNotifier? = null

    private var fieldMeta: ViewMeta? = null
    private var selectedValue: Field.Value? = null
    /**
     * Mask of the card shown in edit form. mapValueToItem compares it with each card's mask, and
     * null means no card is being edited.
     */
    private var editableCardMask: String? = null
    /**
     * setMeta replaces this list, and update overwrites it with the filtered copy, so later
     * selections match against filtered values only.
     */
    private var values = emptyList<Field.Value>()
    private lateinit var imageUrlFormatter: IImageUrlFormatter
    private lateinit var appFeatures: IAppFeatures

    /**
     * Decides whether update shows one item or the whole list. Only the toggle text view changes
     * it.
     */
    private var state: State = State.COLLAPSED

    private val widgetStateTv: TextView
    private val cardsRcv: EpoxyRecyclerView

    init {
        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // findViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.v_card_selector, this, true)
        widgetStateTv = findViewById(R.id.widget_state_tv)
        widgetStateTv.setOnClickListener { onStateClickListener() }
        cardsRcv = findViewById(R.id.card_selector_rcv)
    }

    internal var deleteCardCallback: ((String) -> Unit)? = null
    /**
     * Arguments are, in order, mask, cardholder name, card name, month, year and favourite flag,
     * the same order editCard passes them.
     */
    private var editCardCallback: ((String, String, String, Int, Int, Boolean) -> Unit)? = null
    internal var goToScreenCallback: ((BaseScreenPayload) -> Unit)? = null

    fun setDeleteCardCallback(deleteCardCallback: (String) -> Unit) {
        this.deleteCardCallback = deleteCardCallback
    }

    fun setEditCallback(editCardCallback: (String, String, String, Int, Int, Boolean) -> Unit) {
        this.editCardCallback = editCardCallback
    }

    fun setGoToScreenCallback(goToScreenCallback: (BaseScreenPayload) -> Unit) {
        this.goToScreenCallback = goToScreenCallback
    }

    fun setNotifier(notifier: OptionSelectedNotifier?) {
        this.notifier = notifier
    }

    /**
     * The error and helper-text methods of the glue interface do nothing here, and the getters
     * return new empty lists.
     */
    override fun addHelperTexts(helper: CharSequence?) = Unit

    override fun addError(error: CharSequence?) = Unit

    override fun getErrors(): Collection<CharSequence> = mutableListOf()

    override fun clearErrors() = Unit

    override fun getHelperTexts(): Collection<CharSequence> = mutableListOf()

    override fun clearHelperTexts() = Unit

    fun setMeta(
        meta: ViewMeta,
        appFeatures: IAppFeatures,
        imageUrlFormatter: IImageUrlFormatter,
    ) {
        fieldMeta = meta
        this.appFeatures = appFeatures
        this.imageUrlFormatter = imageUrlFormatter

        values = meta.field.values
        // Keeps the earlier selection only if a new value has the same text. It keeps the old
        // object, not the new one. For example, an old selection with text "**** 1234" survives a
        // reload that still contains "**** 1234".
        val selectedOld = selectedValue
            ?.takeIf { oldSelectedValue -> values.any { it.text == oldSelectedValue.text } }
        // Falls back to the first value flagged isSelected, then to the first value, and gives
        // null when the list is empty.
        selectedValue = selectedOld ?: values.firstOrNull { it.isSelected } ?: values.firstOrNull()
        visibility = if (!meta.isVisible) View.GONE else View.VISIBLE
        update()
    }

    private fun update() {
        // Drops values with empty text or an empty or "-" value, then copies each one through the
        // Builder with the same selected flag.
        values = values
            .filter {
                !it.text.isNullOrEmpty() && it.value != "-" && !it.value.isNullOrEmpty()
            }
            .map {
                Field.Value
                    .Builder(it)
                    .selected(it.isSelected)
                    .build()
            }
        // Only values with a non-blank String mask become cards. Comparing booleans in reverse
        // puts the selected card (true) first, and the stable sort leaves the others in order.
        // Each card is followed by a divider whose id is its index.
        val addCardAction = values
            .filter { !retrieveStringValue(it.attributes["mask"]).isNullOrEmpty() }
            // the selected card goes first
            .sortedWith { o1, o2 ->
                (o2.text == selectedValue?.text)
                    .compareTo(o1.text == selectedValue?.text)
            }
            .flatMapIndexed { ind: Int, it: Field.Value ->
                listOf(
                    mapValueToItem(it, editableCardMask),
                    DividerVO.Horizontal(ind.toString(), height = ISizeVO.Dip(8)),
                )
            }
        val reasonMessage = fieldMeta?.field?.reasonMessage
        // canAdd true with a reason gives a markdown alert with an add button. canAdd false with a
        // reason gives a plain alert. canAdd true without a reason gives the add-card action.
        // Anything else, including a null field, adds nothing.
        val item = when {
            fieldMeta?.field?.isCanAdd == true && !reasonMessage.isNullOrEmpty() -> {
                AlertVO.WithMarkdownOrHtml(
                    id = "deposit_settings_add_card_and_wallet_alert",
                    styleResId = R.style.Widget_Betting_Alert_Service,
                    icon = null,
                    mainText = IStringVO.Plain(reasonMessage),
                    buttonText = IStringVO.Resource(R.string.deposit_settings_add_card_and_wallet),
                    domainBaseUrl = appFeatures.siteBaseUrl,
                    originBaseUrl = appFeatures.staticUrl,
                )
            }

            fieldMeta?.field?.isCanAdd == false && !reasonMessage.isNullOrEmpty() -> {
                AlertVO.Default(
                    id = "deposit_settings_deposit_money_alert",
                    styleResId = R.style.Widget_Betting_Alert_Service,
                    icon = null,
                    mainText = ICharSequenceVO.Callback { reasonMessage },
                    buttonText = if (appFeatures.useBettingTermsV2) {
                        IStringVO.Resource(R.string.deposit_settings_deposit_money_2)
                    } else {
                        IStringVO.Resource(R.string.deposit_settings_deposit_money)
                    },
                )
            }

            fieldMeta?.field?.isCanAdd == true &&
                reasonMessage.isNullOrEmpty() -> CardWalletAddActionVO("Add Card")

            else -> null
        }
        // Dividers count toward the size. One card and no alert gives card plus divider, which is
        // 2 items, so the toggle stays shown. Size 1 happens only when there are no cards and one
        // alert or action.
        val cardList: List<IViewObject> = (addCardAction + item).filterNotNull()
        // With no items the whole widget hides. With exactly one item the show-all toggle hides,
        // because there is nothing to expand. This branch does not make the widget visible again,
        // so a widget hidden earlier stays hidden until the list grows past one item while the
        // meta is visible.
        when (cardList.size) {
            0 -> if (!isGone) visibility = View.GONE
            1 -> if (!widgetStateTv.isGone) widgetStateTv.visibility = View.GONE
            else -> {
                // A null meta counts as visible here.
                if (!isVisible && fieldMeta?.isVisible != false) visibility = View.VISIBLE
                if (!widgetStateTv.isVisible) widgetStateTv.visibility = View.VISIBLE
            }
        }
        when (state) {
            // Collapsed shows only the first item. That is the selected card, or the alert when no
            // card has a mask.
            State.COLLAPSED -> updateList(cardList.take(1))
            State.EXPANDED -> updateList(cardList)
        }
    }

    private fun mapValueToItem(
        value: Field.Value,
        editableCardMask: String?,
    ): IViewObject {
        // The mask falls back to the value text, then to an empty string, so the ids and the
        // last-four text are never built from null.
        val maskAttr = retrieveStringValue(value.attributes["mask"]) ?: value.text ?: ""
        val holderNameAttr = retrieveStringValue(value.attributes["nameOnCard"])
        val bankNameAttr = retrieveStringValue(value.attributes["bank_name"])
        val humanReadableNameAttr = retrieveStringValue(value.attributes["human_readable_name"])
        val issuerAttr = retrieveStringValue(value.attributes["issuer"])
        // A non-numeric expMonth or expYear makes toInt throw.
        val monthAttr = retrieveStringValue(value.attributes["expMonth"])?.toInt()
        val yearAttr = retrieveStringValue(value.attributes["expYear"])?.toInt()
        // An unknown or missing cardType gives no card-type image.
        val cardTypeImage = when (retrieveStringValue(value.attributes["cardType"])) {
            "VISA" -> IImageVO.Resource(R.drawable.ic_visa_credit_card_widget)
            "MASTERCARD" -> IImageVO.Resource(R.drawable.ic_mastercard_credit_card_widget)
            "MAESTRO" -> IImageVO.Resource(R.drawable.ic_maestro_credit_card_widget)
            "DINERS" -> IImageVO.Resource(R.drawable.ic_diners_credit_card_widget)
            "JCB" -> IImageVO.Resource(R.drawable.ic_jcb_credit_card_widget)
            "UNIONPAY" -> IImageVO.Resource(R.drawable.ic_union_credit_card_widget)
            "AMEX" -> IImageVO.Resource(R.drawable.ic_amex_credit_card_widget)
            "MIR" -> IImageVO.Resource(R.drawable.ic_mir_credit_card_widget)
            "DISCOVER" -> IImageVO.Resource(R.drawable.ic_discover_credit_card_widget)
            else -> null
        }
        val field = fieldMeta?.field

        // Ids concatenate mask, year and month. Mask "4111", year 27 and month 5 give "4111275",
        // and null parts appear as "null". In the edit form, a missing month or year becomes 0.
        return if (editableCardMask == maskAttr) {
            CreditCardWidgetVO.EditFilled(
                id = maskAttr + yearAttr + monthAttr,
                cardMaskId = maskAttr,
                cardholderName = holderNameAttr.toIStringVO(),
                cardName = (humanReadableNameAttr ?: bankNameAttr ?: issuerAttr).toIStringVO(),
                cardMonth = monthAttr ?: 0,
                cardYear = yearAttr ?: 0,
                isFavorite = value.isSelected,
            )
        } else {
            // The logo attribute is formatted against staticUrl. With no logo, or a null result
            // from the formatter, the default facility icon is used.
            val iconStr = value.attributes["logo"]?.toString()
                ?.let { imageUrlFormatter.format(appFeatures.staticUrl, it)?.fullUrl }
            val icon = iconStr?.let { IImageVO.Url(it) }
                ?: IImageVO.Resource(R.drawable.ic_payment_facility_default)

            // A missing field disables both edit and delete.
            val canEdit = field?.isCanEdit ?: false
            val canDelete = field?.isCanDelete ?: false
            // The selected card is Default when collapsed and Select when expanded, and every
            // other card is Normal. Normal takes the name before the mask and the icon before the
            // card-type image, so its positional order differs from Default and Select.
            if (selectedValue?.text == value.text) {
                when (state) {
                    State.COLLAPSED -> CreditCardWidgetVO.Default(
                        maskAttr + yearAttr + monthAttr,
                        maskAttr,
                        (humanReadableNameAttr ?: bankNameAttr ?: issuerAttr).toIStringVO(),

                        IStringVO.Resource(
                            R.string.withdrawal_card_last_numbers,
                            maskAttr.takeLast(4),
                        ),
                        cardTypeImage,
                        icon,
                        canEdit,
                        canDelete,
                    )

                    State.EXPANDED -> CreditCardWidgetVO.Select(
                        maskAttr + yearAttr + monthAttr,
                        maskAttr,
                        (humanReadableNameAttr ?: bankNameAttr ?: issuerAttr).toIStringVO(),

                        IStringVO.Resource(
                            R.string.withdrawal_card_last_numbers,
                            maskAttr.takeLast(4),
                        ),
                        cardTypeImage,
                        icon,
                        canEdit,
                        canDelete,
                    )
                }
            } else {
                CreditCardWidgetVO.Normal(
                    maskAttr + yearAttr + monthAttr,
                    (humanReadableNameAttr ?: bankNameAttr ?: issuerAttr).toIStringVO(),

                    maskAttr,
                    IStringVO.Resource(
                        R.string.withdrawal_card_last_numbers,
                        maskAttr.takeLast(4),
                    ),
                    icon,
                    cardTypeImage,
                    canEdit,
                    canDelete,
                )
            }
        }
    }

    private fun updateList(items: List<IViewObject>) {
        // Passes this widget into the models builder along with the items to render.
        cardsRcv.withModels(CardSelectorModelsBuilder(items, this))
    }

    /**
     * Passing null closes the edit form. Any mask opens it for the card with that mask attribute.
     */
    internal fun setEditableItem(maskId: String?) {
        editableCardMask = maskId
        update()
    }

    internal fun chooseItem(maskId: String?) {
        // Matching is by text. An unknown id leaves selectedValue null, and getSelectedOption then
        // falls back to the first value. Listeners are notified only after the list has been
        // rebuilt.
        selectedValue = values.firstOrNull { it.text == maskId }
        update()
        notifier?.notifySelectedOptionChanged()
    }

    internal fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavourite: Boolean,
    ) {
        editCardCallback?.invoke(
            maskId,
            cardholderName,
            cardName,
            cardMonth,
            cardYear,
            isFavourite,
        )
        // Clears the edit mask without rebuilding, so the card leaves edit form on the next
        // update.
        editableCardMask = null
    }

    internal fun deleteEditableItem(maskId: String?) {
        clearFocus()
        // Focus is cleared in every case, but the edit form closes only when maskId is the card
        // being edited.
        if (maskId != editableCardMask) return
        editableCardMask = null
        update()
    }

    /**
     * Each switch also closes any open edit form and rebuilds, so toggling never keeps an edit
     * form open.
     */
    private fun onStateClickListener() {
        clearFocus()
        when (state) {
            State.COLLAPSED -> {
                state = State.EXPANDED
                widgetStateTv.setText(R.string.payment_facilities_hide)
                editableCardMask = null
                update()
            }

            State.EXPANDED -> {
                state = State.COLLAPSED
                widgetStateTv.setText(R.string.payment_facilities_show_all)
                editableCardMask = null
                update()
            }
        }
    }

    /**
     * Throws NoSuchElementException when nothing is selected and values is empty.
     */
    override fun getSelectedOption(): Field.Value = selectedValue ?: values.first()

    override fun setSelectedOption(value: Field.Value?) {
        selectedValue = value
        update()
    }

    /**
     * Gives null for non-String attributes and for blank strings, so callers can chain fallbacks
     * with ?:.
     */
    private fun retrieveStringValue(value: Any?) =
        (value as? String)?.takeIf { it.isNotBlank() }

    /**
     * Null gives an empty plain string instead of a null view object.
     */
    private fun Any?.toIStringVO(): IStringVO =
        this?.toString()?.let { IStringVO.Plain(it) } ?: IStringVO.Plain("")

    private enum class State {
        COLLAPSED,
        EXPANDED,
    }
}
