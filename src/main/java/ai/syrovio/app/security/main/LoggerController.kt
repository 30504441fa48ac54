/*
 * Hooks app startup through a content provider's onCreate, which stores the application context
 * and registers activity lifecycle callbacks. Creating or resuming an activity schedules a delayed
 * task on a daemon Timer. When that task fires while AppState is not yet started, it records the
 * context and the activity and calls loadRules. loadRules decodes a bundled raw resource into a
 * private temp file, parses it with Gson as a RuleConfig, runs the session, root and threat
 * checks, and walks the rule list, showing alerts on the UI thread for rule ids that match. The
 * temp file is deleted in a finally block.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.common.helper.NativeInteractor
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import channel.ChannelVerifier
import com.google.gson.Gson
import detect.DeviceInspector
import detect.SessionUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.Rule
import model.RuleConfig
import state.AppState
import runtime.strings.codec.StringDecoder
import util.AlertPresenter
import util.AppInspector
import util.ContextStore
import util.FlavorConfig
import util.Logger
import util.RecoveryHandler
import util.SessionManager
import util.StreamDecoder

class LoggerController : ContentProvider() {

    /**
     * Tag for every Logger.log call in this class, including DelayedStartTask's, which reaches it
     * through controller.logTag.
     */
    private val logTag: String = StringDecoder.decode("1a7070dc4271e16ce73c1fb76a06a2d891655f9049dea6bedf25ad653c27bee3")

    /**
     * Daemon timer (the true argument), so its thread does not keep the process alive; one Timer
     * runs all of this provider's DelayedStartTasks one after another on a single background
     * thread.
     */
    private val timer = Timer(true)


    /**
     * The provider serves no data: query, insert, delete, update and getType all throw
     * NotImplementedError, so any ContentResolver call against it fails; the class does its work
     * from onCreate instead.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?,
        selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        throw NotImplementedError("" + StringDecoder.decode("177137d45766d062fd2102b62603b48a2dd906c1ef8ecce8edc1d0acc2d22be993803958998d04ff2666f6c9b85d7b07e4") + StringDecoder.decode("1870639b5e66d623e0251db46307a2c437d316d8c16acacaddad07d39b35d2e8227cd9"))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw NotImplementedError("" + StringDecoder.decode("177137d45766d062fd2102b62603b48a2dd906c1ef8ecce8edc1d0acc2d22be993803958998d04ff2666f6c9b85d7b07e4") + StringDecoder.decode("1870639b5e66d623e0251db46307a2c437d316d8c16acacaddad07d39b35d2e8227cd9"))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw NotImplementedError("" + StringDecoder.decode("177137d45766d062fd2102b62603b48a2dd906c1ef8ecce8edc1d0acc2d22be993803958998d04ff2666f6c9b85d7b07e4") + StringDecoder.decode("1870639b5e66d623e0251db46307a2c437d316d8c16acacaddad07d39b35d2e8227cd9"))
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw NotImplementedError("" + StringDecoder.decode("177137d45766d062fd2102b62603b48a2dd906c1ef8ecce8edc1d0acc2d22be993803958998d04ff2666f6c9b85d7b07e4") + StringDecoder.decode("1870639b5e66d623e0251db46307a2c437d316d8c16acacaddad07d39b35d2e8227cd9"))
    }

    override fun getType(uri: Uri): String? {
        throw NotImplementedError("" + StringDecoder.decode("177137d45766d062fd2102b62603b48a2dd906c1ef8ecce8edc1d0acc2d22be993803958998d04ff2666f6c9b85d7b07e4") + StringDecoder.decode("1870639b5e66d623e0251db46307a2c437d316d8c16acacaddad07d39b35d2e8227cd9"))
    }

    /**
     * The platform calls a provider's onCreate at process start, before Application.onCreate and
     * before any activity, so the callbacks are in place before the first activity is created. It
     * returns true even when setup fails, so the provider still counts as loaded.
     */
    override fun onCreate(): Boolean {
        try {
            appContext = this.context?.applicationContext
            // The !! throws if the provider has no context; the catch logs it, and appContext,
            // assigned just above, is then null as well.
            AppState.setContext(this.context?.applicationContext!!)
            val application = this.context?.applicationContext
            // If the application context is not an Application, the cast throws
            // ClassCastException; this is logged and no callbacks are registered.
            registerLifecycleCallbacks(application as Application)
        } catch (e: Exception) {
            Logger.log(logTag, "$e")
        }

        return true
    }

    fun registerLifecycleCallbacks(application: Application) {
        try {
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Every created activity schedules a start attempt, even after a start has
                    // already happened; the task itself decides whether to do any work.
                    scheduleStart(application, activity)
                }

                override fun onActivityStarted(activity: Activity) {}

                // Covers a resume when no start has happened yet. Several tasks can be pending at
                // once, so DelayedStartTask checks AppState.isStarted() again when it fires.
                override fun onActivityResumed(activity: Activity) {
                    if (!AppState.isStarted()) {
                        scheduleStart(application, activity)
                    }
                }

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {}
            })
        } catch (e: Exception) {
            Logger.log(logTag, "$e")
        }
    }

    /**
     * Each call schedules a task on the provider's one daemon Timer, and the task runs 5000 ms
     * later on that Timer's thread.
     * That is why loadRules posts alerts through runOnUiThread.
     */
    private fun scheduleStart(application: Application, activity: Activity) {
        try {
            // Example: an activity created at t=0 and resumed at t=0.1 s gives two tasks, at about
            // 5 s and 5.1 s; the second does real work only if AppState.isStarted() is still false
            // when it runs.
            val delay = 5000L
            timer.schedule(
                DelayedStartTask(application, activity, this),
                delay
            )
        } catch (e: Exception) {
            Logger.log(logTag, e.toString(), e)
        }
    }

    private fun loadRules(application: Context) {

        // ContextStore is initialized in a GlobalScope coroutine that runs alongside the rest of
        // loadRules; nothing below waits for it to finish.
        GlobalScope.launch {
            try {
                if (ContextStore.get() == null)
                    ContextStore.init(application)
            } catch (e: Exception) {
                Logger.log(logTag, "" + e.toString())
            }
        }

        val tempFileName = StringDecoder.decode("307a76cf5271c770a7221eb7680da3246aad690119de38ed00072ee908")
        // getDir creates the directory if needed, and MODE_PRIVATE limits it to this app.
        val tempFile = File(application.getDir(StringDecoder.decode("327a6f52eea5f2758915cd02dea3ab0f7a79ae"), Context.MODE_PRIVATE), tempFileName)

        try {

            try {
                // The bundled rule resource is decoded into a temporary file and read back as JSON
                val inputStream: InputStream = application.resources.openRawResource(
                    when {
                        // The resource name and type come from NativeInteractor and depend on the
                        // flavor. getIdentifier returns 0 when no such resource exists, and the
                        // else branch also gives 0; openRawResource(0) then throws
                        // Resources.NotFoundException into the catch below.
                        FlavorConfig.isPrimary() -> application.resources.getIdentifier(
                            NativeInteractor.cme06(),
                            NativeInteractor.gpzs6(), application.packageName
                        )

                        FlavorConfig.isSecondary() -> application.resources.getIdentifier(
                            NativeInteractor.dxee1(),
                            NativeInteractor.gpzs6(), application.packageName
                        )

                        else -> 0
                    }
                )

                val inputString = StreamDecoder.readStream(inputStream)
                // The resource is read as a string, StreamDecoder turns it into bytes, and those
                // bytes are copied to the temp file in 8192-byte chunks.
                val decodedBytes = StreamDecoder.decode(inputString)
                val bais = decodedBytes.inputStream()
                val bis: InputStream = BufferedInputStream(bais)
                val out: OutputStream = BufferedOutputStream(FileOutputStream(tempFile))
                val buffer = ByteArray(8192)

                do {
                    val bytesRead = bis.read(buffer)
                    // read returns -1 at end of stream. Any other count, including a short final
                    // chunk, is written with exactly that length, so stale buffer bytes never
                    // reach the file.
                    if (bytesRead == -1) {
                        break
                    }
                    out.write(buffer, 0, bytesRead)
                } while (true)

                // Closing out flushes the BufferedOutputStream; the file must be complete before
                // it is reopened for reading just below.
                out.close()
                bis.close()
                val jsonString = FileInputStream(tempFile).reader().buffered().use { it.readText() }
                // ruleList, and channelDtls once a rule 17 appears, are read with !! below, so a
                // config without them throws into the catch.
                val ruleConfig = Gson().fromJson(jsonString, RuleConfig::class.java)
                val isRuleAppBlocked: Boolean
                val isRuleRooted: Boolean
                SessionManager.init(this.context!!.applicationContext)
                val sessionManager = SessionManager.getInstance()!!
                val appSession = sessionManager.getAppSession()

                // With an empty session, SessionUtils.initSession runs first, and the session is
                // then fetched again from the singleton rather than reusing the empty appSession
                // value.
                if (appSession.isNotEmpty()) {
                    isRuleAppBlocked =
                        AppInspector.isAppBlocked(appSession, this.context!!.applicationContext)
                    isRuleRooted = DeviceInspector.isRooted(appSession)
                } else {
                    SessionUtils.initSession()
                    isRuleAppBlocked =
                        AppInspector.isAppBlocked(SessionManager.getInstance()!!.getAppSession(), this.context!!.applicationContext)
                    isRuleRooted =
                        DeviceInspector.isRooted(SessionManager.getInstance()!!.getAppSession())
                }

                // Rules are matched by ruleid: 47 with a blocked app, 250 with root, 17 with
                // channel trust, 19 with a native check, and 11 and 10 with threat checks. Other
                // ids are skipped, and a duplicate id acts again each time it appears.
                ruleConfig.ruleList!!.forEach {
                    if (it.ruleid == 47 && isRuleAppBlocked) {
                        // If no current activity is stored, the !! throws, which ends the whole
                        // loop in the catch and stops any later rules from being handled.
                        AppState.getCurrentActivity()!!.runOnUiThread {
                            notifyRule47(it)
                        }
                    }
                    if (it.ruleid == 250 && isRuleRooted) {
                        AppState.getCurrentActivity()!!.runOnUiThread {
                            notifyRule250(it)
                        }
                    }
                    if (it.ruleid == 17) {
                        // Verification is skipped when trust is null or empty.
                        val trust = ruleConfig.channelDtls!!.trust
                        if (!trust.isNullOrEmpty()) {
                            ChannelVerifier().verify(
                                trust,
                                it,
                                StringDecoder.decode("1a70708d241b61d020e4568a3bb26edc3b7276")
                            )
                        }
                    }
                    if (it.ruleid == 19) {
                        // The alert shows only when the native result equals the decoded constant
                        // exactly.
                        if (NativeInteractor.wzso3(this.context!!) == StringDecoder.decode("226d62de22dae85d9148d7cd0e3517b22831dabc")) {
                            AppState.getCurrentActivity()!!.runOnUiThread {
                                notifyRule19(it)
                            }
                        }
                    }
                    if (it.ruleid == 11) {
                        // Rule 11 fires on a non-empty detectThreat result and rule 10 when
                        // hasThreat is true; both read the companion appContext, which onCreate
                        // sets.
                        if (DeviceInspector.detectThreat(appContext!!).isNotEmpty()) {
                            AppState.getCurrentActivity()!!.runOnUiThread {
                                notifyRule11(it)
                            }
                        }
                    }
                    if (it.ruleid == 10) {
                        if (DeviceInspector.hasThreat(appContext!!)) {
                            AppState.getCurrentActivity()!!.runOnUiThread {
                                notifyRule10(it)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.log(logTag, e.toString(), e)

                // Recovery runs only when the exception text contains one of the two decoded
                // markers, ignoring case.
                if (e.toString()
                        .contains(StringDecoder.decode("187063fd4876cc67cc300ebd761eaec52d8c52a7ef8fd9a4fac9c6edc4d638fcd586e80200dc65f5ba4eafdb48e4d58aa67bb75a88d6d1"), true) || e.toString().contains(StringDecoder.decode("187063fd4876cc67cc300ebd761eaec52d8c52b3e390d3f1facfd0e2fff36ff0839bb98b108faae18cc16a6acf8f50ea71d917"), true)
                ) {
                    RecoveryHandler.recover(application)
                }
            }
        } finally {
            // The finally block runs after success and after any failure, so the decoded rules do
            // not stay on disk.
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
    }

    /**
     * All five notify methods do the same thing: they show the rule's title and message through
     * AlertPresenter. If either field is nullable and null, toString yields the text "null".
     */
    private fun notifyRule47(rule: Rule) {
        AlertPresenter.show(rule.title.toString(), rule.msg.toString())
    }

    private fun notifyRule250(rule: Rule) {
        AlertPresenter.show(rule.title.toString(), rule.msg.toString())
    }

    private fun notifyRule19(rule: Rule) {
        AlertPresenter.show(rule.title.toString(), rule.msg.toString())
    }

    private fun notifyRule11(rule: Rule) {
        AlertPresenter.show(rule.title.toString(), rule.msg.toString())
    }

    private fun notifyRule10(rule: Rule) {
        AlertPresenter.show(rule.title.toString(), rule.msg.toString())
    }

    /**
     * Holds the application, the activity that scheduled it and the controller until the Timer
     * runs it.
     */
    private class DelayedStartTask(
        private val application: Application,
        private val activity: Activity,
        private val controller: LoggerController
    ) : TimerTask() {

        override fun run() {
            try {
                if (!AppState.isStarted()) {

                    // For the primary flavor, a native call runs first with a value resolved
                    // through SessionUtils.
                    if (FlavorConfig.isPrimary()) {
                        NativeInteractor.iew83(
                            application,
                            SessionUtils.resolve(StringDecoder.decode("0c4c27cc6a79f73e4ae5f809d7c9c724a39a007775862543"))
                        )
                    }
                    AppState.setContext(application)
                    // This must come before loadRules, because loadRules posts its alerts through
                    // AppState.getCurrentActivity(). The stored activity is the one that scheduled
                    // this task, which after 5 s may no longer be in front.
                    AppState.setCurrentActivity(activity)
                    controller.loadRules(application)
                }
            } catch (e: Exception) {
                Logger.log(controller.logTag, e.toString(), e)

            }
        }
    }

    companion object {

        /**
         * Set in onCreate and read with !! by the rule 11 and rule 10 checks; it stays null if
         * onCreate found no context.
         */
        var appContext: Context? = null

    }
}
