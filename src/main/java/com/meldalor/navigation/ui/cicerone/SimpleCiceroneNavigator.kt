/*
 * Drives fragment and activity navigation for one container by turning routing commands into
 * FragmentManager transactions and activity starts. applyCommands first syncs a local list of
 * back-stack entry names from the FragmentManager, then walks the commands in order and keeps that
 * list in step with every push and pop. The screen key doubles as the back-stack entry name and as
 * a fragment argument, which is how the same screen is recognised later. Listeners hear about each
 * change of the topmost fragment, but only while bind has supplied a role and frame spec.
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

import com.meldalor.R
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.navigation.NavigatorTransactionListener
import com.meldalor.navigation.ui.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand.Back
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand.BackTo
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand.Exit
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand.Forward
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand.HideDialog
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand.NewRoot
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand.Replace
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand.ShowDialog
import com.meldalor.navigation.ui.screen.AppScreen.ActivityScreen
import com.meldalor.navigation.ui.screen.AppScreen.FragmentScreen
import com.meldalor.navigation.ui.screen.ScreenConstants
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.ui.view.HasFragmentTransitions
import com.meldalor.navigation.ui.view.HasUpdatablePayload
import com.meldalor.navigation.ui.view.data.TransitionOperation

import java.util.LinkedList

import ru.terrakok.cicerone.commands.Command

/**
 * The role and frame spec given to bind are written into the arguments of each created fragment
 * and are passed to listeners.
 */
class SimpleCiceroneNavigator(
        private val activity: FragmentActivity,
        private val fragmentManager: FragmentManager,
        private val containerId: Int,
        private val onExit: () -> Unit
) : RoleBoundNavigator {

    /**
     * Runs on the main looper, so a delayed retry of commands lands on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending retry so that a later applyCommands call can cancel it before running.
     */
    private var delayedCommandsRunnable: Runnable? = null
    /**
     * Counts the commands that finished in the current batch; the retry path uses it to skip them.
     */
    private var appliedCommandsCount = 0
    /**
     * Mirrors the FragmentManager back-stack entry names from bottom to top and is updated as
     * transactions are committed, because commits run asynchronously and the real back stack lags
     * behind.
     */
    private var localStackCopy: LinkedList<String> = LinkedList()
    private var listeners: List<NavigatorTransactionListener> = LinkedList()

    private var role: ScreenRole? = null
    private var frameSpec: ScreenFrameSpec? = null

    /**
     * Read from resources on each access, so it follows configuration changes.
     */
    private val isTablet: Boolean
        get() = activity.resources.getBoolean(R.bool.is_tablet)

    init {
        // Back-stack changes are the main signal for topmost-fragment notifications; replacing the
        // root without a back-stack entry reports itself through runOnCommit instead.
        fragmentManager.addOnBackStackChangedListener {
            notifyOnTopmostFragmentChange()
        }
    }

    override fun bind(role: ScreenRole, frameSpec: ScreenFrameSpec) {
        this.role = role
        this.frameSpec = frameSpec
        copyStackToLocal()
    }

    /**
     * Clearing role and frameSpec makes notifyOnTopmostFragmentChange return early until bind runs
     * again.
     */
    override fun unbind() {
        with(handler) {
            // A null token removes every callback and message, including a pending command retry.
            removeCallbacksAndMessages(null)
        }
        this.role = null
        this.frameSpec = null
    }

    override fun applyCommands(commands: Array<out Command>) {
        try {
            delayedCommandsRunnable?.let {
                handler.removeCallbacks(it)
                delayedCommandsRunnable = null
            }
            applyCommandsInternal(commands)
        } catch (exception: IllegalStateException) {
            // An IllegalStateException, such as committing after the state is saved, reschedules
            // the commands not yet applied 100 ms later on the main thread. Only one retry is kept
            // pending at a time, since each new call cancels the previous one first.
            val remainingCommands = commands.drop(appliedCommandsCount).toTypedArray()
            // The retry goes through applyCommands, so another failure schedules a further retry
            // for whatever is still left.
            val task = Runnable { applyCommands(remainingCommands) }
            handler.postDelayed(task, 100)
            delayedCommandsRunnable = task
        }
    }

    private fun applyCommandsInternal(commands: Array<out Command>?) {
        // For example, if the second of three commands throws, the count stays at 1 and the retry
        // re-runs the second and third.
        appliedCommandsCount = 0
        // Flushes earlier asynchronous commits so the back stack copied on the next line is
        // current.
        fragmentManager.executePendingTransactions()

        copyStackToLocal()

        commands?.forEach {
            applyCommand(it)
            // The count goes up only after the command returns, so a command that threw is counted
            // as not applied.
            appliedCommandsCount++
        }
    }

    private fun applyCommand(command: Command) {
        // Commands that are not SimpleScreenCommand are ignored.
        if (command is SimpleScreenCommand) {
            when (command) {
                is Forward -> forward(command)
                is Replace -> replace(command)
                is NewRoot -> newRoot(command)
                is BackTo -> backTo(command)
                is Back -> fragmentBack()
                is ShowDialog -> activityShowDialog(command)
                is HideDialog -> activityHideDialog(command)
                is Exit -> onExit()
            }.ensureExhaustive()
        }
    }

    override fun setTransactionListeners(listeners: List<NavigatorTransactionListener>) {
        this.listeners = listeners
    }

    private fun newRoot(command: NewRoot) {
        val screen = command.screen
        when (screen) {
            is ActivityScreen<*> -> activityNewRoot(command, screen)
            is FragmentScreen<*, *> -> fragmentNewRoot(command, screen)
        }
    }

    private fun forward(command: Forward) {
        val screen = command.screen
        when (screen) {
            is ActivityScreen<*> -> activityForward(command, screen)
            is FragmentScreen<*, *> -> fragmentForward(command, screen)
        }
    }

    private fun replace(command: Replace) {
        val screen = command.screen
        when (screen) {
            is ActivityScreen<*> -> activityReplace(command, screen)
            is FragmentScreen<*, *> -> fragmentReplace(command, screen)
        }
    }

    private fun activityNewRoot(command: NewRoot, screen: ActivityScreen<*>) {
        val activityIntent = screen.getActivityIntent(activity)
        // NEW_TASK with CLEAR_TASK finishes every activity in the task before the target starts,
        // making it the new root.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val options = createStartActivityOptions(command, activityIntent)
        checkAndStartActivity(screen, activityIntent, options)
    }

    private fun fragmentNewRoot(command: NewRoot, screen: FragmentScreen<*, *>) {
        val topmostFragment = getTopmostFragment()
        val topmostFragmentKey = if (topmostFragment != null) getKey(topmostFragment) else null
        // The policy is consulted only when the back stack is empty and the single fragment in the
        // container already shows this screen; in every other case the stack is cleared and the
        // screen becomes the root.
        if ((topmostFragmentKey != command.screen.screenKey) || localStackCopy.isNotEmpty()) {
            fragmentNewRootActual(command, screen)
            return
        }

        when (command.policy) {
            OverrideSameScreenPolicy.OpenOnTop,
            OverrideSameScreenPolicy.Replace -> fragmentNewRootActual(command, screen)
            OverrideSameScreenPolicy.DoNothing -> {
                // DoNothing keeps the current fragment and, if it supports it, hands it the new
                // payload instead of recreating it.
                if (topmostFragment is HasUpdatablePayload) {
                    topmostFragment.handleNewPayload(screen.payload)
                }
                Unit
            }
        }.ensureExhaustive()
    }

    private fun activityForward(command: Forward, screen: ActivityScreen<*>) {
        val activityIntent = screen.getActivityIntent(activity)
        val options = createStartActivityOptions(command, activityIntent)
        checkAndStartActivity(screen, activityIntent, options)
    }

    private fun fragmentForward(command: Forward, screen: FragmentScreen<*, *>) {
        val topmostFragment = getTopmostFragment()
        when {
            // An empty container has nothing to push on top of, so the screen becomes the root
            // instead.
            topmostFragment == null -> fragmentNewRootActual(command, screen)
            // Forwarding to the screen already on top follows the command's policy, which opens a
            // second copy, swaps it or just updates the payload.
            getKey(topmostFragment) == command.screen.screenKey -> {
                when (command.policy) {
                    is OverrideSameScreenPolicy.OpenOnTop -> fragmentForwardActual(command, screen)
                    is OverrideSameScreenPolicy.Replace -> fragmentReplaceActual(command, screen)
                    is OverrideSameScreenPolicy.DoNothing -> {
                        if (topmostFragment is HasUpdatablePayload) {
                            topmostFragment.handleNewPayload(screen.payload)
                        }
                        Unit
                    }
                }.ensureExhaustive()
            }
            else -> fragmentForwardActual(command, screen)
        }
    }

    private fun activityReplace(command: Replace, screen: ActivityScreen<*>) {
        val activityIntent = screen.getActivityIntent(activity)
        val options = createStartActivityOptions(command, activityIntent)
        // The current activity finishes right after the new one starts, so the target takes its
        // place; if the intent cannot be resolved, the current activity still finishes.
        checkAndStartActivity(screen, activityIntent, options)
        activity.finish()
    }

    private fun fragmentReplace(command: Replace, screen: FragmentScreen<*, *>) {
        fragmentReplaceActual(command, screen)
    }

    private fun fragmentNewRootActual(command: SimpleScreenCommand, screen: FragmentScreen<*, *>) {
        // Pops every back-stack entry first, so the replace that follows hits the base fragment
        // and, with the local copy now empty, adds no back-stack entry.
        backToRoot()
        fragmentReplaceActual(command, screen)
    }

    private fun fragmentForwardActual(command: SimpleScreenCommand, screen: FragmentScreen<*, *>) {
        // Forward creation also sets the current topmost fragment as the target of the new one.
        val nextFragment = createFragment(screen, true)

        // The transaction is set up with the fragment now in the container and the new one before
        // replace is added, so a fragment with its own transitions can configure them.
        val fragmentTransaction = fragmentManager.beginTransaction()
        val transitionOperation = TransitionOperation.Forward
        setupFragmentTransaction(
                transitionOperation,
                fragmentManager.findFragmentById(containerId),
                nextFragment,
                fragmentTransaction
        )
        fragmentTransaction
                .replace(containerId, nextFragment)
                .addToBackStack(screen.screenKey)
                .commit()

        // Keeps the local copy matching the entry named by addToBackStack.
        localStackCopy.add(screen.screenKey)
    }

    private fun fragmentReplaceActual(command: SimpleScreenCommand, screen: FragmentScreen<*, *>) {
        val fragment = createFragment(screen, false)

        // With entries on the stack, the top entry is popped and a new entry with the new key is
        // pushed, so the stack depth stays the same.
        if (localStackCopy.size > 0) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()

            val fragmentTransaction = fragmentManager.beginTransaction()
            val transitionOperation = TransitionOperation.Replace
            setupFragmentTransaction(
                    transitionOperation,
                    fragmentManager.findFragmentById(containerId),
                    fragment,
                    fragmentTransaction
            )
            fragmentTransaction
                    .replace(containerId, fragment)
                    .addToBackStack(screen.screenKey)
                    .commit()

            localStackCopy.add(screen.screenKey)
        } else {
            // With an empty stack, the base fragment is swapped without a back-stack entry, so the
            // stack stays empty and Back keeps calling onExit.
            val fragmentTransaction = fragmentManager.beginTransaction()
            val transitionOperation = TransitionOperation.Replace
            setupFragmentTransaction(
                    transitionOperation,
                    fragmentManager.findFragmentById(containerId),
                    fragment,
                    fragmentTransaction
            )
            fragmentTransaction
                    .replace(containerId, fragment)
                    .runOnCommit { notifyOnTopmostFragmentChange() }
                    .commit()
        }
    }

    /**
     * With screens A and B and a local stack X, B, Y, A yields index -1 and B yields 1, so B is
     * the target and only Y is popped.
     */
    private fun backTo(command: BackTo) {
        if (command.screens.isEmpty()) {
            backToRoot()
            return
        }

        // Pops back to the first of the given screens found in the stack, or to the root if none is found
        command.screens
                .map { it.screenKey to localStackCopy.lastIndexOf(it.screenKey) }
                .firstOrNull { it.second > -1 }
                ?.let { (screenKey, index) ->
                    val count = localStackCopy.size - index
                    val shouldInclusive = command.config.strategy == BackConfig.Strategy.INCLUSIVE
                    // The loop removes the keys above index; with size 5 and index 2, count is 3
                    // and two keys are removed, leaving indices 0..2. An INCLUSIVE pop also removes
                    // the entry at index and the entries right below it with the same key,
                    // matching what the FragmentManager pops.
                    for (x in 1 until count) {
                        localStackCopy.removeLast()
                    }
                    if (shouldInclusive) {
                        while (localStackCopy.peekLast() == screenKey) localStackCopy.removeLast()
                    }

                    // Popping by name goes to the most recent entry with that name, matching
                    // lastIndexOf; flag 1 is POP_BACK_STACK_INCLUSIVE and 0 stops just above the
                    // entry.
                    fragmentManager.popBackStack(screenKey, if (shouldInclusive) 1 else 0)
                } ?: run {
            backToRoot()
        }
    }

    private fun backToRoot() {
        // A null name with the inclusive flag pops every entry, leaving only a fragment that was
        // added without a back-stack entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        localStackCopy.clear()
    }

    private fun fragmentBack() {
        // An empty local stack means only the root fragment is left, so Back leaves through onExit
        // instead of popping.
        if (isBackNavigationAvailable()) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
        } else {
            onExit()
        }
    }

    override fun isBackNavigationAvailable() = localStackCopy.isNotEmpty()

    private fun setupFragmentTransaction(
            operation: TransitionOperation,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction
    ) {
        // Only fragments that implement HasFragmentTransitions configure the transaction, and only
        // while a role is bound; otherwise it runs with default animations.
        if (nextFragment is HasFragmentTransitions) {
            role?.let {
                with(nextFragment) {
                    setupFragmentTransaction(operation, it, isTablet, currentFragment, fragmentTransaction)
                }
            }
        }
    }

    private fun activityShowDialog(command: ShowDialog) {
        val screen = command.screen
        val key = command.screen.screenKey
        // The tag lookup stops a second copy of the same dialog being shown while one is already
        // attached.
        if (fragmentManager.findFragmentByTag(key) == null) {
            screen.fragment.show(fragmentManager, key)
        }
    }

    private fun activityHideDialog(command: HideDialog) {
        val key = command.screen.screenKey
        // If the tag is missing or the fragment is not a DialogFragment, nothing is dismissed.
        val fragment = fragmentManager.findFragmentByTag(key)
        (fragment as? DialogFragment)?.dismiss()
    }

    private fun checkAndStartActivity(screen: ActivityScreen<*>, activityIndent: Intent, options: Bundle?) {
        // An intent that no installed activity can handle is dropped without starting anything.
        if (activityIndent.resolveActivity(activity.packageManager) == null) {
            // No activity can handle the intent
            return
        }

        val requestCode = screen.getRequestCode()
        // A screen with no request code starts normally; one with a code expects a result back in
        // the host activity.
        if (requestCode == null) {
            activity.startActivity(activityIndent, options)
        } else {
            activity.startActivityForResult(activityIndent, requestCode, options)
        }
    }

    private fun createFragment(screen: FragmentScreen<*, *>, isForwardAction: Boolean): Fragment {
        // Writes the key that getKey reads back, along with the bound role and frame spec; with
        // nothing bound, role and frame spec are stored as null.
        fun fillArguments(bundleToFill: Bundle, fragmentScreen: FragmentScreen<*, *>) {
            bundleToFill.putString(ScreenConstants.KEY, fragmentScreen.screenKey)
            bundleToFill.putParcelable(ScreenConstants.ROLE, role)
            bundleToFill.putParcelable(ScreenConstants.FRAME_SPEC, frameSpec)
        }

        val fragment = screen.fragment

        val fragmentArguments = fragment.arguments
        // Existing arguments are kept and extended, so a payload the screen already put there
        // survives.
        if (fragmentArguments == null) {
            val bundle = Bundle().apply {
                fillArguments(this, screen)
            }
            fragment.arguments = bundle
        } else {
            fillArguments(fragmentArguments, screen)
        }

        if (isForwardAction) {
            getTopmostFragment()?.let {
                // The request code passed here is the previous fragment's id.
                fragment.setTargetFragment(it, it.id)
            }
        }

        return fragment
    }

    private fun getTopmostFragment(): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    private fun getKey(fragment: Fragment): String? {
        // A fragment created without this class's arguments has no key, so it never matches a
        // screen key.
        return fragment.arguments?.getString(ScreenConstants.KEY)
    }

    private fun notifyOnTopmostFragmentChange() {
        val role = this.role ?: return
        val frameSpec = this.frameSpec ?: return
        listeners.forEach { listener ->
            val isClearNewStack = fragmentManager.backStackEntryCount == 0
            val fragment = getTopmostFragment()

            listener.onTransactionPerformed(
                    isClearNewStack,
                    fragment,
                    role,
                    frameSpec
            )
        }
    }

    private fun copyStackToLocal() {
        localStackCopy = LinkedList<String>().apply {
            for (i in 0 until fragmentManager.backStackEntryCount) {
                // Entries pushed by this class are always named with a screen key; the non-null
                // assertion throws if another entry has no name.
                add(fragmentManager.getBackStackEntryAt(i).name!!)
            }
        }
    }

    private fun createStartActivityOptions(command: Command, activityIndent: Intent): Bundle? {
        return null
    }
}
