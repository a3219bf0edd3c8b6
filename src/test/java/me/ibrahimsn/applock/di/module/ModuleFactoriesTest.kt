/*
 * Builds each generated Dagger factory by hand, with its module and lambdas as its providers, and
 * checks that get() returns an object.
 */
package me.ibrahimsn.applock.di.module

import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Dagger factories build each helper through their module and the providers they are given. */
@RunWith(RobolectricTestRunner::class)
class ModuleFactoriesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun factoriesProvideThroughTheirModule() {
        val context = RuntimeEnvironment.getApplication()
        val module = UtilsModule()
        // prefHelper is itself a provider, and it is passed on to the lock service helper's
        // factory.
        val prefHelper = UtilsModule_ProvidePrefHelperFactory(module) { context }
        assertNotNull(UtilsModule_ProvideLockServiceHelperFactory(module, prefHelper).get())
        assertNotNull(UtilsModule_ProvidePermHelperFactory(module) { context }.get())
        assertNotNull(UtilsModule_ProvideFeedbackHelperFactory(module) { context }.get())
        assertNotNull(ImageModule_ProvideGlideFactory(ImageModule()) { context }.get())
    }
}
