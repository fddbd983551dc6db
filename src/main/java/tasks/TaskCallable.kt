/*
 * The callable that builds one request's parameters by index, under the name this package's
 * importers use.
 */
package tasks

typealias TaskCallable = app.api.request.IndexedCallable
