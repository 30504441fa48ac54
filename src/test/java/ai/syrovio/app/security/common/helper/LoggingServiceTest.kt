/*
 * Drives LoggingService under Robolectric through create, start command, bind and destroy. It
 * expects a sticky start, no binder, and exactly three log entries under the service's tag.
 */
package ai.syrovio.app.security.common.helper

import android.app.Service
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggingServiceTest {

    @Test
    fun startBindAndDestroyEachLog() {
        val controller = Robolectric.buildService(LoggingService::class.java).create()
        val service = controller.get()
        // A null intent with start id 1 still has to return START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1))
        assertNull(service.onBind(Intent()))
        controller.destroy()
        assertEquals(3, ShadowLog.getLogsForTag(service.logTag).size)
    }
}
