/*
 * Push services call init on create, then deliver messages, then destroy.
 */
package com.solrerix.service

interface PushNotificationListener {

    fun init()

    fun onMessageReceive(data: Map<String, String>)

    fun onServiceDestroy()
}
