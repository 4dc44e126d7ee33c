/*
 * Shows a footer contacts block bound from a FooterContactsVO: a title, phone and email buttons,
 * and a markdown info text. setViewObject stores the object and fills the views. The click setters
 * read that stored object at click time, so they may be called before or after binding. A button
 * click passes phoneUrl or emailUrl to the caller's callback, and a tapped link in the info text
 * passes the link string.
 */
package com.meldalor.core.uikit.widgets.footer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.ext.setMarkdownText
import com.meldalor.core.uikit.widgets.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

internal class FooterContactsWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val container: LinearLayout
  private val titleTv: MaterialTextView
  private val phoneBtn: MaterialButton
  private val emailBtn: MaterialButton
  private val infoTv: MaterialTextView

  /**
   * Read from inside the markdown click lambda at tap time, so replacing it takes effect without
   * rebinding.
   */
  private var listener: ((String) -> Unit)? = null

  /**
   * Last bound object. It stays null until setViewObject runs, and button clicks before then do
   * nothing.
   */
  private var viewObject: FooterContactsVO? = null

  /**
   * Every text style slot uses the same style.
   */
  private val textAppearance = MarkupTextRendererConfig.TextAppearances(
    R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
    R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
    R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
    R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
    R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
  )

  init {
    // Inflation must come before the lookups below, and requireViewById throws if an id is missing
    // from the layout.
    inflate(context, R.layout.v_footer_contacts, this)
    container = requireViewById(R.id.container)
    titleTv = requireViewById(R.id.title_tv)
    phoneBtn = requireViewById(R.id.phone_btn)
    emailBtn = requireViewById(R.id.email_btn)
    infoTv = requireViewById(R.id.info_tv)
  }

  fun setViewObject(viewObject: FooterContactsVO) {
    this.viewObject = viewObject

    titleTv.setText(viewObject.title)
    phoneBtn.setText(viewObject.phone)
    emailBtn.setText(viewObject.email)
    infoTv.setMarkdownText(
      viewObject.contactsInfo.get(context),
      viewObject.domainBaseUrl,
      viewObject.originBaseUrl,
      { listener?.invoke(it) },
      MarkupTextRendererConfig(
        context.getColorAttr(R.attr.color_accent_key_100),
        false,
        textAppearance,
      )
    )
  }

  fun setOnPhoneButtonClickListener(listener: ((String) -> Unit)?) {
    // The given listener is captured here rather than stored. Passing null still replaces any
    // earlier click handler with one that does nothing.
    phoneBtn.setOnClickListener {
      val viewObject = viewObject
      if (viewObject != null && listener != null) {
        listener(viewObject.phoneUrl)
      }
    }
  }

  fun setOnEmailButtonClickListener(listener: ((String) -> Unit)?) {
    emailBtn.setOnClickListener {
      val viewObject = viewObject
      if (viewObject != null && listener != null) {
        listener(viewObject.emailUrl)
      }
    }
  }

  fun setOnLinkClickListener(listener: ((String) -> Unit)?) {
    this.listener = listener
  }
}
