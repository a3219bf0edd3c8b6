/*
 * A no-argument function object that, when invoked, enqueues workRequest as unique work under name
 * through WorkManager's internal EnqueueRunnable and reports on operation.
 */
package workmanager

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import kotlin.jvm.internal.Lambda

class EnqueueUniquelyNamedPeriodic(
    @JvmField val workRequest: WorkRequest,
    @JvmField val workManager: WorkManagerImpl,
    @JvmField val name: String,
    @JvmField val operation: OperationImpl
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * With ExistingWorkPolicy.KEEP, unfinished work already under name stays in place and this
     * request is dropped; the null argument means the continuation has no parent work.
     */
    override fun invoke() {
        val requests = listOf(workRequest)
        // Runs synchronously on the calling thread, with workRequest as the only request under name.
        EnqueueRunnable(
            WorkContinuationImpl(
                workManager,
                name,
                ExistingWorkPolicy.KEEP,
                requests,
                null
            ),
            operation
        ).run()
    }
}
