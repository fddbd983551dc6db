/*
 * Stand-in for the YooKassa SDK's test-mode parameters (not served here); nothing in the app
 * builds one, and the stand-in Checkout reads none.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

class TestParameters
