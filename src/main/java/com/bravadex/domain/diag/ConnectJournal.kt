/*
 * Records the steps of each connection attempt as timestamped, single-line text in a file under a
 * directory set at runtime. All file reads and writes run in order on one daemon thread. The
 * public methods only compute the time and text on the caller's thread, then queue the work.
 * Before each append, the whole file is re-read and pruned by age and size. Session state is kept
 * in volatile fields. startSession and logSessionEnd bracket an attempt. onConfigParsed fills the
 * set of hosts that stay unmasked in core lines.
 */
package com.bravadex.domain.diag

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Журнал диагностики сессии подключения: пошаговый текст без кодов.
 *
 * Ротация — по времени: строки старше двух суток отбрасываются (время стоит первым в каждой строке).
 * Плюс жёсткий потолок размера с отрезанием самых старых строк.
 */
object ConnectJournal {

    const val LOG_FILE_NAME = "connect_journal.log"
    /** Два суток — срок хранения строк журнала. */
    const val RETENTION_MILLIS = 2 * 24 * 60 * 60 * 1000L
    /**
     * Byte cap for the file, applied by trimToLimit after the age filter; each line counts its
     * UTF-8 size plus one newline byte.
     */
    const val MAX_JOURNAL_BYTES = 150_000
    /** Потолок строк от ядра за одну попытку подключения. */
    private const val MAX_CORE_LINES = 150

    /**
     * A single thread keeps appends, prunes and reads from interleaving. Because it is a daemon
     * thread, it does not keep the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "connect-journal").apply { isDaemon = true }
    }

    /**
     * Null until setDirectory is called; until then every write is dropped and readJournal returns
     * an empty string.
     */
    @Volatile private var journalFile: File? = null
    @Volatile private var coreLinesLogged = 0
    /**
     * Zero means no open session, so log lines carry no "+elapsed" prefix.
     */
    @Volatile private var sessionStartMillis = 0L
    /**
     * Replaced as a whole set on each onConfigParsed call, never mutated in place.
     */
    @Volatile private var knownServers: Set<String> = emptySet()

    private val dateFormat: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial {
        // с миллисекундами: ровно 23 символа, на это рассчитан parseTimestamp
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }

    private val IP_REGEX = Regex("\\b(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\b")
    private val UUID_REGEX = Regex("\\b[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}\\b")
    // значения секретных полей: uuid, пароли, ключи, токены
    private val SECRET_REGEX = Regex(
        "(\"?(?:uuid|password|public_key|short_id|private_key|auth_token|user_token|device_token|token|key)\"?\\s*[:=]\\s*\"?)([^\",\\s&}]+)",
        RegexOption.IGNORE_CASE
    )

    /** Подключает директорию журнала и подрезает в ней старые записи. */
    fun setDirectory(dir: File) {
        val file = File(dir, LOG_FILE_NAME)
        journalFile = file
        // Pruning is queued, so setDirectory returns before the old file is trimmed.
        executor.execute { runCatching { pruneFile(file, System.currentTimeMillis()) } }
    }

    /** Начало новой попытки подключения: запоминает время старта и сбрасывает счётчик строк ядра. */
    fun startSession(source: String) {
        // The start time and counter reset happen even when no directory is set; only the "begin"
        // line is skipped.
        val now = System.currentTimeMillis()
        sessionStartMillis = now
        coreLinesLogged = 0
        val file = journalFile ?: return
        executor.execute { writeLine(file, now, "begin: $source") }
    }

    fun logOk(text: String) = log(Level.OK, text)
    fun logFail(text: String) = log(Level.FAIL, text)
    fun logWarn(text: String) = log(Level.WARN, text)
    fun logInfo(text: String) = log(Level.INFO, text)

    fun logApiCall(method: String, result: String, elapsedMs: Long) {
        // Unlike log, this line never gets the elapsed-since-start prefix.
        writeLine(System.currentTimeMillis(), "API $method $result ${elapsedMs} мс")
    }

    /** Конец сессии; в начале строки — сколько миллисекунд прошло с её старта. */
    fun logSessionEnd(result: String) {
        val now = System.currentTimeMillis()
        val lived = if (sessionStartMillis == 0L) "" else "+${now - sessionStartMillis} "
        writeLine(now, "${lived}КОНЕЦ $result")
        // Cleared after the end line is written, so later lines until the next startSession have
        // no offset.
        sessionStartMillis = 0L
    }

    /** Строка из лога ядра; не больше [MAX_CORE_LINES] строк за попытку, хосты маскируются. */
    fun onCoreLog(level: String, message: String) {
        if (coreLinesLogged >= MAX_CORE_LINES) return
        coreLinesLogged++
        if (coreLinesLogged == MAX_CORE_LINES) {
            writeLine(System.currentTimeMillis(), "ЯДРО … дальше не пишу, $MAX_CORE_LINES строк за попытку")
            return
        }
        // Hosts are masked and the text is cut to 300 characters here. Secrets are removed later,
        // in formatLine.
        writeLine(System.currentTimeMillis(), "ЯДРО $level ${redactHosts(message.trim(), knownServers).take(300)}")
    }

    /** Содержимое журнала; пустая строка, если журнал не подключён или чтение не удалось. */
    fun readJournal(): String {
        val file = journalFile ?: return ""
        // Runs on the writer thread and blocks the caller until all queued writes finish. Any
        // failure, including interruption, gives an empty string.
        return runCatching { executor.submit(Callable { if (file.exists()) file.readText() else "" }).get() }
            .getOrDefault("")
    }

    /**
     * Запоминает серверы из конфига (их адреса в строках ядра не маскируются) и пишет сводку конфига.
     * Если конфиг не разобрался, список серверов пуст.
     */
    fun onConfigParsed(raw: String) {
        knownServers = runCatching {
            // Collects every outbound's "server" primitive. A missing "outbounds" array or a
            // non-object element throws, and the set falls back to empty, so every host is then
            // masked.
            JsonParser.parseString(raw).asJsonObject.getAsJsonArray("outbounds")
                .mapNotNull { it.asJsonObject.jsonString("server") }
                .toSet()
        }.getOrDefault(emptySet())
        // The summary is written even when parsing fails; summarizeConfig has its own fallback
        // text.
        logInfo("конфиг: ${summarizeConfig(raw)}")
    }

    enum class Level { INFO, OK, WARN, FAIL }

    fun log(level: Level, text: String) {
        val now = System.currentTimeMillis()
        // For example, 1500 ms after startSession, logOk("tun up") becomes "+1500 OK tun up".
        val lived = if (sessionStartMillis == 0L) "" else "+${now - sessionStartMillis} "
        writeLine(now, "$lived${level.name} $text")
    }

    /** Ставит запись строки в очередь писателя; без подключённой директории ничего не делает. */
    private fun writeLine(timestamp: Long, message: String) {
        val file = journalFile ?: return
        executor.execute { writeLine(file, timestamp, message) }
    }

    private fun writeLine(file: File, timestamp: Long, message: String) {
        // Every append first re-reads and possibly rewrites the whole file, so the age and size
        // limits hold after each line.
        runCatching { pruneFile(file, timestamp) }
        appendLine(file, formatLine(timestamp, message))
    }

    /** Дописывает строку в файл; ошибки записи молча игнорируются. */
    fun appendLine(file: File, line: String) {
        runCatching { file.appendText(line + "\n") }
    }

    /** Строка журнала: время в скобках и однострочное сообщение без секретов. */
    fun formatLine(timestamp: Long, text: String): String {
        val stamp = dateFormat.get()!!.format(Date(timestamp))
        // Carriage returns and newlines become spaces, so each message stays on one physical line
        // and keeps its timestamp prefix.
        val flat = redactSecrets(text).replace('\n', ' ').replace('\r', ' ')
        return "($stamp) $flat"
    }

    /**
     * Отбрасывает строки старше двух суток (строка без времени наследует время предыдущей),
     * затем самые старые строки сверх [maxBytes].
     */
    fun trimToLimit(lines: List<String>, now: Long, maxBytes: Int = MAX_JOURNAL_BYTES): List<String> {
        val kept = ArrayList<String>()
        // Lines before the first parseable stamp have a null lastStamp and are always kept by the
        // age filter.
        var lastStamp: Long? = null
        for (line in lines) {
            val stamp = parseTimestamp(line)
            if (stamp != null) lastStamp = stamp
            if (lastStamp != null && now - lastStamp > RETENTION_MILLIS) continue
            kept.add(line)
        }
        var totalBytes = 0
        for (line in kept) {
            // Plus one byte for the newline that pruneFile adds after each line.
            totalBytes += line.toByteArray(Charsets.UTF_8).size + 1
        }
        var skipFront = 0
        // Drops lines from the front, oldest first. For example, with maxBytes 10 and lines "abc",
        // "defgh", "ij", the total is 4+6+3=13, so "abc" is dropped, leaving 9.
        while (totalBytes > maxBytes && skipFront < kept.size) {
            totalBytes -= kept[skipFront].toByteArray(Charsets.UTF_8).size + 1
            skipFront++
        }
        return kept.subList(skipFront, kept.size)
    }

    /** Переписывает файл, если подрезка что-то убрала. */
    @Throws(IOException::class)
    fun pruneFile(file: File, now: Long) {
        if (!file.exists()) return
        val lines = file.readLines()
        val rotated = trimToLimit(lines, now)
        // Only a change in line count triggers a rewrite; an unchanged file is left untouched.
        if (rotated.size != lines.size) {
            file.writeText(if (rotated.isEmpty()) "" else rotated.joinToString(separator = "\n", postfix = "\n"))
        }
    }

    /** Время из начала строки вида "(yyyy-MM-dd HH:mm:ss.SSS) …"; null, если его там нет. */
    fun parseTimestamp(line: String): Long? {
        // The 23-character stamp sits at indices 1..23, with the closing parenthesis at index 24.
        if (line.length < 25 || line[0] != '(' || line[24] != ')') return null
        return runCatching {
            dateFormat.get()!!.parse(line.substring(1, 24))?.time
        }.getOrNull()
    }

    /** Краткая сводка конфига для журнала. */
    fun summarizeConfig(raw: String): String {
        return runCatching {
            val root = JsonParser.parseString(raw).asJsonObject
            // Prefers the outbound tagged "proxy" and otherwise takes the first one. A non-object
            // element throws, which sends the whole summary to the fallback text.
            val outbound = root.getAsJsonArray("outbounds")
                ?.map { it.asJsonObject }
                ?.firstOrNull { it.jsonString("tag") == "proxy" }
                ?: root.getAsJsonArray("outbounds")?.firstOrNull()?.asJsonObject
            val tls = outbound?.getAsJsonObject("tls")
            // True only when tls.reality.enabled is a JSON true; a missing field counts as plain
            // tls.
            val reality = tls?.getAsJsonObject("reality")?.get("enabled")?.asBoolean == true
            val dnsServers = root.getAsJsonObject("dns")?.getAsJsonArray("servers")
                ?.joinToString(",") { it.asJsonObject.jsonString("type") ?: "?" }
            val mtu = root.getAsJsonArray("inbounds")?.firstOrNull()?.asJsonObject?.jsonString("mtu")
            buildString {
                append("${outbound?.jsonString("type")} ${outbound?.jsonString("server")}:${outbound?.jsonString("server_port")}")
                outbound?.jsonString("flow")?.takeIf { it.isNotEmpty() }?.let { append(" flow=$it") }
                tls?.let { append(" sni=${it.jsonString("server_name")}${if (reality) " reality" else " tls"}") }
                dnsServers?.let { append(" · dns $it") }
                mtu?.let { append(" · mtu $it") }
                // Output shape: "type server:port [flow=…] [sni=… reality|tls] [· dns …] [· mtu …]
                // · N симв."
                append(" · ${raw.length} симв.")
            }
        }.getOrElse {
            "не JSON (${raw.length} симв.): «${raw.trimStart().take(40)}»"
        }
    }

    /** Скрывает значения секретных полей и UUID. */
    fun redactSecrets(text: String): String =
        text.replace(SECRET_REGEX) { "${it.groupValues[1]}***" }
            .replace(UUID_REGEX, "…")

    /** Маскирует IP-адреса и домены, кроме входящих в [keep]. */
    fun redactHosts(text: String, keep: Set<String>): String {
        // IPs are replaced first, so the "IP" placeholder cannot match the domain pattern. Only
        // exact matches in keep survive.
        return text.replace(IP_REGEX) { if (it.value in keep) it.value else "IP" }
            .replace(DOMAIN_REGEX) { if (it.value in keep) it.value else "…" }
    }

    /** Строковое значение поля, если это примитив; иначе null. */
    private fun JsonObject.jsonString(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * Needs a letter-only last label of at least two characters, so dotted numeric IPs never match
     * it.
     */
    private val DOMAIN_REGEX = Regex("\\b(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}\\b")
}
