package com.free.tiptop.vpn.proxy.telemetry

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.prefs.AppComponent
import backend.BackendServer
import com.frybits.harmony.getHarmonySharedPreferences
import com.bravadex.domain.telemetry.TelemetryReporter
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.MainInfo
import testsupport.MainScreen
import testsupport.VpnStart
import java.nio.file.Files
import java.nio.file.Path

/**
 * Telemetry queued while the app starts or the VPN connects goes to the backend replacement on
 * 18080 in a batch when the events worker runs on WorkManager (its test driver stands in for the
 * system).
 */
@RunWith(RobolectricTestRunner::class)
class AppTelemetryTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Harmony keeps its preferences in the process, so what an earlier test stored is dropped.
        app.getHarmonySharedPreferences("prefs").edit().clear().commit()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The server asks for every successful connect and start to be traced.
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
        data.getAsJsonObject("settings").addProperty("connect_trace_ok_rate", 100)
        data.getAsJsonObject("settings").addProperty("launch_trace_ok_rate", 100)
        val file = Files.createTempFile("data", ".json")
        Files.writeString(file, data.toString())
        backend = BackendServer.start(18080, file)
    }

    @After
    fun tearDown() = backend.stop()

    /** Connects to the server the backend gives and disconnects again. */
    private fun connectAndDisconnect() {
        MainInfo.load()
        val vpn = AppComponent.instance.vpn
        vpn.connect(AppComponent.instance.serverInfo.fetchDefaultServer().get().blockingGet())
        val service = VpnStart.requested()
        MainInfo.waitUntil { vpn.isConnected() }
        vpn.stop()
        MainInfo.waitUntil { !vpn.isConnected() }
        service.destroy()
        TelemetryReporter.awaitIdle()
    }

    /** Lets the queued upload run now: its delay is over and the network is there. */
    private fun runUpload(): WorkInfo {
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("events.batch").get().single()
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(work.id)
        driver.setInitialDelayMet(work.id)
        return WorkManager.getInstance(app).getWorkInfoById(work.id).get()
    }

    private fun queued() = TelemetryReporter.queue!!.count()

    @Test
    fun connectEventsReachTheServerInABatchAndLeaveTheQueue() {
        connectAndDisconnect()
        assertTrue(queued() > 0)

        assertEquals(WorkInfo.State.SUCCEEDED, runUpload().state)
        val sent = backend.state().eventBatches.flatten().map { it.asJsonObject }
        assertTrue(sent.any { it["type"].asString == "connect.trace" })
        assertEquals(0, queued())
    }

    @Test
    fun startFromTheLauncherIsTracedInTheBatch() {
        MainScreen.start()
        TelemetryReporter.awaitIdle()

        assertEquals(WorkInfo.State.SUCCEEDED, runUpload().state)
        val sent = backend.state().eventBatches.flatten().map { it.asJsonObject }
        assertTrue(sent.any { it["type"].asString == "launch.trace" })
    }

    @Test
    fun refusedBatchStaysQueuedForTheRetry() {
        connectAndDisconnect()
        val before = queued()
        backend.state().refuseEvents = true

        // The worker ran once and asked to be retried later.
        val work = runUpload()
        assertEquals(1, work.runAttemptCount)
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(before, queued())
        assertTrue(backend.state().eventBatches.isEmpty())
    }
}
