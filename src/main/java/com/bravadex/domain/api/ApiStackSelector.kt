/*
 * Decides whether the main API uses OkHttp or Cronet from two independent flags, one set by Remote
 * Config and one by the main response. initialize loads the saved main decision from the store and
 * parses the Remote Config value. Later, applyRemoteConfig and applyMainConfig each change only
 * their own flag, and only when the decision changes; only the main flag is persisted.
 * isCronetSelected is true only while both flags are false, so either source alone can switch to
 * OkHttp, and reset clears both flags and drops the store.
 */
package com.bravadex.domain.api

import com.google.gson.JsonElement
import com.bravadex.domain.diag.ConnectJournal
import java.util.Locale

/**
 * Решение «какой HTTP-стек под main-API». Источники, где можно явно зафиксировать
 * стек:
 *  • ответ main (api_stack);
 *  • Remote Config api_stack.
 *
 * Значения api_stack (регистронезависимо, trim):
 *  • "okhttp" — main идёт через OkHttp;
 *  • иное/пусто/отсутствует → дефолт = Cronet.
 *
 * Результирующая проекция: main идёт на Cronet, если ни RC, ни main НЕ
 * зафиксировали OkHttp.
 */
object ApiStackSelector {

    const val OKHTTP_STACK = "okhttp"
    const val CRONET_STACK = "cronet"

    /** Зафиксировал ли Remote Config стек OkHttp. */
    @Volatile
    private var remoteOkHttp = false

    /** Зафиксировал ли ответ main стек OkHttp. */
    @Volatile
    private var mainOkHttp = false

    /** Хранилище решения main по стеку. */
    interface ApiStackStore {
        fun isMainOkHttp(): Boolean
        fun setMainOkHttp(value: Boolean)
    }

    private var store: ApiStackStore? = null

    /**
     * Проинициализировать селектор.
     * @param store хранилище решения main; сохранённое в нём решение читается сразу.
     * @param remoteConfigApiStack сырое значение Remote Config "api_stack"
     *        (null / пусто / не "okhttp" → дефолт на Cronet).
     */
    fun initialize(store: ApiStackStore, remoteConfigApiStack: String?) {
        this.store = store
        // A store read that throws counts as Cronet, so initialization itself does not fail.
        mainOkHttp = runCatching { store.isMainOkHttp() }.getOrDefault(false)
        remoteOkHttp = isOkHttpStack(remoteConfigApiStack)
        ConnectJournal.logInfo(
            "API: ${if (isCronetSelected()) "Cronet" else "OkHttp (api_stack)"}"
        )
    }

    /** Чистое решение по сырому значению api_stack. */
    fun isOkHttpStack(raw: String?): Boolean =
        raw?.trim()?.lowercase(Locale.ROOT) == OKHTTP_STACK

    /**
     * Текущая проекция: Cronet только если ни одна ось
     * (main api_stack / Remote Config) не зафиксировала OkHttp.
     */
    fun isCronetSelected(): Boolean = !mainOkHttp && !remoteOkHttp

    /**
     * Применить ответ Remote Config api_stack: "okhttp" фиксирует OkHttp,
     * всё остальное (пусто/не "okhttp") — сбрасывает ось на дефолт Cronet.
     * Ось main при этом не меняется.
     */
    fun applyRemoteConfig(raw: String?) {
        val forceOkHttp = isOkHttpStack(raw)
        // An unchanged decision returns early, so repeating the same value logs nothing.
        if (forceOkHttp == remoteOkHttp) return
        remoteOkHttp = forceOkHttp
        ConnectJournal.logInfo(
            "API: Remote Config api_stack=${raw.orEmpty()}, дальше ${if (isCronetSelected()) "Cronet" else "OkHttp"}"
        )
    }

    /**
     * Применить api_stack из ответа main. При смене решение сохраняется в [store] и логируется.
     * Поле, которого нет или которое не примитив, считаем Cronet.
     */
    fun applyMainConfig(apiStack: JsonElement?) {
        val raw = runCatching {
            // A JSON null, object or array yields null here, and a failing asString is swallowed,
            // so all of these count as Cronet.
            apiStack?.takeIf { it.isJsonPrimitive }?.asString
        }.getOrNull()
        val ok = isOkHttpStack(raw)
        if (ok == mainOkHttp) return
        mainOkHttp = ok
        // A failed store write is swallowed, and the in-memory flag keeps the new value.
        runCatching { store?.setMainOkHttp(ok) }
        ConnectJournal.logInfo(
            "API: load.main api_stack=${raw ?: "—"}, дальше ${if (isCronetSelected()) "Cronet" else "OkHttp"}"
        )
    }

    fun reset() {
        store = null
        mainOkHttp = false
        remoteOkHttp = false
    }
}
