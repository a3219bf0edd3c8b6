/*
 * Gathers many unrelated single-method callbacks into one class, so one instance tagged with an
 * integer kind can be handed to whichever API needs that interface. Methods that serve only one
 * callback ignore the kind. The Bundle decoder and the extractor factory switch on it and fall
 * back to a default branch for unknown kinds. No state is kept beyond the kind, so the methods can
 * be called in any order and from any caller.
 */
package app.factory

import E.h_2
import E5.n_2
import R5.v_2
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.applovin.exoplayer2.ab
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.az
import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.j.i_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.monetization.ads.exo.drm.f_2
import com.monetization.ads.exo.drm.m_2
import com.yandex.div.json.ParsingException
import com.yandex.mobile.ads.impl.xn
import java.util.UUID
import kotlin.math.pow

/**
 * Shared implementation of several small callbacks; [_kind] picks the behaviour
 * where one callback type serves more than one purpose.
 */
class MultiTypeHandler(val _kind: Int) : LibraryVersionComponent.VersionExtractor<Any?>, h_2, E5.c_2.a_2, v_2.a_2, Continuation<Void, Any?>, K2.e_2<ByteArray>, g_2.a_2, l_2, xn, m_2.c_2, n_2, E5.g_2 {

    override fun a(): Int {
        v_2.v
        return Int.MAX_VALUE
    }

    override fun a(p0: UUID): m_2 =
        com.monetization.ads.exo.drm.n_2.d(p0)

    override fun a(p0: Any?) {
        (p0 as f_2.a_2).c()
    }

    override fun a(
        p0: Uri,
        p1: Map<String, List<String>?>
    ): Array<com.applovin.exoplayer2.e.h_2> {
        // The only branch is else, so every kind reaches the same helper, which receives this
        // instance along with the URI and the header map.
        return when (_kind) {
            else -> B_2.a(this, p0, p1)
        }
    }

    override fun apply(p0: Any?): ByteArray =
        (p0 as MessagingClientEventExtension).toByteArray()

    override fun b(p0: Any?): Boolean {
        // Every kind except 22 accepts a Long of zero or more, so 0 passes and -1 fails. Kind 22
        // needs a Double strictly above zero, so 0.0 is rejected there.
        return when (_kind) {
            25, 26 -> (p0 as Long) >= 0L
            21 -> (p0 as Long) >= 0L
            22 -> (p0 as Double) > 0.0
            23 -> (p0 as Long) >= 0L
            27 -> (p0 as Long) >= 0L
            28 -> (p0 as Long) >= 0L
            20, 24 -> (p0 as Long) >= 0L
            else -> (p0 as Long) >= 0L
        }
    }

    override fun c(p0: ParsingException) {
        // Rethrows the parsing error unchanged, so any error reported through this callback ends
        // the caller's work.
        throw p0
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return when (_kind) {
            10 -> com.applovin.exoplayer2.e.b.b_2.d()
            11 -> com.applovin.exoplayer2.e.g.g_2.g()
            else -> com.applovin.exoplayer2.e.j.a_2.d()
        }
    }

    // sRGB transfer function: converts an encoded component to linear light, keeping its sign.
    override fun e(p0: Double): Double {
        // Works on the magnitude so that negative inputs mirror positive ones; copySign restores
        // the sign at the end.
        val a = if (p0 < 0.0) -p0 else p0
        // At or above the threshold the curve is a 2.4 power, and below it a straight line. For
        // example, 0.5 gives about 0.214, 0.02 gives about 0.00155 and -0.5 gives about -0.214.
        val r = if (a >= 0.04045) (0.9478672985781991 * a + 0.05213270142180095).pow(2.4) else a * 0.07739938080495357
        return Math.copySign(r, p0)
    }

    override fun extract(p0: Any?): String {
        val info = (p0 as Context).applicationInfo
        // Yields an empty string rather than null when the context has no application info.
        return info?.targetSdkVersion?.toString() ?: ""
    }

    override fun fromBundle(p0: Bundle): com.applovin.exoplayer2.g_2 {
        return when (_kind) {
            7 -> ab.b(p0)
            8 -> am.b(p0)
            9 -> az.c(p0)
            14 -> i_2.b(p0)
            else -> com.applovin.exoplayer2.m.b_2.b(p0)
        }
    }

    /**
     * Only an empty list is rejected, so any list with at least one element passes.
     */
    override fun isValid(p0: List<*>): Boolean =
        p0.size >= 1

    /**
     * Returns the same constant whatever the task's outcome, without reading its result or
     * exception.
     */
    override fun then(p0: Task<Void>): Any =
        403
}
