/*
 * Shows a dialog that lists subcategories as selectable rows and sends the user's choices back to
 * an ISubcategoryFilterViewModel. The discipline id and subcategory list are stored as arguments
 * by instantiate and read lazily on first use. setupUi finds the list container, heading and
 * buttons and attaches the adapter. setupObservers passes each state of the view model's
 * subcategoriesVO stream to the container and forwards the adapter's selection toggles to the view
 * model. Save calls saveSettings and then dismisses, Cancel only dismisses, and onStart sizes the
 * dialog window.
 */
package com.meldalor.ui.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.data.vo.SubcategoryFilterVO
import com.meldalor.sdk.line.model.Subcategory
import com.meldalor.ui.view.adapter.SubcategoryFilterAdapter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.ISubcategoryFilterViewModel

import javax.inject.Inject

import org.jetbrains.anko.dip

class SubcategoryFilterFragment : BaseDialogFragment<ISubcategoryFilterViewModel>(),
        INavigatorView.Child {

    @Inject lateinit var adapter: SubcategoryFilterAdapter
    private lateinit var rcvContainer           : RecyclerViewStatefulContainer<ArrayList<SubcategoryFilterVO>>
    private lateinit var headingTv              : TextView
    private lateinit var cancelTv               : TextView
    private lateinit var saveTv                 : TextView
    /**
     * Computed once, on first access; throws UninitializedPropertyAccessException if there are no
     * arguments or the stored value is not an Int.
     */
    val disciplineId    : Int by lazy { arguments?.getSerializable(ARG_DISCIPLINE_ID)
            as? Int ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName +
                    " missing")
    }
    /**
     * The cast only checks that the value is a List, not its element type; a missing or non-List
     * value throws.
     */
    val subcategories   : List<Subcategory> by lazy { arguments?.getSerializable(ARG_SUBCATEGORIES)
            as? List<Subcategory> ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName +
                    " missing")
    }

    // The hosting activity acts as the navigator
    override val navigatorView: INavigatorView
        get() {
            // A missing host activity raises NullPointerException, and a host that is not an
            // INavigatorView raises ClassCastException naming its actual class.
            val hostActivity = baseActivity
                    ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName +
                            " expected but was \"null\"")
            return hostActivity as? INavigatorView
                    ?: throw ClassCastException(INavigatorView::class.java.canonicalName +
                            " expected but was " + hostActivity.javaClass.canonicalName)
        }

    override fun createUi(inflater: LayoutInflater,
                          container: ViewGroup?,
                          savedInstanceState: Bundle?): View {
        // Window.requestFeature has to be called before the dialog's content is set, so the title
        // is removed here while the view is being created.
        dialog!!.window.requestFeature(Window.FEATURE_NO_TITLE)
        // Inflated without a parent, so the layout is added to the dialog's own window.
        return inflater.inflate(R.layout.f_subcategory_filter, null)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        rcvContainer = view.findViewById(R.id.f_subcategory_filter)
        with(rcvContainer) {
            // The adapter is refreshed only when the container receives a Success resource, which
            // then holds the list.
            onSuccess = { adapter.update(it) }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
        }
        headingTv = view.findViewById(R.id.f_subcategory_filter_heading)
        with(headingTv) {
            typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        }
        cancelTv = view.findViewById(R.id.f_subcategory_filter_cancel)
        with(cancelTv) {
            typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
            setOnClickListener { dismiss() }
        }
        saveTv = view.findViewById(R.id.f_subcategory_filter_save)
        with(saveTv) {
            typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
            setOnClickListener {
                // Settings are saved before dismissal so the view model commits the toggled
                // selections while the dialog still exists.
                viewModel.saveSettings(); dismiss()
            }
        }
    }

    override fun setupObservers() {
        // The container is typed to ArrayList, so each Resource is rebuilt with that type: Success
        // copies the data into a new ArrayList and keeps its source, while Loading, Error and
        // Failure carry over their own fields.
        viewModel.subcategoriesVO.map {
            when (it) {
                is Resource.Success ->
                    Resource.Success(ArrayList(it.data), it.source)
                is Resource.Loading -> Resource.Loading<ArrayList<SubcategoryFilterVO>>()
                is Resource.Error -> Resource.Error<ArrayList<SubcategoryFilterVO>>(it.errorCode,
                        it.errorValue, it.errorMessage)
                is Resource.Failure -> Resource.Failure<ArrayList<SubcategoryFilterVO>>(it.throwable)
            }
        }.reactOnUi({
            rcvContainer.resource = it
        })
        // Only SelectionToggled events are handled; any other adapter event is ignored.
        adapter.events.reactOnUi({
            when (it) {
                is SubcategoryFilterAdapter.UIEvent.SelectionToggled ->
                    viewModel.toggleSelection(it.subcategoryId)
                else -> {}
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is sized in onStart, after the dialog exists. It spans the full
        // width and wraps its height.
        dialog!!.window.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The white background is inset by 42dp on every side, so the content sits inside a
            // visible margin. On a density-2 screen, dip(42) gives 84px.
            setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.WHITE), activity!!.dip(42)))
        }
    }

    companion object {
        private const val ARG_DISCIPLINE_ID = "Sport Kind"
        private const val ARG_SUBCATEGORIES = "Subcategories"

        /**
         * Both values go into the bundle through putSerializable: the Int is boxed, and the list
         * is passed as an ArrayList, which is Serializable.
         */
        fun instantiate(disciplineId: Int, subcategories: ArrayList<Subcategory>): SubcategoryFilterFragment =
                SubcategoryFilterFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_DISCIPLINE_ID, disciplineId)
                        putSerializable(ARG_SUBCATEGORIES, subcategories)
                    }
                }
    }
}
