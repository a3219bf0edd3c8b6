/*
 * A one-argument function object that names a WorkSpec's kind, shared through INSTANCE.
 */
package workmanager

import kotlin.jvm.internal.Lambda

/**
 * Arity 1 matches the single WorkSpec parameter of Function1.
 */
class WorkSpecTypeLabel(arity: Int) : Lambda<String>(arity), Function1<androidx.work.impl.model.WorkSpec, String> {
    override fun invoke(spec: androidx.work.impl.model.WorkSpec): String {
        // Only two labels: true from isPeriodic gives Periodic, anything else OneTime.
        return if (spec.isPeriodic) "Periodic" else "OneTime"
    }

    companion object {
        @JvmField
        val INSTANCE = WorkSpecTypeLabel(1)
    }
}
