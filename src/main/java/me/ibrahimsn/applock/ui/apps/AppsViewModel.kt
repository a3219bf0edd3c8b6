package me.ibrahimsn.applock.ui.apps

import app.icon.PendingLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.ibrahimsn.applock.base.BaseViewModel
import repository.AppRepository

/**
 * The apps of the home screen, shared by its tabs: lists them and changes their lock state.
 */
class AppsViewModel(private val appRepository: AppRepository) : BaseViewModel<AppsEvent>() {

    /** A string resource to show once, e.g. after locking every app. */
    val message = PendingLiveData<Int>()

    override fun handleEvent(event: AppsEvent) {
        when (event) {
            is AppsEvent.LockAllEvent -> setAllLocked(true)
            is AppsEvent.UnlockAllEvent -> setAllLocked(false)
        }
    }

    private fun setAllLocked(locked: Boolean) {
        disposable.add(
            appRepository.setAllLocked(locked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, errorState::postValue)
        )
    }
}
