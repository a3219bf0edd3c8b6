/*
 * Runnable that runs LockerPresenter.lockNewApps on whichever thread executes it.
 */
package me.ibrahimsn.applock.service.locker;

final class LockerPresenter$$Lambda$1 implements Runnable {
  private final LockerPresenter presenter;

  LockerPresenter$$Lambda$1(LockerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    presenter.lockNewApps();
  }
}
