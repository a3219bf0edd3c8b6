/*
 * Wraps ImageModule.provideGlide in two ways. The static method takes the Context directly and
 * leaves null checking to the caller. The Factory's get asks its provider for a Context on each
 * call and throws NullPointerException if the module returns null.
 */
package me.ibrahimsn.applock.di.module;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideGlideFactory implements Factory<RequestManager> {
  private ImageModule module;

  private Provider<Context> contextProvider;

  public ImageModule_ProvideGlideFactory(ImageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * DaggerServiceComponent uses this static form and wraps the result in its own null check.
   */
  public static RequestManager provideGlide(ImageModule module, Context context) {
    return module.provideGlide(context);
  }

  @Override
  public RequestManager get() {
    return Preconditions.checkNotNull(
        module.provideGlide(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
