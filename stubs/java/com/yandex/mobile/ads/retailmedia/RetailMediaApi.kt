/*
 * Stand-in for the Yandex Mobile Ads SDK's retail-media marker annotation, which is not served
 * here: it marks a class of the retail-media API and carries nothing.
 */
package com.yandex.mobile.ads.retailmedia

annotation class RetailMediaApi
