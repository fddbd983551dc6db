/*
 * Declares an empty class with no members or behaviour.
 */
package com.bravadex.domain.mvp.ui.payments_screen

class PaymentsScreenPlaceholder
