package p1

import kotlin.jvm.internal.Lambda

class E_2(i: Int) : Lambda<String>(i), Function1<androidx.work.impl.model.WorkSpec, String> {
    override fun invoke(spec: androidx.work.impl.model.WorkSpec): String {
        // Only two labels: true from isPeriodic gives Periodic, anything else OneTime.
        return if (spec.isPeriodic) "Periodic" else "OneTime"
    }

    companion object {
        @JvmField
        val e = E_2(1)
    }
}
