/*
 * Empty class with no members, state or behaviour.
 */
package com.bravadex.app.base.adapter

class AdapterPlaceholder
