/*
 * Shows a full-screen dialog for editing a list of result filters and returns the edited list
 * through a callback. The caller builds it with instantiate, which puts a serializable InputBundle
 * into the fragment arguments. setupUi passes those items to the view model, and the view model's
 * data stream refills the adapter. Adapter events go back to the view model as toggle, discipline
 * or status actions, and a save click hands the latest list to onSaveHandle and then dismisses.
 * onSaveHandle is a plain property rather than an argument, so the caller sets it on the instance.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import com.meldalor.R
import com.meldalor.data.vo.ResultFilterVO
import com.meldalor.ui.view.adapter.ResultFiltersAdapter
import com.meldalor.ui.viewmodel.contract.IResultsFiltersViewModel
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.functions.BiFunction

import java.io.Serializable

import javax.inject.Inject

import kotlinx.android.synthetic.main.f_results_filters.view.*
import com.meldalor.utils.argOrThrow

class ResultsFiltersFragment: BaseDialogFragment<IResultsFiltersViewModel>() {

    companion object {
        const val BUNDLE_ID = "bundle"

        fun instantiate(bundle: InputBundle): ResultsFiltersFragment {
            return ResultsFiltersFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_ID, bundle)
                }
            }
        }
    }

    @Inject lateinit var filtersAdapter: ResultFiltersAdapter

    /**
     * Each access looks the view up again through view!!, so these work only while the fragment
     * has a view.
     */
    private val recyclerView: RecyclerView get() = view!!.f_results_filters_sports_container
    private val cancelBtn: Button get() = view!!.f_results_filters_cancel
    private val saveBtn: Button get() = view!!.f_results_filters_save

    private val dataBundle by argOrThrow<InputBundle>(BUNDLE_ID)

    /**
     * The default does nothing, so saving without a handler only dismisses the dialog.
     */
    var onSaveHandle: (List<ResultFilterVO>) -> Unit = {}

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_results_filters, null)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to match its parent in both directions each time the dialog
        // starts.
        dialog!!.window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = filtersAdapter

        cancelBtn.setOnClickListener {
            dismiss()
        }

        // The view model emits the items back through data, and that stream drives the adapter and
        // the save result.
        viewModel.acceptData(dataBundle.items)
    }

    override fun setupObservers() {
        viewModel.data.reactOnUi({
            filtersAdapter.update(it, diff = null)
        })

        // On save, take the latest filter list from the view model
        RxView.clicks(saveBtn).withLatestFrom(viewModel.data, BiFunction<Any, List<ResultFilterVO>, List<ResultFilterVO>> { _, bundle ->
            bundle
        }).reactOnUi({
            // withLatestFrom ignores clicks until data has emitted once, so it is the most recent
            // list emitted before the click.
            onSaveHandle(it)
            dismiss()
        })

        filtersAdapter.events.reactOnUi({
            when (it) {
                is ResultFiltersAdapter.Event.ToggleEvents -> {
                    viewModel.toggleSports()
                }

                is ResultFiltersAdapter.Event.DisciplineClick -> {
                    viewModel.acceptSport(it.data)
                }

                is ResultFiltersAdapter.Event.StatusClick -> {
                    viewModel.acceptState(it.data)
                }
            }
        })
    }

    /**
     * Serializable so putSerializable can store it in the arguments Bundle.
     */
    data class InputBundle(val items: List<ResultFilterVO>): Serializable
}
