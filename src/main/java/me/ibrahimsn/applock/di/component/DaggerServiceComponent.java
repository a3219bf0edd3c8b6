/*
 * Builds the objects LockerService needs and sets them into its fields. The Builder takes the
 * Application and supplies default instances of the three modules, and the component keeps both.
 * inject then calls each factory's static method with the stored module, passing the Application
 * as the Context where one is needed, and checks that each result is non-null. Nothing is cached
 * between calls, so every inject builds fresh helpers.
 */
package me.ibrahimsn.applock.di.component;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.bumptech.glide.RequestManager;

import dagger.internal.Preconditions;

import me.ibrahimsn.applock.di.module.ImageModule;
import me.ibrahimsn.applock.di.module.ImageModule_ProvideGlideFactory;
import me.ibrahimsn.applock.di.module.UtilsModule;
import me.ibrahimsn.applock.di.module.UtilsModule_ProvideFeedbackHelperFactory;
import me.ibrahimsn.applock.di.module.UtilsModule_ProvideLockServiceHelperFactory;
import me.ibrahimsn.applock.di.module.UtilsModule_ProvidePermHelperFactory;
import me.ibrahimsn.applock.di.module.UtilsModule_ProvidePrefHelperFactory;
import me.ibrahimsn.applock.service.locker.LockerModule;
import me.ibrahimsn.applock.service.locker.LockerModule_ProvideAppRepositoryFactory;
import me.ibrahimsn.applock.service.locker.LockerModule_ProvideLayoutInflaterFactory;
import me.ibrahimsn.applock.service.locker.LockerModule_ProvideParamsFactory;
import me.ibrahimsn.applock.service.locker.LockerModule_ProvideWindowManagerFactory;
import me.ibrahimsn.applock.service.locker.LockerService;
import me.ibrahimsn.applock.service.locker.LockerService_MembersInjector;
import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * These four fields are copied from the Builder once in initialize and are not reassigned
   * afterwards.
   */
  private UtilsModule utilsModule;

  private Application application;

  private LockerModule lockerModule;

  private ImageModule imageModule;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static ServiceComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.utilsModule = builder.utilsModule;
    this.application = builder.application;
    this.lockerModule = builder.lockerModule;
    this.imageModule = builder.imageModule;
  }

  /**
   * The instance returned by injectLockerService is ignored; the service's fields are set in
   * place.
   */
  @Override
  public void inject(LockerService lockerService) {
    injectLockerService(lockerService);
  }

  /**
   * Each call builds its dependency and then sets it on the instance. If any provider returns
   * null, Preconditions.checkNotNull throws NullPointerException, and the dependencies after it
   * stay unset.
   */
  private LockerService injectLockerService(LockerService instance) {
    LockerService_MembersInjector.injectPrefHelper(instance, providePrefHelper());
    LockerService_MembersInjector.injectPermHelper(instance, providePermHelper());
    LockerService_MembersInjector.injectLockServiceHelper(instance, provideLockServiceHelper());
    LockerService_MembersInjector.injectFeedbackHelper(instance, provideFeedbackHelper());
    // AppRepository and the layout params are built inline from the LockerModule alone, with no
    // Context argument.
    LockerService_MembersInjector.injectAppRepository(
        instance,
        Preconditions.checkNotNull(
            LockerModule_ProvideAppRepositoryFactory.provideAppRepository(lockerModule),
            "Cannot return null from a non-@Nullable @Provides method"));
    LockerService_MembersInjector.injectRequestManager(instance, provideGlide());
    LockerService_MembersInjector.injectWindowManager(instance, provideWindowManager());
    LockerService_MembersInjector.injectLayoutInflater(instance, provideLayoutInflater());
    LockerService_MembersInjector.injectLayoutParams(
        instance,
        Preconditions.checkNotNull(
            LockerModule_ProvideParamsFactory.provideParams(lockerModule),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Each call creates a new PrefHelper, because UtilsModule.providePrefHelper constructs one every
   * time.
   */
  private PrefHelper providePrefHelper() {
    return Preconditions.checkNotNull(
        UtilsModule_ProvidePrefHelperFactory.providePrefHelper(utilsModule, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private PermHelper providePermHelper() {
    return Preconditions.checkNotNull(
        UtilsModule_ProvidePermHelperFactory.providePermHelper(utilsModule, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private LockServiceHelper provideLockServiceHelper() {
    // Calls providePrefHelper again, so the LockServiceHelper holds a different PrefHelper object
    // from the one injected into the service.
    return Preconditions.checkNotNull(
        UtilsModule_ProvideLockServiceHelperFactory.provideLockServiceHelper(
            utilsModule, providePrefHelper()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FeedbackHelper provideFeedbackHelper() {
    return Preconditions.checkNotNull(
        UtilsModule_ProvideFeedbackHelperFactory.provideFeedbackHelper(utilsModule, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private RequestManager provideGlide() {
    return Preconditions.checkNotNull(
        ImageModule_ProvideGlideFactory.provideGlide(imageModule, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private WindowManager provideWindowManager() {
    // The Application serves as the Context for the WindowManager and the LayoutInflater alike.
    return Preconditions.checkNotNull(
        LockerModule_ProvideWindowManagerFactory.provideWindowManager(lockerModule, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private LayoutInflater provideLayoutInflater() {
    return Preconditions.checkNotNull(
        LockerModule_ProvideLayoutInflaterFactory.provideLayoutInflater(lockerModule, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only setApplication is exposed, so the module fields are still null when build runs, and build
   * always creates default modules.
   */
  private static final class Builder implements ServiceComponent.Builder {
    private UtilsModule utilsModule;

    private LockerModule lockerModule;

    private ImageModule imageModule;

    private Application application;

    private Builder() {}

    @Override
    public Builder setApplication(Application application) {
      // A null Application is rejected here at once with NullPointerException, rather than later
      // at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // The modules are created before the Application check, but they are discarded if that check
      // throws.
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (lockerModule == null) {
        this.lockerModule = new LockerModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      // A missing Application fails at build time with IllegalStateException, before any injection
      // is attempted.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }
  }
}
