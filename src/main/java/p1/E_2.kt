package p1

import kotlin.jvm.internal.Lambda

class E_2(i: Int) : Lambda<String>(i), Function1<x1.s_2, String> {
    override fun invoke(spec: x1.s_2): String {
        // Only two labels: true from d() gives Periodic, anything else OneTime.
        return if (spec.d()) "Periodic" else "OneTime"
    }

    companion object {
        @JvmField
        val e = E_2(1)
    }
}
