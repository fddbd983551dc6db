/*
 * The use-case shapes of the API use cases, under the names those classes import: they are the
 * ApiService callback types, so UseCaseProvider hands the use cases out as they are.
 */
package usecase

import app.callbacks.ArgHandler
import app.callbacks.StringCallback
import app.callbacks.Supplier2

/** A use case with one argument: handle(arg). */
typealias UseCase<B, R> = ArgHandler<B, R>

/** A use case without an argument: get(). */
typealias NoArgUseCase<R> = Supplier2<R>

/** A use case that takes only the place it is called from: resolve(place). */
typealias NoParamUseCase<R> = StringCallback<R>
