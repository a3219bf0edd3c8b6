package repository

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

@RunWith(RobolectricTestRunner::class)
class UsageRepositoryTest {
    @Test
    fun foregroundAppEmitsTheAppInFrontOnceAndCompletes() {
        val usageStatsManager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        for ((i, pkg) in listOf("com.a", "com.b").withIndex()) {
            shadowOf(usageStatsManager).addEvent(
                EventBuilder.buildEvent().setPackage(pkg).setClass("$pkg.Main").setTimeStamp(now - 2000 + i)
                    .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        }
        val repository = UsageRepository()

        repository.foregroundApp(usageStatsManager).test().assertResult("com.b")
        // Still in front: nothing new
        repository.foregroundApp(usageStatsManager).test().assertResult()
    }
}
