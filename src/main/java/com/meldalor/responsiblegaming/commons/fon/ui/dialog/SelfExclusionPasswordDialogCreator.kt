/*
 * Builds a dialog that asks for a password and hands the typed characters to onProceed as a
 * CharArray. The creator makes a single primary button that has a tag but no click handler.
 * ContentView later finds that button by its tag in bindWith, wires the click, and keeps the
 * button enabled only while the field holds non-blank text. bindWith reads passwordEt, so it must
 * run after view has been created and after the button sits inside buttonsContainer.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.utils.SimpleTextWatcher
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.responsiblegaming.commons.fon.R
import com.google.android.material.button.MaterialButton

internal class SelfExclusionPasswordDialogCreator(
    private val onProceed: (CharArray) -> Unit
) : DialogContentHolder.BaseContentCreator<SelfExclusionPasswordDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): IStringVO {
        return IStringVO.Resource(R.string.self_exclusion_confirmation_password)
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, onProceed)
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // The tag "confirm_btn" must match the string that bindWith searches for, or the button is
        // never wired.
        return listOfNotNull(
            createPrimaryButton(
                context,
                isTablet = isTablet,
                title = IStringVO.Resource(R.string.self_exclusion_action_confirm_2),
                tag = "confirm_btn"
            )
        )
    }

    internal class ContentView(
        private val context: Context,
        private val onProceed: (CharArray) -> Unit
    ) : DialogContentHolder.BaseContentView() {

        /**
         * Assigned when view is first accessed, and read later by bindWith and the text watcher.
         */
        private lateinit var passwordEt: EditText

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }

        override val view: View by lazy {
            val contentView = LayoutInflater.from(context).inflate(R.layout.v_self_exclusion_password_dialog, null)
            passwordEt = contentView.findViewById(R.id.password_et)
            contentView
        }

        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            // The confirm button is created by the creator and found here by its tag
            val confirmBtn = buttonsContainer.findViewWithTag<MaterialButton>("confirm_btn") ?: return
            // If no view carries the tag, the early return above leaves the button without any
            // handler. Otherwise the button starts disabled so that an empty field cannot be
            // submitted.
            confirmBtn.isEnabled = false
            confirmBtn.setOnClickListener {
                // The field is read at click time and passed as typed, so surrounding spaces are
                // kept.
                onProceed(passwordEt.text.toString().toCharArray())
            }
            setupTextWatcher(confirmBtn)
        }

        private fun setupTextWatcher(confirmBtn: MaterialButton) {
            // Enabling follows isNotBlank of the watcher's second argument: "  " disables the
            // button, while " a" enables it.
            SimpleTextWatcher.watch(passwordEt) { _, after ->
                confirmBtn.isEnabled = after.isNotBlank()
            }
        }
    }
}
