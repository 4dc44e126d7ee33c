/*
 * Builds a dialog body for entering a promo code. ContentView enables the submit button only while
 * the field has text; pressing it hides the keyboard, shows progress and passes the raw text to
 * the caller's callback. The caller then calls showSuccess, which shows a success message and
 * rebinds the same button so that it dismisses the dialog instead of submitting again.
 */
package com.meldalor.bonuses.ui.dialogcreator

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.submittable.SubmittableInputAreaLayout
import com.meldalor.utils.KeyboardHelper

class EnterPromoCodeCreator(
    private val onPromoSubmit: (String) -> Unit
) : DialogContentHolder.BaseContentCreator<EnterPromoCodeCreator.ContentView>() {

    class ContentView(
        context: Context,
        onPromoSubmit: (String) -> Unit
    ) : DialogContentHolder.BaseContentView() {

        private val contentRoot: View =
            LayoutInflater.from(context).inflate(R.layout.v_enter_promo_code, null)

        private val editTextLayout: SubmittableInputAreaLayout = view.findViewById(
            R.id.promo_code_submittable_et_layout
        )

        init {
            editTextLayout.requireEditText().addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Runs after each edit: "" leaves the button disabled, while "A" enables it; the
                // text is not trimmed, so a lone space also enables it.
                override fun afterTextChanged(s: Editable?) {
                    editTextLayout.requireButton().isEnabled = !s.isNullOrEmpty()
                }
            })
            editTextLayout.requireButton().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    KeyboardHelper.hideKeyboard(editTextLayout.requireEditText())
                    editTextLayout.showProgress()
                    // Progress stays shown after this call; within this class only showSuccess
                    // changes that state, so the callback's owner decides when the dialog moves
                    // on.
                    onPromoSubmit(editTextLayout.requireEditText().text.toString())
                }
            })
        }

        override val view: View get() = contentRoot

        fun showSuccess(dialog: IDialog?) {
            editTextLayout.showSuccess(
                StringVO.Resource(R.string.promocode_success).get(editTextLayout.context)
            )
            // Replaces the submit listener, so later presses dismiss the dialog; with a null
            // dialog they do nothing.
            editTextLayout.requireButton().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog?.dismiss()
                }
            })
        }
    }

    override fun getTitle(isTablet: Boolean): StringVO =
        StringVO.Resource(R.string.freebets_add_promo)

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView {
        return ContentView(context, onPromoSubmit)
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return emptyList()
    }
}
