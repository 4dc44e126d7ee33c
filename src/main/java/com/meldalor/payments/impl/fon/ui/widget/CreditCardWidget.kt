/*
 * Renders one saved payment card row and switches it between viewing, selection and inline-rename
 * modes, driven by a view object passed to acceptState. The constructor inflates the layout and
 * caches the child views. Each later acceptState call rewrites backgrounds, visibility, text and
 * click handlers from the given state, so the widget keeps nothing of its own beyond the handlers
 * it last bound. User actions are not handled here; they are forwarded to the lambdas registered
 * through the setters, keyed by the card's mask id. Those lambdas can be set before or after
 * acceptState, because the bound handlers read the fields only when clicked.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.requestFocusAndShowKeyboard
import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.holder.CreditCardWidgetVO

/**
 * The JvmOverloads constructor lets the view be created from code with only a Context, or inflated
 * from XML with attributes, a style and a style resource passed through to FrameLayout.
 */
class CreditCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Child views are looked up once in init and kept for every later acceptState call, so every
     * method here relies on init having run.
     */
    private lateinit var rootLayout: FrameLayout
    private lateinit var cardSelectLayout: FrameLayout
    private lateinit var creditCardWidgetBankIc: ImageView
    private lateinit var creditCardWidgetConstraintLayout: ConstraintLayout
    private lateinit var creditCardWidgetCardNumberTv: TextView
    private lateinit var creditCardWidgetBtnSave: ImageView
    private lateinit var creditCardWidgetBtnEdit: ImageView
    private lateinit var creditCardWidgetBtnDelete: ImageView
    private lateinit var creditCardWidgetBtnCancel: ImageView
    private lateinit var creditCardWidgetBankNameTv: TextView
    private lateinit var creditCardWidgetBankNameEd: EditText
    private lateinit var creditCardBankTypeIv: ImageView

    /**
     * Each callback receives the card mask id of the state bound when the click happened. A null
     * callback makes that action do nothing.
     */
    private var onDeleteClickListener: ((String) -> Unit)? = null
    private var onEditClickListener: ((String) -> Unit)? = null
    private var onCancelClickListener: ((String) -> Unit)? = null
    private var onChooseCardClickListener: ((String) -> Unit)? = null
    /**
     * Only the EditFilled save button calls this. It passes the id, the cardholder name, the typed
     * name, the month, the year and the favorite flag, in that positional order.
     */
    private var onSaveClickListener: ((id: String, name: String, date: String, month: Int, year: Int, isFav: Boolean) -> Unit)? =
        null


    /**
     * Inflating with this as root attaches the layout's views under this FrameLayout, which is why
     * the findViewById calls below can find them.
     */
    init {
        inflate(context, R.layout.credit_card_widget, this)

        rootLayout = findViewById(R.id.root_layout)
        cardSelectLayout = findViewById(R.id.card_click_fl)
        creditCardWidgetBankIc = findViewById(R.id.credit_card_widget_bank_ic)
        creditCardWidgetConstraintLayout = findViewById(R.id.credit_card_widget_constraint_layout)
        creditCardWidgetCardNumberTv = findViewById(R.id.credit_card_widget_card_number_tv)
        creditCardWidgetBtnSave = findViewById(R.id.credit_card_widget_btn_save)
        creditCardWidgetBtnEdit = findViewById(R.id.credit_card_widget_btn_edit)
        creditCardWidgetBtnDelete = findViewById(R.id.credit_card_widget_btn_delete)
        creditCardWidgetBtnCancel = findViewById(R.id.credit_card_widget_btn_cancel)
        creditCardWidgetBankNameTv = findViewById(R.id.credit_card_widget_bank_name_tv)
        creditCardWidgetBankNameEd = findViewById(R.id.credit_card_widget_bank_name_ed)
        creditCardBankTypeIv = findViewById(R.id.credit_card_widget_bank_type_iv)
    }

    /**
     * Only the four CreditCardWidgetVO subtypes matched below change anything; any other
     * IViewObject leaves the widget as it was. Each branch sets only the views it names, so a
     * state's look partly depends on what the previous call left behind. For example, EditFilled
     * does not touch the delete, edit or bank type views.
     */
    fun acceptState(viewObject: IViewObject) {
        when (viewObject) {
            is CreditCardWidgetVO.Default -> {
                // Default has no case of its own in toBackground, so it gets the default drawable
                // from the else branch.
                rootLayout.setBackgroundResource(viewObject.toBackground())
                // Clearing the row click here removes a choose handler left by an earlier Normal
                // state.
                cardSelectLayout.setOnClickListener(null)
                // Visibility is assigned only when the isVisible or isGone check disagrees with
                // the target, so repeated calls with the same state leave these views untouched.
                if (!creditCardWidgetConstraintLayout.isVisible) {
                    creditCardWidgetConstraintLayout.visibility = View.VISIBLE
                }
                viewObject.icon.into(creditCardWidgetBankIc)
                // Hiding the editor and the save and cancel buttons brings the row back from
                // rename mode after an EditFilled state.
                if (!creditCardWidgetBankNameEd.isGone) {
                    creditCardWidgetBankNameEd.visibility = View.GONE
                }
                if (!creditCardWidgetBtnSave.isGone) {
                    creditCardWidgetBtnSave.visibility = View.GONE
                }
                if (!creditCardWidgetBtnCancel.isGone) {
                    creditCardWidgetBtnCancel.visibility = View.GONE
                }
                // canDelete and canEdit only decide whether the buttons are shown; the click
                // handlers are bound either way.
                if (viewObject.canDelete) {
                    if (!creditCardWidgetBtnDelete.isVisible) {
                        creditCardWidgetBtnDelete.visibility = View.VISIBLE
                    }
                } else {
                    if (!creditCardWidgetBtnDelete.isGone) {
                        creditCardWidgetBtnDelete.visibility = View.GONE
                    }
                }
                // The lambda captures this viewObject, so a later acceptState call replaces it,
                // and a click then reports the newer card id.
                creditCardWidgetBtnDelete.setOnClickListener {
                    onDeleteClickListener?.invoke(viewObject.cardMaskId)
                }
                if (viewObject.canEdit) {
                    if (!creditCardWidgetBtnEdit.isVisible) {
                        creditCardWidgetBtnEdit.visibility = View.VISIBLE
                    }
                } else {
                    if (!creditCardWidgetBtnEdit.isGone) {
                        creditCardWidgetBtnEdit.visibility = View.GONE
                    }
                }
                // With no bank type icon the image view is hidden and nothing is loaded into it;
                // otherwise it is shown and the icon is loaded on the line after this block.
                if (viewObject.bankTypeIcon == null) {
                    if (!creditCardBankTypeIv.isGone) {
                        creditCardBankTypeIv.visibility = View.GONE
                    }
                } else {
                    if (!creditCardBankTypeIv.isVisible) {
                        creditCardBankTypeIv.visibility = View.VISIBLE
                    }
                }
                viewObject.bankTypeIcon?.into(creditCardBankTypeIv)
                creditCardWidgetBtnEdit.setOnClickListener {
                    onEditClickListener?.invoke(viewObject.cardMaskId)
                }
                // Bank name and card number go through setTextOrMakeInvisible rather than a plain
                // setText.
                creditCardWidgetBankNameTv.setTextOrMakeInvisible(viewObject.bankName)
                creditCardWidgetCardNumberTv.setTextOrMakeInvisible(viewObject.cardNumber)
            }

            is CreditCardWidgetVO.Normal -> {
                rootLayout.setBackgroundResource(viewObject.toBackground())
                // Card selection is bound only in the Normal state. The other branches clear
                // this listener.
                cardSelectLayout.setOnClickListener {
                    onChooseCardClickListener?.invoke(viewObject.cardMaskId)
                }
                // Normal differs from Default only in its background and in binding the row click;
                // the remaining steps are the same.
                if (!creditCardWidgetConstraintLayout.isVisible) {
                    creditCardWidgetConstraintLayout.visibility = View.VISIBLE
                }
                viewObject.icon.into(creditCardWidgetBankIc)
                if (!creditCardWidgetBankNameEd.isGone) {
                    creditCardWidgetBankNameEd.visibility = View.GONE
                }
                if (!creditCardWidgetBtnSave.isGone) {
                    creditCardWidgetBtnSave.visibility = View.GONE
                }
                if (!creditCardWidgetBtnCancel.isGone) {
                    creditCardWidgetBtnCancel.visibility = View.GONE
                }
                if (viewObject.canDelete) {
                    if (!creditCardWidgetBtnDelete.isVisible) {
                        creditCardWidgetBtnDelete.visibility = View.VISIBLE
                    }
                } else {
                    if (!creditCardWidgetBtnDelete.isGone) {
                        creditCardWidgetBtnDelete.visibility = View.GONE
                    }
                }
                creditCardWidgetBtnDelete.setOnClickListener {
                    onDeleteClickListener?.invoke(viewObject.cardMaskId)
                }
                if (viewObject.canEdit) {
                    if (!creditCardWidgetBtnEdit.isVisible) {
                        creditCardWidgetBtnEdit.visibility = View.VISIBLE
                    }
                } else {
                    if (!creditCardWidgetBtnEdit.isGone) {
                        creditCardWidgetBtnEdit.visibility = View.GONE
                    }
                }
                if (viewObject.bankTypeIcon == null) {
                    if (!creditCardBankTypeIv.isGone) {
                        creditCardBankTypeIv.visibility = View.GONE
                    }
                } else {
                    if (!creditCardBankTypeIv.isVisible) {
                        creditCardBankTypeIv.visibility = View.VISIBLE
                    }
                }
                viewObject.bankTypeIcon?.into(creditCardBankTypeIv)
                creditCardWidgetBtnEdit.setOnClickListener {
                    onEditClickListener?.invoke(viewObject.cardMaskId)
                }
                creditCardWidgetBankNameTv.setTextOrMakeInvisible(viewObject.bankName)
                creditCardWidgetCardNumberTv.setTextOrMakeInvisible(viewObject.cardNumber)
            }

            is CreditCardWidgetVO.Select -> {
                // Select gets the select drawable and, like Default, has no row click, so tapping
                // a card that is already selected reports nothing.
                rootLayout.setBackgroundResource(viewObject.toBackground())
                cardSelectLayout.setOnClickListener(null)
                if (!creditCardWidgetConstraintLayout.isVisible) {
                    creditCardWidgetConstraintLayout.visibility = View.VISIBLE
                }
                viewObject.icon.into(creditCardWidgetBankIc)
                if (!creditCardWidgetBankNameEd.isGone) {
                    creditCardWidgetBankNameEd.visibility = View.GONE
                }
                if (!creditCardWidgetBtnSave.isGone) {
                    creditCardWidgetBtnSave.visibility = View.GONE
                }
                if (!creditCardWidgetBtnCancel.isGone) {
                    creditCardWidgetBtnCancel.visibility = View.GONE
                }
                if (viewObject.canDelete) {
                    if (!creditCardWidgetBtnDelete.isVisible) {
                        creditCardWidgetBtnDelete.visibility = View.VISIBLE
                    }
                } else {
                    if (!creditCardWidgetBtnDelete.isGone) {
                        creditCardWidgetBtnDelete.visibility = View.GONE
                    }
                }
                // Select orders the bank type and delete-click steps differently from the other
                // viewing states, but the resulting views and handlers are the same.
                if (viewObject.bankTypeIcon == null) {
                    if (!creditCardBankTypeIv.isGone) {
                        creditCardBankTypeIv.visibility = View.GONE
                    }
                } else {
                    if (!creditCardBankTypeIv.isVisible) {
                        creditCardBankTypeIv.visibility = View.VISIBLE
                    }
                }
                viewObject.bankTypeIcon?.into(creditCardBankTypeIv)
                creditCardWidgetBtnDelete.setOnClickListener {
                    onDeleteClickListener?.invoke(viewObject.cardMaskId)
                }
                if (viewObject.canEdit) {
                    if (!creditCardWidgetBtnEdit.isVisible) {
                        creditCardWidgetBtnEdit.visibility = View.VISIBLE
                    }
                } else {
                    if (!creditCardWidgetBtnEdit.isGone) {
                        creditCardWidgetBtnEdit.visibility = View.GONE
                    }
                }
                creditCardWidgetBtnEdit.setOnClickListener {
                    onEditClickListener?.invoke(viewObject.cardMaskId)
                }
                creditCardWidgetBankNameTv.setTextOrMakeInvisible(viewObject.bankName)
                creditCardWidgetCardNumberTv.setTextOrMakeInvisible(viewObject.cardNumber)
            }

            is CreditCardWidgetVO.EditFilled -> {
                // In rename mode the card content layout is hidden, and the name editor with the
                // save and cancel buttons takes its place.
                rootLayout.setBackgroundResource(viewObject.toBackground())
                cardSelectLayout.setOnClickListener(null)
                if (!creditCardWidgetConstraintLayout.isGone) {
                    creditCardWidgetConstraintLayout.visibility = View.GONE
                }
                if (!creditCardWidgetBankNameEd.isVisible) {
                    creditCardWidgetBankNameEd.visibility = View.VISIBLE
                }
                // The editor starts with the current card name and also shows it as the hint, so
                // the name stays visible after cancel clears the text.
                creditCardWidgetBankNameEd.setText(viewObject.cardName.get(context))
                // This puts the cursor after the prefilled name, for example at position 8 for an
                // eight-character name. A null text falls back to position 0.
                creditCardWidgetBankNameEd.setSelection(creditCardWidgetBankNameEd.text?.length ?: 0)
                // Focus is requested before the new focus listener below is installed. Gaining
                // focus therefore never reports cancel, since any earlier listener acts only on
                // loss of focus.
                creditCardWidgetBankNameEd.requestFocusAndShowKeyboard()
                // Losing focus means leaving edit mode. The keyboard is hidden and cancel is
                // reported with the card id. Each call in this state replaces the previous focus
                // listener.
                creditCardWidgetBankNameEd.setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        v?.hideKeyboard()
                        onCancelClickListener?.invoke(viewObject.cardMaskId)
                    }
                }
                if (!creditCardWidgetBtnSave.isVisible) {
                    creditCardWidgetBtnSave.visibility = View.VISIBLE
                }
                creditCardWidgetBankNameEd.setHint(viewObject.cardName.get(context))
                if (!creditCardWidgetBtnCancel.isVisible) {
                    creditCardWidgetBtnCancel.visibility = View.VISIBLE
                }
                // Cancel only empties the editor; it neither leaves rename mode nor calls the
                // cancel callback. Leaving happens only when the editor loses focus.
                creditCardWidgetBtnCancel.setOnClickListener {
                    creditCardWidgetBankNameEd.text.clear()
                }
                // The text is read when save is clicked, not when the state was bound.
                creditCardWidgetBtnSave.setOnClickListener {
                    val text = creditCardWidgetBankNameEd.text.toString()
                    // An empty name is never saved. Clearing focus runs the focus listener, which
                    // hides the keyboard and reports cancel for this card.
                    if (text.isEmpty()) {
                        creditCardWidgetBankNameEd.clearFocus()
                    } else {
                        // Focus is cleared before save is invoked. While the editor still holds
                        // focus, the focus listener reports cancel first, and the save callback
                        // runs afterwards with the same card id. For example, typing "Travel" and
                        // tapping save gives cancel(id), then save(id, holder, "Travel", month,
                        // year, fav).
                        creditCardWidgetBankNameEd.clearFocus()
                        onSaveClickListener?.invoke(
                            viewObject.cardMaskId,
                            viewObject.cardholderName.get(context),
                            text,
                            viewObject.cardMonth,
                            viewObject.cardYear,
                            viewObject.isFavorite
                        )
                    }
                }
            }
        }
    }

    /**
     * Storing null stops delete reporting, and the change also reaches buttons already bound,
     * because their handlers read this field on each click.
     */
    fun setOnDeleteClickListener(onDeleteClickListener: ((String) -> Unit)?) {
        this.onDeleteClickListener = onDeleteClickListener
    }


    fun setOnEditClickListener(onEditClickListener: ((String) -> Unit)?) {
        this.onEditClickListener = onEditClickListener
    }

    /**
     * This callback is called from the editor's focus listener when focus is lost, including
     * during a save or an empty save. The cancel button never calls it.
     */
    fun setOnCancelClickListener(onCancelClickListener: ((String) -> Unit)?) {
        this.onCancelClickListener = onCancelClickListener
    }

    /**
     * Only the row click that the Normal state binds uses this callback.
     */
    fun setOnChooseCardClickListener(listener: ((String) -> Unit)?) {
        this.onChooseCardClickListener = listener
    }


    /**
     * This replaces the save callback. The EditFilled save button reads it when clicked, so it can
     * be set after the state is bound.
     */
    fun setOnSaveClickListener(listener: ((id: String, name: String, date: String, month: Int, year: Int, isFav: Boolean) -> Unit)?) {
        this.onSaveClickListener = listener
    }


    /**
     * Maps each state to its row background. Normal and Select get their own drawables, and every
     * other subtype, including Default and EditFilled, falls through to the default drawable.
     */
    private fun CreditCardWidgetVO.toBackground(): Int = when (this) {
        is CreditCardWidgetVO.Normal -> R.drawable.bg_normal_credit_card_widget
        is CreditCardWidgetVO.Select -> R.drawable.bg_select_credit_card_widget
        else -> R.drawable.bg_default_credit_card_widget
    }
}
