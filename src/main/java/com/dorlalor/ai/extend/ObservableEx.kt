/*
 * Runs a producer once on an IO thread and passes its value to the optional callbacks on the
 * Android main thread. An ExEntry flagged as an error is sent as an error that carries its msg.
 */
package com.dorlalor.ai.extend

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> createObservable(
    emitter: () -> T,
    doOnNext: ((T) -> Unit)? = null,
    doOnError: ((String) -> Unit)? = null
): Disposable {
    return Observable.create<T> {
        val t = emitter.invoke()
        if (t is ExEntry<*> && t.isError) {
            it.onError(Exception(t.msg))
        } else {
            it.onNext(t)
        }
        it.onComplete()
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            doOnNext?.invoke(it)
        }
        .doOnError {
            it.message?.let { it1 -> doOnError?.invoke(it1) }
        }
        .subscribe({}, {})
}
