/*
 * Bundles an error's text and code with device and app version strings as a BaseArg.
 */
package com.bravadex.domain.data.args

data class SingBoxErrorArg(
    val textError: String,
    val codeError: String,
    val deviceModel: String,
    val deviceManufacter: String,
    val device: String,
    val appVersion: String,
    val androidSDK: String
): BaseArg()
