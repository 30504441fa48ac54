/*
 * Tests the content provider that starts the rule check. Creating an activity triggers one delayed
 * check whose alerts appear as dialogs, later activities skip the check, and every data call of
 * the provider throws. Each test fakes device conditions through Robolectric shadows, then polls
 * the main looper until enough dialogs show or time runs out.
 */
package ai.syrovio.app.security.main

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import state.AppState

@RunWith(RobolectricTestRunner::class)
class LoggerControllerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var provider: LoggerController

    @Before
    fun setUp() {
        // AppState is process-wide and outlives a test; a new app process starts with none.
        AppState.setCurrentActivity(null)
        // As Android does at process start, from the manifest.
        provider = Robolectric.setupContentProvider(LoggerController::class.java, AUTHORITY)
    }

    /** The check runs on a Timer thread 5 s after the activity and posts its alerts to the main looper. */
    private fun shownTitles(count: Int, waitMillis: Long = 20_000): List<String> {
        val deadline = System.currentTimeMillis() + waitMillis
        // Sleeps 100 ms per round and idles the main looper so that alerts posted with
        // runOnUiThread run. It returns the titles of every dialog shown so far, which can be
        // fewer than count.
        while (ShadowDialog.getShownDialogs().size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return ShadowDialog.getShownDialogs().map { shadowOf(it as AlertDialog).title.toString() }
    }

    private fun install(packageName: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })
    }

    @Test
    fun firstActivityStartsOneRuleCheckThatAlertsForAnEmulator() {
        // A fingerprint starting with generic makes the emulator check hold, and the installer is
        // set so no install-source alert appears.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x")
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        Robolectric.buildActivity(Activity::class.java).create()
        assertEquals(listOf("Emulator"), shownTitles(1))

        // A later activity's task finds the check started and skips it.
        Robolectric.buildActivity(Activity::class.java).create().resume()
        // Waiting for two dialogs and finding one shows that no second check ran within 9 s.
        assertEquals(listOf("Emulator"), shownTitles(2, 9_000))
    }

    @Test
    fun ruleCheckAlertsForEachConditionThatHolds() {
        // The tags contain test-keys, so the root check holds without any su file.
        ShadowBuild.setTags("release-keys,test-keys")
        install("com.anydesk.anydeskandroid")
        install("de.robv.android.xposed.installer")
        Robolectric.buildActivity(Activity::class.java).create()
        // Waiting for five and getting four shows that no further alert appears, and the order of
        // the list fixes the order in which the checks report.
        assertEquals(
            listOf("Remote-control app found", "Rooted device", "Unknown install source", "Hooking framework found"),
            shownTitles(5, 12_000)
        )
    }

    @Test
    fun dataCallsAreNotImplemented() {
        val uri = Uri.parse("content://$AUTHORITY")
        // Each data call of the provider must throw NotImplementedError instead of returning.
        listOf(
            { provider.query(uri, null, null, null, null) },
            { provider.insert(uri, null) },
            { provider.update(uri, null, null, null) },
            { provider.delete(uri, null, null) },
            { provider.getType(uri) }
        ).forEach { call -> assertThrows(NotImplementedError::class.java) { call() } }
    }

    companion object {
        const val AUTHORITY = "ai.syrovio.app.security.loggercontroller"
    }
}
