/*
 * Shows deposit settings as a two-tab ViewPager: the first page lists cards and wallet items, the
 * second lists receipt channels. Each page is an Epoxy recycler that is rebuilt from the lists of
 * view objects the view model publishes through LiveData. Taps on rows are turned into
 * InternalDepositSettingsUiEvent values or direct view model calls. The view model answers with
 * new lists, error messages and a blocking-progress flag. createUi must run before setupUi,
 * because the observers draw into container1 and container2, which createUi assigns. Card editing
 * is cancelled on a page change, a tap on empty space in the card list, a back press in edit mode
 * and a dialog cancel.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.holder.AuthRequiredEpoxyModel_
import com.meldalor.core.ui.holder.AuthRequiredVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.TouchableEpoxyRecyclerView
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent
import com.meldalor.paymentsettings.ui.dialogcreator.SubmitDeleteCardCreator
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardVO
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletAddActionEpoxyModel_
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletAddActionVO
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletCardEpoxyModel_
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletEditCardEpoxyModel_
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletHeaderEpoxyModel_
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletHeaderVO
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletNoticeEpoxyModel_
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletNoticeVO
import com.meldalor.paymentsettings.ui.holder.cardwallet.EditCardVO
import com.meldalor.paymentsettings.ui.holder.receipt.ReceiptChannelEpoxyModel_
import com.meldalor.paymentsettings.ui.holder.receipt.ReceiptChannelHeaderEpoxyModel_
import com.meldalor.paymentsettings.ui.holder.receipt.ReceiptChannelHeaderVO
import com.meldalor.paymentsettings.ui.holder.receipt.ReceiptChannelVO
import com.meldalor.paymentsettings.ui.viewmodel.depositsettings.IDepositSettingsViewModel
import com.meldalor.process.core.ui.data.TypedScreen
import com.meldalor.process.core.ui.helper.ScreenByTypeHelper
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.web.ui.data.WebPayload
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

internal class DepositSettingsFragment : BaseFragment<IDepositSettingsViewModel>() {

    companion object {
        /**
         * Takes no arguments; all screen data is loaded through the view model once the fragment
         * is attached.
         */
        fun instantiate(): Fragment =
            DepositSettingsFragment()
    }

    /**
     * Used only by showScreenByType to turn a type string into a TypedScreen.
     */
    @Inject
    protected lateinit var screenHelper: ScreenByTypeHelper

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    /**
     * The touchable subclass is needed here so that a tap outside every row of the card list can
     * cancel editing; the receipt list has no such handler.
     */
    private lateinit var container1: TouchableEpoxyRecyclerView
    private lateinit var container2: EpoxyRecyclerView

    /**
     * Kept so that showDialog can dismiss the previous dialog before showing a new one, and
     * onDestroyView can dismiss it with the view.
     */
    private var visibleDialog: IDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The load starts before any view exists; its results wait in LiveData until setupUi
        // starts observing.
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.LoadData)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_deposit_settings, container, false)
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)

        // One decoration instance is shared by both pages
        val decoration = DepositSettingsFragmentCreateUiDecoratorClosure(requireContext().dip(48))

        with(view.findViewById<TouchableEpoxyRecyclerView>(R.id.container1)) {
            addItemDecoration(decoration)
            // Dropping the animator makes each full model rebuild swap rows at once instead of
            // animating them.
            itemAnimator = null
            // Tells the recycler that content changes never change its own size, so it can skip
            // relayout of itself on updates.
            setHasFixedSize(true)

            // A tap that hits no child ends any rename in progress and hides the keyboard.
            setNoChildClickListener { cancelCardEditing() }
            container1 = this
        }

        with(view.findViewById<EpoxyRecyclerView>(R.id.container2)) {
            addItemDecoration(decoration)
            itemAnimator = null
            setHasFixedSize(true)

            container2 = this
        }

        // The adapter inflates nothing; instantiateItem hands back the two recyclers found above.
        viewPager.adapter = DepositSettingsAdapter(requireContext(), container1, container2)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Switching tabs drops any card edit, so an edit on the first page is not left open
            // while the user is on the second.
            override fun onPageSelected(position: Int) {
                cancelCardEditing()
            }
        })

        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are added
        // again when the view is recreated; each emission rebuilds the whole list.
        viewModel.cardWalletItems.observe(viewLifecycleOwner, Observer { displayCardWalletItems(it) })
        viewModel.receiptItems.observe(viewLifecycleOwner, Observer { displayReceiptItems(it) })

        // This error dialog is built by dialogFactory and is not stored in visibleDialog.
        viewModel.errorDialogMessage.observe(viewLifecycleOwner, Observer {
            dialogFactory.create(DialogAttributes.fromError(
                    requireContext().getString(R.string.err),
                    it.getUiDescription(requireContext()))
            ).show()
        })

        // true shows the router's blocking progress dialog, false hides it.
        viewModel.globalLoadingVisibility.observe(viewLifecycleOwner, Observer {
            if (it) {
                router.showBlockingProgressDialog()
            } else {
                router.hideBlockingProgressDialog()
            }
        })
    }

    override fun onRestoreFromBackstack() {
        super.onRestoreFromBackstack()

        // A fragment coming back from the back stack is already attached, so onAttach does not run
        // again and the load is requested here instead.
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.LoadData)
    }

    /**
     * withModels replaces every model in container1 with those built here. Single rows use fixed
     * ids, and cards use their maskId with a prefix, so for maskId "1234" the read row is "card
     * 1234" and the edit row is "edit card 1234". This keeps the two rows distinct when one
     * replaces the other. The when is a statement, so an item of any other type adds no row.
     */
    private fun displayCardWalletItems(items: List<IViewObject>) {
        return container1.withModels {
            items.forEach { item ->
                when (item) {
                    is AuthRequiredVO -> AuthRequiredEpoxyModel_().id("AuthRequiredVO")
                        .viewObject(item)
                        .onAuthCallback(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x1(this@DepositSettingsFragment))
                        .addTo(this)
                    is CardWalletAddActionVO -> CardWalletAddActionEpoxyModel_().id("CardWalletAddActionVO")
                        .viewObject(item)
                        .onAddActionClickListener(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x3(this@DepositSettingsFragment))
                        .onLinkClickListener(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x4(this@DepositSettingsFragment))
                        .onCancelEditing(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x5(this@DepositSettingsFragment))
                        .addTo(this)
                    is CardWalletNoticeVO -> CardWalletNoticeEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .onCancelEditing(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x6(this@DepositSettingsFragment))
                        .addTo(this)
                    is CardWalletHeaderVO -> CardWalletHeaderEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .onCancelEditing(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x7(this@DepositSettingsFragment))
                        .addTo(this)
                    is CardVO -> CardWalletCardEpoxyModel_()
                        .id("card ${item.maskId}")
                        .viewObject(item)
                        .onRenameClickListener(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x8(this@DepositSettingsFragment))
                        .onRemoveClickListener(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x9(this@DepositSettingsFragment))
                        .onCancelEditing(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x10(this@DepositSettingsFragment))
                        .addTo(this)
                    is EditCardVO -> CardWalletEditCardEpoxyModel_()
                        .id("edit card ${item.maskId}")
                        .viewObject(item)
                        .onSubmitClickListener(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x11(this@DepositSettingsFragment))
                        .addTo(this)
                    is LoadingVO -> LoadingEpoxyModel_().id("LoadingVO").addTo(this)
                    is ProblemStateVO -> ProblemStateEpoxyModel_().id("ProblemStateVO")
                        .viewObject(item)
                        .onRetryCallback(DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x2(this@DepositSettingsFragment))
                        .addTo(this)
                    is DividerVO -> DividerWidget_().id(item.id).acceptState(item).addTo(this)
                }
            }
        }
    }

    /**
     * Builds container2 in the same way; the receipt header row has no callback, and only channel
     * rows react to clicks.
     */
    private fun displayReceiptItems(items: List<IViewObject>) {
        return container2.withModels {
            items.forEach { item ->
                when (item) {
                    is AuthRequiredVO -> AuthRequiredEpoxyModel_().id("AuthRequiredVO")
                        .viewObject(item)
                        .onAuthCallback(DepositSettingsFragmentDisplayReceiptItemsClosure1x1x1(this@DepositSettingsFragment))
                        .addTo(this)
                    is ReceiptChannelHeaderVO -> ReceiptChannelHeaderEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(this)
                    is ReceiptChannelVO -> ReceiptChannelEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .onClickListener(DepositSettingsFragmentDisplayReceiptItemsClosure1x1x3(this@DepositSettingsFragment))
                        .addTo(this)
                    is LoadingVO -> LoadingEpoxyModel_().id("LoadingVO").addTo(this)
                    is ProblemStateVO -> ProblemStateEpoxyModel_().id("ProblemStateVO")
                        .viewObject(item)
                        .onRetryCallback(DepositSettingsFragmentDisplayReceiptItemsClosure1x1x2(this@DepositSettingsFragment))
                        .addTo(this)
                    is DividerVO -> DividerWidget_().id(item.id).acceptState(item).addTo(this)
                }
            }
        }
    }

    /**
     * The handlers below are passed to rows through the callback objects built in the two display
     * methods. Some send an event to the view model, and others call a view model method directly.
     */
    internal fun onReceiptChannelClickListener(channel: ReceiptsPreferredChannel) {
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.SelectReceiptChannel(channel))
    }

    internal fun onRetryClickListener() {
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.RetryLoadData)
    }

    internal fun onAuthClickListener() {
        viewModel.onAuthClicked()
    }

    internal fun onNewCardWalletClickListener() {
        viewModel.onNewCardWalletClicked()
    }

    internal fun onRenameClickListener(maskId: String) {
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.RenameCard(maskId))
    }

    /**
     * Shows a cancelable confirmation dialog. Confirming dismisses it and sends DeleteCard for
     * this maskId. Declining dismisses it and sends CancelEditing, as the cancel listener set in
     * showDialog also does.
     */
    internal fun onRemoveClickListener(maskId: String) {
        showDialog(SubmitDeleteCardCreator(
            { dialog ->
                dialog.dismiss()
                viewModel.handleUiEvent(InternalDepositSettingsUiEvent.DeleteCard(maskId))
            },
            { dialog ->
                dialog.dismiss()
                viewModel.handleUiEvent(InternalDepositSettingsUiEvent.CancelEditing)
            }), true)
    }

    /**
     * The keyboard is hidden first, since a rename field may still hold focus when editing ends.
     */
    internal fun cancelCardEditing() {
        KeyboardHelper.hideKeyboard(requireActivity())
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.CancelEditing)
    }

    /**
     * The view model receives the default name, the typed name and the maskId together.
     */
    internal fun onEditSubmitClickListener(defaultName: String, newName: String, maskId: String) {
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.SubmitRenameCard(defaultName, newName, maskId))
    }

    internal fun showScreenByType(type: String) {
        // A null result from the helper does nothing. For a Url screen the last WebPayload
        // argument is true only when isExternal() and isTablet() both return false. Calling
        // ensureExhaustive on the when turns it into an expression, which Kotlin checks for
        // exhaustiveness over a sealed type.
        screenHelper.getScreenByType(type)?.apply {
            when (this) {
                is TypedScreen.Url -> router.openScreen(
                        WebPayload(url, title.get(requireContext()), null, !isExternal() && !isTablet()))
            }.ensureExhaustive()
        }
    }

    private fun showDialog(creator: DialogContentHolder.ContentCreator<*>, isCancelable: Boolean) {
        // Only one dialog is tracked at a time, so the old one is closed before the new one
        // replaces the reference.
        if (visibleDialog != null) visibleDialog?.dismiss()
        // Hides the keyboard so that it does not stay over the dialog.
        KeyboardHelper.hideKeyboard(requireActivity())

        val dialog = router.obtainDialog(creator).apply {
            setCancelable(isCancelable)
            // Cancelling the dialog is treated the same as declining it: editing ends.
            setOnCancelListener {
                viewModel.handleUiEvent(InternalDepositSettingsUiEvent.CancelEditing)
            }
            show()
        }
        visibleDialog = dialog
    }

    override fun handleBackPressed(): Boolean {
        // In edit mode, back is consumed to leave edit mode rather than the screen; otherwise the
        // base class decides.
        return if (viewModel.isEditMode()) {
            viewModel.handleUiEvent(InternalDepositSettingsUiEvent.CancelEditing)
            true
        } else {
            super.handleBackPressed()
        }
    }

    override fun onDestroyView() {
        // Closes the tracked dialog before the view it belongs to is torn down.
        if (visibleDialog != null) visibleDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * A fixed two-page adapter whose pages are views created outside it.
     */
    private class DepositSettingsAdapter(val context: Context, val container1: View, val container2: View) : PagerAdapter() {

        override fun getPageTitle(position: Int): CharSequence? {
            // Position 0 is the cards and wallet tab; any other position gets the receipt title.
            return when (position) {
                0 -> context.getString(R.string.deposit_settings_card_and_wallet)
                else -> context.getString(R.string.deposit_settings_send_receipt)
            }
        }

        /**
         * instantiateItem returns the page view itself as the key, so a plain equality check
         * matches a view to its key.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean =
            view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return when (position) {
                0 -> container1
                else -> container2
            }
        }

        // Both pages are kept for the adapter's whole lifetime
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }

        /**
         * Matches the two positions that instantiateItem and getPageTitle handle.
         */
        override fun getCount() = 2
    }
}
