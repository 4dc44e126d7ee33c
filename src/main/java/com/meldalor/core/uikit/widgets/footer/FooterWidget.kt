/*
 * Renders a footer from a FooterVO and passes user actions on to callbacks supplied by the caller.
 * setViewObject fills each child widget from its part of the VO and rebuilds the logo row. It then
 * calls updateState, which decides each section's visibility from isExpanded and from which parts
 * are present. The roll widget is filled on every call and is not hidden here, so a collapsed
 * footer shows only it.
 */
package com.meldalor.core.uikit.widgets.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.uikit.widgets.databinding.VFooterBinding

class FooterWidget : FrameLayout {

    private val binding: VFooterBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // The two-argument inflate attaches the inflated layout directly to this FrameLayout.
        binding = VFooterBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewObject(viewObject: FooterVO) {
        binding.footerRollWidget.setViewObject(viewObject.footerRollVO)
        // A null section skips its setViewObject, so that child keeps what it showed before;
        // updateState hides it instead.
        viewObject.footerContactsVO?.let { binding.footerContactsWidget.setViewObject(it) }
        binding.footerLinksWidget.setViewObject(viewObject.footerLinksVO)
        viewObject.footerInfoVO?.let { binding.footerInfoWidget.setViewObject(it) }

        // Cleared first so that repeated calls replace the logos instead of appending to them.
        binding.iconsContainer.removeAllViews()
        for (imageVO in viewObject.logoImageVOList) {
            val view = ImageView(context)
            // Each logo gets a new ImageView, 50 dip high, whose width wraps its content.
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, view.dip(50))
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            imageVO.into(view)
            binding.iconsContainer.addView(view)
        }

        // Runs after all children are filled and the logos are added, so visibility follows the
        // new VO.
        updateState(viewObject)
    }

    fun setOnFooterRollClickListener(listener: ((Boolean) -> Unit)?) {
        binding.footerRollWidget.setOnFooterRollClickListener(listener)
    }

    fun setOnPhoneButtonClickListener(listener: ((String) -> Unit)?) {
        binding.footerContactsWidget.setOnPhoneButtonClickListener(listener)
    }

    fun setOnEmailButtonClickListener(listener: ((String) -> Unit)?) {
        binding.footerContactsWidget.setOnEmailButtonClickListener(listener)
    }

    /**
     * One callback serves the links in the contacts, links and info sections.
     */
    fun setOnLinkClickListener(listener: ((String) -> Unit)?) {
        binding.footerContactsWidget.setOnLinkClickListener(listener)
        binding.footerLinksWidget.setOnLinkClickListener(listener)
        binding.footerInfoWidget.setOnLinkClickListener(listener)
    }

    private fun updateState(viewObject: FooterVO) {
        with(binding) {
            // Example: with isExpanded true and footerContactsVO null, contacts and the divider
            // are hidden. With isExpanded false, every view set in this block is hidden.
            footerContactsWidget.setShown(viewObject.isExpanded && viewObject.footerContactsVO != null)
            // footerLinksVO is never null, so visibility depends on whether either of its column
            // lists is non-null.
            footerLinksWidget.setShown(viewObject.isExpanded && (viewObject.footerLinksVO.column1Links != null || viewObject.footerLinksVO.column2Links != null))
            footerInfoWidget.setShown(viewObject.isExpanded && viewObject.footerInfoVO != null)
            iconsContainer.setShown(viewObject.isExpanded && viewObject.logoImageVOList.isNotEmpty())
            // Shown under the same condition as the contacts section.
            dividerWidget.setShown(viewObject.isExpanded && viewObject.footerContactsVO != null)
            // Called last, after iconsContainer's visibility has been set.
            iconsHsv.adjustVisibilityToChildren()
        }
    }

    // Switches between VISIBLE and GONE, touching the view only when its state changes.
    private inline fun View.setShown(shown: Boolean) {
        // Checking the current state first means an unchanged view is never assigned a visibility
        // again.
        if (shown) {
            if (!isVisible) {
                visibility = View.VISIBLE
            }
        } else if (!isGone) {
            visibility = View.GONE
        }
    }
}
