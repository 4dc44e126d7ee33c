/*
 * Fills a dialog with a fixed title, a single styled text body and one primary button. The dialog
 * framework asks this creator for each part separately. Clicking the button passes the hosting
 * dialog to onAction, which by default just dismisses it.
 */
package com.meldalor.superexpress.ui.dialogcreator

import android.content.Context
import android.view.View
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.google.android.material.textview.MaterialTextView

/**
 * onAction receives the dialog instance, so a custom action must dismiss it itself if the dialog
 * should close.
 */
internal class SuperexpressHistoryCreator(
    private val title: StringVO,
    private val content: StringVO,
    private val buttonText: StringVO,
    private val onAction : (IDialog) -> Unit = { it.dismiss() }
) : DialogContentHolder.BaseContentCreator<SuperexpressHistoryCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO = title

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) = ContentView(context, content)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // listOfNotNull turns a null button into an empty list, so the dialog then shows no
        // buttons at all.
        return listOfNotNull(
            createPrimaryButton(
                context = context,
                isTablet = isTablet,
                title = buttonText,
                onClick = { onAction(dialog) }
            )
        )
    }

    internal class ContentView(
        val context: Context,
        val content: StringVO,
    ) : DialogContentHolder.BaseContentView() {
        /**
         * The getter builds a fresh text view on every access, so each read gives a new,
         * unattached view.
         */
        override val view: View get() {
            return MaterialTextView(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
                text = content.get(context)
                // Set after the text appearance so it overrides that style's size; the plain
                // property is in sp, giving 14sp.
                textSize = 14f
                setTextColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
            }
        }
    }

}
