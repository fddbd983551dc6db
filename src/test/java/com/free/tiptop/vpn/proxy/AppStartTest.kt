package com.free.tiptop.vpn.proxy

import app.prefs.AppComponent
import com.bravadex.domain.ads.ConnectAd
import com.bravadex.domain.diag.ConnectJournal
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Robolectric creates App from the manifest and runs onCreate; this checks what its steps leave. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateLeavesSettingsJournalAndAdDirectory() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)

        // The settings that App handed to the ad mode store, read through the dependency root.
        assertFalse(AppComponent.instance.apiClient.isYandexAdMode)

        val adDir = File(app.filesDir, "connect_ad")
        assertTrue(adDir.isDirectory)
        assertNotNull(ConnectAd.store)
        assertNotNull(ConnectAd.callback)

        // The journal is written on its own thread; the ad step's line ends up in filesDir.
        val line = "реклама: SDK Яндекса на этом запуске — нет"
        val end = System.currentTimeMillis() + 5_000
        while (!ConnectJournal.readJournal().contains(line) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(ConnectJournal.readJournal().contains(line))
        assertTrue(File(app.filesDir, ConnectJournal.LOG_FILE_NAME).isFile)
    }

    @Test
    fun strayRxErrorGoesToTheErrorHandlerAndTheAppGoesOn() {
        // App's handler hands it to Crashlytics instead of letting it reach the thread's handler.
        RxJavaPlugins.onError(IllegalStateException("stray"))
        RxJavaPlugins.onError(java.io.IOException("network"))
    }
}
