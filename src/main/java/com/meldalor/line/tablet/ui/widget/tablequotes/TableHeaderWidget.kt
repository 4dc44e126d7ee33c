/*
 * Shows a section title for a TableItemVO.Title: the layout is inflated into this view, which
 * spans the parent's width, and setState only replaces the title text.
 */
package com.meldalor.line.tablet.ui.widget.tablequotes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.line.tablet.ui.vo.table.TableItemVO
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class TableHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView

    init {
        // Set in init so the header fills the table's width even when it is created in code
        // without layout params.
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        LayoutInflater.from(context).inflate(R.layout.v_tablet_table_header_widget, this, true)

        titleTextView = findViewById(R.id.titleTextView)
    }

    fun setState(vo : TableItemVO.Title) {
        titleTextView.text = vo.title
    }
}
