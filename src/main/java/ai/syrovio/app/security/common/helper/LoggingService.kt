package ai.syrovio.app.security.common.helper

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import state.AppState
import util.Logger

import runtime.strings.codec.StringDecoder

class LoggingService : Service() {

    // Log tag, stored encoded and decoded at runtime
    val logTag = StringDecoder.decode("1a7070dc4e6dc550ec3a1bb1650f20821289efff7691ceef588dcb826390")

    override fun onBind(intent: Intent?): IBinder? {
        Logger.log(
            logTag,
            StringDecoder.decode("397155d249678240e82401bd624c42e696f4df5caed92ef86d5abbc39b")
        )
        // Returning null refuses binding.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(logTag, StringDecoder.decode("397153de5477d06cf0682eb96a06a2ce6d69cac65eca40d66aa861f79391411a"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log(logTag, StringDecoder.decode("397144cf4671d640e62500b9680ee7e922da1e84e2ff1d1fff63af24b9f94542b6407b8acc"))
        // Re-initializes only when both the app context and the current activity are present;
        // otherwise the holder is left unchanged.
        if (AppState.getAppContext() != null && AppState.getCurrentActivity() != null) {
            val privateAppContext: Context = AppState.getAppContext()!!
            val lastActivity: Activity = AppState.getCurrentActivity()!!
            AppState.initialize(privateAppContext, lastActivity)
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY
    }

}
