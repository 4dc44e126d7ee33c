/*
 * Builds the body and buttons of a dialog that shows an identification level's status,
 * restrictions, optional description, client id and loyalty text. The creator makes a proceed
 * button tagged "proceed" and, if requested, a tablet dismiss button. It then hands its settings
 * to a ContentView. ContentView finds that button by its tag in bindWith and wires it to onProceed
 * with the level it holds. It renders the initial state, and any later state passed to
 * acceptState, by showing or hiding each section.
 */
package com.meldalor.process.ident.identdialog.ui.dialogcreator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.android.api.extension.setHtmlOrMarkdownText
import com.meldalor.R
import com.meldalor.android.extension.getColorAttr
import com.meldalor.android.extension.getDrawableOrThrow
import com.meldalor.android.extension.ui.dip
import com.solrerix.ui.core.common.ext.goneIfNeeded
import com.meldalor.android.extension.ui.setHtmlText
import com.solrerix.ui.core.common.ext.visibleIfNeeded
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.CaptionedLabelWidget
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentLevelDescription
import com.meldalor.process.ident.identbackoffice.domain.data.ContentIdentCompleteLoyaltyText
import com.meldalor.process.ident.identbackoffice.domain.data.ContentIdentRestriction
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.restriction.ui.widget.IdentStatusWidget
import com.google.android.material.textview.MaterialTextView

/**
 * Holds the dialog settings and passes the state, URLs and proceed callback on to ContentView. The
 * tag "proceed" used in getButtons must match the tag ContentView.bindWith looks up.
 */
class IdentLevelLimitationsCreator(
      private val initialState: IdentLevelLimitationsState?
    , private val proceedText: StringVO
    , private val isProceedPrimaryAction: Boolean
    , private val withTabletDismissButton: Boolean
    , private val domainBaseUrl: String
    , private val originBaseUrl: String
    , private val onProceed: (IDialog, IdentLevel) -> Unit
    , private val onDismiss: (IDialog) -> Unit = { it.dismiss() }
) : DialogContentHolder.BaseContentCreator<IdentLevelLimitationsCreator.ContentView>() {

    // No title is supplied here; ContentView.updateTitle sets the title view's text and visibility
    // for each state.
    override fun getTitle(isTablet: Boolean): StringVO? = null

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView =
        ContentView(dialog, context, isTablet, initialState, domainBaseUrl, originBaseUrl, onProceed)

    // listOfNotNull drops the null that stands for "no dismiss button", so the list holds one or
    // two views and the proceed button is always first.
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> = listOfNotNull(
        if (isProceedPrimaryAction)
            createPrimaryButton(context, isTablet, proceedText, tag = "proceed")
        else
            createSecondaryButton(context, isTablet, proceedText, tag = "proceed"),
        if (withTabletDismissButton)
            createDismissButtonForTablet(context, StringVO.Resource(R.string.general_close), isTablet) { onDismiss(dialog) }
        else
            null
    )

    class ContentView(
        private val dialog: IDialog,
        context: Context,
        isTablet: Boolean,
        private val initialState: IdentLevelLimitationsState?,
        private val domainBaseUrl: String,
        private val originBaseUrl: String,
        private val onProceed: (IDialog, IdentLevel) -> Unit
    ) : DialogContentHolder.BaseContentView() {

        // Returns true whether or not the dialog is on a tablet.
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean) = true

        // Inflated with no parent, so the root's layout_ attributes are not applied when it is
        // created.
        private val contentRoot = LayoutInflater.from(context).inflate(R.layout.v_ident_level_limitations, null)
        // These lookups go through the view getter, which reads contentRoot. contentRoot must
        // therefore stay declared above them, or it would still be null when they run.
        private val clientIdLabelWidget = view.findViewById<CaptionedLabelWidget>(R.id.client_id_label)
        private val identStatusWidget = view.findViewById<IdentStatusWidget>(R.id.ident_status_widget)
        private val restrictionsContainer = view.findViewById<ViewGroup>(R.id.restrictions_container)
        private val levelDescriptionTv = view.findViewById<TextView>(R.id.level_description_tv)
        private val loyaltyContainer = view.findViewById<ViewGroup>(R.id.loyalty_container)
        private val loyaltyTextTv = view.findViewById<MaterialTextView>(R.id.loyalty_text_tv)
        // Sent to onProceed on each click. It changes only when a state carries a non-null level
        // description, so it stays None until one arrives.
        private var identLevel: IdentLevel = IdentLevel.None

        init {
            clientIdLabelWidget.captionTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            clientIdLabelWidget.contentTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
            // Without a link movement method, links rendered into the loyalty text would not
            // respond to taps.
            loyaltyTextTv.movementMethod = LinkMovementMethod.getInstance()
            if (isTablet) {
                // The cast assumes the status widget's parent gives it margin layout params.
                // Reassigning the params makes the new top margin take effect.
                val layoutParams = identStatusWidget.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = identStatusWidget.dip(4)
                identStatusWidget.layoutParams = layoutParams
            }
        }

        // Set only in bindWith. Every state path calls updateTitle, so acceptState before bindWith
        // would throw on this uninitialized property.
        private lateinit var titleTv: TextView
        private lateinit var proceedBtn: Button

        override val view: View get() = contentRoot

        // Order matters: the title view must be stored before the initial state is applied,
        // because every state path writes to it.
        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            this.titleTv = titleTv
            proceedBtn = buttonsContainer.findViewWithTag("proceed")

            // The lambda reads identLevel when the button is clicked, not when it is wired, so
            // levels set by later acceptState calls are the ones passed on.
            proceedBtn.setOnClickListener { onProceed(dialog, identLevel) }

            if (initialState != null) acceptState(initialState)
            // Sets the content container's top and bottom padding to 8 dp.
            contentContainer.setPadding(
                contentContainer.left,
                contentContainer.dip(8f),
                contentContainer.right,
                contentContainer.dip(8f)
            )
        }

        // Can be called again after binding to switch states. Each branch runs all six updaters,
        // so sections shown by the previous state are hidden or overwritten. The one exception is
        // the level, which is kept when the new description is null.
        fun acceptState(state: IdentLevelLimitationsState) {
            when (state) {
                is IdentLevelLimitationsState.CurrentLevel -> showCurrentState(state)
                is IdentLevelLimitationsState.PickNextLevel -> showPickNextState(state)
                is IdentLevelLimitationsState.IdentComplete -> showIdentCompleteState(state)
            }
        }

        // Shows only the level status and its restrictions; the title, client id, description and
        // loyalty text are hidden.
        private fun showCurrentState(state: IdentLevelLimitationsState.CurrentLevel) {
            updateTitle(title = null)
            updateClientId(clientId = null)
            updateLevel(identLevelDesc = state.level)
            updateDescription(description = null)
            updateRestrictions(content = state.level)
            updateLoyaltyText(text = null)
        }

        // Same as the current-level view, plus the level's description. state.level may be null,
        // in which case the description is hidden too.
        private fun showPickNextState(state: IdentLevelLimitationsState.PickNextLevel) {
            updateTitle(title = null)
            updateClientId(clientId = null)
            updateLevel(identLevelDesc = state.level)
            updateDescription(description = state.level?.description)
            updateRestrictions(content = state.level)
            updateLoyaltyText(text = null)
        }

        // Only this state shows a title, the client id and the loyalty text, alongside the level
        // and restrictions.
        private fun showIdentCompleteState(state: IdentLevelLimitationsState.IdentComplete) {
            updateTitle(title = view.context.getString(R.string.ident_complete_title))
            updateClientId(clientId = state.clientId)
            updateLevel(identLevelDesc = state.level)
            updateDescription(description = null)
            updateRestrictions(content = state.level)
            updateLoyaltyText(text = state.loyaltyText)
        }

        private fun updateTitle(title: String?) {
            // A null title hides the title view. An empty string still shows it, because only null
            // is checked.
            if (title != null) titleTv.visibleIfNeeded()
            else titleTv.goneIfNeeded()
            titleTv.text = title
        }

        private fun updateClientId(clientId: String?) {
            // Blank ids are hidden too: "" and "  " both hide the widget, and its old text is left
            // in place.
            if (clientId.isNullOrBlank()) {
                clientIdLabelWidget.goneIfNeeded()
            } else {
                clientIdLabelWidget.contentTv.text = clientId
                clientIdLabelWidget.visibleIfNeeded()
            }
        }

        private fun updateLevel(identLevelDesc: IdentLevelDescription?) {
            // A null description leaves both the stored level and the status widget as they were.
            if (identLevelDesc != null) {
                identLevel = identLevelDesc.level
                identStatusWidget.acceptDescription(identLevelDesc)
            }
        }

        private fun updateDescription(description: String?) {
            // A null or empty description hides the view, but setHtmlText is still called below
            // with that value.
            if (description.isNullOrEmpty())
                levelDescriptionTv.goneIfNeeded()
            else
                levelDescriptionTv.visibleIfNeeded()

            levelDescriptionTv.setHtmlText(description)
        }

        /**
         * Fills the restrictions container with one widget per restriction,
         * or hides it when there are none.
         */
        private fun updateRestrictions(content: IdentLevelDescription?) {
            // A null description, a null list and an empty list all hide the container. Any
            // widgets added earlier stay inside it, just not visible.
            if (content?.restrictions.isNullOrEmpty()) {
                restrictionsContainer.goneIfNeeded()
            } else {
                // Cleared before refilling so repeated acceptState calls don't stack duplicate
                // rows.
                restrictionsContainer.removeAllViews()
                // The safe calls always pass here, because the check above ruled out a null
                // description and a null list.
                content?.restrictions
                    ?.asSequence()?.map { createRestrictionWidget(it) }
                    ?.forEach { restrictionsContainer.addView(it) }
                restrictionsContainer.visibleIfNeeded()
            }
        }

        /**
         * Renders the loyalty text as HTML or Markdown,
         * or hides its container when there is no text.
         */
        private fun updateLoyaltyText(text: ContentIdentCompleteLoyaltyText?) {
            // Hides the container when the content object or its text is null or empty. Text
            // rendered earlier stays in loyaltyTextTv.
            if (text?.text.isNullOrEmpty())
                loyaltyContainer.goneIfNeeded()
            else {
                loyaltyContainer.visibleIfNeeded()
                // The text, both base URLs and an empty lambda are passed straight to the renderer
                // library together with the link colour and text styles below.
                loyaltyTextTv.setHtmlOrMarkdownText(
                    text?.text,
                    domainBaseUrl,
                    originBaseUrl,
                    {},
                    config = MarkupTextRendererConfig(
                        linkColor = loyaltyContainer.context.getColorAttr(R.attr.color_blue),
                        // The config has no link-colorizing switch; links are left not underlined,
                        // as the program's copy of this dialog renders them.
                        shouldUnderlineLinks = false,
                        textAppearances = MarkupTextRendererConfig.TextAppearances(
                            normalTextAppearance = R.style.IdentPromoText,
                            heading1TextAppearance = R.style.IdentPromoHeading1,
                            heading2TextAppearance = R.style.IdentPromoHeading2,
                            heading3TextAppearance = R.style.IdentPromoHeading3,
                            headingOtherTextAppearance = R.style.IdentPromoHeadingOther
                        ),
                    )
                )
            }
        }

        // A caption that is empty or only whitespace, such as "" or "  ", yields a plain text view
        // with just the description. Any other caption yields a captioned widget with caption and
        // description.
        private fun createRestrictionWidget(restriction: ContentIdentRestriction): View =
            if (!restriction.caption.isBlank())
                CaptionedLabelWidget(view.context).apply {
                    // The divider drawable is shown only between children, separating the caption
                    // from the content.
                    setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
                    dividerDrawable = context.getDrawableOrThrow(R.drawable.space_h_4)
                    TextViewCompat.setTextAppearance(captionTv, R.style.Widget_Meldalor_Text_Medium)
                    TextViewCompat.setTextAppearance(contentTv, R.style.Widget_Meldalor_Text_Medium)
                    captionTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))
                    contentTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))

                    captionTv.text = restriction.caption
                    contentTv.text = restriction.description

                    // These come after setTextAppearance, so they override its size: 14 sp for the
                    // caption and 16 sp for the content.
                    captionTv.setTextSize(14f)
                    contentTv.setTextSize(16f)
                }
            else
                MaterialTextView(view.context).apply {
                    TextViewCompat.setTextAppearance(this, R.style.DialogText)
                    // Set after the text appearance so that 16 sp wins over whatever size the
                    // DialogText style carries.
                    textSize = 16f
                    text = restriction.description
                }

    }

}
