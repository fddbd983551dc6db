/*
 * A lazy function whose kind number picks what is produced from the receiver it was built with.
 * Kinds 0, 1, 3 and 13 read dataRepository from a presenter's interactor, and kinds 6 to 8 run an
 * action and return Unit. Kind 9 builds a list of class path roots from a class loader's
 * directories and jar files.
 */
package app.vpn.background

import app.settings2.SettingsPresenterImpl
import app.split.SplitPresenter
import app.ui.home.HomePresenter
import com.yandex.mobile.ads.mediation.chartboost.b
import com.yandex.mobile.ads.mediation.chartboost.f
import com.yandex.mobile.ads.mediation.chartboost.j
import service.lifecycle.BaseService

import okhttp3.VCWY6fVJIx_2
import okhttp3.internal.http2.xYK7QsOwbB_2
import okhttp3.internal.u77BixLeef_2

import okio.XyoYydnMpl_2.BMLrEylDuE_2.XfspMOxVyA
import okio.internal.S7xgWMXtp6_2
import okio.internal.z7x1eCLQM7_2

import java.io.File
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections

import kotlin.time.AbstractLongTimeSource

/* Shared lazy producer; kind selects which value is built from the receiver. */
class DeferredAction(private val receiver: Any, private val kind: Int) : Function0<Any?> {
    /**
     * Each kind expects one receiver type, and a mismatched receiver throws ClassCastException.
     * Any kind outside 0 to 13 falls to the last branch, which casts to BaseService.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (receiver as BackgroundJob).interactor.dataRepository
        1 -> (receiver as SettingsPresenterImpl).interactor.dataRepository
        2 -> AbstractLongTimeSource.BMLrEylDuE(receiver as AbstractLongTimeSource)
        3 -> (receiver as SplitPresenter).interactor.dataRepository
        // Returns the receiver unchanged; the cast only checks that it is a List.
        4 -> receiver as List<*>
        // Every element is cast, so a single element that is not an X509Certificate makes the
        // whole call throw.
        5 -> (receiver as VCWY6fVJIx_2).eHlmU0Tkex().map { it as X509Certificate }
        6 -> {
            (receiver as xYK7QsOwbB_2).Dm2mVxfAnw(false, 2, 0)
            Unit
        }
        7 -> {
            (receiver as okhttp3.internal.ws.UGEzG4rvUH_2).cancel()
            Unit
        }
        8 -> {
            u77BixLeef_2.HnxtHRTkea(receiver as okhttp3.internal.ws.xYK7QsOwbB_2)
            Unit
        }
        9 -> {
            val fileSystem = receiver as S7xgWMXtp6_2
            val loader = fileSystem.UCAuSfZq8C
            val baseFileSystem = fileSystem.ftpGZ9gjYS
            // Class path roots found as plain directories
            val directoryRoots = Collections.list(loader.getResources("")).mapNotNull { url ->
                if (url.protocol == "file") {
                    // Only file-protocol URLs become roots, and mapNotNull drops the rest.
                    baseFileSystem to File(url.toURI()).XfspMOxVyA()
                } else {
                    null
                }
            }
            // Class path roots found inside jar files
            val jarRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val urlString = url.toString()
                // Only jar:file URLs are kept. For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF",
                // lastIndexOf finds the final "!" and substring(4, ...) drops "jar:", which leaves
                // "file:/a/b.jar" for URI.create.
                val suffixStart = if (urlString.startsWith("jar:file:")) urlString.lastIndexOf("!") else -1
                if (suffixStart != -1) {
                    val jarPath = File(URI.create(urlString.substring(4, suffixStart))).XfspMOxVyA()
                    okio.internal.fVDGzH4p46_2.UGEzG4rvUH(jarPath, baseFileSystem, z7x1eCLQM7_2(0)) to
                        S7xgWMXtp6_2.ak5KpDJPWi
                } else {
                    null
                }
            }
            // In the returned list, directory roots come before jar roots.
            directoryRoots + jarRoots
        }
        10 -> b.a(receiver as b)
        11 -> f.a(receiver as f)
        12 -> j.a(receiver as j)
        13 -> (receiver as HomePresenter).interactor.dataRepository
        else -> (receiver as BaseService).dispatcher.scope()
    }
}
