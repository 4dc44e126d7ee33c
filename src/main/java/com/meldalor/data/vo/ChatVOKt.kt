/*
 * Deduplicates chat entries by message id, keeping the first occurrence and preserving input
 * order.
 */
package com.meldalor.data.vo

fun Iterable<ChatVO>.distinctByMessageId(): ArrayList<ChatVO> {
    val list = arrayListOf<ChatVO>()
    this.forEach {
        // Client and agent ids are checked separately, so the same id in both kinds keeps both;
        // other subtypes are dropped.
        when (it) {
            is ChatVO.ClientMessageVO -> {
                if (list.none { item -> item is ChatVO.ClientMessageVO && item.id == it.id }) {
                    list.add(it)
                }
            }

            is ChatVO.AgentMessageVO -> {
                if (list.none { item -> item is ChatVO.AgentMessageVO && item.id == it.id }) {
                    list.add(it)
                }
            }

            else -> {}
        }
    }
    return list
}
