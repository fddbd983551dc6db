/*
 * Maps the free and paid states to the lowercase strings "free" and "pay".
 */
package com.bravadex.domain.data.enums

enum class StatusLocationEnum(val value: String) {
    STATUS_FREE("free"),
    STATUS_PAY("pay")
}
