/*
 * Builds a plain-text diagnostic report for a support request. buildReport queries the package
 * manager, connectivity, telephony, power and activity services and writes one line per group: app
 * and device, device id, network and operator, DNS and VPN, then battery, background, notification
 * and memory state. Most queries are wrapped in runCatching, so a failing call prints a
 * placeholder instead of aborting the report. collectLog puts that report under a timestamped
 * header ahead of the ConnectJournal text. It trims the journal so the whole result stays within
 * 200,000 characters.
 */
package IxroVik

import app.prefs.AppComponent

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat

import com.bravadex.domain.diag.ConnectJournal

/**
 * Сборка «электронного» блока обращения: версия приложения, модель устройства, сеть,
 * DNS, VPN, оптимизация батареи и фоновые ограничения.
 */
object DeviceReportBuilder {

    /** Текстовый блок с данными устройства. */
    fun buildReport(context: Context): String = buildString {
        val pm = context.packageManager
        // A failed lookup yields null and the version below becomes "?"; otherwise it reads like
        // "120 / 2.4.1", long version code then name.
        val pInfo = runCatching { pm.getPackageInfo(context.packageName, 0) }.getOrNull()
        val version = pInfo?.let { "${PackageInfoCompat.getLongVersionCode(it)} / ${it.versionName}" } ?: "?"
        appendLine("app $version · Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}) · ${Build.MANUFACTURER} ${Build.MODEL}")

        // Any exception from the device-id call leaves "?" in the report.
        val androidId = runCatching { AppComponent.instance.device.getAndroidId() }.getOrDefault("?")
        appendLine("device_id $androidId")

        // Сеть: тип первой сети, не являющейся VPN.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Pairs each network with its capabilities, skipping networks whose capabilities are null;
        // if the query throws, the list is empty.
        val netCaps = runCatching {
            cm.allNetworks
                .mapNotNull { n -> cm.getNetworkCapabilities(n)?.let { n to it } }
        }.getOrNull().orEmpty()
        // The first non-VPN network in allNetworks order counts as the underlying connection; with
        // only a VPN network present this is null.
        val activeCaps = netCaps.firstOrNull { !it.second.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }?.second
        // Wi-Fi is tested before cellular, so a network with both transports is reported as wifi.
        val netType = when {
            activeCaps == null -> "нет сети"
            activeCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            activeCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "мобильная"
            activeCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "другая"
        }
        // Оператор мобильной сети и роуминг.
        val tm = context.getSystemService(TelephonyManager::class.java)
        // Operator code and name are joined and trimmed; when both are blank the line shows a
        // dash.
        val operator = runCatching { "${tm.networkOperator} ${tm.networkOperatorName}".trim() }.getOrNull().orEmpty()
        val roaming = runCatching { tm.isNetworkRoaming }.getOrNull() ?: false
        val opStr = if (operator.isEmpty()) "—" else operator
        appendLine("сеть $netType · оператор $opStr${if (roaming) " · роуминг" else ""}")

        // Private DNS (системный).
        val activeNetwork = cm.activeNetwork
        val privateDns =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Private DNS state is only read on API 28 and later; older systems print a dash,
                // and a thrown error prints "?".
                runCatching {
                    val lp = cm.getLinkProperties(activeNetwork)
                    val active = lp?.isPrivateDnsActive == true
                    if (active) "вкл ${lp?.privateDnsServerName ?: "(авто)"}" else "выкл"
                }.getOrNull() ?: "?"
            } else "—"

        val vpnUp = netCaps.any { it.second.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }
        // prepare returns null once this app holds VPN consent; a non-null intent means consent is
        // missing or held by another VPN app.
        val vpnPerm = runCatching { VpnService.prepare(context) == null }.getOrNull() ?: false
        appendLine("private DNS $privateDns · VPN в системе ${if (vpnUp) "поднят" else "нет"} · разрешение на VPN ${if (vpnPerm) "есть" else "НЕТ (другой VPN или не выдано)"}")

        // Оптимизация батареи + фоновые ограничения.
        val pm2 = context.getSystemService(PowerManager::class.java)
        // Negated whitelist check, so true means the system still optimises the app; a failed
        // query is reported as optimisation on.
        val batteryOptimized =
            runCatching { !pm2.isIgnoringBatteryOptimizations(context.packageName) }.getOrNull() ?: true
        val am = context.getSystemService(ActivityManager::class.java)
        val bgRestricted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                runCatching { am.isBackgroundRestricted }.getOrNull() ?: false
            else false
        val mem = ActivityManager.MemoryInfo()
        // getMemoryInfo fills mem in place; if it throws, the RAM figure comes from the unfilled
        // object.
        runCatching { am.getMemoryInfo(mem) }
        val notifOn = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // availMem is in bytes and is divided by 1,048,576, so 1,610,612,736 bytes prints 1536 MB.
        appendLine(
            "оптимизация батареи ${if (batteryOptimized) "ВКЛ" else "выкл"} · " +
                "энергосбережение ${if (pm2.isPowerSaveMode) "ВКЛ" else "выкл"} · " +
                "фон ограничен ${if (bgRestricted) "ДА" else "нет"} · уведомления ${if (notifOn) "да" else "НЕТ"} · " +
                "RAM свободно ${mem.availMem / (1024 * 1024)} МБ",
        )
    }

    /**
     * Полная диагностика: блок устройства + журнал подключений (ConnectJournal).
     * Ограничиваем хвостом (200 000 символов); если не лезет — берём последние строки целиком.
     */
    fun collectLog(context: Context): String {
        val journal = ConnectJournal.readJournal()
        val header = buildString {
            appendLine(ConnectJournal.formatLine(System.currentTimeMillis(), "=== устройство на момент отправки ==="))
            // A failure in buildReport is written into the header as text, so the journal is still
            // returned.
            appendLine(runCatching { buildReport(context) }.getOrElse { "блок устройства не собрался: $it" })
            appendLine("=== журнал подключений (старое сверху) ===")
        }
        // Subtracting the header keeps header plus body within 200,000 characters; a 600-character
        // header leaves 199,400 for the journal.
        val budget = 200_000 - header.length
        val body =
            if (journal.length <= budget) journal
            else {
                // берём хвост, но целыми строками
                val tail = journal.takeLast(budget)
                // Cuts after the first newline to drop the partial first line; with no newline,
                // indexOfFirst gives -1 and the whole tail is kept.
                tail.substring(tail.indexOfFirst { it == '\n' } + 1)
            }
        // An empty body, from an empty journal or a trim that left nothing, is replaced by a
        // placeholder line.
        return header + body.ifEmpty { "(журнал пуст)\n" }
    }
}
