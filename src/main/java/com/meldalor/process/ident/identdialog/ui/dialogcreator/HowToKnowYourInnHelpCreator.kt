/*
 * Supplies a help dialog with a fixed title, a content view and one close button that dismisses
 * the dialog. The content view inflates a layout and lets its text show as HTML with tappable
 * links.
 */
package com.meldalor.process.ident.identdialog.ui.dialogcreator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.treatTextAsHtml
import com.meldalor.core.ui.dialog.content.DialogContentHolder
import com.meldalor.core.ui.vo.StringVO
import com.meldalor.ui.view.dialog.contract.IDialog

class HowToKnowYourInnHelpCreator : DialogContentHolder.BaseContentCreator<HowToKnowYourInnHelpCreator.ContentView>() {
    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView = ContentView(context)
    /**
     * listOfNotNull yields an empty button list if the button call returns null.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> =
        listOfNotNull(createPrimaryButton(context, isTablet, StringVO.Resource(R.string.general_close), onClick = { dialog.dismiss() }))
    override fun getTitle(isTablet: Boolean): StringVO = StringVO.Resource(R.string.ident_inn_how_to_title)
    class ContentView(context: Context) : DialogContentHolder.ContentView {
        // Inflated with no parent, so the view is not attached here.
        override val view: View = LayoutInflater.from(context).inflate(R.layout.v_how_to_find_inn, null)
        private val contentTv: TextView = view.findViewById(R.id.dialog_tv)
        init {
            // Without LinkMovementMethod, the links in the HTML text would not respond to taps.
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            contentTv.treatTextAsHtml()
        }
    }
}
