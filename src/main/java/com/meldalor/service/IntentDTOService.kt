/*
 * Wraps an IntentPayloadDTO in a PendingIntent that starts this IntentService. When that intent
 * arrives, the service reads the payload back on its worker thread and passes it to
 * IntentDTOReceiver.sendOrLaunch.
 */
package com.meldalor.service

import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.meldalor.broadcast.IntentDTOReceiver
import com.meldalor.data.dto.IntentPayloadDTO

class IntentDTOService : IntentService(IntentDTOService::class.java.simpleName) {

    companion object {
        fun getPendingIntent(context: Context, requestCode: Int, payload: IntentPayloadDTO):
                PendingIntent = Intent(context, IntentDTOService::class.java)
                .apply {
                    putExtra(IntentPayloadDTO.EXTRA, payload)
                }
                .run {
                    // FLAG_UPDATE_CURRENT means a matching existing PendingIntent with the same
                    // requestCode keeps its identity but takes this new payload.
                    PendingIntent.getService(context, requestCode, this, PendingIntent.FLAG_UPDATE_CURRENT)
                }
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent, a missing extra, or an extra of another type all give a null payload, so
        // nothing is sent.
        val payload = intent?.extras?.let { extras ->
            extras.getSerializable(IntentPayloadDTO.EXTRA)
        } as? IntentPayloadDTO
        payload?.let { IntentDTOReceiver.sendOrLaunch(this, it) }
    }
}
