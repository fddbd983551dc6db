/*
 * Thrown by CmpWrapper when no CMP presenter instance could be created.
 */
package com.quarilin.ads.base.consentmanagement

class CmpDependencyNotFoundException : Exception("CMP dependency is not found in the project")
