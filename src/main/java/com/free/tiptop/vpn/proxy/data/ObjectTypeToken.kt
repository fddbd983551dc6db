/*
 * Gives Gson a TypeToken for Any?, for parsing JSON into untyped values.
 */
package com.free.tiptop.vpn.proxy.data

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any?>()
