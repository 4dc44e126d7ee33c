/*
 * Turns navigation commands into fragment transactions and activity starts for a screen split into
 * a master container and a detail container. Each master change replaces the master fragment, and
 * optionally the detail one, in a single transaction that is pushed on the fragment manager back
 * stack under the master screen key, so one back step restores both panes. Pushes and pops are
 * only queued by the fragment manager, so decisions use a list of back stack names that is rebuilt
 * on bind and before each batch of commands, then edited by hand beside every push and pop. bind
 * supplies the role and frame spec written into created fragments and sent to listeners; unbind
 * clears them and drops pending retries.
 */
package com.meldalor.navigation.android.cicerone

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
import com.meldalor.navigation.android.HasUpdatablePayload
import com.meldalor.navigation.android.IUserLeaveActionsSuppressor
import com.meldalor.navigation.android.NavigatorTransactionListener
import com.meldalor.navigation.android.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.cicerone.command.MasterDetailScreenCommand
import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.android.screen.ScreenConstants
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.DetailScreen
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import ru.terrakok.cicerone.commands.Command
import java.util.LinkedList

/**
 * onExit is called for Exit commands, for Back with an empty stack, and for BackTo when none of
 * the requested screens is on the stack.
 */
class MasterDetailCiceroneNavigator(
    private val activity: FragmentActivity,
    private val masterContainerId: Int,
    private val detailContainerId: Int,
    private val onExit: () -> Unit
) : RoleBoundNavigator {
    private val fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * role and frameSpec stay null until bind and after unbind; while null, createFragment writes
     * null parcelables and notifyOnTopmostFragmentChange sends nothing.
     */
    private var role: ScreenRole? = null
    private var frameSpec: ScreenFrameSpec? = null
    // Local copy of the fragment manager back stack names, resynchronized before applying commands.
    private var localStackCopy = LinkedList<String>()
    /**
     * Starts empty and is replaced as a whole by setTransactionListeners, never merged.
     */
    private var listeners: Set<NavigatorTransactionListener> = mutableSetOf()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts the commands of the current batch that completed; it is reset per batch, so after a
     * throw it equals the index of the failing command, which is retried along with those after
     * it.
     */
    private var appliedCommandsCount = 0

    init {
        // Fires on every push or pop, so stack changes reach listeners; a root replace without a
        // back stack entry does not fire it and uses runOnCommit instead.
        fragmentManager.addOnBackStackChangedListener {
            notifyOnTopmostFragmentChange()
        }
    }

    override fun bind(role: ScreenRole, frameSpec: ScreenFrameSpec) {
        this.role = role
        this.frameSpec = frameSpec
        copyStackToLocal()
    }

    override fun unbind() {
        // A null token removes every queued retry, so a batch that keeps failing is dropped once
        // the navigator is unbound.
        handler.removeCallbacksAndMessages(null)
        role = null
        frameSpec = null
    }

    override fun applyCommands(commands: Array<out Command>) {
        try {
            // Commit failures such as state loss after onSaveInstanceState surface as
            // IllegalStateException; the commands not yet applied are reposted on the main looper
            // every 100 ms until they succeed or unbind clears the handler.
            applyCommandsInternal(commands)
        } catch (e: IllegalStateException) {
            // Retry the commands not yet applied after a short delay
            val remainingCommands = commands.drop(appliedCommandsCount).toTypedArray()
            // Example: five commands with the third throwing leaves the count at 2, so commands
            // three to five are reposted; the retry counts again from zero over the shorter array.
            handler.postDelayed({ applyCommands(remainingCommands) }, 100)
        }
    }

    private fun applyCommandsInternal(commands: Array<out Command>?) {
        appliedCommandsCount = 0
        // Running queued transactions first makes the back stack reflect every earlier commit, so
        // the rebuilt local copy matches it; within the batch, commits stay queued and the copy is
        // tracked by hand.
        fragmentManager.executePendingTransactions()
        copyStackToLocal()
        commands?.forEach {
            applyCommand(it)
            appliedCommandsCount++
        }
    }

    override fun setTransactionListeners(listeners: Set<NavigatorTransactionListener>) {
        this.listeners = listeners
    }

    private fun applyCommand(command: Command) {
        // Commands of other types are skipped but still counted as applied.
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

    /**
     * The root master fragment is committed without a back stack entry, so one entry means there
     * is a screen to go back to.
     */
    override fun isBackNavigationAvailable(): Boolean = backStackEntryCount() >= 1

    private fun newRoot(command: MasterDetailScreenCommand.NewRoot) {
        when (val screen = command.primaryScreen) {
            is AppScreen.ActivityScreen<*> -> activityNewRoot(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentNewRoot(command, screen)
        }
    }

    private fun activityNewRoot(
        command: MasterDetailScreenCommand.NewRoot,
        screen: AppScreen.ActivityScreen<*>
    ) {
        val intent = screen.getActivityIntent(activity)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val options = createStartActivityOptions(command, intent)
        checkAndStartActivity(screen, intent, options)
    }

    private fun fragmentNewRoot(
        command: MasterDetailScreenCommand.NewRoot,
        masterScreen: AppScreen.FragmentScreen<*, *>
    ) {
        val topmostMasterFragment = getTopmostMasterFragment()

        // The same-screen policy is consulted only at the root, when the stack is empty and the
        // master fragment already has the requested key; any other case pops everything and
        // rebuilds the root.
        if (topmostMasterFragment == null ||
                getKey(topmostMasterFragment) != masterScreen.screenKey ||
                localStackCopy.isNotEmpty()) {
            fragmentNewRootActual(masterScreen, command.secondaryScreenPayload)
        } else {
            when (command.policy) {
                OverrideSameScreenPolicy.DoNothing -> {
                    // With DoNothing the secondary payload is ignored; only the master payload
                    // reaches the fragment, and only if it accepts updates.
                    if (topmostMasterFragment is HasUpdatablePayload) {
                        topmostMasterFragment.handleNewPayload(masterScreen.payload)
                    }
                }

                // A new root is never stacked, so OpenOnTop and Replace both rebuild it.
                OverrideSameScreenPolicy.OpenOnTop,
                OverrideSameScreenPolicy.Replace -> fragmentNewRootActual(masterScreen, command.secondaryScreenPayload)
            }
        }
    }

    private fun forward(command: MasterDetailScreenCommand.Forward) {
        when (val screen = command.primaryScreen) {
            is AppScreen.ActivityScreen<*> -> activityForward(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentForward(command, screen)
        }
    }

    private fun activityForward(
        command: MasterDetailScreenCommand.Forward,
        screen: AppScreen.ActivityScreen<*>
    ) {
        val intent = screen.getActivityIntent(activity)
        val options = createStartActivityOptions(command, intent)
        checkAndStartActivity(screen, intent, options)
    }

    private fun fragmentForward(
        command: MasterDetailScreenCommand.Forward,
        masterScreen: AppScreen.FragmentScreen<*, *>
    ) {
        val topmostFragment = getTopmostMasterFragment()
        // With an empty master container the screen goes through the replace path, which makes it
        // the root when the local stack is empty.
        if (topmostFragment == null) {
            fragmentReplaceActual(masterScreen, command.secondaryScreenPayload)
        } else {
            if (getKey(topmostFragment) == masterScreen.screenKey) {
                when (command.policy) {
                    OverrideSameScreenPolicy.DoNothing -> Unit
                    // OpenOnTop pushes a second entry with the same key, while Replace swaps the
                    // top entry for a fresh one.
                    OverrideSameScreenPolicy.OpenOnTop -> fragmentForwardActual(masterScreen, command.secondaryScreenPayload)
                    OverrideSameScreenPolicy.Replace -> fragmentReplaceActual(masterScreen, command.secondaryScreenPayload)
                }.ensureExhaustive()
            } else {
                fragmentForwardActual(masterScreen, command.secondaryScreenPayload)
            }
        }
    }

    private fun fragmentForwardActual(
        masterScreen: AppScreen.FragmentScreen<*, *>,
        detailScreen: DetailScreen
    ) {
        val fragment = createFragment(masterScreen)
        fragmentManager
            .beginTransaction()
            .replace(masterContainerId, fragment)
            .addDetailOps(detailScreen)
            .addToBackStack(masterScreen.screenKey)
            .commit()
        // Appended right away because commit is queued; the next command in the batch must already
        // see this entry.
        localStackCopy.add(masterScreen.screenKey)
    }

    private fun replace(command: MasterDetailScreenCommand.Replace) {
        when (val screen = command.primaryScreen) {
            is AppScreen.ActivityScreen<*> -> activityReplace(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentReplace(command, screen)
        }
    }

    private fun activityReplace(
        command: MasterDetailScreenCommand.Replace,
        screen: AppScreen.ActivityScreen<*>
    ) {
        val intent = screen.getActivityIntent(activity)
        val options = createStartActivityOptions(command, intent)
        checkAndStartActivity(screen, intent, options)
        // The current activity is finished right after starting the new one, so it is replaced
        // rather than stacked; it stays open when no activity can handle the intent.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.finish()
        }
    }

    private fun fragmentReplace(
        command: MasterDetailScreenCommand.Replace,
        masterScreen: AppScreen.FragmentScreen<*, *>
    ) {
        fragmentReplaceActual(masterScreen, command.secondaryScreenPayload)
    }

    private fun fragmentReplaceActual(
        masterScreen: AppScreen.FragmentScreen<*, *>,
        detailScreen: DetailScreen
    ) {
        val fragment = createFragment(masterScreen)
        // Example: stack [A, B] replacing with C gives [A, C], so the entry count stays the same;
        // the queued pop runs before the new commit.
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
            // With no back stack entries the new fragment becomes the root without an entry of its
            // own, so back navigation stays unavailable.
            fragmentManager
                .beginTransaction()
                .replace(masterContainerId, fragment)
                .addDetailOps(detailScreen)
                .runOnCommit { notifyOnTopmostFragmentChange() }
                .commit()
        }
    }

    private fun fragmentNewRootActual(
        masterScreen: AppScreen.FragmentScreen<*, *>,
        detailScreen: DetailScreen
    ) {
        // backToRoot empties the local copy, so fragmentReplaceActual always takes its branch that
        // adds no back stack entry and the screen becomes the root.
        backToRoot()
        fragmentReplaceActual(masterScreen, detailScreen)
    }

    private fun fragmentsBackTo(command: MasterDetailScreenCommand.BackTo) {
        // An empty target list returns to the root without exiting.
        if (command.screens.isEmpty()) {
            backToRoot()
            return
        }

        // Take the first requested screen that is present in the local stack.
        val targetEntry = command.screens.map { screen ->
            screen.screenKey to localStackCopy.lastIndexOf(screen.screenKey)
        }.firstOrNull {
            // lastIndexOf returns the topmost occurrence, the entry that popBackStack by name
            // resolves to when a key appears more than once.
            it.second > -1
        }

        val targetScreenKey = targetEntry?.first
        val targetScreenPosition = targetEntry?.second

        if (targetScreenPosition != null) {
            // Example: stack [A, B, C, D] with target B at index 1 gives 4 - 1 = 3, so the loop
            // removes two entries and leaves [A, B]; an inclusive pop also removes the target, and
            // any entries right below it with the same key, from the local copy as the fragment
            // manager does.
            val topScreenPosition = localStackCopy.size - targetScreenPosition
            for (i in 1 until topScreenPosition) {
                localStackCopy.removeLast()
            }
            val isInclusive = command.config.strategy == BackConfig.Strategy.INCLUSIVE
            if (isInclusive) {
                while (localStackCopy.peekLast() == targetScreenKey) localStackCopy.removeLast()
            }
            fragmentManager.popBackStack(
                targetScreenKey,
                if (isInclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
            )
        } else {
            // None of the requested screens is on the stack, so everything is popped and the exit
            // callback runs.
            backToRoot()
            onExit()
        }
    }

    private fun fragmentsBack(command: MasterDetailScreenCommand.Back) {
        // The root fragment has no back stack entry, so Back at the root exits instead of popping.
        if (localStackCopy.isEmpty()) {
            onExit()
        } else {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
        }
    }

    private fun activityShowDialog(command: MasterDetailScreenCommand.ShowDialog) {
        val screen = command.screen
        val tag = command.screen.screenKey
        // Any fragment already holding the tag, dialog or not, blocks a second show; dialogs are
        // not added to the local stack copy.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val fragment = screen.fragment
            fragment.show(fragmentManager, tag)
        }
    }

    private fun activityHideDialog(command: MasterDetailScreenCommand.HideDialog) {
        val tag = command.screen.screenKey
        val fragment = fragmentManager.findFragmentByTag(tag)
        // A missing tag or a fragment that is not a DialogFragment leaves the screen unchanged.
        if (fragment is DialogFragment) {
            fragment.dismiss()
        }
    }

    private fun FragmentTransaction.addDetailOps(detailScreen: DetailScreen): FragmentTransaction {
        when (detailScreen) {
            // Retain adds no detail operation, so the current detail fragment stays in place while
            // the master pane changes.
            DetailScreen.Retain -> this
            is DetailScreen.Screen -> {
                val topmostDetailFragment = getTopmostDetailFragment()
                // Compares against the fragment currently in the detail container, not one added
                // earlier in this transaction; an empty container gives a null key.
                val isOnTop = getKey(topmostDetailFragment)
                if (isOnTop == detailScreen.screen.screenKey) {
                    when (detailScreen.policy) {
                        OverrideSameScreenPolicy.DoNothing -> {
                            if (topmostDetailFragment is HasUpdatablePayload) {
                                topmostDetailFragment.handleNewPayload(detailScreen.screen.payload)
                            }
                        }
                        // The detail pane has no back stack entry of its own, so OpenOnTop only
                        // swaps in a fresh instance of the same screen.
                        OverrideSameScreenPolicy.OpenOnTop -> {
                            replace(detailContainerId, createFragment(detailScreen.screen))
                        }
                        OverrideSameScreenPolicy.Replace -> {
                            // A detail screen never gets its own back stack entry, so a Replace
                            // policy has no entry to replace and throws IllegalArgumentException,
                            // which applyCommands does not retry.
                            throw IllegalArgumentException("Detail screen does not allow to have same screen replace policy")
                        }
                    }
                } else {
                    replace(detailContainerId, createFragment(detailScreen.screen))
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

    private fun getKey(fragment: Fragment?): String? {
        // Only fragments built by createFragment carry this key; any other fragment, or one
        // without arguments, yields null and never matches a screen key.
        return fragment?.arguments?.getString(ScreenConstants.KEY)
    }

    /**
     * Returns the screen's fragment with key, role and frame spec put into its arguments.
     */
    private fun createFragment(masterScreen: AppScreen.FragmentScreen<*, *>): Fragment {
        // Keys are added to the fragment's existing arguments when present, so arguments set by
        // the screen are kept; otherwise a new Bundle is attached.
        return masterScreen.getFragment().apply {
            val args = arguments ?: Bundle().also {
                arguments = it
            }
            args.putString(ScreenConstants.KEY, masterScreen.screenKey)
            args.putParcelable(ScreenConstants.ROLE, role)
            args.putParcelable(ScreenConstants.FRAME_SPEC, frameSpec)
        }
    }

    private fun checkAndStartActivity(
        screen: AppScreen.ActivityScreen<*>,
        activityIntent: Intent,
        options: Bundle?
    ) {
        // Check if we can start activity
        if (activityIntent.resolveActivity(activity.packageManager) == null) {
            // An intent no activity can handle is dropped silently, so the command has no effect
            // and nothing throws.
            return
        }

        // An activity implementing IUserLeaveActionsSuppressor is told to suppress user leave
        // actions before the new activity starts.
        if (activity is IUserLeaveActionsSuppressor) {
            activity.suppressUserLeaveActions()
        }

        // A non-null request code starts the activity for a result delivered back to this
        // activity.
        val requestCode = screen.getRequestCode()
        if (requestCode == null) {
            activity.startActivity(activityIntent, options)
        } else {
            activity.startActivityForResult(activityIntent, requestCode, options)
        }
    }

    private fun backToRoot() {
        // A null name with the inclusive flag pops every entry; the pop is queued, so the local
        // copy is cleared at once to match.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        localStackCopy.clear()
    }

    private fun createStartActivityOptions(command: Command, activityIntent: Intent): Bundle? {
        return null
    }

    private fun notifyOnTopmostFragmentChange() {
        val role = role ?: return
        // Nothing is sent until both role and frame spec are bound.
        val frameSpec = frameSpec ?: return
        listeners.forEach { listener ->
            listener.onTransactionPerformed(
                isAtRoot = fragmentManager.backStackEntryCount == 0,
                topmostFragment = getTopmostMasterFragment(),
                role = role,
                screenFrameSpec = frameSpec
            )
        }
    }

    private fun copyStackToLocal() {
        val list = LinkedList<String>()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            val entry = fragmentManager.getBackStackEntryAt(i)
            // The non-null assertion throws NullPointerException for an unnamed entry; every entry
            // this navigator pushes is named by its master screen key.
            list.add(entry.name!!)
        }
        localStackCopy = list
    }
}
