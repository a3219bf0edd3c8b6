/*
 * Handles the splash start event by running the repository's app save off the main thread, then
 * records success in completedState and any failure in the inherited errorState.
 */
package me.ibrahimsn.applock.ui.splash

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.ibrahimsn.applock.base.BaseViewModel
import repository.AppRepository

class SplashViewModel(
   private val appRepository: AppRepository
) : BaseViewModel<SplashEvent>() {

   private val completedState = MutableLiveData<Unit>()

   override fun handleEvent(event: SplashEvent) {
      when (event) {
         is SplashEvent.StartEvent -> saveApps()
      }
   }

   // Saves the apps on the IO scheduler, then posts completion or the error from the main thread
   private fun saveApps() {
      disposable.add(
         appRepository.saveApps()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toSingle { Unit }
            .subscribe(completedState::postValue, errorState::postValue)
      )
   }
}
