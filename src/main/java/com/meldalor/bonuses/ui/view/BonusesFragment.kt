/*
 * Shows a list of bonuses built from view objects supplied by a view model, and drives dialogs for
 * bet details and promo-code entry. Each emission of the view model's bonuses LiveData goes to
 * updateBonuses, which maps each view object type to an Epoxy model. The usedBonusBetDetails and
 * promoCodeResult streams open or update dialogs through the router. The latest dialog is tracked
 * in one field, while the promo-code dialog and its content creator are kept separately so the
 * submission result can reach them. Observers are registered in setupUi after createUi has bound
 * the views, and onDestroy dismisses both tracked dialogs.
 */
package com.meldalor.bonuses.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.bonuses.ui.data.BonusesPayload
import com.meldalor.bonuses.ui.dialogcreator.BonusBetDetailsCreator
import com.meldalor.bonuses.ui.dialogcreator.EnterPromoCodeCreator
import com.meldalor.bonuses.ui.holder.BonusEpoxyModel
import com.meldalor.bonuses.ui.holder.BonusEpoxyModel_
import com.meldalor.bonuses.ui.holder.BonusGroupTitleEpoxyModel_
import com.meldalor.bonuses.ui.holder.BonusGroupTitleVO
import com.meldalor.bonuses.ui.holder.BonusVO
import com.meldalor.bonuses.ui.viewmodel.IBonusesViewModel
import com.meldalor.bonuses.ui.vo.BonusBetDetailsVO
import com.meldalor.bonuses.ui.vo.PromoCodeResultVO
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptyStateEpoxyModel_
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.ui.widget.itemdecorator.SimpleFrameDrawableProvider
import com.meldalor.core.vo.StringVO
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy

class BonusesFragment : BaseFragment<IBonusesViewModel>() {

    /**
     * Read once on first access from the arguments written by instantiate; a fragment created any
     * other way throws here instead of returning null.
     */
    val payload: BonusesPayload by lazy {
        arguments?.getParcelable<BonusesPayload>(PAYLOAD_KEY)
            ?: throw UninitializedPropertyAccessException(BonusesPayload::class.java.canonicalName + " missing")
    }

    /**
     * Set by every showDialog call, including the promo-code dialog and error messages, so only
     * the most recently opened dialog is held here.
     */
    private var dialog: IDialog? = null
    /**
     * Non-null only from showEnterPromoDialog until that dialog is cancelled or dismissed; results
     * arriving outside that window reach nothing, because every use goes through a safe call.
     */
    private var promoDialog: IDialog? = null
    private var promoCodeDialogCreator: EnterPromoCodeCreator? = null

    private lateinit var bonusesRcv: EpoxyRecyclerView
    private lateinit var enterPromoBtn: Button

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(getString(R.string.drawer_bonuses), viewModel.toolbarSubtitle)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_bonuses, container, false).apply {
            bonusesRcv = findViewById(R.id.bonuses_rcv)
            enterPromoBtn = findViewById(R.id.enter_promo_code_btn)

            bonusesRcv.addItemDecoration(OverlayingItemDecorator(
                SimpleFrameDrawableProvider(4, requireContext(), BonusEpoxyModel::class.java)
            ))

            enterPromoBtn.setOnClickListener {
                showEnterPromoDialog()
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        (drawerMenuItemPolicy as MutableLiveData<DrawerMenuItemPolicy>).value = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Bonuses)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // bonusesRcv is never touched after its view is gone.
        viewModel.bonuses.observe(viewLifecycleOwner, Observer(::updateBonuses))

        viewModel.usedBonusBetDetails.observe(viewLifecycleOwner, Observer(::showBonusBetDetailsDialog))

        viewModel.promoCodeResult.observe(viewLifecycleOwner, Observer(::showPromoCodeResult))
    }

    private fun updateBonuses(items: List<IViewObject>) {
        // Each emission rebuilds the whole model list, and Epoxy matches models across rebuilds by
        // id. The prefixes keep ids distinct: a title and a bonus that both have id 7 become
        // "title_7" and "bonus_7". Loading, empty and error use fixed ids, so each can appear at
        // most once per list. View objects of any other type produce no model.
        bonusesRcv.withModels {
            items.forEach {
                when (it) {
                    is LoadingVO -> {
                        LoadingEpoxyModel_()
                            .id("loading")
                            .addTo(this)
                    }
                    is BonusGroupTitleVO -> {
                        BonusGroupTitleEpoxyModel_()
                            .id("title_${it.id}")
                            .viewObject(it)
                            .addTo(this)
                    }
                    is BonusVO -> {
                        BonusEpoxyModel_()
                            .id("bonus_${it.id}")
                            .viewObject(it)
                            .onBonusClicked(viewModel::requestBonusDetails)
                            .addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .addTo(this)
                    }
                    is EmptyStateVO -> {
                        EmptyStateEpoxyModel_()
                            .id("empty_screen")
                            .viewObject(it)
                            .addTo(this)
                    }
                    is ProblemStateVO -> {
                        ProblemStateEpoxyModel_()
                            .id("error")
                            .viewObject(it)
                            .onRetryCallback { }
                            .addTo(this)
                    }
                }
            }
        }
    }

    private fun showBonusBetDetailsDialog(details: BonusBetDetailsVO) {
        // Events raised inside the details dialog are handed to the view model's handleUiEvent.
        showDialog(BonusBetDetailsCreator(details, viewModel::handleUiEvent))
    }

    private fun showEnterPromoDialog() {
        // A new creator is made for each opening. The lambda reads promoDialog when a code is
        // submitted, by which time the field holds the dialog assigned on the next statement.
        promoCodeDialogCreator = EnterPromoCodeCreator { promoCode ->
            // Keep the dialog open until the submission result arrives
            promoDialog?.setCancelable(false)
            viewModel.submitPromoCode(promoCode)
        }
        // Both listeners clear the two fields, so a later result cannot update a closed dialog.
        promoDialog = showDialog(promoCodeDialogCreator!!).apply {
            setOnCancelListener { promoCodeDialogCreator = null; promoDialog = null }
            setOnDismissListener { promoCodeDialogCreator = null; promoDialog = null }
        }
    }

    private fun showDialog(dialogCreator: DialogContentHolder.ContentCreator<*>): IDialog {
        // The new dialog is stored before it is shown, which replaces any previously tracked
        // dialog in this field without dismissing it.
        return router.obtainDialog(dialogCreator)
            .also {
                dialog = it
                it.show()
            }
    }

    private fun showPromoCodeResult(result: PromoCodeResultVO) {
        // This undoes the setCancelable(false) applied at submission, for both success and error.
        promoDialog?.setCancelable(true)

        when (result) {
            PromoCodeResultVO.Success -> {
                // Success is shown inside the open promo-code dialog through its creator's content
                // view. If that dialog has already been closed, both fields are null and nothing
                // happens.
                promoCodeDialogCreator?.contentView?.showSuccess(promoDialog)
            }
            is PromoCodeResultVO.Error -> {
                // The error opens as a separate dialog with a title and a dismiss button, while
                // the promo-code dialog stays open behind it.
                val title = StringVO.Resource(R.string.err)
                // Opening the error message replaces the tracked dialog; the promo-code dialog is
                // kept separately and is still dismissed in onDestroy.
                showDialog(
                    SimpleMessageContentCreator(
                        message = result.description,
                        config = DialogContentConfig.build {
                            setTitle(title)
                            addSimpleDismissButton()
                        }
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        promoDialog?.dismiss()

        super.onDestroy()
    }

    companion object {
        private const val PAYLOAD_KEY = "payload"

        /**
         * Use this factory to create the fragment: the payload is stored in the arguments Bundle,
         * which is where the lazy payload property reads it.
         */
        fun instantiate(payload: BonusesPayload): BonusesFragment {
            return BonusesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PAYLOAD_KEY, payload)
                }
            }
        }
    }
}
