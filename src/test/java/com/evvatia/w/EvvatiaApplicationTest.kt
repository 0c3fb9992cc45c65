/*
 * Checks that the application Robolectric builds from the manifest comes up with its injected
 * fields set, and that WorkManager's configuration uses the same injected worker factory.
 */
package com.evvatia.w

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvvatiaApplicationTest {
    @Test
    fun manifestApplicationStartsWithItsFieldsInjected() {
        val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()
        assertNotNull(app.featureFlagManager)
        assertNotNull(app.revenueCatRepository)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }
}
