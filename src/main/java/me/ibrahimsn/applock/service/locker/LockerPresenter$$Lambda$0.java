/*
 * Palette listener that holds a presenter and a color. Once a palette is generated, it passes both
 * to LockerPresenter.applyPaletteColor, which sets the view's background.
 */
package me.ibrahimsn.applock.service.locker;

import androidx.palette.graphics.Palette;

final class LockerPresenter$$Lambda$0 implements Palette.PaletteAsyncListener {
  private final LockerPresenter presenter;

  private final Integer paletteColor;

  LockerPresenter$$Lambda$0(LockerPresenter presenter, Integer paletteColor) {
    this.presenter = presenter;
    this.paletteColor = paletteColor;
  }

  @Override
  public void onGenerated(Palette palette) {
    presenter.applyPaletteColor(paletteColor, palette);
  }
}
