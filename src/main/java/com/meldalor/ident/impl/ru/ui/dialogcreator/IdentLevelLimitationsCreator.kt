/*
 * Builds the content and buttons of a dialog that shows a user's verification level and its
 * restrictions, and, once verification is complete, a client id and loyalty text. The outer
 * creator decides which buttons exist and tags them. Its nested ContentView inflates the layout,
 * then in bindWith finds those buttons by tag and wires them to the onProceed and onDeposit
 * callbacks. bindWith must run before acceptState, because the title view it stores is a lateinit
 * field that every state render writes. Each of the three state kinds runs the same six update
 * steps with different inputs, so a later acceptState call overwrites the previous display.
 */
package com.meldalor.ident.impl.ru.ui.dialogcreator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.ext.setHtmlOrMarkdownText
import com.meldalor.core.impl.fon.ui.widget.CaptionedLabelWidget
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.ident.api.domain.ContentVerificationCompleteLoyaltyText
import com.meldalor.ident.api.domain.VerificationContentRestriction
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus.PartialSimple
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusDescription
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusLimitationsState
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusLimitationsState.CurrentStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusLimitationsState.PickNextStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusLimitationsState.VerificationComplete
import com.meldalor.ident.impl.ru.R
import com.meldalor.restrictions.api.fon.ui.widget.IdentStatusWidget
import com.google.android.material.textview.MaterialTextView

/**
 * Holds the inputs for one dialog. initialState picks both the button layout and the first
 * rendered content, the two texts label the buttons, and the two base URLs are handed to the
 * markup renderer for loyalty text.
 */
class IdentLevelLimitationsCreator(
    private val initialState: VerificationStatusLimitationsState?,
    private val proceedText: IStringVO,
    private val depositText: IStringVO,
    private val isProceedPrimaryAction: Boolean,
    private val withTabletDismissButton: Boolean,
    private val domainBaseUrl: String,
    private val originBaseUrl: String,
    private val onProceed: (IDialog, VerificationStatus) -> Unit,
    /**
     * Только самый нижний уровень верификации ("упрощенное частичное удостоверение") имеет 2 кнопки (основную и на внесение депозита),
     * все остальные ступени противном случае (и ступень полного удостоверения уж точно) имеют только основную кнопку "Продолжить"
     */
    private val onDeposit: (IDialog) -> Unit,
) : DialogContentHolder.BaseContentCreator<IdentLevelLimitationsCreator.ContentView>() {

    /**
     * Returns no dialog title. For the completed-verification state the title is written directly
     * into the titleTv handed over in bindWith.
     */
    override fun getTitle(isTablet: Boolean): IStringVO? {
        return null
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(
            dialog = dialog,
            context = context,
            isTabletLayout = isTablet,
            initialState = initialState,
            domainBaseUrl = domainBaseUrl,
            originBaseUrl = originBaseUrl,
            onProceed = onProceed,
            onDeposit = onDeposit
        )
    }

    /**
     * Chooses one of two button layouts. The deposit layout applies only when initialState is
     * CurrentStatus and its description status equals PartialSimple(true) or PartialSimple(false).
     * A null description or any other status falls through to the general layout. For example,
     * CurrentStatus with PartialSimple(false) gives a secondary Proceed followed by a primary
     * Deposit, whatever isProceedPrimaryAction says.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        val showDepositBtn =
            initialState is CurrentStatus &&
                    (initialState.description?.status == PartialSimple(true) || // кнопка внесения депозита нужна на ступени Упрощенное Частичное Удостоверение
                            initialState.description?.status == PartialSimple(false))
        // This branch returns early, so withTabletDismissButton is never consulted and no close
        // button is added next to the deposit pair.
        if (showDepositBtn) {
            return listOfNotNull(
                createSecondaryButton(
                    context,
                    isTablet,
                    proceedText,
                    ContentView.ProceedBtnTag,
                ),
                createPrimaryButton(
                    context,
                    isTablet,
                    depositText,
                    ContentView.DepositBtnTag,
                ),
            )
        }
        // isProceedPrimaryAction only changes the style of the single Proceed button. Its tag
        // stays ProceedBtnTag either way, so bindWith still finds it.
        val proceedBtn = if (isProceedPrimaryAction) {
            createPrimaryButton(
                context,
                isTablet,
                proceedText,
                ContentView.ProceedBtnTag,
            )
        } else {
            createSecondaryButton(
                context,
                isTablet,
                proceedText,
                ContentView.ProceedBtnTag,
            )
        }

        // The dismiss button gets no tag and closes the dialog through its own lambda, so
        // ContentView never looks it up. With it the list has two entries, without it one.
        val dismissBtn = if (withTabletDismissButton) {
            createDismissButtonForTablet(
                context,
                IStringVO.Resource(R.string.general_close),
                isTablet,
                { dialog.dismiss() }
            )
        } else {
            null
        }

        return listOfNotNull(
            proceedBtn,
            dismissBtn,
        )
    }

    /**
     * Owns the inflated view for one dialog instance and the last verification status seen, which
     * the Proceed click reports.
     */
    class ContentView(
        private val dialog: IDialog,
        context: Context,
        isTabletLayout: Boolean,
        private val initialState: VerificationStatusLimitationsState?,
        private val domainBaseUrl: String,
        private val originBaseUrl: String,
        private val onProceed: (IDialog, VerificationStatus) -> Unit,
        private val onDeposit: (IDialog) -> Unit,
    ) : DialogContentHolder.ContentViewWithButtons() {

        /**
         * Inflated without a parent, so the view is not attached to anything here.
         */
        override val view: View = LayoutInflater.from(context).inflate(
            R.layout.v_ident_level_limitations,
            null
        )

        private val clientIdLabelWidget: CaptionedLabelWidget = view.findViewById(R.id.client_id_label)
        private val identStatusWidget: IdentStatusWidget = view.findViewById(R.id.ident_status_widget)
        private val restrictionsContainer: ViewGroup = view.findViewById(R.id.restrictions_container)
        private val levelDescriptionTv: TextView = view.findViewById(R.id.level_description_tv)
        private val loyaltyContainer: ViewGroup = view.findViewById(R.id.loyalty_container)
        private val loyaltyTextTv: MaterialTextView = view.findViewById(R.id.loyalty_text_tv)

        private lateinit var titleTv: TextView
        private lateinit var proceedBtn: Button

        /**
         * Starts as None and changes only when a rendered state carries a non-null description or
         * level. Proceed clicks read this field at click time, so they report the most recent
         * status, not the one present at bind time.
         */
        private var verificationStatus: VerificationStatus = VerificationStatus.None

        init {
            // The client id label colours are set once here, because updateClientId only changes
            // its text and visibility.
            clientIdLabelWidget.captionTv.setTextColor(
                IColorVO.Attribute(R.attr.color_grey_900_40).get(context)
            )
            clientIdLabelWidget.contentTv.setTextColor(
                IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
            )
            // Lets links in the rendered loyalty text respond to taps.
            loyaltyTextTv.movementMethod = LinkMovementMethod.getInstance()
            if (isTabletLayout) {
                // The cast assumes the widget's parent gives it margin params and throws
                // ClassCastException otherwise. Reassigning layoutParams makes the changed margin
                // take effect.
                val params = identStatusWidget.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = identStatusWidget.dip(4)
                identStatusWidget.layoutParams = params
            }
        }

        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            // Stored first because acceptState, called further down, writes to it through
            // updateTitle.
            this.titleTv = titleTv
            // Two children means either Proceed plus Deposit or Proceed plus the tablet dismiss
            // button. In the second case no child carries DepositBtnTag, so the deposit lookup
            // finds nothing and no deposit handler is wired.
            if (buttonsContainer.childCount == 1) {
                proceedBtn = buttonsContainer.findViewWithTag(ProceedBtnTag)
                proceedBtn.setOnClickListener {
                    onProceed(dialog, verificationStatus)
                }
            } else if (buttonsContainer.childCount == 2) {
                proceedBtn = buttonsContainer.findViewWithTag(ProceedBtnTag)
                proceedBtn.setOnClickListener {
                    onProceed(dialog, verificationStatus)
                }
                buttonsContainer.findViewWithTag<Button?>(DepositBtnTag)?.setOnClickListener {
                    onDeposit(dialog)
                }
            }
            // Renders the initial state only after the button listeners are in place. A null
            // initialState leaves every section as inflated and verificationStatus at None.
            initialState?.also { acceptState(it) }
            // Keeps the existing horizontal padding and replaces top and bottom padding with 8dp
            // each.
            contentContainer.apply {
                setPadding(paddingLeft, contentContainer.dip(8f), paddingRight, contentContainer.dip(8f))
            }
        }

        /**
         * Always asks the parent to drop its horizontal padding, on phones and tablets alike.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }

        /**
         * Public entry for re-rendering. A state that is none of these three kinds leaves the
         * display unchanged.
         */
        fun acceptState(state: VerificationStatusLimitationsState) {
            if (state is CurrentStatus) {
                showCurrentState(state)
            } else if (state is PickNextStatus) {
                showPickNextState(state)
            } else if (state is VerificationComplete) {
                showIdentCompleteState(state)
            }
        }

        /**
         * Shows the level and its restrictions only. The description text is hidden here, unlike
         * showPickNextState, which passes description.description through.
         */
        private fun showCurrentState(state: CurrentStatus) {
            updateTitle(null)
            updateClientId(null)
            updateLevel(state.description)
            updateDescription(null)
            updateRestrictions(state.description)
            updateLoyaltyText(null)
        }

        private fun showPickNextState(state: PickNextStatus) {
            updateTitle(null)
            updateClientId(null)
            updateLevel(state.description)
            updateDescription(state.description?.description)
            updateRestrictions(state.description)
            updateLoyaltyText(null)
        }

        /**
         * Reads level rather than description, and is the only state that shows a title, a client
         * id and loyalty text.
         */
        private fun showIdentCompleteState(state: VerificationComplete) {
            updateTitle(view.context.getString(R.string.ident_complete_title))
            updateClientId(state.clientId)
            updateLevel(state.level)
            updateDescription(null)
            updateRestrictions(state.level)
            updateLoyaltyText(state.loyaltyText)
        }

        private fun updateTitle(title: String?) {
            // apply returns titleTv, so the text is assigned after visibility is set. A null title
            // hides the view and also assigns null as its text.
            titleTv.apply {
                if (title != null) {
                    if (!isVisible) visibility = View.VISIBLE
                } else if (!isGone) {
                    visibility = View.GONE
                }
            }.text = title
        }

        private fun updateClientId(clientId: String?) {
            // Blank ids, such as spaces only, hide the label too, and its old text is kept while
            // hidden.
            if (clientId.isNullOrBlank()) {
                if (!clientIdLabelWidget.isGone) clientIdLabelWidget.visibility = View.GONE
            } else {
                clientIdLabelWidget.contentTv.text = clientId
                if (!clientIdLabelWidget.isVisible) clientIdLabelWidget.visibility = View.VISIBLE
            }
        }

        private fun updateLevel(verificationStatusDescription: VerificationStatusDescription?) {
            // A null description changes nothing: both the status widget and verificationStatus
            // keep the values from the previous state.
            verificationStatusDescription?.also {
                verificationStatus = it.status
                identStatusWidget.acceptDescription(it)
            }
        }

        private fun updateDescription(descriptionIString: IStringVO?) {
            // The text is resolved against the view context before the check, so an IStringVO that
            // resolves to an empty string hides the view just as a null one does.
            val descriptionText = descriptionIString?.get(levelDescriptionTv.context)
            levelDescriptionTv.apply {
                if (descriptionText.isNullOrEmpty()) {
                    if (!isGone) visibility = View.GONE
                } else {
                    if (!isVisible) visibility = View.VISIBLE
                }
            }.setHtmlText(descriptionText)
        }

        private fun updateRestrictions(verificationStatusDescription: VerificationStatusDescription?) {
            val restrictions = verificationStatusDescription?.restrictions
            // When restrictions are null or empty, the container is hidden but its old children
            // are not removed; they are only replaced by the next non-empty list. Otherwise
            // removeAllViews runs before adding, so repeated acceptState calls do not stack
            // duplicates. For example, one restriction with a blank caption and one captioned
            // restriction give one plain text view followed by one captioned label.
            if (restrictions.isNullOrEmpty()) {
                if (!restrictionsContainer.isGone) restrictionsContainer.visibility = View.GONE
            } else {
                restrictionsContainer.removeAllViews()
                restrictions
                    .asSequence()
                    .map { createRestrictionWidget(it) }
                    .forEach { restrictionsContainer.addView(it) }
                if (!restrictionsContainer.isVisible) {
                    restrictionsContainer.visibility = View.VISIBLE
                }
            }
        }

        private fun updateLoyaltyText(text: ContentVerificationCompleteLoyaltyText?) {
            // Hidden when either the loyalty object or its text is null or empty. When shown,
            // links use the accent colour attribute and are not underlined.
            if (text?.text.isNullOrEmpty()) {
                if (!loyaltyContainer.isGone) loyaltyContainer.visibility = View.GONE
            } else {
                if (!loyaltyContainer.isVisible) loyaltyContainer.visibility = View.VISIBLE
                loyaltyTextTv.setHtmlOrMarkdownText(
                    text = text?.text.orEmpty(),
                    domainBaseUrl = domainBaseUrl,
                    originBaseUrl = originBaseUrl,
                    onUrlClickListener = { },
                    config = MarkupTextRendererConfig(
                        linkColor = loyaltyContainer.context.getColorAttr(R.attr.color_accent_key_100),
                        shouldUnderlineLinks = false,
                        textAppearances = MarkupTextRendererConfig.TextAppearances(
                            normalTextAppearance = R.style.IdentPromoText,
                            heading1TextAppearance = R.style.IdentPromoHeading1,
                            heading2TextAppearance = R.style.IdentPromoHeading2,
                            heading3TextAppearance = R.style.IdentPromoHeading3,
                            headingOtherTextAppearance = R.style.IdentPromoHeadingOther,
                        )
                    )
                )
            }
        }

        private fun createRestrictionWidget(restriction: VerificationContentRestriction): View {
            // A blank caption, including one of whitespace only, yields a single text view with
            // the description. Otherwise a caption-over-content label is built.
            if (restriction.caption.isBlank()) {
                val textView = MaterialTextView(view.context)
                TextViewCompat.setTextAppearance(textView, R.style.DialogText)
                // Set after the text appearance so that this 16sp size is what remains; applying
                // the appearance afterwards would replace it.
                textView.textSize = 16f
                textView.text = restriction.description
                return textView
            } else {
                val captionedLabelWidget = CaptionedLabelWidget(view.context)
                // Middle dividers drawn with the spacer drawable put a gap between the caption and
                // content children.
                captionedLabelWidget.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
                captionedLabelWidget.setDividerDrawable(
                    captionedLabelWidget.context.getDrawableOrThrow(
                        R.drawable.space_h_4
                    )
                )
                TextViewCompat.setTextAppearance(
                    captionedLabelWidget.captionTv,
                    R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100
                )
                TextViewCompat.setTextAppearance(
                    captionedLabelWidget.contentTv,
                    R.style.Widget_Betting_Text_Medium_16_ColorGrey_900_100
                )
                captionedLabelWidget.captionTv.text = restriction.caption
                captionedLabelWidget.contentTv.text = restriction.description
                return captionedLabelWidget
            }
        }

        /**
         * getButtons passes these tags to the button factories, and bindWith finds the buttons by
         * them. Changing a string in only one of those places stops the click listeners from being
         * wired.
         */
        companion object {
            internal const val ProceedBtnTag = "proceed"
            internal const val DepositBtnTag = "deposit"
        }
    }
}
