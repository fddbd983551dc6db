/*
 * Declares a private singleton with no members, visible only here.
 */
package com.melvelio.harmony

private object EmptyContent
