/*
 * Reads a text file whole (empty when it does not exist) and writes any value as Gson JSON.
 */
package com.bravadex.domain.util

import com.google.gson.Gson
import java.io.File

fun readFile(file: File): String = if (file.exists()) file.readText() else ""

fun Any.toJson(): String = Gson().toJson(this)
