/*
 * Builds two columns of tappable text links from a FooterLinksVO and forwards the tapped link's
 * url to one callback. setViewObject hands each column's list to updateLinks, which rebuilds that
 * container's children from scratch, one MaterialTextView per link, and hides the container when
 * there is nothing to show. The listener field is read at tap time, so it can be set before or
 * after binding.
 */
package com.meldalor.core.uikit.widgets.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.uikit.widgets.R
import com.google.android.material.textview.MaterialTextView

class FooterLinksWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var viewObject: FooterLinksVO? = null
    private var listener: ((String) -> Unit)? = null

    private val container: LinearLayout
    private val links1Container: LinearLayout
    private val links2Container: LinearLayout

    init {
        inflate(context, R.layout.v_footer_links, this)

        container = requireViewById(R.id.container)
        links1Container = requireViewById(R.id.links1_container)
        links2Container = requireViewById(R.id.links2_container)
    }

    fun setViewObject(viewObject: FooterLinksVO) {
        this.viewObject = viewObject

        updateLinks(
            linksContainer = links1Container,
            links = viewObject.column1Links,
        )

        updateLinks(
            linksContainer = links2Container,
            links = viewObject.column2Links,
        )
    }

    fun setOnLinkClickListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    private fun updateLinks(
        linksContainer: LinearLayout,
        links: List<FooterLinksVO.Link>?,
    ) {
        // Clearing first keeps a rebind from stacking new views on top of old ones; with a null or
        // empty list the column ends up both empty and gone.
        linksContainer.removeAllViews()

        if (links.isNullOrEmpty()) {
            if (!linksContainer.isGone) linksContainer.visibility = View.GONE
            return
        }

        links.forEach {
            linksContainer.addView(createTextView(it))
        }

        // Visibility is written only when it changes, which restores a column that an earlier
        // empty bind had hidden.
        if (!linksContainer.isVisible) linksContainer.visibility = View.VISIBLE
    }

    private fun createTextView(link: FooterLinksVO.Link): MaterialTextView {
        val textView = MaterialTextView(context)
        TextViewCompat.setTextAppearance(
            /* textView = */ textView,
            /* resId = */ R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
        )
        textView.setText(link.text)
        textView.layoutParams = FrameLayout.LayoutParams(
            /* width = */ FrameLayout.LayoutParams.WRAP_CONTENT,
            /* height = */ FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        // The url is captured per view, so each text view reports its own link even after later
        // binds.
        textView.setOnClickListener {
            listener?.invoke(link.url)
        }
        return textView
    }

}
