/*
 * Serializable common base; being sealed, every subclass must share this package and module.
 */
package com.bravadex.domain.data.args

import java.io.Serializable

sealed class BaseArg : Serializable
