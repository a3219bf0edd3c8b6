/*
 * Keeps the home screen's app list in step with the search bar and the database, and turns lock
 * requests from the UI into repository writes. A search event, or the empty query at creation,
 * goes to showApps, which swaps the one live listing subscription for a new one. Each emission is
 * split into a locked and an other section and set on apps on the main thread. Write failures and
 * listing failures both go to errorState.
 */
package me.ibrahimsn.applock.ui.apps

import androidx.lifecycle.MutableLiveData
import app.data.AppTitle
import app.data.ListItem
import app.icon.PendingLiveData
import app.icon.SearchQuery
import events.ResetSearch
import events.SearchBus
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.base.BaseViewModel
import me.ibrahimsn.applock.room.App
import repository.AppRepository

/**
 * The apps of the home screen, shared by its tabs: lists them and changes their lock state.
 */
class AppsViewModel(private val appRepository: AppRepository) : BaseViewModel<AppsEvent>() {

    /** A string resource to show once, e.g. after locking every app. */
    val message = PendingLiveData<Int>()

    /** The apps tab's list: a title and the locked apps, then a title and the other apps. */
    val apps = MutableLiveData<List<ListItem>>()

    /**
     * The current search subscription, kept apart from the other disposables so that a new query
     * can drop it before adding its replacement.
     */
    private var listing: Disposable? = null

    init {
        // A SearchQuery whose query is null is handled the same way as ResetSearch: both list with
        // an empty label.
        disposable.add(SearchBus.subject.subscribe { event ->
            when (event) {
                is SearchQuery -> showApps(event.query.orEmpty())
                is ResetSearch -> showApps("")
            }
        })
        // Loads the unfiltered list once at creation, before any search event arrives.
        showApps("")
    }

    override fun handleEvent(event: AppsEvent) {
        when (event) {
            is AppsEvent.LockAllEvent -> setAllLocked(true)
            is AppsEvent.UnlockAllEvent -> setAllLocked(false)
            is AppsEvent.SetLockedEvent -> setLocked(event.id, event.locked)
        }
    }

    // The apps whose label contains the text, again on every change of the table
    private fun showApps(label: String) {
        // Without this removal every query would leave another live subscription, and results for
        // older queries could keep overwriting apps.
        listing?.let(disposable::remove)
        listing = appRepository.searchApps(label)
            .map(::listItems)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(apps::setValue, errorState::postValue)
        listing?.let(disposable::add)
    }

    private fun listItems(apps: List<App>): List<ListItem> {
        // partition keeps the input order, so A(locked), B, C(locked) gives [locked title, A, C,
        // other title, B]. A section with no apps gets no title, and empty input gives an empty
        // list.
        val (locked, others) = apps.partition { it.isLocked }
        val items = ArrayList<ListItem>()
        if (locked.isNotEmpty()) items += listOf(AppTitle(R.string.apps_locked)) + locked
        if (others.isNotEmpty()) items += listOf(AppTitle(R.string.apps_other)) + others
        return items
    }

    private fun setLocked(id: Int?, locked: Boolean) = update(appRepository.setLocked(id, locked))

    private fun setAllLocked(locked: Boolean) = update(appRepository.setAllLocked(locked))

    // Writes off the main thread; the list follows the table by itself
    private fun update(write: Completable) {
        // Added to disposable so that a write still running is disposed with the view model;
        // success needs no handler.
        disposable.add(
            write.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, errorState::postValue)
        )
    }
}
