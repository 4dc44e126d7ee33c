/*
 * Provides a two-entry document type field built on SpinnerTextWidget. The init block inflates the
 * layout into the widget, binds the four views and then calls postCreated, which needs them. The
 * nested Spinner maps positions 0 and 1 to the two passport types through its adapter. Its
 * selection listener sends each user pick to pickOption as manual, and from there it reaches
 * rxValue.
 */
package com.meldalor.process.ident.identprocess.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.annotation.AttrRes
import com.meldalor.R
import com.meldalor.process.core.ui.widget.SpinnerTextWidget
import com.meldalor.process.ident.identprocess.common.data.DocType
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.dip

class DocTypePickerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
): SpinnerTextWidget<DocType>(context, attrs, defStyleAttr) {

    override val spinner: Spinner
    override val inputLayout: TextInputLayout
    override val helperTextsTv: TextView
    override val errorsTv: TextView
    init {
        // attachToRoot is true, so the inflated children belong to this widget and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.v_doc_type_spinner, this, true)
        spinner = findViewById(R.id.v_form_spinner_spinner)
        inputLayout = findViewById(R.id.v_form_spinner_input_layout)
        helperTextsTv = findViewById(R.id.v_form_spinner_helper)
        errorsTv = findViewById(R.id.v_form_spinner_errors)

        // Called last because it reads inputLayout and spinner, which must already be assigned.
        postCreated()
    }

    class Spinner @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
    ) : SpinnerTextWidget.Spinner<DocType>(context, attrs, defStyleAttr) {
        inner class DocTypeAdapter: BaseAdapter(), SpinnerAdapter {
            /**
             * Any position other than 0 or 1 throws; getCount returning 2 keeps the adapter's
             * requests inside that range.
             */
            override fun getItem(position: Int): DocType = when(position) {
                0 -> DocType.RUSSIAN_PASSPORT
                1 -> DocType.FOREIGN_PASSPORT
                else -> throw IllegalStateException("Unsupported bet type")
            }

            /**
             * Reuses convertView when one is given, and otherwise inflates a new row without
             * attaching it to parent.
             */
            private fun getOrCreateView(balanceType: DocType, isDropDown: Boolean, convertView: View?, parent: ViewGroup): View {
                val view = convertView ?: LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_doc_type,
                        parent, false
                    )

                (view.findViewById(R.id.balance_type) as TextView).setText(
                    when (balanceType) {
                        // This when is exhaustive, so a new DocType constant will not compile
                        // until it gets a label here.
                        DocType.RUSSIAN_PASSPORT -> R.string.sign_up_field_document_type_russian
                        DocType.FOREIGN_PASSPORT -> R.string.sign_up_field_document_type_foreign
                    }
                )
                return view
            }
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                getOrCreateView(getItem(position), false, convertView, parent).apply {
                    // The row view would otherwise take the tap itself, so the click is forwarded
                    // to the spinner to open its drop-down.
                    setOnClickListener { this@Spinner.performClick() }
                }
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                getOrCreateView(getItem(position), true, convertView, parent).apply {
                    // Each drop-down row gets 10dp of horizontal padding and 5dp of vertical
                    // padding. This is set again every time, including on reused views.
                    val tv = findViewById<TextView>(R.id.balance_type)
                    tv.setPadding(
                        this@Spinner.context.dip(10),
                        this@Spinner.context.dip(5),
                        this@Spinner.context.dip(10),
                        this@Spinner.context.dip(5)
                    )
                }
            override fun getItemId(position: Int): Long = position.toLong()
            override fun getCount(): Int = 2
        }
        /**
         * Declared above the init block, so it is already built when init passes it to setAdapter.
         */
        private val adapter = DocTypeAdapter()

        init {
            setAdapter(adapter)
            // User picks arrive here and are passed to pickOption as manual, because the spinner
            // has already moved.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) =
                    pickOption(position, adapter.getItem(position), true)
                override fun onNothingSelected(adapterView: AdapterView<*>) = Unit
            }
            // The spinner starts on position 0; any later callback for this position goes through
            // the listener like a user pick.
            setSelection(0)
        }
    }
    /**
     * Comes from the enum rather than from the adapter, which is fixed at the two positions above.
     */
    override val items: List<DocType> get() = DocType.values().toList()

}
