/*
 * Only checks that the first value of languageData is non-empty. An empty value throws from handle
 * itself, not through the Completable; otherwise an already-completed Completable is returned.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.SaveLanguageArgs
import io.reactivex.Completable
import app.callbacks.ArgHandler

class SaveLanguageUseCase : ArgHandler<SaveLanguageArgs, Completable> {
    override fun handle(arg: SaveLanguageArgs): Completable {
        if (arg.languageData.first.isEmpty()) throw Throwable("language is required")
        return Completable.complete()
    }
}
