package p1

import androidx.work.g_2
import androidx.work.v_2
import kotlin.jvm.internal.Lambda
import y1.h_2

class D_2(
    @JvmField val e: v_2,
    @JvmField val f: y_2,
    @JvmField val g: String,
    @JvmField val h: l_2
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val requests = listOf(e)
        // Runs synchronously on the calling thread, with e as the only request under name g.
        h_2(
            u_2(
                f,
                g,
                g_2.KEEP,
                requests,
                null
            ),
            h
        ).run()
    }
}
