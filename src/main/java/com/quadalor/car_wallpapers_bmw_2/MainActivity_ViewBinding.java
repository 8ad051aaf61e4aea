/*
 * Connects MainActivity's four buttons to its click handlers. The constructor finds each required
 * view by id, sets a DebouncingOnClickListener that calls the matching method, and keeps the view.
 * unbind clears each listener and reference, and it works only once: a second call throws
 * IllegalStateException.
 */
package com.quadalor.car_wallpapers_bmw_2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View settingsView;

  private View setWallpaperView;

  private View rateAppView;

  private View moreWallpapersView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id, and the string names the handler
    // in that error.
    view = Utils.findRequiredView(source, R.id.main_btn_settings, "method 'onSettingsClick'");
    settingsView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap starts the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_set_wallpaper, "method 'onSetWallpaperClick'");
    setWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetWallpaperClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_rate_app, "method 'onRateAppClick'");
    rateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_more_wallpapers, "method 'onMoreWallpapersClick'");
    moreWallpapersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreWallpapersClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind fails at once
    // instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    settingsView.setOnClickListener(null);
    settingsView = null;
    setWallpaperView.setOnClickListener(null);
    setWallpaperView = null;
    rateAppView.setOnClickListener(null);
    rateAppView = null;
    moreWallpapersView.setOnClickListener(null);
    moreWallpapersView = null;
  }
}
