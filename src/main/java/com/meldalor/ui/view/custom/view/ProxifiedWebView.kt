/*
 * A WebView that routes traffic through an HTTP/HTTPS proxy. It writes the proxy system
 * properties, then uses reflection to find each registered receiver whose class name contains
 * ProxyChangeListener and calls its onReceive with a PROXY_CHANGE intent. setProxy records in
 * isProxified whether a non-empty host was applied, and unsetProxy goes through the same path with
 * an empty host and port 0. System properties apply to the whole process, so the setting reaches
 * beyond this one view.
 */
package com.meldalor.ui.view.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.webkit.WebView
import com.solrerix.app.BettingApplication
import timber.log.Timber

class ProxifiedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): WebView(context, attrs, defStyleAttr) {

    var isProxified = false
        private set

    fun setProxy(host: String, port: Int): Boolean {
        // The system properties are written before the reflection steps, so if reflection throws,
        // the properties may already be changed while the exception is logged and isProxified
        // becomes false.
        isProxified = try {
            val applicationClassName = BettingApplication::class.java.canonicalName
            setProxyKitKat(host, port, applicationClassName)
            // An empty host means the proxy was cleared, so the flag is false even when the call
            // succeeds.
            !TextUtils.isEmpty(host)
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
        return isProxified
    }

    /**
     * Writes empty strings for the host properties and 0 for the ports, which leaves isProxified
     * false.
     */
    fun unsetProxy() = setProxy("", 0)

    // Sets the proxy system properties and notifies the WebView's ProxyChangeListener receivers via reflection
    @SuppressLint("PrivateApi")
    private fun setProxyKitKat(host: String, port: Int, applicationClassName: String) {
        val context = getContext()
        val applicationContext = context.getApplicationContext()
        System.setProperty("http.proxyHost", host)
        System.setProperty("http.proxyPort", "" + port.toString())
        System.setProperty("https.proxyHost", host)
        System.setProperty("https.proxyPort", "" + port.toString())
        // Reads mLoadedApk from the application class named by the caller, then reads that
        // object's registered receivers.
        val applicationCls = Class.forName(applicationClassName)
        val loadedApkField = applicationCls.getField("mLoadedApk")
        loadedApkField.isAccessible = true
        val loadedApk = loadedApkField.get(applicationContext)
        val loadedApkCls = Class.forName("android.app.LoadedApk")
        val receiversField = loadedApkCls.getDeclaredField("mReceivers")
        receiversField.isAccessible = true
        // Each value in this map is itself a map whose keys are the registered receivers, which is
        // why both loops cast to ArrayMap.
        val receivers = receiversField.get(loadedApk) as ArrayMap<*, *>
        for (receiverMap in receivers.values) {
            for (receiver in (receiverMap as ArrayMap<*, *>).keys) {
                val clazz: Class<*> = receiver!!::class.java
                if (clazz.name.contains("ProxyChangeListener")) {
                    val onReceiveMethod = clazz.getDeclaredMethod(
                        "onReceive", Context::class.java, Intent::class.java
                    )
                    // Calling onReceive directly hands the change to each matching listener
                    // without sending a system broadcast.
                    val intent = Intent("android.intent.action.PROXY_CHANGE")
                    onReceiveMethod.invoke(receiver, applicationContext, intent)
                }
            }
        }
    }

}
