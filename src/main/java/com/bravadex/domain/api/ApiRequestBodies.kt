/*
 * Top-level builders that turn call arguments into Gson JsonObject request bodies, one function
 * per body shape. Each call makes a fresh object, adds its properties in a fixed order and returns
 * it, with no trimming, validation or state shared between calls.
 */
package com.bravadex.domain.api

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Конструкторы JSON-тел запросов к API. Значения кладутся в JSON как есть.
 */

/**
 * Тело с `id` и списком шагов.
 */
fun buildStepsBody(id: String, steps: List<String>): JsonObject =
    JsonObject().apply {
        addProperty("id", id)
        // Gson serializes the list into a JSON array of strings, so an empty list gives an empty
        // array rather than a missing key; a new Gson instance is created on every call.
        add("steps", Gson().toJsonTree(steps))
    }

/**
 * Тело с `id` и причиной запроса.
 */
fun buildReasonBody(id: String?, reason: String): JsonObject =
    JsonObject().apply {
        // Because id is nullable, a null id is still written as an explicit JSON null, so the key
        // is always present in the body.
        addProperty("id", id)
        addProperty("reason", reason)
    }

/**
 * Узкое тело только с `id`.
 */
fun buildIdBody(id: String?): JsonObject =
    JsonObject().apply { addProperty("id", id) }

/**
 * Тело с реквизитами банковской карты: **number** и **bank**.
 */
fun buildBankCardBody(number: String, bank: String): JsonObject =
    JsonObject().apply {
        addProperty("number", number)
        addProperty("bank", bank)
    }

/**
 * Тело с учётными данными под ключами `begun` / `drowssap`.
 */
fun buildCredentialsBody(email: String, password: String): JsonObject =
    JsonObject().apply {
        // The keys begun and drowssap are used exactly as written, and the email and password
        // values go under them unchanged.
        addProperty("begun", email)
        addProperty("drowssap", password)
    }

/**
 * Тело для входа по email и паролю.
 */
fun buildLoginBody(email: String, password: String): JsonObject =
    JsonObject().apply {
        addProperty("email", email)
        addProperty("password", password)
    }

/**
 * Тело с полями профиля.
 */
fun buildProfileBody(name: String, surname: String, phone: String, email: String): JsonObject =
    JsonObject().apply {
        addProperty("name", name)
        addProperty("surname", surname)
        addProperty("phone", phone)
        addProperty("email", email)
    }

/**
 * Тело регистрации нового пользователя.
 */
fun buildRegistrationBody(
    name: String,
    surname: String,
    phone: String,
    email: String,
    password: String,
): JsonObject =
    JsonObject().apply {
        addProperty("name", name)
        addProperty("surname", surname)
        addProperty("phone", phone)
        addProperty("email", email)
        addProperty("password", password)
    }

/**
 * Тело смены пароля: **password** и его повтор **checkPassword**.
 */
fun buildPasswordChangeBody(password: String, checkPassword: String): JsonObject =
    JsonObject().apply {
        addProperty("password", password)
        // Both values go out as given; this builder never compares password with checkPassword, so
        // a mismatch is not rejected here.
        addProperty("checkPassword", checkPassword)
    }

/**
 * Тело только с **email**.
 */
fun buildEmailBody(email: String): JsonObject =
    JsonObject().apply {
        addProperty("email", email)
    }
