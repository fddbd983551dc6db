/*
 * Checks that the language data names a language, and otherwise completes without doing any work.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.SaveLanguageArgs
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Completable

class SaveLanguageFile : UseCaseWithArg<SaveLanguageArgs, Completable> {

    override fun perform(arg: SaveLanguageArgs): Completable {
        // The check runs when perform is called, so an empty first element throws to the caller
        // rather than arriving as a Completable error.
        if (arg.languageData.first.isEmpty())
            throw Throwable("language is required")
        return Completable.complete()
    }
}
