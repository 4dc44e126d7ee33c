/*
 * Queues analytics events by group and logs a combined group event once that group's check returns
 * one; plain events and user properties go straight to the worker. Groups are registered at
 * construction, and events naming any other group are dropped. A pivotal event resets its group's
 * queue to the hard events, other events replace any queued event with the same key, and after a
 * successful check only hard events stay queued.
 */
package com.meldalor.data.controller

import com.meldalor.utils.indexExists
import timber.log.Timber

/**
 * Аналитика событий
 *
 */
class AnalyticController
constructor(
    val worker: IAnalyticWorker
) : IAnalyticController {

    // Pending events per group; events are matched to these keys by group name.
    private val queue = hashMapOf<IAnalyticController.Group, MutableList<IAnalyticController.QueueEvent>>()

    init {
        registerGroup(IAnalyticController.WithdrawalGroup())
        registerGroup(IAnalyticController.BetSellGroup())
        registerGroup(IAnalyticController.BetAddedToBasketGroup())
        registerGroup(IAnalyticController.DepositGroup())
        registerGroup(IAnalyticController.BetTotoGroup())
        registerGroup(IAnalyticController.BetGroup())
        registerGroup(IAnalyticController.BetOneGroup())
    }

    override fun logEvent(withdrawal: IAnalyticController.Event) {
        worker.logEvent(withdrawal.key, withdrawal.build())
    }

    override fun logEvent(name: String, payload: List<Pair<String, Any?>>?) {
        worker.logEvent(name, payload)
    }

    override fun postQueueEvents(events: List<IAnalyticController.QueueEvent>) {
        events.forEach {
            postQueueEvent(it)
        }
    }

    override fun postQueueEvent(event: IAnalyticController.QueueEvent, showDebugInfo: Boolean) {

        try {

            // Null when no registered group has this name; queue[null] then finds nothing, so the
            // event is ignored.
            val group = queue.keys.firstOrNull { it.name == event.groupName }

            if (event is IAnalyticController.QueueEvent.PivotalEvent) {
                group?.let {

                    val items = queue[it] ?: mutableListOf()
                    val hardEvents = items
                        .filterIsInstance<IAnalyticController.QueueEvent.HardEvent>()
                        .distinctBy { item -> item.key }

                    // Non-hard events are dropped, and hard events sharing a key collapse to the
                    // first one.
                    queue[it] = (hardEvents + event).toMutableList()

                }
            } else {
                group?.let {
                    val items = queue[it] ?: mutableListOf()

                    // Example: a queue of [Hard k1, Soft k2] plus a new k2 event becomes [Hard k1,
                    // new k2]; indexOfFirst gives -1 when no key matches.
                    val index = items.indexOfFirst { e -> e.key == event.key }

                    if (index.indexExists)
                        items.removeAt(index)

                    items.add(event)

                    queue[it] = items
                }
            }

            queue[group]?.let {
                // check looks at the whole list; a non-null result is logged, and the queue then
                // keeps only its hard events.
                group?.check(it)?.let { groupEvent ->

                    logEvent(groupEvent)

                    val hardEvents = it
                        .filterIsInstance<IAnalyticController.QueueEvent.HardEvent>()
                        .distinctBy { item -> item.key }

                    queue[group] = hardEvents.toMutableList()
                }

            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so they do not reach the caller.
            Timber.e(e)
        }
    }

    override fun setUserProperty(key: String, value: String, postImmediately: Boolean) {
        worker.logUserProperty(key, value)
        if (postImmediately)
            worker.postUserPropertyImmediately(key to value)
    }

    // Each property is logged one at a time with the default posting flag, then all of them are
    // posted together when requested.
    override fun setUserPropteries(properties: Map<String, String>, postImmediately: Boolean) {
        properties.entries.forEach {
            setUserProperty(it.key, it.value)
        }

        if (postImmediately)
            worker.postUserPropertiesImmediately(properties)
    }

    override fun setUserId(userId: Long) {
        worker.setUserId(userId)
    }

    override fun dropUserProperty(key: String) {
        worker.dropUserProperty(key)
    }

    override fun dropUserProperties() {
        worker.dropUserProperties()
    }

    private fun registerGroup(group: IAnalyticController.Group) {
        queue[group] = mutableListOf()
    }

}
