/*
 * Builds each Room database by class and checks that Room chose the generated _Impl subclass and
 * caches each DAO. It then expects SQLite to fail while the schema is being created on open.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2

import android.database.sqlite.SQLiteException
import androidx.room.Room
import androidx.room.RoomDatabase
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Uses the simple name of the class as the database file name, for example AdaptiveDB.
     */
    private fun <T : RoomDatabase> build(type: Class<T>): T = Room.databaseBuilder(context, type, type.simpleName).build()

    @Test
    fun builderFindsEachImplWithOneDaoAndOpensThroughItsSchemaSql() {
        val adaptive = build(AdaptiveDB::class.java)
        val addParams = build(AddParamsDB_v2::class.java)
        val ruleConfig = build(RuleConfigDB_v2::class.java)
        assertTrue(adaptive is AdaptiveDB_Impl && addParams is AddParamsDB_v2_Impl && ruleConfig is RuleConfigDB_v2_Impl)
        assertNotNull(adaptive.AdaptiveDAO())
        // assertSame shows that the DAO getter returns one cached instance for each database.
        assertSame(adaptive.AdaptiveDAO(), adaptive.AdaptiveDAO())
        assertSame(addParams.AddParamsDAO_v2(), addParams.AddParamsDAO_v2())
        assertSame(ruleConfig.ruleDAO_v2(), ruleConfig.ruleDAO_v2())
        // Opening creates the schema with the given SQL; the decoder stand-in leaves it encoded,
        // so SQLite rejects it. The real decoder is needed for the schema to open.
        for (db in listOf(adaptive, addParams, ruleConfig)) {
            // Room's build doesn't open the file; the first writableDatabase call creates the
            // schema, so the error comes up here, and its message must contain the given text.
            val e = assertThrows(SQLiteException::class.java) { db.openHelper.writableDatabase }
            assertTrue(e.message!!.contains("154d52fa"))
        }
    }
}
