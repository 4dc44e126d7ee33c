/*
 * A spinner offering the two document types. Every selection change pushes the chosen DocType
 * through a PublishRelay exposed as typeObservable. The inner adapter maps positions 0 and 1 to
 * the types and builds both the collapsed row and the dropdown rows from one layout. A
 * PublishRelay keeps no last value, so subscribers only see selections made after they subscribe.
 */
package com.meldalor.ui.view.custom

import android.content.Context
import androidx.appcompat.widget.AppCompatSpinner
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.meldalor.R
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.jetbrains.anko.dip

class SignUpDocumentTypePicker @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private val betTypeRelay = PublishRelay.create<DocType>()
    val typeObservable: Observable<DocType>
        get() = betTypeRelay

    private val adapter = DocTypeAdapter()

    init {
        setAdapter(adapter)
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The position is turned into a DocType through the adapter, so it must stay
                // within getCount.
                betTypeRelay.accept(adapter.getItem(position))
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

        // Starts on the Russian passport entry.
        setSelection(0)

    }

    inner class DocTypeAdapter : BaseAdapter(), SpinnerAdapter {

        /**
         * Only positions 0 and 1 are valid, matching getCount of 2; anything else throws.
         */
        override fun getItem(position: Int) = when (position) {
            0 -> DocType.RUSSIAN_PASSPORT
            1 -> DocType.FOREIGN_PASSPORT
            else -> throw IllegalStateException("Unsupported bet type")
        }

        private fun getOrCreateView(betType: DocType, inDropdown: Boolean, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView is reused; otherwise the row is inflated unattached, because
            // the spinner attaches it.
            val row: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.view_doc_type, parent,
                    false /* attachToParent */)
            when (betType) {
                DocType.RUSSIAN_PASSPORT -> {
                    // The text is always rewritten, so a recycled row shows the current type.
                    val text =row.findViewById<TextView>(R.id.balance_type)
                    text.setText(R.string.sign_up_field_document_type_russian)
                }
                DocType.FOREIGN_PASSPORT -> {
                    val text =row.findViewById<TextView>(R.id.balance_type)
                    text.setText(R.string.sign_up_field_document_type_foreign)
                }
            }
            // Dropdown rows get 10dp horizontal and 5dp vertical padding. The collapsed row
            // forwards its clicks to the spinner's performClick, which opens the dropdown.
            if (inDropdown) {
                val text = row.findViewById<TextView>(R.id.balance_type)
                text.setPadding(text.context.dip(10), text.context.dip(5), text.context.dip(10), text.context.dip(5))
            } else {
                row.setOnClickListener { performClick() }
            }
            return row
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getOrCreateView(getItem(position), false /* inDropdown */, convertView, parent)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getOrCreateView(getItem(position), true /* inDropdown */, convertView, parent)
        }

        override fun getCount() = 2

        /**
         * Item ids are simply the positions.
         */
        override fun getItemId(position: Int) = position.toLong()
    }
}
