/*
 * Works as a second catch-all callback object next to the other multi-type class: one integer kind
 * fixed at construction picks the branch wherever a method serves several purposes. It covers
 * Bundle decoding, extractor factories, value and list checks, a form-factor label for the running
 * device, stream creation and a config continuation. The kind is the only state, so calls can come
 * in any order.
 */
package app.factory

import E5.n_2
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.applovin.exoplayer2.ab
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.ba
import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.monetization.ads.exo.drm.f_2
import com.vungle.ads.internal.util.e_2
import com.yandex.mobile.ads.impl.xn
import java.io.InputStream
import java.io.ObjectInputStream

/**
 * Shared implementation of several small callbacks; [_kind] picks the behaviour
 * where one callback type serves more than one purpose.
 */
class MultiTypeProvider(val _kind: Int) : LibraryVersionComponent.VersionExtractor<Any?>, n_2, SuccessContinuation<ConfigContainer?, Void>, g_2.a_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2, xn, e_2.a_2, E5.g_2 {

    override fun a(p0: Any?) {
        (p0 as f_2.a_2).a()
    }

    override fun a(
        p0: Uri,
        p1: Map<String, List<String>?>
    ): Array<h_2> {
        // Every kind goes to the same helper, which receives this instance along with the URI and
        // the header map.
        return when (_kind) {
            else -> B_2.a(this, p0, p1)
        }
    }

    override fun b(p0: Any?): Boolean {
        // Kind 1 expects a String and rejects only an empty one. Kind 22 needs a Double above
        // zero. Every other kind accepts a Long of zero or more.
        return when (_kind) {
            1 -> !(p0 as String).isEmpty()
            19 -> (p0 as Long) >= 0L
            21 -> (p0 as Long) >= 0L
            22 -> (p0 as Double) > 0.0
            23 -> (p0 as Long) >= 0L
            else -> (p0 as Long) >= 0L
        }
    }

    override fun createExtractors(): Array<h_2> {
        return when (_kind) {
            9 -> com.applovin.exoplayer2.e.e.d_2.i()
            else -> com.applovin.exoplayer2.e.h.c_2.b()
        }
    }

    override fun evaluate(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean {
        // Passes the five values unchanged to a static check and returns its answer.
        return com.applovin.exoplayer2.g.e.g_2.c(p0, p1, p2, p3, p4)
    }

    override fun extract(p0: Any?): String {
        val context = p0 as Context
        val sdkVersion = Build.VERSION.SDK_INT
        // The checks run in a fixed order and the first match wins, so a device that reports both
        // television and watch features gives "tv". Automotive is tested only on API 23 or later
        // and embedded only on 26 or later. With no match the result is an empty string.
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv" else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch" else if (sdkVersion >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto" else if (sdkVersion >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded" else ""
    }

    override fun fromBundle(p0: Bundle): com.applovin.exoplayer2.g_2 {
        return when (_kind) {
            5 -> ab.e_2.b(p0)
            6 -> an.e_2.b(p0)
            7 -> com.applovin.exoplayer2.b.d_2.b(p0)
            8 -> ba.b(p0)
            else -> com.applovin.exoplayer2.i.a_2.b(p0)
        }
    }

    override fun isValid(p0: List<*>): Boolean {
        // Every branch applies the same test, so for any kind only an empty list is rejected.
        return when (_kind) {
            24, 25, 26 -> p0.size >= 1
            28 -> p0.size >= 1
            else -> p0.size >= 1
        }
    }

    /**
     * Stream creation is delegated entirely, and nothing wraps the returned stream.
     */
    override fun provideObjectInputStream(p0: InputStream): ObjectInputStream =
        e_2.a(p0)

    /**
     * Ignores the container, which may be null, and returns an already-completed task whose result
     * is null.
     */
    override fun then(p0: ConfigContainer?): Task<Void> =
        Tasks.forResult(null)
}
