/*
 * Turns master-detail navigation commands into fragment transactions and activity starts for a
 * two-pane layout. Each master screen replaces the master container, and the same transaction may
 * also change the detail container. A local list of back stack names is rebuilt from the fragment
 * manager at the start of each batch. It is then updated by hand as each transaction is committed,
 * because commits run later and the fragment manager's own back stack lags behind. bind supplies
 * the role and frame spec, which are written into the arguments of each created fragment and gate
 * listener notifications; unbind clears them and cancels any retries still queued.
 */
package com.meldalor.navigation.ui.cicerone

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.navigation.NavigatorTransactionListener
import com.meldalor.navigation.ui.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.ui.cicerone.command.MasterDetailScreenCommand
import com.meldalor.navigation.ui.screen.AppScreen
import com.meldalor.navigation.ui.screen.ScreenConstants
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.DetailScreen
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.ui.view.HasUpdatablePayload

import java.util.LinkedList

import ru.terrakok.cicerone.commands.Command

/**
 * The activity supplies the fragment manager and starts activity screens. onExit is called for
 * Exit, for Back on an empty local stack, and for BackTo when none of the requested screens is on
 * the stack.
 */
class MasterDetailCiceroneNavigator(
    private val activity: FragmentActivity,
    private val masterContainerId: Int,
    private val detailContainerId: Int,
    private val onExit: () -> Unit
) : RoleBoundNavigator {

    private val fragmentManager = activity.supportFragmentManager

    /**
     * Holds the names of back stack entries from bottom to top, in getBackStackEntryAt order.
     * Every entry this class adds is named with its master screen key. Because the list is updated
     * right after each commit, later commands in the same batch see the effect of earlier ones.
     */
    private var localStackCopy = LinkedList<String>()
    /**
     * Replaced as a whole by setTransactionListeners; the list starts out empty.
     */
    private var listeners: List<NavigatorTransactionListener> = LinkedList()

    /**
     * role and frameSpec are null while unbound; in that state createFragment stores null
     * parcelables and no listener is notified.
     */
    private var role: ScreenRole? = null
    private var frameSpec: ScreenFrameSpec? = null

    /**
     * Used only for delayed retries on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts the commands of the current array that returned without throwing. For example, with
     * three commands where the second throws, the count is 1, so the retry receives the second and
     * third.
     */
    private var appliedCommandsCount = 0

    init {
        // Registered once for the navigator's whole life and fired on every back stack change,
        // pops included. It reaches listeners only while bound.
        fragmentManager.addOnBackStackChangedListener {
            notifyOnTopmostFragmentChange()
        }
    }

    override fun bind(role: ScreenRole, frameSpec: ScreenFrameSpec) {
        this.role = role
        this.frameSpec = frameSpec
        // Syncs the local list with the real back stack, which may have changed while unbound.
        copyStackToLocal()
    }

    override fun unbind() {
        // Passing null removes every queued retry, so commands that failed before unbinding are
        // dropped.
        handler.removeCallbacksAndMessages(null)
        this.role = null
        this.frameSpec = null
    }

    /**
     * Applies the commands; if the fragment manager rejects them, retries after a short delay.
     *
     * @param commands commands to apply
     */
    override fun applyCommands(commands: Array<out Command>?) {
        // An IllegalStateException from the fragment manager, such as one raised after state is
        // saved, reschedules the commands not yet applied 100 ms later on the main thread; the
        // retry repeats until it succeeds or unbind clears the handler.
        try {
            applyCommandsInternal(commands)
        } catch (e: IllegalStateException) {
            // A null array gives a null remainder, and that retry only flushes transactions and
            // recopies the stack.
            val remainingCommands = commands?.drop(appliedCommandsCount)?.toTypedArray()
            handler.postDelayed({ applyCommands(remainingCommands) }, 100L)
        }
    }

    private fun applyCommandsInternal(commands: Array<out Command>?) {
        // Reset for every call, retries included, so the count always refers to the array passed
        // in.
        appliedCommandsCount = 0
        // Runs earlier commits first so that copyStackToLocal reads the current back stack.
        fragmentManager.executePendingTransactions()
        copyStackToLocal()
        // Commands are applied in array order, and the count is raised only after a command
        // returns.
        if (commands != null) for (command in commands) {
            applyCommand(command)
            appliedCommandsCount++
        }
    }

    override fun setTransactionListeners(listeners: List<NavigatorTransactionListener>) {
        this.listeners = listeners
    }

    /**
     * Applies a single command; commands other than master-detail ones are ignored.
     *
     * @param command command to apply
     */
    private fun applyCommand(command: Command) {
        // Other command types are skipped silently but are still counted as applied.
        if (command is MasterDetailScreenCommand) {
            when (command) {
                is MasterDetailScreenCommand.NewRoot -> newRoot(command)
                is MasterDetailScreenCommand.Forward -> forward(command)
                is MasterDetailScreenCommand.Replace -> replace(command)
                is MasterDetailScreenCommand.BackTo -> fragmentsBackTo(command)
                is MasterDetailScreenCommand.Back -> fragmentsBack(command)
                is MasterDetailScreenCommand.ShowDialog -> activityShowDialog(command)
                is MasterDetailScreenCommand.HideDialog -> activityHideDialog(command)
                is MasterDetailScreenCommand.Exit -> onExit()
            }.ensureExhaustive()
        }
    }

    override fun isBackNavigationAvailable(): Boolean {
        // The root master screen is committed without addToBackStack when the local stack is
        // empty, so it is not counted here. Back navigation is therefore available only above the
        // root.
        return backStackEntryCount() >= 1
    }

    private fun newRoot(command: MasterDetailScreenCommand.NewRoot) {
        val screen = command.primaryScreen
        when (screen) {
            is AppScreen.ActivityScreen<*> -> activityNewRoot(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentNewRoot(command, screen)
        }
    }

    private fun activityNewRoot(command: MasterDetailScreenCommand.NewRoot, screen: AppScreen.ActivityScreen<*>) {
        val activityIntent = screen.getActivityIntent(activity)

        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        checkAndStartActivity(screen, activityIntent, createStartActivityOptions(command, activityIntent))
    }

    private fun fragmentNewRoot(command: MasterDetailScreenCommand.NewRoot, masterScreen: AppScreen.FragmentScreen<*, *>) {
        val mf = getTopmostMasterFragment()
        // The screen is rebuilt when the current master has a different key or there is none (null
        // never equals the key), or when back stack entries exist. The policy only matters when
        // the same screen sits alone at the root. For example, an empty local stack with "A" on
        // top and a NewRoot to "A" goes to the policy branch.
        if (mf?.let { getKey(it) } != masterScreen.screenKey || localStackCopy.isNotEmpty()) {
            fragmentNewRootActual(masterScreen, command.secondaryScreenPayload)
        } else {
            val policy = command.policy
            if (policy == OverrideSameScreenPolicy.OpenOnTop || policy == OverrideSameScreenPolicy.Replace) {
                fragmentNewRootActual(masterScreen, command.secondaryScreenPayload)
            } else if (policy == OverrideSameScreenPolicy.DoNothing) {
                // Instead of recreating the fragment, the new payload is passed to the existing
                // master if it can take one. The detail payload is not applied in this branch.
                if (mf is HasUpdatablePayload) {
                    mf.handleNewPayload(masterScreen.payload)
                }
            }
        }
    }

    private fun forward(command: MasterDetailScreenCommand.Forward) {
        val screen = command.primaryScreen
        when (screen) {
            is AppScreen.ActivityScreen<*> -> activityForward(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentForward(command, screen)
        }
    }

    private fun activityForward(command: MasterDetailScreenCommand.Forward, screen: AppScreen.ActivityScreen<*>) {
        val activityIntent = screen.getActivityIntent(activity)

        checkAndStartActivity(screen, activityIntent, createStartActivityOptions(command, activityIntent))
    }

    private fun fragmentForward(command: MasterDetailScreenCommand.Forward, masterScreen: AppScreen.FragmentScreen<*, *>) {
        val mf = getTopmostMasterFragment()
        // When no master fragment exists, the replace path runs. If the local stack is empty, that
        // path commits without a back stack entry, so the first screen becomes the root.
        if (mf == null) {
            fragmentReplaceActual(masterScreen, command.secondaryScreenPayload)
            return
        } else if (getKey(mf) != masterScreen.screenKey) {
            fragmentForwardActual(masterScreen, command.secondaryScreenPayload)
            return
        }
        // Same key on top: the policy decides. DoNothing leaves both containers as they are and,
        // unlike NewRoot, delivers no payload.
        when (command.policy) {
            OverrideSameScreenPolicy.OpenOnTop -> {
                fragmentForwardActual(masterScreen, command.secondaryScreenPayload)
            }
            OverrideSameScreenPolicy.Replace -> {
                fragmentReplaceActual(masterScreen, command.secondaryScreenPayload)
            }
            OverrideSameScreenPolicy.DoNothing -> {}
        }.ensureExhaustive()
    }

    /**
     * Master and detail change in one transaction recorded under the master key, so one pop undoes
     * both.
     */
    private fun fragmentForwardActual(masterScreen: AppScreen.FragmentScreen<*, *>, detailScreen: DetailScreen) {
        val fragment = createFragment(masterScreen)
        fragmentManager
            .beginTransaction()
            .replace(masterContainerId, fragment)
            .addDetailOps(detailScreen)
            .addToBackStack(masterScreen.screenKey)
            .commit()
        // Recorded right away because commit runs later and the fragment manager's back stack does
        // not yet show the entry.
        localStackCopy.add(masterScreen.screenKey)
    }

    private fun replace(command: MasterDetailScreenCommand.Replace) {
        val screen = command.primaryScreen
        when (screen) {
            is AppScreen.ActivityScreen<*> -> activityReplace(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentReplace(command, screen)
        }
    }

    private fun activityReplace(command: MasterDetailScreenCommand.Replace, screen: AppScreen.ActivityScreen<*>) {
        val activityIntent = screen.getActivityIntent(activity)
        checkAndStartActivity(screen, activityIntent, createStartActivityOptions(command, activityIntent))
        activity.finish()
    }

    private fun fragmentReplace(command: MasterDetailScreenCommand.Replace, masterScreen: AppScreen.FragmentScreen<*, *>) {
        fragmentReplaceActual(masterScreen, command.secondaryScreenPayload)
    }

    private fun fragmentReplaceActual(masterScreen: AppScreen.FragmentScreen<*, *>, detailScreen: DetailScreen) {
        val fragment = createFragment(masterScreen)
        // With entries, the top one is popped and a new entry with the new key is pushed, keeping
        // the depth the same; for example, ["A","B"] replaced with C becomes ["A","C"]. The pop is
        // queued before the commit, so the two run in that order.
        if (localStackCopy.size > 0) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
            fragmentManager
                .beginTransaction()
                .replace(masterContainerId, fragment)
                .addDetailOps(detailScreen)
                .addToBackStack(masterScreen.screenKey)
                .commit()
            localStackCopy.add(masterScreen.screenKey)
        } else {
            fragmentManager
                .beginTransaction()
                .replace(masterContainerId, fragment)
                .addDetailOps(detailScreen)
                .runOnCommit { notifyOnTopmostFragmentChange() }
                .commit()
        }
    }

    private fun fragmentNewRootActual(masterScreen: AppScreen.FragmentScreen<*, *>, detailScreen: DetailScreen) {
        // backToRoot empties the local stack, so the replace that follows takes the branch without
        // a back stack entry and swaps the root in place.
        backToRoot()
        fragmentReplaceActual(masterScreen, detailScreen)
    }

    private fun fragmentsBackTo(command: MasterDetailScreenCommand.BackTo) {
        // An empty list means going back to the root without exiting.
        if (command.screens.isEmpty()) {
            backToRoot()
            return
        }
        var expectedKey: String? = null
        // The first screen in the command's list that is found in the local stack wins; later
        // entries are only fallbacks. The local copy keeps entries up to and including that key,
        // e.g. size 5 with the key at index 1 gives diff 4 and removes 3, leaving 2; the inclusive
        // strategy then removes the key, and the entries right below it with the same key, as well.
        run loop@{
            // topmost entry of the first requested screen present in the stack, the one that
            // popBackStack by name resolves to; trim the local copy down to it
            command.screens.map { it.screenKey to localStackCopy.lastIndexOf(it.screenKey) }
                .firstOrNull { it.second > -1 }?.let { (key, index) ->
                    expectedKey = key
                    val diff = localStackCopy.size - index
                    for (i in 1 until diff) localStackCopy.removeLast()
                    if (command.config.strategy == BackConfig.Strategy.INCLUSIVE) {
                        // peekLast returns null on an empty list, which ends the loop.
                        while (localStackCopy.peekLast() == key) localStackCopy.removeLast()
                    }
                }
        }
        expectedKey?.let {
            // With flag 0, only the entries above the named one are popped; INCLUSIVE also pops
            // the named entry.
            fragmentManager.popBackStack(it, when (command.config.strategy) {
                BackConfig.Strategy.INCLUSIVE -> FragmentManager.POP_BACK_STACK_INCLUSIVE
                BackConfig.Strategy.EXCLUSIVE -> 0
            })
            return
        }
        // None of the requested screens is on the stack, so everything is popped and the exit
        // callback runs.
        backToRoot()
        onExit()
    }

    private fun fragmentsBack(command: MasterDetailScreenCommand.Back) {
        // An empty local stack means only the root master remains, so Back exits instead of
        // popping.
        if (localStackCopy.isEmpty()) {
            onExit()
        } else {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
        }
    }

    private fun activityShowDialog(command: MasterDetailScreenCommand.ShowDialog) {
        // the screen key serves as the dialog tag, so a dialog is shown only once
        val dialogScreen = command.screen
        val tag = command.screen.screenKey
        if (fragmentManager.findFragmentByTag(tag) == null) {
            dialogScreen.fragment.show(fragmentManager, tag)
        }
    }

    private fun activityHideDialog(command: MasterDetailScreenCommand.HideDialog) {
        val tag = command.screen.screenKey
        val dialogFragment = fragmentManager.findFragmentByTag(tag)
        // A missing tag, or a fragment that is not a dialog, is ignored.
        if (dialogFragment is DialogFragment) {
            dialogFragment.dismiss()
        }
    }

    private fun FragmentTransaction.addDetailOps(detailScreen: DetailScreen): FragmentTransaction {
        // Retain leaves the detail container untouched. Only DetailScreen.Screen adds operations;
        // any other value returns the transaction unchanged.
        if (detailScreen == DetailScreen.Retain) return this
        if (detailScreen is DetailScreen.Screen) {
            val topmostDetailFragment = getTopmostDetailFragment()
            val dffk = topmostDetailFragment?.let { getKey(it) }
            // The detail is replaced when its key differs or no detail fragment exists; for
            // example, "D1" on top with "D2" requested gives a replace.
            if (dffk != detailScreen.screen.screenKey) {
                replace(detailContainerId, createFragment(detailScreen.screen))
            } else {
                when (detailScreen.policy) {
                    OverrideSameScreenPolicy.DoNothing -> {
                        if (topmostDetailFragment is HasUpdatablePayload) {
                            topmostDetailFragment.handleNewPayload(detailScreen.screen.payload)
                        }
                    }
                    OverrideSameScreenPolicy.OpenOnTop -> {
                        replace(detailContainerId, createFragment(detailScreen.screen))
                    }
                    // The Replace policy is rejected for a detail screen that is already on top;
                    // this is an IllegalArgumentException, which the retry in applyCommands does
                    // not catch.
                    OverrideSameScreenPolicy.Replace -> throw IllegalArgumentException("Detail screen does not allow to have same screen replace policy")
                }
            }
        }
        return this
    }

    private fun backStackEntryCount(): Int = fragmentManager.backStackEntryCount

    private fun getTopmostMasterFragment(): Fragment? {
        return fragmentManager.findFragmentById(masterContainerId)
    }

    private fun getTopmostDetailFragment(): Fragment? {
        return fragmentManager.findFragmentById(detailContainerId)
    }

    private fun getKey(fragment: Fragment): String? {
        // The key is the one createFragment writes; fragments without that argument give null and
        // so never match a screen key.
        return fragment.arguments?.getString(ScreenConstants.KEY)
    }

    private fun createFragment(screen: AppScreen.FragmentScreen<*, *>): Fragment {
        val fragment = screen.fragment
        val fillArgs: Bundle.() -> Unit = {
            putString(ScreenConstants.KEY, screen.screenKey)
            putParcelable(ScreenConstants.ROLE, role)
            putParcelable(ScreenConstants.FRAME_SPEC, frameSpec)
        }

        // Existing arguments are kept, and the key, role and frame spec are written over them; a
        // fragment without arguments gets a new bundle.
        val bundle = fragment.arguments
        if (bundle == null) {
            fragment.arguments = Bundle().apply(fillArgs)
        } else {
            bundle.fillArgs()
        }

        return fragment
    }

    /**
     * Options bundle for starting an activity; none are used.
     */
    private fun createStartActivityOptions(command: Command, activityIntent: Intent): Bundle? {
        return null
    }

    /**
     * Starts the activity, for result when the screen has a request code.
     */
    private fun checkAndStartActivity(
        screen: AppScreen.ActivityScreen<*>,
        activityIntent: Intent,
        options: Bundle?
    ) {
        // Check if we can start activity
        if (activityIntent.resolveActivity(activity.packageManager) == null) return
        // A null request code starts the activity normally; any other value starts it for a
        // result.
        val requestCode = screen.getRequestCode()
        if (requestCode == null) {
            activity.startActivity(activityIntent, options)
        } else {
            activity.startActivityForResult(activityIntent, requestCode, options)
        }
    }

    private fun backToRoot() {
        // A null name with INCLUSIVE pops every entry, and the local list is cleared to match.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        localStackCopy.clear()
    }

    private fun notifyOnTopmostFragmentChange() {
        // Nothing is sent while unbound.
        val role = role ?: return
        val frameSpec = frameSpec ?: return
        listeners.forEach {
            // The first argument is true when the back stack is empty, that is, when the root
            // master is showing. The fragment passed is whatever the master container holds and
            // may be null.
            it.onTransactionPerformed(
                backStackEntryCount() == 0,
                getTopmostMasterFragment(),
                role,
                frameSpec
            )
        }
    }

    private fun copyStackToLocal() {
        localStackCopy = LinkedList<String>().also { tmp ->
            repeat(backStackEntryCount()) {
                // Entry 0 is the bottom of the stack. An entry without a name throws
                // NullPointerException, which the retry in applyCommands does not catch.
                tmp.add(fragmentManager.getBackStackEntryAt(it).name!!)
            }
        }
    }
}
