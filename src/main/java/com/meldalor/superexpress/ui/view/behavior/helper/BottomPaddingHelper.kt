/*
 * Sets the bottom padding of a view inside a CoordinatorLayout to the total height its dependency
 * views currently cover, skipping GONE views and views whose predicate returns false. register()
 * attaches a Behavior that recomputes the padding each time the coordinator reports a change in a
 * dependency. It also adds global layout listeners that recompute the padding only when a
 * dependency's visibility differs from the last stored value. Both paths share
 * dependencyVisibility and adjustPadding().
 */
package com.meldalor.superexpress.ui.view.behavior.helper

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.VisibleForTesting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.meldalor.android.extension.ui.isGone
import com.solrerix.ui.core.common.ext.setCoordinatorBehavior
import com.google.android.material.appbar.AppBarLayout

/**
 * Установка нижнего паддинга контейнеру на основе высот и смещений (translationY) зависимых вьюх,
 * для которых предикат зависимости возвращает true.
 */
class BottomPaddingHelper(
        private val dependantView: View,
        private val dependencies: Map<View, () -> Boolean>
) {

  /**
   * Every listed view gets a predicate that always returns true, so each one counts whenever it is
   * not GONE.
   */
  constructor(dependantView: View, dependencies: List<View>) : this(dependantView, dependencies.associateWith { { true } })

  constructor(dependantView: View, dependency: View) : this(dependantView, listOf(dependency))

  /**
   * The visibility is captured at construction, so a view that is already hidden at that point
   * does not trigger a recompute until its visibility changes.
   */
  @VisibleForTesting
  internal var dependencyVisibility = dependencies.keys.associateWith { it.visibility }.toMutableMap()

  /**
   * Both the behavior and the listeners read the predicates at call time, so predicates may change
   * their answer later. Listeners are added on each call.
   */
  fun register() {
    dependantView.setCoordinatorBehavior(BottomPaddingBehavior())

    dependencies.keys.forEach { view ->
      view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          // паддинг пересчитывается только при смене видимости вью
          if (dependencyVisibility[view] != view.visibility) {
            dependencyVisibility[view] = view.visibility
            adjustPadding()
          }
        }
      })
    }
  }

  @VisibleForTesting
  internal fun adjustPadding() {
    // скрытые (GONE) вью не учитываются
    val paddingBottom = -allDependentViews()
        .map {
          if (it.isGone)
            0f
          else
            it.translationY - it.height
        }
        .sum()
    dependantView.setPadding(dependantView.paddingLeft,
                             dependantView.paddingTop,
                             dependantView.paddingRight,
                             paddingBottom.toInt())

  }

  /**
   * Views missing from the map count as not dependent.
   */
  private fun dependsOn(dependency: View) = dependencies[dependency]?.invoke() ?: false

  private fun allDependentViews() = dependencies
      .filterValues { it.invoke() }
      .keys

  inner class BottomPaddingBehavior : AppBarLayout.ScrollingViewBehavior() {
    /**
     * AppBarLayout dependencies from the superclass are kept.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) = super.layoutDependsOn(parent, child, dependency) || dependsOn(dependency)

    /**
     * Own dependencies take priority. For them only the padding is recomputed and the superclass
     * offset logic is skipped. Returning true reports that the child changed.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
      return when {
        dependsOn(dependency) -> {
          adjustPadding()
          true
        }
        super.layoutDependsOn(parent, child, dependency) -> super.onDependentViewChanged(parent, child, dependency)
        else -> false
      }
    }
  }
}
