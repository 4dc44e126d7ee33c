/*
 * Translates Cicerone navigation commands into fragment transactions in one container, activity
 * starts, and showing or hiding dialogs. It keeps localStackCopy, a mirror of the FragmentManager
 * back stack names, and updates it at every commit. Later commands in the same batch see earlier
 * pops and pushes, even though those transactions have not executed yet. bind sets the role and
 * frame spec that fragments receive in their arguments and that listeners are notified with.
 * applyCommands flushes pending transactions, resyncs the mirror and applies commands in order,
 * retrying the rest on the main thread if one throws IllegalStateException.
 */
package com.meldalor.navigation.android.cicerone

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.navigation.android.HasFragmentTransitions
import com.meldalor.navigation.android.HasUpdatablePayload
import com.meldalor.navigation.android.IUserLeaveActionsSuppressor
import com.meldalor.navigation.android.NavigatorTransactionListener
import com.meldalor.navigation.android.TransitionOperation
import com.meldalor.navigation.android.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.cicerone.command.SimpleScreenCommand
import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.android.screen.ScreenConstants
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import ru.terrakok.cicerone.commands.Command
import java.util.LinkedList

/**
 * Переводит навигационные команды в сами навигационные действия.
 */
class SimpleCiceroneNavigator(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
    private val onExit: () -> Unit,
    private val isTablet: Boolean,
) : RoleBoundNavigator {
    /**
     * Main-looper handler that runs retry attempts. unbind clears every callback posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Replaced as a whole by setTransactionListeners. Each notification goes to whatever set is
     * current at that moment.
     */
    private var listeners = setOf<NavigatorTransactionListener>()
    /**
     * Back stack entry names ordered bottom to top. Commits run asynchronously, so each method
     * edits this copy right after committing, and the real backStackEntryCount may lag behind it
     * within a batch.
     */
    private var localStackCopy = LinkedList<String>()

    /**
     * Null while unbound. In that state notifications are skipped and createFragment stores null
     * under the role and frame spec argument keys.
     */
    private var role: ScreenRole? = null
    private var frameSpec: ScreenFrameSpec? = null
    /**
     * The pending retry. Kept so that a new applyCommands call can cancel it before handling fresh
     * commands.
     */
    private var delayedCommandsRunnable: Runnable? = null
    /**
     * Number of commands in the current batch that finished without throwing. The catch block in
     * applyCommands uses it to skip them on retry.
     */
    private var appliedCommandsCount = 0

    init {
        // Fires on every back stack change, including changes made by this class's commits and by
        // system back handling. Listeners are notified only while bound.
        fragmentManager.addOnBackStackChangedListener {
            notifyOnTopmostFragmentChange()
        }
    }

    override fun bind(role: ScreenRole, frameSpec: ScreenFrameSpec) {
        this.role = role
        this.frameSpec = frameSpec
        // The back stack may have changed while unbound, so the mirror is rebuilt from the
        // FragmentManager.
        copyStackToLocal()
    }

    override fun unbind() {
        // This also drops a pending retry, so commands that were still waiting are discarded.
        handler.removeCallbacksAndMessages(null)

        role = null
        frameSpec = null
    }

    /**
     * A new call cancels any scheduled retry of an earlier batch before applying its own commands.
     * The old batch's remaining commands are therefore dropped, not merged.
     */
    override fun applyCommands(commands: Array<out Command>) {
        try {
            delayedCommandsRunnable?.let {
                handler.removeCallbacks(it)
                delayedCommandsRunnable = null
            }

            applyCommandsInternal(commands)
        } catch (e: IllegalStateException) {
            // Если Navigator не смог обработать команды, пытаемся обработать еще раз через некоторое время
            val remainingCommands = commands.drop(appliedCommandsCount).toTypedArray()
            val runnable = Runnable {
                applyCommands(remainingCommands)
            }
            // Retries every 100 ms for as long as applyCommandsInternal keeps throwing
            // IllegalStateException; no limit on attempts. Only the commands not yet applied
            // before the failure are retried.
            handler.postDelayed(runnable, 100)
            delayedCommandsRunnable = runnable
        }
    }

    private fun applyCommandsInternal(commands: Array<out Command>?) {
        appliedCommandsCount = 0
        // Flushes queued transactions first so the real back stack is current before it is copied.
        // A FragmentManager that is already executing transactions throws IllegalStateException
        // here, which leads to the retry path.
        fragmentManager.executePendingTransactions()
        copyStackToLocal()

        // A null array applies nothing. Commands that are not SimpleScreenCommand are ignored by
        // applyCommand but are still counted.
        commands?.forEach { command ->
            applyCommand(command)
            appliedCommandsCount++
        }
    }

    private fun applyCommand(command: Command) {
        // Commands of any other type fall through with no effect.
        if (command is SimpleScreenCommand) {
            when (command) {
                is SimpleScreenCommand.NewRoot -> {
                    newRoot(command)
                }
                is SimpleScreenCommand.Forward -> {
                    forward(command)
                }
                is SimpleScreenCommand.Replace -> {
                    replace(command)
                }
                is SimpleScreenCommand.BackTo -> {
                    backTo(command)
                }
                is SimpleScreenCommand.Back -> {
                    fragmentBack()
                }
                is SimpleScreenCommand.ShowDialog -> {
                    activityShowDialog(command)
                }
                is SimpleScreenCommand.HideDialog -> {
                    activityHideDialog(command)
                }
                is SimpleScreenCommand.Exit -> {
                    onExit()
                }
            }.ensureExhaustive()
        }
    }

    override fun setTransactionListeners(listeners: Set<NavigatorTransactionListener>) {
        this.listeners = listeners
    }

    //region Перевод команды в навигационное действ ие

    private fun newRoot(command: SimpleScreenCommand.NewRoot) {
        when (val screen = command.screen) {
            is AppScreen.ActivityScreen<*> -> {
                activityNewRoot(command, screen)
            }
            is AppScreen.FragmentScreen<*, *> -> {
                fragmentNewRoot( command, screen)
            }
        }
    }

    private fun forward(command: SimpleScreenCommand.Forward) {
        when (val screen = command.screen) {
            is AppScreen.ActivityScreen<*> -> {
                activityForward(command, screen)
            }
            is AppScreen.FragmentScreen<*, *> -> {
                fragmentForward( command, screen)
            }
        }
    }

    private fun replace(command: SimpleScreenCommand.Replace) {
        when (val screen = command.screen) {
            is AppScreen.ActivityScreen<*> -> {
                activityReplace(command, screen)
            }
            is AppScreen.FragmentScreen<*, *> -> {
                fragmentReplace( command, screen)
            }
        }
    }

    private fun activityNewRoot(command: SimpleScreenCommand.NewRoot, screen: AppScreen.ActivityScreen<*>) {
        val activityIntent = screen.getActivityIntent(activity).apply {
            // CLEAR_TOP: if the target activity already runs in the task, the activities above it
            // are finished instead of a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val options = createStartActivityOptions(command, activityIntent)
        checkAndStartActivity(screen, activityIntent, options)
    }

    private fun fragmentNewRoot(
        command: SimpleScreenCommand.NewRoot,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        val currentTopmostFragment = getTopmostFragment()
        val currentTopmostFragmentKey = currentTopmostFragment?.let { getKey(it) }
        val nextTopmostFragmentKey = command.screen.screenKey

        // Если по итогу изменений у нас не изменится экран, передаем только payload
        if (currentTopmostFragmentKey == nextTopmostFragmentKey && localStackCopy.isEmpty()) {
            when (command.policy) {
                OverrideSameScreenPolicy.Replace -> {
                    fragmentNewRootActual(command, screen)
                }
                OverrideSameScreenPolicy.OpenOnTop -> {
                    fragmentNewRootActual(command, screen)
                }
                OverrideSameScreenPolicy.DoNothing -> {
                    if (currentTopmostFragment is HasUpdatablePayload) {
                        currentTopmostFragment.handleNewPayload(screen.payload)
                    }
                }
            }.ensureExhaustive()
        } else {
            fragmentNewRootActual(command, screen)
        }
    }

    private fun fragmentNewRootActual(command: SimpleScreenCommand, screen: AppScreen.FragmentScreen<*, *>) {
        // backToRoot empties the mirror, so fragmentReplaceActual takes its branch without a back
        // stack. The new fragment then becomes the container's root and is not recorded as a back
        // stack entry.
        backToRoot()
        fragmentReplaceActual(command, screen)
    }


    private fun activityForward(
        command: SimpleScreenCommand.Forward,
        screen: AppScreen.ActivityScreen<*>,
    ) {
        val activityIntent = screen.getActivityIntent(activity)
        val options = createStartActivityOptions(command, activityIntent)
        checkAndStartActivity(screen, activityIntent, options)
    }

    private fun fragmentForward(command: SimpleScreenCommand.Forward, screen: AppScreen.FragmentScreen<*, *>) {
        val currentTopmostFragment = getTopmostFragment()

        // Если текущий топовый фрагмент не инициализирован, игнорируем "forward" и делаем "newRoot"
        if (currentTopmostFragment == null) {
            fragmentNewRootActual(command, screen)
        } else {
            val currentTopmostFragmentKey = getKey(currentTopmostFragment)
            val nextTopmostFragmentKey = command.screen.screenKey

            // Если ключ экрана текущего фрагмента совпадает с ключом следующего, выполняем действия в соответствии с policy,
            // иначе - открываем экран поверх текущего
            if (currentTopmostFragmentKey == nextTopmostFragmentKey) {
                // Replace swaps the top entry, OpenOnTop pushes a second entry with the same key,
                // and DoNothing only passes the new payload to the fragment if it accepts one.
                when (command.policy) {
                    is OverrideSameScreenPolicy.Replace -> {
                        fragmentReplaceActual(command, screen)
                    }
                    is OverrideSameScreenPolicy.OpenOnTop -> {
                        fragmentForwardActual(command, screen)
                    }
                    is OverrideSameScreenPolicy.DoNothing -> {
                        if (currentTopmostFragment is HasUpdatablePayload) {
                            currentTopmostFragment.handleNewPayload(screen.payload)
                        }
                    }
                }.ensureExhaustive()
            } else {
                fragmentForwardActual(command, screen)
            }
        }
    }

    private fun activityReplace(
        command: SimpleScreenCommand.Replace,
        screen: AppScreen.ActivityScreen<*>
    ) {
        val activityIntent = screen.getActivityIntent(activity)
        val options = createStartActivityOptions(command, activityIntent)
        checkAndStartActivity(screen, activityIntent, options)
        // The current activity finishes after starting the new one, only if an activity could be
        // resolved.
        if (activityIntent.resolveActivity(activity.packageManager) != null) {
            activity.finish()
        }
    }

    private fun fragmentReplace(command: SimpleScreenCommand.Replace, screen: AppScreen.FragmentScreen<*, *>) {
        fragmentReplaceActual(command, screen)
    }

    private fun fragmentReplaceActual(
        command: SimpleScreenCommand,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        // false: a replacement gets no target fragment.
        val fragment = createFragment(screen, false)
        // Если в стеке есть экрана, то корректно меняем экран [замена должна поменять историю переходов, что гарантирует стандартное поведение при возврате с этого экрана назад]
        // Иначе меняем без обратного стека
        if (localStackCopy.size > 0) {
            // The pop is queued before the new transaction, so the net effect swaps the top entry.
            // Example: the stack [A, B] becomes [A, C] and keeps its size.
            fragmentManager.popBackStack()
            localStackCopy.removeLast()

            val nextFragmentTransaction = fragmentManager.beginTransaction()
            setupFragmentTransaction(
                TransitionOperation.Replace,
                fragmentManager.findFragmentById(containerId),
                fragment,
                nextFragmentTransaction,
            )

            nextFragmentTransaction
                .replace(containerId, fragment)
                .addToBackStack(screen.screenKey)
                .commit()
            localStackCopy.add(screen.screenKey)
        } else {
            val nextFragmentTransaction = fragmentManager.beginTransaction()
            setupFragmentTransaction(
                TransitionOperation.Replace,
                fragmentManager.findFragmentById(containerId),
                fragment,
                nextFragmentTransaction,
            )

            // No back stack entry is added, so the back stack listener will not fire. runOnCommit
            // notifies listeners of the new topmost fragment instead.
            nextFragmentTransaction
                .replace(containerId, fragment)
                .runOnCommit {
                    notifyOnTopmostFragmentChange()
                }
                .commit()
        }
    }

    private fun fragmentForwardActual(
        command: SimpleScreenCommand,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        // true: the fragment currently on top becomes the new fragment's target fragment.
        val fragment = createFragment(screen, true)
        val nextFragmentTransaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(
            TransitionOperation.Forward,
            fragmentManager.findFragmentById(containerId),
            fragment,
            nextFragmentTransaction,
        )

        nextFragmentTransaction
            .replace(containerId, fragment)
            .addToBackStack(screen.screenKey)
            .commit()
        // The mirror grows by one, for example [A] becomes [A, B], even when the key is already
        // present.
        localStackCopy.add(screen.screenKey)
    }

    private fun backTo(command: SimpleScreenCommand.BackTo) {
        val screens = command.screens
        val included: Int

        // An empty list of screens means returning to the root.
        if (screens.isEmpty()) {
            backToRoot()
            return
        }
        // Screens are tried in the order given; the first whose key is present in the local stack
        // wins, and lastIndexOf picks the topmost entry when a key appears more than once.
        val screen = screens.map { s -> Pair(s.screenKey, localStackCopy.lastIndexOf(s.screenKey)) }
            .firstOrNull { s -> s.second > -1 }

        // Если экран для возврата в стеке, то возвращаемся к нему
        if (screen != null) {
            // screen.second is the index from the bottom, so this counts entries from the top down
            // to the target; e.g. stack size 5 and target at index 1 gives 4, and the loop drops 3
            // names, leaving the target on top of the local copy. The local copy drops 3 names in
            // both strategies; INCLUSIVE additionally pops the target itself, and the entries right
            // below it with the same key, from both stacks.
            val indexOfScreen = localStackCopy.size - screen.second
            for (i in 1 until indexOfScreen) {
                localStackCopy.removeLast()
            }
            included = when (command.config.strategy) {
                BackConfig.Strategy.INCLUSIVE -> FragmentManager.POP_BACK_STACK_INCLUSIVE
                BackConfig.Strategy.EXCLUSIVE -> 0
            }
            // With flag 0 the FragmentManager pops down to the topmost entry with this name and
            // leaves that entry in place.
            fragmentManager.popBackStack(screen.first, included)
            if (included == FragmentManager.POP_BACK_STACK_INCLUSIVE) {
                while (localStackCopy.peekLast() == screen.first) localStackCopy.removeLast()
            }
            return
        }

        // Иначе возвращаемся к корню
        backToRoot()
    }

    private fun backToRoot() {
        // Pops every named entry. A root fragment that was added without a back stack entry stays
        // in the container.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        localStackCopy.clear()
    }

    private fun fragmentBack() {
        // Based on the mirror, so back steps already queued in this batch count against
        // availability. With an empty mirror, Back calls onExit instead of popping.
        if (isBackNavigationAvailable()) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
        } else {
            // Если нельзя вернуться, то вызываем обработчик последнего возврата
            onExit()
        }
    }

    /**
     * Можно ли осуществить возврат на предыдущий экран
     */
    override fun isBackNavigationAvailable(): Boolean {
        // Reflects pops and pushes queued in the current batch, not only those the FragmentManager
        // has executed.
        return localStackCopy.isNotEmpty()
    }

    private fun setupFragmentTransaction(
        operation: TransitionOperation,
        currentFragment: Fragment?,
        nextFragment: Fragment,
        fragmentTransaction: FragmentTransaction
    ) {
        // Transitions are set up only when the fragment opts in and the navigator is bound to a
        // role.
        if (nextFragment is HasFragmentTransitions) {
            role?.let {
                nextFragment.setupFragmentTransaction(operation, it, isTablet, currentFragment, fragmentTransaction)
            }
        }
    }

    private fun activityShowDialog(command: SimpleScreenCommand.ShowDialog) {
        val dialogScreen = command.screen
        val dialogTag = dialogScreen.screenKey
        // A dialog whose key is already attached as a fragment tag is not shown again.
        if (fragmentManager.findFragmentByTag(dialogTag) == null) {
            dialogScreen.fragment.show(fragmentManager, dialogTag)
        }
    }

    private fun activityHideDialog(command: SimpleScreenCommand.HideDialog) {
        // Does nothing if no fragment has the tag or the fragment is not a DialogFragment.
        val dialogTag = command.screen.screenKey
        (fragmentManager.findFragmentByTag(dialogTag) as? DialogFragment)?.dismiss()
    }

    /**
     * Опции для запуска Activity (сейчас не передаются)
     */
    private fun createStartActivityOptions(command: Command, activityIntent: Intent): Bundle? = null

    /**
     * Does nothing at all when no activity resolves the intent.
     */
    private fun checkAndStartActivity(
        screen: AppScreen.ActivityScreen<*>,
        activityIntent: Intent,
        options: Bundle?
    ) {
        // Проверяем, что есть Activity, способная обработать интент
        if (activityIntent.resolveActivity(activity.packageManager) != null) {
            // Если есть возможность подавить UserLeaveActions, то подавляем их
            if (activity is IUserLeaveActionsSuppressor) {
                (activity as IUserLeaveActionsSuppressor).suppressUserLeaveActions()
            }

            // If a fragment is on top, it starts the activity. With a requestCode, the result is
            // then delivered to that fragment rather than to the activity.
            val currentFragment = getTopmostFragment()
            val requestCode = screen.requestCode

            // Forward results
            if (requestCode == null) {
                if (currentFragment == null) {
                    activity.startActivity(activityIntent, options)
                } else {
                    currentFragment.startActivity(activityIntent, options)
                }
            } else {
                if (currentFragment == null) {
                    activity.startActivityForResult(activityIntent, requestCode, options)
                } else {
                    currentFragment.startActivityForResult(activityIntent, requestCode, options)
                }
            }
        }
    }

    /**
     * Writes the key, role and frame spec into the fragment's arguments, keeping any arguments
     * that are already there. getKey later reads the key back to compare screens.
     */
    private fun createFragment(screen: AppScreen.FragmentScreen<*, *>, isForwardAction: Boolean): Fragment {
        val bundleSetter: (Bundle, AppScreen.FragmentScreen<*, *>) -> Unit = { bundle, _ ->
            bundle.putString(ScreenConstants.KEY, screen.screenKey)
            bundle.putParcelable(ScreenConstants.ROLE, role)
            bundle.putParcelable(ScreenConstants.FRAME_SPEC, frameSpec)
        }

        val fragment: Fragment = screen.fragment
        if (fragment.arguments == null) {
            val arguments = Bundle()
            bundleSetter(arguments, screen)
            fragment.arguments = arguments
        } else {
            bundleSetter(fragment.arguments!!, screen)
        }

        // Установка targetFragment
        if (isForwardAction) {
            getTopmostFragment()?.let {
                // The request code passed is the topmost fragment's id, which is the id of the
                // container it was added to.
                fragment.setTargetFragment(it, it.id)
            }
        }
        return fragment
    }

    private fun getTopmostFragment(): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    /**
     * Returns null when the fragment has no arguments or no stored key. Such a fragment never
     * matches a screen key unless that key is null.
     */
    private fun getKey(fragment: Fragment): String? {
        if (fragment.arguments != null) {
            return fragment.arguments!!.getString(ScreenConstants.KEY)
        }
        return null
    }

    private fun notifyOnTopmostFragmentChange() {
        // A back stack change after unbind, with no role or frame spec, notifies nobody.
        val role = role ?: return
        val frameSpec = frameSpec ?: return
        listeners.forEach {
            // The first argument is true when the real FragmentManager has no back stack entries,
            // meaning the root fragment is on top.
            it.onTransactionPerformed(fragmentManager.backStackEntryCount == 0, getTopmostFragment(), role, frameSpec)
        }
    }

    private fun copyStackToLocal() {
        val localBackStackCopy = LinkedList<String>()
        val stackSize = fragmentManager.backStackEntryCount
        for (i in 0 until stackSize) {
            // Every entry must have a name. An unnamed entry throws NullPointerException, which
            // the catch block in applyCommands does not handle.
            localBackStackCopy.add(fragmentManager.getBackStackEntryAt(i).name!!)
        }
        localStackCopy = localBackStackCopy
    }

    //endregion
}
