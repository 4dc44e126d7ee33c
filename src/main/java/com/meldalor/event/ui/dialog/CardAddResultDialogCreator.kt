/*
 * Builds the dialog content that shows the result of adding a card. The sealed State picks success
 * or failure styling and carries the acknowledge text. The creator hands its state and callback to
 * ContentView, whose init inflates and styles the layout. The same callback runs from the
 * content's acknowledge area and from any dismiss button.
 */
package com.meldalor.event.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.widget.moneyinput.BaseMoneyInputLabelWidget
import com.meldalor.core.ui.widget.moneyinput.util.MoneyInputManualWidgetHelper
import com.meldalor.core.vo.StringVO
import com.meldalor.utils.getColorCompat
import org.jetbrains.anko.dip

class CardAddResultDialogCreator(
    private val state: State,
    private val onAcknowledged: () -> Unit
) : DialogContentHolder.BaseContentCreator<CardAddResultDialogCreator.ContentView>() {
    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, state, isTablet, onAcknowledged)
    }

    override fun getTitle(isTablet: Boolean): StringVO? = null

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // The helper receives isTablet and may return null. listOfNotNull then gives an empty
        // button list instead of one holding a null entry.
        return listOfNotNull(
            createDismissButtonForTablet(context, StringVO.Resource(R.string.general_close), isTablet, onAcknowledged)
        )
    }

    class ContentView(
        context: Context,
        state: State,
        isTablet: Boolean,
        onAcknowledged: () -> Unit
    ) : DialogContentHolder.ContentView {
        /**
         * The layout is inflated with a null parent, so the root's layout_* attributes are not
         * resolved against a parent at this point.
         */
        override val view: View = LayoutInflater.from(context).inflate(R.layout.v_card_add_result, null)

        init {
            val acknowledgeArea = view.findViewById<ViewGroup>(R.id.acknowledge_area)
            val labelIcon = view.findViewById<ImageView>(R.id.label_icon_iv)
            val label = view.findViewById<BaseMoneyInputLabelWidget>(R.id.label_widget)
            // The edited params are assigned back so the view requests a layout and the 16dp top
            // margin takes effect.
            if (isTablet) {
                val layoutParams = acknowledgeArea.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = context.dip(16)
                acknowledgeArea.layoutParams = layoutParams
            }
            // With only Success and Error defined, exactly one branch runs. Each one sets the
            // background, icon and label colour together.
            if (state is State.Success) {
                acknowledgeArea.background = MoneyInputManualWidgetHelper.createSuccessButtonBackground(context)
                labelIcon.setImageResource(R.drawable.ic_bet_input_success)
                label.applyActionLabelColor(context.getColorCompat(R.color.bet_input_success_text))
            } else if (state is State.Error) {
                acknowledgeArea.background = MoneyInputManualWidgetHelper.createFailureButtonBackground(context)
                labelIcon.setImageResource(R.drawable.ic_bet_input_failure)
                label.applyActionLabelColor(context.getColorCompat(R.color.bet_input_failure_text))
            }
            acknowledgeArea.setOnClickListener {
                onAcknowledged()
            }
            // The text is resolved from the StringVO with this context and shown for both states,
            // after the colour set above.
            label.showActionLabel(state.acknowledgeText.get(context), true)
        }
    }

    /**
     * Both subclasses carry only the text. Which one is chosen decides the colours and icon in
     * ContentView.
     */
    sealed class State {
        abstract val acknowledgeText: StringVO

        data class Success(
            override val acknowledgeText: StringVO
        ) : State()

        data class Error(
            override val acknowledgeText: StringVO
        ) : State()
    }
}
