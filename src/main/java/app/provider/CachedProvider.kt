/*
 * One class serves several unrelated roles, chosen by constructor: a per-type service cache, a
 * LockViewBinding factory built from two providers, and a frame-value holder whose valueAtFrame
 * fills a reused b_2 and passes it to valueAt. Both fields are untyped, so each method casts them
 * back to what its matching constructor stored. Calling a method on an instance built by another
 * constructor fails with ClassCastException.
 */
package app.provider

import Z1.b_2
import android.content.Context
import app.cache.Holder
import app.cache.ServiceLocator
import app.context.ContextProvider
import app.inject.Provider
import app.service.Service
import app.util.getJavaClass
import com.airbnb.lottie.N_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

open class CachedProvider : Provider<LockViewBinding>, ServiceLocator<Any?> {

    val first: Any?
    val second: Any?

    constructor(variant: Int) {
        // Variant 2 stores two fixed strings, and every other value stores a fresh b_2 with no
        // second value.
        when (variant) {
            2 -> {
                first = "Vungle"
                second = "7.4.1"
            }
            else -> {
                first = b_2<Any?>()
                second = null
            }
        }
    }

    /**
     * Only this constructor makes getOrCreate usable: first holds the factory function and second
     * the cache map.
     */
    constructor(compute: (KClass<*>) -> Service?) {
        first = compute
        second = ConcurrentHashMap<Class<*>, Holder<Service?>>()
    }

    constructor(contextProvider: ContextProvider, viewFactoryProvider: ViewFactoryProvider) {
        first = contextProvider
        second = viewFactoryProvider
    }

    constructor(value: N_2) {
        first = b_2<Any?>()
        second = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getOrCreate(type: KClass<*>): Service? {
        val cache = second as ConcurrentHashMap<Class<*>, Holder<Service?>>
        val key = getJavaClass(type)
        var holder = cache[key]

        if (holder == null) {
            // Wrapping the result in Holder lets a null service be cached too, since
            // ConcurrentHashMap cannot store null values.
            holder = Holder((first as (KClass<*>) -> Service?).invoke(type))
            // If two threads miss together, both run the factory, but only the first stored Holder
            // is kept and both return it. Callers therefore see one value per class, though the
            // factory may run more than once.
            val existing = cache.putIfAbsent(key, holder)
            if (existing != null) {
                holder = existing
            }
        }

        return holder.value
    }

    /**
     * Subclasses override this, and the base version returns the fixed second value whatever the
     * frame data.
     */
    open fun valueAt(frameInfo: b_2<*>): Any? {
        return second
    }

    @Suppress("UNCHECKED_CAST")
    open fun valueAtFrame(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float,
    ): Any? {
        // The same b_2 instance is overwritten on every call, so valueAt must not hold on to it
        // after returning.
        val frameInfo = first as b_2<Any?>
        frameInfo.a = startFrame
        frameInfo.b = endFrame
        frameInfo.c = startValue
        frameInfo.d = endValue
        frameInfo.e = linearProgress
        frameInfo.f = interpolatedProgress
        frameInfo.g = overallProgress
        return valueAt(frameInfo)
    }

    override fun get(): LockViewBinding {
        // This works only with the ContextProvider and ViewFactoryProvider constructor, and each
        // call builds a new binding from the providers' current outputs.
        val context = (first as Provider<*>).get() as Context
        val factory = (second as Provider<*>).get()
        return LockViewBinding(context, factory as ViewFactory)
    }
}
