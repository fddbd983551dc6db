/*
 * Puts pad in front of a number, so padLeft(5, "0") gives "05"; the timer texts use it for parts
 * below 10.
 */
package utils

fun padLeft(value: Int, pad: String): String = pad + value
