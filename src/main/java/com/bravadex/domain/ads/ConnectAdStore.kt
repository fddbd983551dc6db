/*
 * Downloads an HTML ad bundle zip over HTTP and checks its byte count and SHA-256 against the
 * creative. It then unpacks the bundle under root and marks it cached by writing the hash into a
 * sibling .ok file. download drives the flow: it returns early when getCachedDir finds a matching
 * marker, streams the zip through downloadTo into a .zip.part file, then calls installBundle,
 * which unpacks through unzipTo into a .tmp directory and renames it into place. Every failure
 * surfaces as BundleException with a short reason tag such as net, http, size, sha or zip.
 */
package com.bravadex.domain.ads

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.ZipInputStream

/**
 * EN: On-disk HTML creative cache. Layout: <root>/<id>/ (the unzipped
 *     bundle) + <id>.ok (sha256 marker, content == creative.sha256).
 *     The .ok marker carries the sha, so a pruned/foreign dir can never pass
 *     as cached. The store itself is not thread-safe.
 *
 * RU: Дисковый кэш HTML-креативов. Раскладка: <root>/<id>/
 *     (распакованный бандл) + <id>.ok (маркер sha256, содержимое == sha
 *     креатива). Маркер несёт sha — так обрезанный/чужой каталог не пройдёт
 *     как кэш. Сам стор не потокобезопасен.
 */
class ConnectAdStore(private val root: File) {
    /**
     * reason is a short category tag that callers can read apart from the message; the message
     * defaults to the reason, as in BundleException("sha").
     */
    class BundleException(val reason: String, message: String = reason) : IOException(message)

    /**
     * Returns the directory only when the marker and index.html both exist and the trimmed marker
     * text equals c.sha256. An unreadable marker counts as a miss, so an old install becomes
     * invisible once the creative's sha changes.
     */
    fun getCachedDir(c: ConnectAdCreative): File? {
        val dir = File(root, c.id)
        val ok = File(root, "${c.id}.ok")
        if (!ok.isFile || !File(dir, "index.html").isFile) return null
        val have = runCatching { ok.readText().trim() }.getOrNull()
        return dir.takeIf { have == c.sha256 }
    }

    /** Verified zip (size+sha) → unpacked temp → atomic rename → marker write. */
    @Throws(IOException::class)
    fun installBundle(c: ConnectAdCreative, zip: File) {
        val tmp = File(root, "${c.id}.tmp")
        val dst = File(root, c.id)
        val ok = File(root, "${c.id}.ok")
        tmp.deleteRecursively()
        // The marker goes first, so during a failed install, and after it, getCachedDir reports a
        // miss rather than a half-replaced directory.
        ok.delete()
        try {
            unzipTo(zip, tmp)
            if (!File(tmp, "index.html").isFile) {
                throw BundleException("zip", "no index.html")
            }
            // The old bundle is removed before renameTo, and the marker is written only after the
            // rename succeeds.
            dst.deleteRecursively()
            if (!tmp.renameTo(dst)) throw BundleException("zip", "rename")
            ok.writeText(c.sha256)
        } finally {
            // After a successful rename tmp no longer exists, so this cleans up only on failure
            // paths.
            tmp.deleteRecursively()
        }
    }

    /**
     * Stream url → `.zip.part`, enforce the expected size live, verify size+sha, install;
     * the part file is ALWAYS deleted (verified or not). Returns bytes written (0 if already cached).
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun download(c: ConnectAdCreative, client: OkHttpClient): Long {
        if (getCachedDir(c) != null) return 0L
        root.mkdirs()
        val part = File(root, "${c.id}.zip.part")
        try {
            // Passing c.size as maxSize makes downloadTo abort once more bytes arrive than
            // expected, and a short body is caught on the next line. For example, size 1000 with
            // 900 bytes received throws size "got 900 of 1000".
            val wrote = downloadTo(client, c.bundleUrl, c.size, part)
            if (wrote != c.size) throw BundleException("size", "got $wrote of ${c.size}")
            if (sha256Hex(part) != c.sha256) throw BundleException("sha")
            installBundle(c, part)
            return wrote
        } finally {
            part.delete()
        }
    }

    /** Disk hygiene: keep keepId + the newest other finished bundle, drop the rest (temp dirs always). */
    fun pruneExcept(keepId: String) {
        // listFiles returns null when root is missing or unreadable, and that case is treated as
        // an empty store.
        val files = root.listFiles() ?: emptyArray()
        val keep = mutableSetOf(keepId)
        // Picks the finished bundle other than keepId whose .ok marker was modified last; a
        // directory without a marker gets lastModified 0 and ranks oldest.
        val newest = files
            .filter { it.isDirectory && !it.name.endsWith(".tmp") }
            .map { it.name }
            .toSet()
            .filter { it != keepId }
            .maxByOrNull { File(root, "$it.ok").lastModified() }
        if (newest != null && keep.size < MAX_KEPT) keep.add(newest)
        for (f in files) {
            // Stripping suffixes maps marker and part files back to their id: "a.ok", "a.zip.part"
            // and "a" all give "a". Files ending in .tmp are deleted even when their id is kept.
            val entry = f.name.removeSuffix(".ok").removeSuffix(".tmp")
                .removeSuffix(".zip.part")
            if (entry in keep && !f.name.endsWith(".tmp")) continue
            f.deleteRecursively()
        }
    }

    fun clearAll() {
        root.deleteRecursively()
    }

    /** Remembers [id] as the current creative, so load keeps its bundle. */
    fun save(id: String) {
        root.mkdirs()
        File(root, CURRENT).writeText(id)
    }

    /** Prunes the cache down to the remembered creative and returns its id, or null if none. */
    fun load(): String? {
        val id = runCatching { File(root, CURRENT).readText().trim() }.getOrNull() ?: return null
        // pruneExcept also drops the marker, so it is written again.
        pruneExcept(id)
        save(id)
        return id
    }

    companion object {
        const val MAX_FILES = 200
        const val CURRENT = "current"
        const val MAX_UNPACKED_BYTES = 10L * 1024 * 1024
        const val MAX_KEPT = 2

        /**
         * Executes the request synchronously and streams the body into dest, returning the number
         * of bytes written. A declared Content-Length above maxSize fails before reading, while an
         * unknown length (-1) passes here and is bounded by the running count instead.
         */
        fun downloadTo(client: OkHttpClient, url: String, maxSize: Long, dest: File): Long {
            val resp = try {
                client.newCall(Request.Builder().url(url).build()).execute()
            } catch (e: IOException) {
                throw BundleException("net", e.toString())
            } catch (e: IllegalArgumentException) {
                // Request.Builder().url throws IllegalArgumentException for a malformed url, which
                // is reported under http.
                throw BundleException("http", e.toString())
            }
            resp.use {
                if (!resp.isSuccessful) throw BundleException("http", "HTTP ${resp.code}")
                val declared = resp.body!!.contentLength()
                if (declared > maxSize) throw BundleException("size", "content-length $declared")
                var wrote = 0L
                try {
                    resp.body!!.byteStream().use { input ->
                        dest.outputStream().use { out ->
                            val buf = ByteArray(16_384)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                wrote += n
                                // The count is checked before each write, so dest never holds more
                                // than maxSize bytes.
                                if (wrote > maxSize) throw BundleException("size", "more than $maxSize")
                                out.write(buf, 0, n)
                            }
                        }
                    }
                } catch (e: BundleException) {
                    throw e
                } catch (e: IOException) {
                    throw BundleException("net", e.toString())
                }
                return wrote
            }
        }

        /**
         * Caps the number of file entries at MAX_FILES and the total decompressed bytes at
         * MAX_UNPACKED_BYTES (10 MiB). Both are counted from actual stream reads, not from entry
         * headers.
         */
        fun unzipTo(zip: File, dest: File) {
            dest.mkdirs()
            val root = dest.canonicalFile
            try {
            var files = 0
            var total = 0L
            ZipInputStream(zip.inputStream().buffered()).use { zin ->
                while (true) {
                    val entry = zin.nextEntry ?: break
                    // Backslashes are turned into slashes so the name checks below also see
                    // Windows-style separators.
                    val name = entry.name.replace('\\', '/')
                    if (!isSafeEntryName(name)) throw BundleException("zip", "bad entry $name")
                    val out = File(root, name)
                    // The resolved path must start with the canonical dest plus a separator, so an
                    // entry resolving to dest itself or to a sibling such as dest-x is rejected.
                    if (!out.canonicalPath.startsWith(root.path + File.separator)) {
                        throw BundleException("zip", "escapes $name")
                    }
                    if (entry.isDirectory) {
                        out.mkdirs()
                        continue
                    }
                    // Only file entries count toward MAX_FILES, because directory entries continue
                    // above.
                    if (++files > MAX_FILES) throw BundleException("zip", "more than $MAX_FILES files")
                    out.parentFile?.mkdirs()
                    out.outputStream().use { os ->
                        val buf = ByteArray(16_384)
                        while (true) {
                            val n = zin.read(buf)
                            if (n < 0) break
                            total += n
                            if (total > MAX_UNPACKED_BYTES) {
                                throw BundleException("zip", "more than $MAX_UNPACKED_BYTES unpacked")
                            }
                            os.write(buf, 0, n)
                        }
                    }
                }
            }
            // An archive with no entries, or with only directory entries, fails here.
            if (files == 0) throw BundleException("zip", "empty")
            } catch (e: BundleException) {
                throw e
            } catch (e: Exception) {
                throw BundleException("zip", e.toString())
            }
        }

        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun sha256Hex(f: File): String {
            val md = MessageDigest.getInstance("SHA-256")
            f.inputStream().use { input ->
                val buf = ByteArray(16_384)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    md.update(buf, 0, n)
                }
            }
            // Each byte becomes two lowercase hex digits, giving a 64-character string that is
            // compared with c.sha256 exactly.
            return md.digest().joinToString("") { "%02x".format(it) }
        }

        /**
         * Rejects empty names, names starting with a slash, NUL characters, drive prefixes like C:
         * and any ".." segment. For example, "a/../b" fails while "a/..b" passes.
         */
        fun isSafeEntryName(name: String): Boolean = name.isNotEmpty() &&
            !name.startsWith("/") &&
            !name.contains('\u0000') &&
            !Regex("^[A-Za-z]:").containsMatchIn(name) &&
            name.split('/').none { it == ".." }
    }
}
