/*
 * Subclasses add their Rx subscriptions to disposable; onCleared ends them all with clear(),
 * which, unlike dispose(), leaves the container able to take new ones.
 */
package me.ibrahimsn.applock.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * A view model that takes the screen's events and disposes its subscriptions when cleared.
 */
abstract class BaseViewModel<E> : ViewModel() {

    val disposable = CompositeDisposable()
    val errorState = MutableLiveData<Throwable>()

    abstract fun handleEvent(event: E)

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
