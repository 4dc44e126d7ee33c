/*
 * Injected singleton that owns one LoadBalancer and forwards start, stop, endpoint lookup and
 * server-down reports to it. The balancer is created on first access from the configured
 * endpoints, with update polling enabled. Its HTTP client uses 10-second connect, read and write
 * timeouts.
 */
package com.meldalor.loadbalancer.commons

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.config.api.domain.IConfigController
import com.meldalor.loadbalancer.commons.config.LoadBalancerConfig
import com.meldalor.loadbalancer.commons.data.LoadBalanceEndpoints
import com.meldalor.loadbalancer.commons.data.UrlWithPath
import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class LoadBalancerHolder @Inject constructor(
    private val configController: IConfigController,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val jsonConverter: IJSONConverter,
    private val appMetaInfo: IAppMetaInfo
) {
    fun startUpdating() {
        balancer.startUpdating()
    }
    
    fun stopUpdating() {
        balancer.stopUpdating()
    }
    
    /**
     * Each call reads the latest stored state, so two calls may resolve against different
     * snapshots.
     */
    fun getEndpoint(serverName: String, path: String, skipRandomUrl: Boolean = false): UrlWithPath? =
        balancer.getState().getEndpoint(serverName, path, skipRandomUrl)
    
    /**
     * The report goes to the state object current at call time; a later update replaces that
     * object.
     */
    fun notifyOnServerDown(serverName: String, baseUrl: String, path: String): Boolean =
        balancer.getState().notifyOnServerDown(serverName, baseUrl, path)
    
    /**
     * Built lazily on first use from the config current at that moment; later config changes are
     * not picked up. The lazy delegate synchronizes the first build only.
     */
    private val balancer: LoadBalancer by lazy {
        // A null endpoint list in the config becomes an empty list.
        val endpoints = LoadBalanceEndpoints(configController.config.endpoints ?: emptyList())
        val builder = LoadBalancerConfig.Builder().apply {
            policy = LoadBalancerConfig.UpdatePolicy.ENABLED(
                endpoints = endpoints,
                client = okHttpClientBuilder
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .build()
            )
            // The logger only receives the app's debug flag.
            logger = LoadBalanceLogger(appMetaInfo.isDebug)
            jsonConverter = this@LoadBalancerHolder.jsonConverter
            // this. selects the builder's property; it receives the same endpoints object as the
            // policy.
            this.endpoints = endpoints
        }
        LoadBalancer(config = builder.build())
    }
}
