/*
 * Wires the app's dependency graph for Dagger's Android injection, as a tree. At the root is one
 * application component that holds a provider for each of six activity types. Below it are
 * per-activity subcomponents, and two of them hold providers per fragment type in turn. A
 * DispatchingAndroidInjector looks up an instance's class in a map, takes a fresh subcomponent
 * builder from the mapped provider, seeds it with the instance and builds the injector that fills
 * its fields. Every helper, adapter, presenter or system service is obtained by calling a module
 * provide method at injection time, and nothing in this class caches a provided value. The only
 * state passed down the tree is the Application from the root builder and, per subcomponent, the
 * module objects created when it is built.
 */
package me.ibrahimsn.applock.di.component;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.net.wifi.WifiManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import me.ibrahimsn.applock.base.BaseApplication;
import me.ibrahimsn.applock.di.module.ActivityBindingModule_BindForgotPinActivity;
import me.ibrahimsn.applock.di.module.ActivityBindingModule_BindMainActivity;
import me.ibrahimsn.applock.di.module.ActivityBindingModule_BindPatternLockActivity;
import me.ibrahimsn.applock.di.module.ActivityBindingModule_BindPincodeLockActivity;
import me.ibrahimsn.applock.di.module.ActivityBindingModule_BindSignInActivity;
import me.ibrahimsn.applock.di.module.ActivityBindingModule_BindWelcomeActivity;
import me.ibrahimsn.applock.di.module.UtilsModule;
import me.ibrahimsn.applock.di.module.UtilsModule_ProvideFeedbackHelperFactory;
import me.ibrahimsn.applock.di.module.UtilsModule_ProvideLockServiceHelperFactory;
import me.ibrahimsn.applock.di.module.UtilsModule_ProvidePermHelperFactory;
import me.ibrahimsn.applock.di.module.UtilsModule_ProvidePrefHelperFactory;
import me.ibrahimsn.applock.ui.account.AccountFragment;
import me.ibrahimsn.applock.ui.account.AccountFragment_MembersInjector;
import me.ibrahimsn.applock.ui.apps.AppsFragment;
import me.ibrahimsn.applock.ui.apps.AppsFragment_MembersInjector;
import me.ibrahimsn.applock.ui.apps.AppsModule;
import me.ibrahimsn.applock.ui.apps.AppsModule_ProvideAppRepositoryFactory;
import me.ibrahimsn.applock.ui.apps.AppsModule_ProvideAppsAdapterFactory;
import me.ibrahimsn.applock.ui.apps.AppsModule_ProvideAppsPresenterFactory;
import me.ibrahimsn.applock.ui.apps.AppsModule_ProvideAppsViewFactory;
import me.ibrahimsn.applock.ui.billing.BillingFragment;
import me.ibrahimsn.applock.ui.billing.BillingFragment_MembersInjector;
import me.ibrahimsn.applock.ui.forgot.ForgotPinActivity;
import me.ibrahimsn.applock.ui.forgot.ForgotPinActivity_MembersInjector;
import me.ibrahimsn.applock.ui.main.MainActivity;
import me.ibrahimsn.applock.ui.main.MainActivity_MembersInjector;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideAccountFragmentFactory;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideAppsFragmentFactory;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideBillingFragmentFactory;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideDevicesFragmentFactory;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideGeneralPreferencesFactory;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideLockerPreferencesFactory;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideNetworksFragmentFactory;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideRemoteLockFragmentFactory;
import me.ibrahimsn.applock.ui.main.MainFragmentBindingModule_ProvideTimesFragmentFactory;
import me.ibrahimsn.applock.ui.pattern.PatternLockActivity;
import me.ibrahimsn.applock.ui.pattern.PatternLockActivity_MembersInjector;
import me.ibrahimsn.applock.ui.pincode.PincodeLockActivity;
import me.ibrahimsn.applock.ui.pincode.PincodeLockActivity_MembersInjector;
import me.ibrahimsn.applock.ui.preferences.general.GeneralPreferencesFragment;
import me.ibrahimsn.applock.ui.preferences.lock.LockerPrefsFragment;
import me.ibrahimsn.applock.ui.remoteLock.RemoteLockFragment;
import me.ibrahimsn.applock.ui.remoteLock.RemoteLockFragment_MembersInjector;
import me.ibrahimsn.applock.ui.signIn.SignInActivity;
import me.ibrahimsn.applock.ui.signIn.SignInActivity_MembersInjector;
import me.ibrahimsn.applock.ui.smartNetworks.NetworksFragment;
import me.ibrahimsn.applock.ui.smartNetworks.NetworksFragment_MembersInjector;
import me.ibrahimsn.applock.ui.smartNetworks.NetworksModule;
import me.ibrahimsn.applock.ui.smartNetworks.NetworksModule_ProvideNetworksAdapterFactory;
import me.ibrahimsn.applock.ui.smartNetworks.NetworksModule_ProvideWifiManagerFactory;
import me.ibrahimsn.applock.ui.times.TimesFragment;
import me.ibrahimsn.applock.ui.times.TimesFragment_MembersInjector;
import me.ibrahimsn.applock.ui.times.TimesModule;
import me.ibrahimsn.applock.ui.times.TimesModule_ProvideAlarmMAnagerFactory;
import me.ibrahimsn.applock.ui.times.TimesModule_ProvideAppsPresenterFactory;
import me.ibrahimsn.applock.ui.times.TimesModule_ProvideAppsViewFactory;
import me.ibrahimsn.applock.ui.times.TimesModule_ProvideTimesAdapterFactory;
import me.ibrahimsn.applock.ui.trustedDevices.DevicesFragment;
import me.ibrahimsn.applock.ui.trustedDevices.DevicesFragment_MembersInjector;
import me.ibrahimsn.applock.ui.trustedDevices.DevicesModule;
import me.ibrahimsn.applock.ui.trustedDevices.DevicesModule_ProvideDevicesAdapterFactory;
import me.ibrahimsn.applock.ui.welcome.WelcomeActivity;
import me.ibrahimsn.applock.ui.welcome.WelcomeActivity_MembersInjector;
import me.ibrahimsn.applock.ui.welcome.WelcomeFragmentBindingModule_ProvideWelcome1FragmentFactory;
import me.ibrahimsn.applock.ui.welcome.WelcomeFragmentBindingModule_ProvideWelcome2FragmentFactory;
import me.ibrahimsn.applock.ui.welcome.WelcomeFragmentBindingModule_ProvideWelcome3FragmentFactory;
import me.ibrahimsn.applock.ui.welcome.WelcomeModule;
import me.ibrahimsn.applock.ui.welcome.WelcomeModule_ProvideWelcome1FragmentFactory;
import me.ibrahimsn.applock.ui.welcome.WelcomeModule_ProvideWelcome2FragmentFactory;
import me.ibrahimsn.applock.ui.welcome.WelcomeModule_ProvideWelcome3FragmentFactory;
import me.ibrahimsn.applock.ui.welcome.welcome1.Welcome1Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome1.Welcome1Fragment_MembersInjector;
import me.ibrahimsn.applock.ui.welcome.welcome2.Welcome2Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome2.Welcome2Fragment_MembersInjector;
import me.ibrahimsn.applock.ui.welcome.welcome3.Welcome3Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome3.Welcome3Fragment_MembersInjector;
import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

/**
 * Root component, reachable only through builder() because the constructor is private. An instance
 * keeps the six activity builder providers and the Application for its whole life. Every nested
 * subcomponent class here is a non-static inner class, so it reads the application field through
 * this enclosing instance instead of receiving it as a parameter.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Set once in initialize and read each time the activity map is rebuilt. Every get() returns a
     * new MainActivitySubcomponentBuilder, so two MainActivity instances never share a builder, a
     * subcomponent or a UtilsModule object.
     */
    private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Builder>
            mainActivityBuilderProvider;

    /**
     * Same pattern for SignInActivity. The subcomponent it leads to has no fragment providers of
     * its own and takes both fragment injectors from the root, whose maps are empty.
     */
    private Provider<ActivityBindingModule_BindSignInActivity.SignInActivitySubcomponent.Builder>
            signInActivityBuilderProvider;

    /**
     * Yields builders whose subcomponents carry both a UtilsModule and a WelcomeModule. Of the six
     * activity subcomponents here, only the welcome one has that second module.
     */
    private Provider<ActivityBindingModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder>
            welcomeActivityBuilderProvider;

    /**
     * Builders from this provider create subcomponents that inject only a PrefHelper into
     * ForgotPinActivity, besides the two fragment injectors every activity here receives.
     */
    private Provider<ActivityBindingModule_BindForgotPinActivity.ForgotPinActivitySubcomponent.Builder>
            forgotPinActivityBuilderProvider;

    /**
     * Mapped to PincodeLockActivity.class in the activity map. The subcomponent behind it provides
     * a PrefHelper and a FeedbackHelper.
     */
    private Provider<ActivityBindingModule_BindPincodeLockActivity.PincodeLockActivitySubcomponent.Builder>
    pincodeLockActivityBuilderProvider;

    /**
     * Mirrors the pin-code provider for PatternLockActivity, with the same two helpers provided by
     * the same UtilsModule methods.
     */
    private Provider<ActivityBindingModule_BindPatternLockActivity.PatternLockActivitySubcomponent.Builder>
    patternLockActivityBuilderProvider;


    /**
     * Copied from the root Builder in initialize and never reassigned afterwards. Every provide
     * call that needs a context, from any depth of nested subcomponent, reads this field through
     * the enclosing instance. Builder.build refuses to run without it, so it is non-null whenever
     * a provide method is called.
     */
    private Application application;


    /**
     * Only Builder.build calls this, after it has checked that an Application was set. Everything
     * else happens in initialize.
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point of the graph: call setApplication, then build. Each call returns a fresh
     * builder, and each build yields a separate component with its own provider objects.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new dispatcher on every call from a map that is also rebuilt on every call. Callers
     * such as injectDaggerApplication call it once per injection, so the map is created at
     * injection time and is not kept in a field.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory
                .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    // The builder providers are passed as raw providers of injector factories
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        // Keys are activity classes and values are the builder provider fields. By Java generics a
        // Provider of a subcomponent builder is not a Provider of AndroidInjector.Factory, even
        // though the builder is such a factory, so each value is cast to the raw type. The
        // capacity 6 matches the six put calls. Adding an activity takes a provider field, an
        // initialize block, a put here and a larger capacity. An activity missing from this map
        // has no factory in the dispatcher.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<?
                extends Activity>>>newMapBuilder(6)
                .put(MainActivity.class, ((Provider) mainActivityBuilderProvider))
                .put(SignInActivity.class, ((Provider) signInActivityBuilderProvider))
                .put(WelcomeActivity.class, ((Provider) welcomeActivityBuilderProvider))
                .put(ForgotPinActivity.class, ((Provider) forgotPinActivityBuilderProvider))
                .put(PincodeLockActivity.class, ((Provider) pincodeLockActivityBuilderProvider))
                .put(PatternLockActivity.class, ((Provider) patternLockActivityBuilderProvider))
                .build();
    }

    /**
     * The map is empty, so no broadcast receiver type is registered and this dispatcher resolves
     * none. The next four methods follow the same rule for framework fragments, services, content
     * providers and support fragments.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Empty framework-fragment dispatcher. Every activity subcomponent here uses it as its
     * framework fragment injector, so framework fragments never find a factory in this graph.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Empty service dispatcher, handed to the application in both injection methods.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Empty content provider dispatcher, also assigned in both injection methods.
     */
    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Empty support-fragment dispatcher. It is set on the application, and also serves as the
     * support fragment injector of the sign-in, forgot-pin, pin-code and pattern-lock activities,
     * so fragments hosted there have no entry to resolve. The main and welcome activities use
     * their own maps instead.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
    getDispatchingAndroidInjectorOfSupportFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Each activity provider is an anonymous class that only constructs a builder, so nothing
     * inside a subcomponent runs until Android asks for injection. The providers must be assigned
     * before any map method reads them. That holds because the maps are built only inside inject
     * calls, after this constructor has returned.
     */
    private void initialize(final Builder builder) {
        this.mainActivityBuilderProvider =
                new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent
                        .Builder>() {
                    @Override
                    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent
                    .Builder get() {
                        // The builder is an inner class, so it keeps a reference to this component
                        // and, through it, to the application field.
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        this.signInActivityBuilderProvider =
                new Provider<ActivityBindingModule_BindSignInActivity.SignInActivitySubcomponent
                        .Builder>() {
                    @Override
                    public ActivityBindingModule_BindSignInActivity.SignInActivitySubcomponent
                    .Builder get() {
                        return new SignInActivitySubcomponentBuilder();
                    }
                };
        this.welcomeActivityBuilderProvider =
                new Provider<ActivityBindingModule_BindWelcomeActivity.WelcomeActivitySubcomponent
                        .Builder>() {
                    @Override
                    public ActivityBindingModule_BindWelcomeActivity.WelcomeActivitySubcomponent
                    .Builder get() {
                        return new WelcomeActivitySubcomponentBuilder();
                    }
                };
        this.forgotPinActivityBuilderProvider =
                new Provider<ActivityBindingModule_BindForgotPinActivity.ForgotPinActivitySubcomponent
                        .Builder>() {
                    @Override
                    public ActivityBindingModule_BindForgotPinActivity.ForgotPinActivitySubcomponent
                    .Builder get() {
                        return new ForgotPinActivitySubcomponentBuilder();
                    }
                };

        this.pincodeLockActivityBuilderProvider =
                new Provider<ActivityBindingModule_BindPincodeLockActivity.PincodeLockActivitySubcomponent
                        .Builder>() {
                    @Override
                    public ActivityBindingModule_BindPincodeLockActivity.PincodeLockActivitySubcomponent
                    .Builder get() {
                        return new PincodeLockActivitySubcomponentBuilder();
                    }
                };

        this.patternLockActivityBuilderProvider =
                new Provider<ActivityBindingModule_BindPatternLockActivity.PatternLockActivitySubcomponent
                        .Builder>() {
                    @Override
                    public ActivityBindingModule_BindPatternLockActivity.PatternLockActivitySubcomponent
                    .Builder get() {
                        return new PatternLockActivitySubcomponentBuilder();
                    }
                };

        // Its position after the providers does not matter, because no provider reads application.
        // Only subcomponents do, and only while injecting.
        this.application = builder.application;
    }

    /**
     * Entry for a plain DaggerApplication. It delegates to the private method, which returns the
     * instance, and that return value is dropped here.
     */
    @Override
    public void inject(DaggerApplication instance) {
        injectDaggerApplication(instance);
    }

    /**
     * Leaves a BaseApplication with the same field set as inject(DaggerApplication). The library
     * injectors it reaches accept a BaseApplication, so BaseApplication is a DaggerApplication
     * subtype.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApp) {
        injectBaseApplication2(baseApp);
    }

    /**
     * Fills the application's six dispatching injectors. The five from the plain dagger.android
     * injector class come first, then the setInjected step, then the support-fragment injector
     * from the dagger.android.support class of the same simple name, which is why one of the two
     * is written fully qualified. Each getter call builds its own map and dispatcher.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance,
                getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector
                .injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
        // Placed after the five framework-level injectors and before the support-fragment one.
        // Both injection methods keep that same order.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        dagger.android.support.DaggerApplication_MembersInjector
                .injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        return instance;
    }

    /**
     * Same step sequence as injectDaggerApplication. Changing one method without the other would
     * make the two entry points leave an application in different states.
     */
    private BaseApplication injectBaseApplication2(BaseApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector
                .injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector
                .injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        dagger.android.support.DaggerApplication_MembersInjector
                .injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        return instance;
    }

    /**
     * Static nested class, so unlike the subcomponent builders it has no component to refer to. It
     * only collects the Application that the whole graph depends on.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        private Application application;

        /**
         * Delegates to the checked setter, so a null argument fails right away instead of at build
         * time.
         */
        @Override
        public Builder setApplication(Application application) {
            return setApplicationChecked(application);
        }

        @Override
        public ApplicationComponent build() {
            // Catches the case where setApplication was never called. The message is the canonical
            // class name plus " must be set", which here reads "android.app.Application must be
            // set".
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException on null, so a null is never
         * stored. A second call replaces the first value, and returning this allows chained calls.
         */
        public Builder setApplicationChecked(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Obtained from mainActivityBuilderProvider. The dispatcher seeds it with the activity and
     * then builds it. Nothing in this class assigns its UtilsModule slot except buildSubcomponent,
     * so the default module is always the one used.
     */
    private final class MainActivitySubcomponentBuilder
            extends ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Builder {
        private UtilsModule utilsModule;
        private MainActivity mainActivity;

        @Override
        public void seedInstance(MainActivity instance) {
            // Rejects null, and a later successful seed replaces an earlier one. The activity is
            // only checked here, because nothing in the activity subcomponent is built from it.
            this.mainActivity = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<MainActivity> build() {
            // Returns the subcomponent as the AndroidInjector on which the dispatcher then calls
            // inject with the same activity.
            return buildSubcomponent();
        }

        public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent
        buildSubcomponent() {
            // A default module created on every build, so each MainActivity subcomponent, and
            // every fragment subcomponent nested in it, works through its own UtilsModule object.
            if (utilsModule == null) {
                this.utilsModule = new UtilsModule();
            }
            // The module default is filled first, but a missing seed still fails the build, so the
            // activity must be seeded before build is called.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }
    }

    /**
     * Per-activity injector for MainActivity. Besides the activity's own three helpers it owns
     * nine fragment builder providers, whose map becomes the activity's support fragment injector.
     * The fragment subcomponent classes nested in it read its utilsModule field.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
        /**
         * Copied from the builder, which always fills it before constructing this class. The
         * nested fragment subcomponents use it through the enclosing instance, so every helper for
         * MainActivity's fragments comes from this one module object.
         */
        private UtilsModule utilsModule;

        /**
         * Like the activity providers, each of the nine fragment provider fields is set once in
         * initialize and returns a new builder on every get().
         */
        private Provider<MainFragmentBindingModule_ProvideAppsFragmentFactory
                .AppsFragmentSubcomponent.Builder>
                appsFragmentBuilderProvider;

        private Provider<MainFragmentBindingModule_ProvideAccountFragmentFactory
                .AccountFragmentSubcomponent.Builder>
                accountFragmentBuilderProvider;

        private Provider<MainFragmentBindingModule_ProvideNetworksFragmentFactory
                .NetworksFragmentSubcomponent.Builder>
                networksFragmentBuilderProvider;

        private Provider<MainFragmentBindingModule_ProvideDevicesFragmentFactory
                .DevicesFragmentSubcomponent.Builder>
                devicesFragmentBuilderProvider;

        private Provider<MainFragmentBindingModule_ProvideBillingFragmentFactory
                .BillingFragmentSubcomponent.Builder>
                billingFragmentBuilderProvider;

        private Provider<MainFragmentBindingModule_ProvideRemoteLockFragmentFactory
                .RemoteLockFragmentSubcomponent.Builder>
                remoteLockFragmentBuilderProvider;

        private Provider<MainFragmentBindingModule_ProvideTimesFragmentFactory
                .TimesFragmentSubcomponent.Builder>
                timesFragmentBuilderProvider;

        private Provider<MainFragmentBindingModule_ProvideGeneralPreferencesFactory
                .GeneralPreferencesFragmentSubcomponent.Builder>
                generalPreferencesFragmentBuilderProvider;

        private Provider<MainFragmentBindingModule_ProvideLockerPreferencesFactory
                .LockerPrefsFragmentSubcomponent.Builder>
                lockerPrefsFragmentBuilderProvider;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Rebuilt from the nine-entry map on each call. It is injected as MainActivity's support
         * fragment injector and also handed to each child fragment as its child fragment injector,
         * so fragments nested inside those fragments resolve against the same nine types.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector
        .Factory<? extends androidx.fragment.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // Nine entries, one per fragment type, with raw casts for the same generics reason as
            // the activity map. The capacity matches the count. A support fragment class missing
            // from this map gets no factory when MainActivity or one of its fragments dispatches
            // it.
            return
                    MapBuilder.<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app
                                    .Fragment>>>newMapBuilder(9)
                            .put(AppsFragment.class, ((Provider) appsFragmentBuilderProvider))
                            .put(AccountFragment.class, ((Provider) accountFragmentBuilderProvider))
                            .put(NetworksFragment.class, ((Provider) networksFragmentBuilderProvider))
                            .put(DevicesFragment.class, ((Provider) devicesFragmentBuilderProvider))
                            .put(BillingFragment.class, ((Provider) billingFragmentBuilderProvider))
                            .put(RemoteLockFragment.class, ((Provider) remoteLockFragmentBuilderProvider))
                            .put(TimesFragment.class, ((Provider) timesFragmentBuilderProvider))
                            .put(GeneralPreferencesFragment.class, ((Provider) generalPreferencesFragmentBuilderProvider))
                            .put(LockerPrefsFragment.class, ((Provider) lockerPrefsFragmentBuilderProvider))
                            .build();
        }

        /**
         * Providers first, then the module copied from the builder. The builder has already
         * replaced a null module with a default, so utilsModule is non-null by the time any
         * fragment is injected.
         */
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            this.appsFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideAppsFragmentFactory
                            .AppsFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideAppsFragmentFactory
                        .AppsFragmentSubcomponent.Builder get() {
                            // The builder is an inner class of this subcomponent, and that link is
                            // how fragment injection reaches utilsModule and, further out,
                            // application.
                            return new AppsFragmentSubcomponentBuilder();
                        }
                    };
            this.accountFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideAccountFragmentFactory
                            .AccountFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideAccountFragmentFactory
                        .AccountFragmentSubcomponent.Builder get() {
                            return new AccountFragmentSubcomponentBuilder();
                        }
                    };
            this.networksFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideNetworksFragmentFactory
                            .NetworksFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideNetworksFragmentFactory
                        .NetworksFragmentSubcomponent.Builder get() {
                            return new NetworksFragmentSubcomponentBuilder();
                        }
                    };
            this.devicesFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideDevicesFragmentFactory
                            .DevicesFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideDevicesFragmentFactory
                        .DevicesFragmentSubcomponent.Builder get() {
                            return new DevicesFragmentSubcomponentBuilder();
                        }
                    };
            this.billingFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideBillingFragmentFactory
                            .BillingFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideBillingFragmentFactory
                        .BillingFragmentSubcomponent.Builder get() {
                            return new BillingFragmentSubcomponentBuilder();
                        }
                    };
            this.remoteLockFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideRemoteLockFragmentFactory
                            .RemoteLockFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideRemoteLockFragmentFactory
                        .RemoteLockFragmentSubcomponent.Builder get() {
                            return new RemoteLockFragmentSubcomponentBuilder();
                        }
                    };
            this.timesFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideTimesFragmentFactory
                            .TimesFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideTimesFragmentFactory
                        .TimesFragmentSubcomponent.Builder get() {
                            return new TimesFragmentSubcomponentBuilder();
                        }
                    };
            this.generalPreferencesFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideGeneralPreferencesFactory
                            .GeneralPreferencesFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideGeneralPreferencesFactory
                        .GeneralPreferencesFragmentSubcomponent.Builder get() {
                            return new GeneralPreferencesFragmentSubcomponentBuilder();
                        }
                    };
            this.lockerPrefsFragmentBuilderProvider =
                    new Provider<MainFragmentBindingModule_ProvideLockerPreferencesFactory
                            .LockerPrefsFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentBindingModule_ProvideLockerPreferencesFactory
                        .LockerPrefsFragmentSubcomponent.Builder get() {
                            return new LockerPrefsFragmentSubcomponentBuilder();
                        }
                    };

            // Fragment injection reads this field only after initialize has finished, so its place
            // after the providers is enough.
            this.utilsModule = builder.utilsModule;
        }

        @Override
        public void inject(MainActivity instance) {
            injectActivity(instance);
        }

        /**
         * Sets the support fragment injector to this subcomponent's nine-entry dispatcher and the
         * framework fragment injector to the root's empty one, then three helpers. PrefHelper is
         * provided twice per injection: once for the prefHelper field and once inside
         * getLockServiceHelper. Each is a separate provide call.
         */
        private MainActivity injectActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector
                    .injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector
                    .injectFrameworkFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            MainActivity_MembersInjector.injectPrefHelper(instance, getPrefHelper());
            MainActivity_MembersInjector.injectPermHelper(instance, getPermHelper());
            MainActivity_MembersInjector.injectLockServiceHelper(instance, getLockServiceHelper());
            return instance;
        }

        /**
         * Calls the module's provide method with the root Application on every call. checkNotNull
         * turns a null result into a NullPointerException that carries the given message.
         */
        private PrefHelper getPrefHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Same shape as getPrefHelper, but for PermHelper. Nothing is stored between calls.
         */
        private PermHelper getPermHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvidePermHelperFactory.providePermHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * LockServiceHelper is built from a PrefHelper, which it gets by calling getPrefHelper
         * again rather than reusing an earlier result.
         */
        private LockServiceHelper getLockServiceHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvideLockServiceHelperFactory.provideLockServiceHelper(
                    utilsModule, getPrefHelper()), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Inner class of the main-activity subcomponent. It holds its own AppsModule slot, filled
         * with a default in buildSubcomponent because nothing here sets it.
         */
        private final class AppsFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideAppsFragmentFactory.AppsFragmentSubcomponent.Builder {
            private AppsModule appsModule;
            private AppsFragment appsFragment;

            @Override
            public void seedInstance(AppsFragment instance) {
                this.appsFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<AppsFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideAppsFragmentFactory
            .AppsFragmentSubcomponent buildSubcomponent() {
                if (appsModule == null) {
                    // A new AppsModule per build. The repository, view, presenter and adapter of
                    // one AppsFragment injection are all requested from this one object.
                    this.appsModule = new AppsModule();
                }
                if (appsFragment == null) {
                    // Fails the build when no fragment was seeded. The apps view depends on the
                    // seeded fragment, so the impl could not provide it without one.
                    throw new IllegalStateException(AppsFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AppsFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Has no module slot, because the account subcomponent needs only the UtilsModule of the
         * enclosing activity subcomponent.
         */
        private final class AccountFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideAccountFragmentFactory.AccountFragmentSubcomponent.Builder {
            private AccountFragment accountFragment;

            @Override
            public void seedInstance(AccountFragment instance) {
                this.accountFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<AccountFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideAccountFragmentFactory
            .AccountFragmentSubcomponent buildSubcomponent() {
                // Build fails without a seed, although AccountFragmentSubcomponentImpl does not
                // keep the fragment.
                if (accountFragment == null) {
                    throw new IllegalStateException(AccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AccountFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Creates a NetworksModule when none is held. The seeded fragment is required here but is
         * not copied by the matching impl.
         */
        private final class NetworksFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideNetworksFragmentFactory.NetworksFragmentSubcomponent.Builder {
            private NetworksModule networksModule;
            private NetworksFragment networksFragment;

            @Override
            public void seedInstance(NetworksFragment instance) {
                this.networksFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<NetworksFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideNetworksFragmentFactory
            .NetworksFragmentSubcomponent buildSubcomponent() {
                if (networksModule == null) {
                    // The default NetworksModule supplies both the networks adapter and the
                    // WifiManager for this fragment.
                    this.networksModule = new NetworksModule();
                }
                if (networksFragment == null) {
                    throw new IllegalStateException(NetworksFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new NetworksFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Creates a DevicesModule by default. As with networks, the seed is checked but not kept.
         */
        private final class DevicesFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideDevicesFragmentFactory.DevicesFragmentSubcomponent.Builder {
            private DevicesModule devicesModule;
            private DevicesFragment devicesFragment;

            @Override
            public void seedInstance(DevicesFragment instance) {
                this.devicesFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<DevicesFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideDevicesFragmentFactory
            .DevicesFragmentSubcomponent buildSubcomponent() {
                if (devicesModule == null) {
                    this.devicesModule = new DevicesModule();
                }
                if (devicesFragment == null) {
                    throw new IllegalStateException(DevicesFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new DevicesFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Seed-only builder. BillingFragmentSubcomponentImpl takes the builder in its constructor
         * but reads nothing from it.
         */
        private final class BillingFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideBillingFragmentFactory.BillingFragmentSubcomponent.Builder {
            private BillingFragment billingFragment;

            @Override
            public void seedInstance(BillingFragment instance) {
                this.billingFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<BillingFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideBillingFragmentFactory
            .BillingFragmentSubcomponent buildSubcomponent() {
                if (billingFragment == null) {
                    throw new IllegalStateException(BillingFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new BillingFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Seed-only builder for RemoteLockFragment. The impl reads nothing from it either.
         */
        private final class RemoteLockFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideRemoteLockFragmentFactory.RemoteLockFragmentSubcomponent.Builder {
            private RemoteLockFragment remoteLockFragment;

            @Override
            public void seedInstance(RemoteLockFragment instance) {
                this.remoteLockFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<RemoteLockFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideRemoteLockFragmentFactory
            .RemoteLockFragmentSubcomponent buildSubcomponent() {
                if (remoteLockFragment == null) {
                    throw new IllegalStateException(RemoteLockFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new RemoteLockFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Creates a TimesModule by default. Unlike most fragment builders here, its seeded
         * fragment is kept by the impl, to provide the view.
         */
        private final class TimesFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideTimesFragmentFactory.TimesFragmentSubcomponent.Builder {
            private TimesModule timesModule;
            private TimesFragment timesFragment;

            @Override
            public void seedInstance(TimesFragment instance) {
                this.timesFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<TimesFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideTimesFragmentFactory
            .TimesFragmentSubcomponent buildSubcomponent() {
                if (timesModule == null) {
                    // The TimesModule supplies the adapter, the AlarmManager, the view and the
                    // presenter for one injection.
                    this.timesModule = new TimesModule();
                }
                if (timesFragment == null) {
                    throw new IllegalStateException(TimesFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new TimesFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Seed-only builder. The general preferences impl injects nothing but the child fragment
         * injector.
         */
        private final class GeneralPreferencesFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideGeneralPreferencesFactory.GeneralPreferencesFragmentSubcomponent.Builder {
            private GeneralPreferencesFragment generalPreferencesFragment;

            @Override
            public void seedInstance(GeneralPreferencesFragment instance) {
                this.generalPreferencesFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<GeneralPreferencesFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideGeneralPreferencesFactory
            .GeneralPreferencesFragmentSubcomponent buildSubcomponent() {
                if (generalPreferencesFragment == null) {
                    throw new IllegalStateException(GeneralPreferencesFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new GeneralPreferencesFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Seed-only builder for LockerPrefsFragment, with the same empty impl as general
         * preferences.
         */
        private final class LockerPrefsFragmentSubcomponentBuilder
                extends MainFragmentBindingModule_ProvideLockerPreferencesFactory
                .LockerPrefsFragmentSubcomponent.Builder {
            private LockerPrefsFragment lockerPrefsFragment;

            @Override
            public void seedInstance(LockerPrefsFragment instance) {
                this.lockerPrefsFragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<LockerPrefsFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentBindingModule_ProvideLockerPreferencesFactory
            .LockerPrefsFragmentSubcomponent buildSubcomponent() {
                if (lockerPrefsFragment == null) {
                    throw new IllegalStateException(LockerPrefsFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new LockerPrefsFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injector for AppsFragment. It keeps the module and the seeded fragment, and reaches
         * utilsModule and application through its two enclosing instances.
         */
        private final class AppsFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideAppsFragmentFactory.AppsFragmentSubcomponent {
            private AppsModule appsModule;
            private AppsFragment appsFragment;

            private AppsFragmentSubcomponentImpl(AppsFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Copies both fields from the builder. appsModule is non-null because
             * buildSubcomponent filled it, and appsFragment is non-null because build fails
             * without a seed.
             */
            private void initialize(AppsFragmentSubcomponentBuilder builder) {
                this.appsModule = builder.appsModule;
                this.appsFragment = builder.appsFragment;
            }

            @Override
            public void inject(AppsFragment instance) {
                injectAppsFragment(instance);
            }

            /**
             * Child fragment injector first, then six fields in order. One injection makes these
             * provide calls: the adapter step calls getAppsPresenterObject, which calls
             * provideAppsView and provideAppRepository; the repository step calls
             * provideAppRepository; the presenter step calls getAppsPresenterObject again. That
             * gives three provideAppRepository calls and two provideAppsPresenter calls, and the
             * presenter given to the adapter comes from a different call than the one injected.
             */
            private AppsFragment injectAppsFragment(AppsFragment instance) {
                // Points the fragment's child fragment injector at the activity subcomponent's
                // nine-entry dispatcher, which this call builds anew.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                AppsFragment_MembersInjector.injectPrefHelper(instance, getPrefHelper());
                AppsFragment_MembersInjector.injectPermHelper(instance, getPermHelper());
                AppsFragment_MembersInjector.injectAppsAdapter(instance, getAppsAdapterObject());
                AppsFragment_MembersInjector.injectLockServiceHelper(instance, getLockServiceHelper());
                AppsFragment_MembersInjector
                        .injectAppRepository(instance, Preconditions.checkNotNull(
                                AppsModule_ProvideAppRepositoryFactory.provideAppRepository(appsModule),
                                "Cannot return null from a non-@Nullable @Provides method"));
                AppsFragment_MembersInjector.injectAppsPresenter(instance, getAppsPresenterObject());
                return instance;
            }

            /**
             * Same provide call as the activity subcomponent's, repeated in this class. It uses
             * the enclosing utilsModule and the root application.
             */
            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            private PermHelper getPermHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePermHelperFactory.providePermHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * Asks for a PrefHelper through its own getPrefHelper call, so the prefHelper field
             * and the lock service helper each trigger a separate provide call.
             */
            private LockServiceHelper getLockServiceHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvideLockServiceHelperFactory.provideLockServiceHelper(
                        utilsModule, getPrefHelper()), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * Builds the presenter from the apps view and a repository. Each call makes its own
             * provideAppsView and provideAppRepository calls. The result is typed as Object here,
             * so this class names neither type.
             */
            private Object getAppsPresenterObject() {
                return Preconditions.checkNotNull(AppsModule_ProvideAppsPresenterFactory.provideAppsPresenter(
                        appsModule, getAppsViewObject(),
                        Preconditions.checkNotNull(AppsModule_ProvideAppRepositoryFactory.provideAppRepository(
                                appsModule), "Cannot return null from a non-@Nullable @Provides method")),
                        "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * Needs the Application and a presenter, and the presenter comes from a fresh
             * getAppsPresenterObject call.
             */
            private Object getAppsAdapterObject() {
                return Preconditions.checkNotNull(AppsModule_ProvideAppsAdapterFactory.provideAppsAdapter(
                        appsModule, application,
                        getAppsPresenterObject()), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * Uses the fragment seeded into the builder, not the instance passed to inject.
             * Through the library's create path, which seeds and then injects the same object, the
             * two are identical.
             */
            private Object getAppsViewObject() {
                return Preconditions.checkNotNull(AppsModule_ProvideAppsViewFactory.provideAppsView(appsModule,
                        appsFragment), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Keeps nothing from its builder, because its only provided value, PrefHelper, needs just
         * the enclosing utilsModule and the root application.
         */
        private final class AccountFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideAccountFragmentFactory.AccountFragmentSubcomponent {
            private AccountFragmentSubcomponentImpl(AccountFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountFragment instance) {
                injectAccountFragment(instance);
            }

            /**
             * Child fragment injector, then PrefHelper. No other AccountFragment members are
             * filled from this graph.
             */
            private AccountFragment injectAccountFragment(AccountFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                AccountFragment_MembersInjector
                        .injectPrefHelper(instance, getPrefHelper());
                return instance;
            }

            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Keeps only the NetworksModule from its builder, since nothing it provides depends on the
         * seeded fragment.
         */
        private final class NetworksFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideNetworksFragmentFactory.NetworksFragmentSubcomponent {
            private NetworksModule networksModule;

            private NetworksFragmentSubcomponentImpl(NetworksFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private void initialize(NetworksFragmentSubcomponentBuilder builder) {
                // Non-null here, because NetworksFragmentSubcomponentBuilder always fills a
                // missing module before construction.
                this.networksModule = builder.networksModule;
            }

            @Override
            public void inject(NetworksFragment instance) {
                injectNetworksFragment(instance);
            }

            /**
             * After the child injector come three fields: the lock service helper, which makes its
             * own PrefHelper call; the adapter from NetworksModule; and the WifiManager obtained
             * with the Application.
             */
            private NetworksFragment injectNetworksFragment(NetworksFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                NetworksFragment_MembersInjector.injectLockServiceHelper(instance, getLockServiceHelper());
                NetworksFragment_MembersInjector.injectNetworksAdapter(instance, Preconditions
                        .checkNotNull(NetworksModule_ProvideNetworksAdapterFactory
                                .provideNetworksAdapter(networksModule),
                                "Cannot return null from a non-@Nullable @Provides method"));
                NetworksFragment_MembersInjector
                        .injectWifiManager(instance, getWifiManager());
                return instance;
            }

            /**
             * Its only caller in this class is getLockServiceHelper, since NetworksFragment gets
             * no PrefHelper field here.
             */
            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            private LockServiceHelper getLockServiceHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvideLockServiceHelperFactory.provideLockServiceHelper(
                        utilsModule, getPrefHelper()), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * Asks NetworksModule for a WifiManager using the root Application. A null result
             * stops injection with the shared message.
             */
            private WifiManager getWifiManager() {
                return Preconditions.checkNotNull(NetworksModule_ProvideWifiManagerFactory.provideWifiManager(
                        networksModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Keeps only the DevicesModule. The fragment gets a lock service helper and a devices
         * adapter.
         */
        private final class DevicesFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideDevicesFragmentFactory.DevicesFragmentSubcomponent {
            private DevicesModule devicesModule;

            private DevicesFragmentSubcomponentImpl(DevicesFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private void initialize(DevicesFragmentSubcomponentBuilder builder) {
                this.devicesModule = builder.devicesModule;
            }

            @Override
            public void inject(DevicesFragment instance) {
                injectDevicesFragment(instance);
            }

            /**
             * Child injector, then the lock service helper, then the adapter. The adapter provide
             * call receives only the module.
             */
            private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                DevicesFragment_MembersInjector.injectLockServiceHelper(instance, getLockServiceHelper());
                DevicesFragment_MembersInjector
                        .injectDevicesAdapter(instance, Preconditions.checkNotNull(
                                DevicesModule_ProvideDevicesAdapterFactory.provideDevicesAdapter(devicesModule),
                                "Cannot return null from a non-@Nullable @Provides method"));
                return instance;
            }

            /**
             * Its only caller here is getLockServiceHelper.
             */
            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            private LockServiceHelper getLockServiceHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvideLockServiceHelperFactory.provideLockServiceHelper(
                        utilsModule, getPrefHelper()), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Keeps nothing from its builder. BillingFragment receives a PrefHelper besides the child
         * injector.
         */
        private final class BillingFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideBillingFragmentFactory.BillingFragmentSubcomponent {
            private BillingFragmentSubcomponentImpl(BillingFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(BillingFragment instance) {
                injectBillingFragment(instance);
            }

            /**
             * Two steps: the child fragment injector from the activity's nine-entry map, then
             * PrefHelper.
             */
            private BillingFragment injectBillingFragment(BillingFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                BillingFragment_MembersInjector.injectPrefHelper(instance, getPrefHelper());
                return instance;
            }

            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Keeps nothing from its builder. Its three helpers all come from the enclosing
         * utilsModule and the root application.
         */
        private final class RemoteLockFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideRemoteLockFragmentFactory.RemoteLockFragmentSubcomponent {
            private RemoteLockFragmentSubcomponentImpl(RemoteLockFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(RemoteLockFragment instance) {
                injectRemoteLockFragment(instance);
            }

            /**
             * Injects three helpers. getLockServiceHelper adds a second PrefHelper provide call
             * besides the one for the prefHelper field.
             */
            private RemoteLockFragment injectRemoteLockFragment(RemoteLockFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                RemoteLockFragment_MembersInjector.injectPrefHelper(instance, getPrefHelper());
                RemoteLockFragment_MembersInjector.injectPermHelper(instance, getPermHelper());
                RemoteLockFragment_MembersInjector.injectLockServiceHelper(instance, getLockServiceHelper());
                return instance;
            }

            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            private PermHelper getPermHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePermHelperFactory.providePermHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            private LockServiceHelper getLockServiceHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvideLockServiceHelperFactory.provideLockServiceHelper(
                        utilsModule, getPrefHelper()), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Keeps the TimesModule and the seeded TimesFragment, the second because the view it
         * provides is built from that fragment.
         */
        private final class TimesFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideTimesFragmentFactory.TimesFragmentSubcomponent {
            private TimesModule timesModule;
            private TimesFragment timesFragment;

            private TimesFragmentSubcomponentImpl(TimesFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Both fields are non-null: the builder filled the module and refused to build without
             * a seed.
             */
            private void initialize(TimesFragmentSubcomponentBuilder builder) {
                this.timesModule = builder.timesModule;
                this.timesFragment = builder.timesFragment;
            }

            @Override
            public void inject(TimesFragment instance) {
                injectTimesFragment(instance);
            }

            /**
             * Order: child injector, lock service helper, adapter from TimesModule, AlarmManager
             * from the Application, then the presenter built on a view of the seeded fragment.
             */
            private TimesFragment injectTimesFragment(TimesFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                TimesFragment_MembersInjector.injectLockServiceHelper(instance, getLockServiceHelper());
                TimesFragment_MembersInjector
                        .injectTimesAdapter(instance, Preconditions.checkNotNull(
                                TimesModule_ProvideTimesAdapterFactory.provideTimesAdapter(timesModule),
                                "Cannot return null from a non-@Nullable @Provides method"));
                TimesFragment_MembersInjector.injectAlarmManager(instance, getAlarmManager());
                TimesFragment_MembersInjector.injectAppsPresenter(instance, getAppsPresenterObject());
                return instance;
            }

            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            private LockServiceHelper getLockServiceHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvideLockServiceHelperFactory.provideLockServiceHelper(
                        utilsModule, getPrefHelper()), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * provideAlarmMAnager receives the TimesModule and the root Application, and a null
             * return fails injection.
             */
            private AlarmManager getAlarmManager() {
                return Preconditions.checkNotNull(TimesModule_ProvideAlarmMAnagerFactory.provideAlarmMAnager(
                        timesModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * Unlike the apps presenter, this one takes only the view and no repository. It is
             * typed as Object here.
             */
            private Object getAppsPresenterObject() {
                return Preconditions.checkNotNull(TimesModule_ProvideAppsPresenterFactory.provideAppsPresenter(
                        timesModule, getAppsViewObject()), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * Built from timesFragment, the seeded instance copied at initialize, not from the
             * argument of inject.
             */
            private Object getAppsViewObject() {
                return Preconditions.checkNotNull(TimesModule_ProvideAppsViewFactory.provideAppsView(timesModule,
                        timesFragment), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Injects only the child fragment injector, so the fragment gets no helpers from this
         * graph.
         */
        private final class GeneralPreferencesFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideGeneralPreferencesFactory.GeneralPreferencesFragmentSubcomponent {
            private GeneralPreferencesFragmentSubcomponentImpl(GeneralPreferencesFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(GeneralPreferencesFragment instance) {
                injectGeneralPreferencesFragment(instance);
            }

            private GeneralPreferencesFragment injectGeneralPreferencesFragment(GeneralPreferencesFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                return instance;
            }
        }

        /**
         * Same shape as the general preferences impl: only the child fragment injector is set.
         */
        private final class LockerPrefsFragmentSubcomponentImpl
                implements MainFragmentBindingModule_ProvideLockerPreferencesFactory.LockerPrefsFragmentSubcomponent {
            private LockerPrefsFragmentSubcomponentImpl(LockerPrefsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(LockerPrefsFragment instance) {
                injectLockerPrefsFragment(instance);
            }

            private LockerPrefsFragment injectLockerPrefsFragment(LockerPrefsFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                return instance;
            }
        }
    }

    /**
     * Has two module slots, and nothing here sets either of them. buildSubcomponent therefore
     * creates a UtilsModule and a WelcomeModule before it checks the seed.
     */
    private final class WelcomeActivitySubcomponentBuilder
            extends ActivityBindingModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder {
        private UtilsModule utilsModule;
        private WelcomeModule welcomeModule;
        private WelcomeActivity welcomeActivity;

        @Override
        public void seedInstance(WelcomeActivity instance) {
            this.welcomeActivity = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<WelcomeActivity> build() {
            return buildSubcomponent();
        }

        public ActivityBindingModule_BindWelcomeActivity.WelcomeActivitySubcomponent
        buildSubcomponent() {
            if (utilsModule == null) {
                this.utilsModule = new UtilsModule();
            }
            if (welcomeModule == null) {
                this.welcomeModule = new WelcomeModule();
            }
            // A missing WelcomeActivity seed fails the build even though both modules were already
            // filled.
            if (welcomeActivity == null) {
                throw new IllegalStateException(WelcomeActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new WelcomeActivitySubcomponentImpl(this);
        }
    }

    /**
     * Injector for WelcomeActivity. It owns providers for the three welcome fragment builders and
     * the two modules that it and its nested fragment subcomponents read.
     */
    private final class WelcomeActivitySubcomponentImpl
            implements ActivityBindingModule_BindWelcomeActivity.WelcomeActivitySubcomponent {
        private UtilsModule utilsModule;
        private WelcomeModule welcomeModule;

        private Provider<WelcomeFragmentBindingModule_ProvideWelcome1FragmentFactory
                .Welcome1FragmentSubcomponent.Builder> welcome1FragmentBuilderProvider;
        private Provider<WelcomeFragmentBindingModule_ProvideWelcome2FragmentFactory
                .Welcome2FragmentSubcomponent.Builder> welcome2FragmentBuilderProvider;
        private Provider<WelcomeFragmentBindingModule_ProvideWelcome3FragmentFactory
                .Welcome3FragmentSubcomponent.Builder> welcome3FragmentBuilderProvider;

        private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Providers first, then the modules. The fragment builders read the modules only later,
         * during fragment injection.
         */
        private void initialize(final WelcomeActivitySubcomponentBuilder builder) {
            this.welcome1FragmentBuilderProvider =
                    new Provider<WelcomeFragmentBindingModule_ProvideWelcome1FragmentFactory
                            .Welcome1FragmentSubcomponent.Builder>() {
                        @Override
                        public WelcomeFragmentBindingModule_ProvideWelcome1FragmentFactory
                        .Welcome1FragmentSubcomponent.Builder get() {
                            return new Welcome1FragmentSubcomponentBuilder();
                        }
                    };
            this.welcome2FragmentBuilderProvider =
                    new Provider<WelcomeFragmentBindingModule_ProvideWelcome2FragmentFactory
                            .Welcome2FragmentSubcomponent.Builder>() {
                        @Override
                        public WelcomeFragmentBindingModule_ProvideWelcome2FragmentFactory
                        .Welcome2FragmentSubcomponent.Builder get() {
                            return new Welcome2FragmentSubcomponentBuilder();
                        }
                    };
            this.welcome3FragmentBuilderProvider =
                    new Provider<WelcomeFragmentBindingModule_ProvideWelcome3FragmentFactory
                            .Welcome3FragmentSubcomponent.Builder>() {
                        @Override
                        public WelcomeFragmentBindingModule_ProvideWelcome3FragmentFactory
                        .Welcome3FragmentSubcomponent.Builder get() {
                            return new Welcome3FragmentSubcomponentBuilder();
                        }
                    };

            this.utilsModule = builder.utilsModule;
            // The activity's three fragment fields come from this WelcomeModule.
            this.welcomeModule = builder.welcomeModule;
        }

        @Override
        public void inject(WelcomeActivity instance) {
            injectWelcomeActivity(instance);
        }

        /**
         * The support fragment injector is this subcomponent's three-entry dispatcher and the
         * framework one is the root's empty dispatcher. Two helpers follow, then three fragment
         * objects from WelcomeModule. Those fragments only land in fields here. Their own members
         * are filled separately, through the three-entry dispatcher.
         */
        private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            DaggerAppCompatActivity_MembersInjector
                    .injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector
                    .injectFrameworkFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            WelcomeActivity_MembersInjector.injectPrefHelper(instance, getPrefHelper());
            WelcomeActivity_MembersInjector.injectPermHelper(instance, getPermHelper());
            // Each fragment provide call receives only the module. A null result fails with the
            // shared message before the later fields are set.
            WelcomeActivity_MembersInjector.injectWelcome1Fragment(instance, Preconditions
                    .checkNotNull(WelcomeModule_ProvideWelcome1FragmentFactory.provideWelcome1Fragment(
                            welcomeModule), "Cannot return null from a non-@Nullable @Provides method"));
            WelcomeActivity_MembersInjector.injectWelcome2Fragment(instance, Preconditions
                    .checkNotNull(WelcomeModule_ProvideWelcome2FragmentFactory.provideWelcome2Fragment(
                            welcomeModule), "Cannot return null from a non-@Nullable @Provides method"));
            WelcomeActivity_MembersInjector.injectWelcome3Fragment(instance, Preconditions
                    .checkNotNull(WelcomeModule_ProvideWelcome3FragmentFactory.provideWelcome3Fragment(
                            welcomeModule), "Cannot return null from a non-@Nullable @Provides method"));
            return instance;
        }

        private PrefHelper getPrefHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }

        private PermHelper getPermHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvidePermHelperFactory.providePermHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * A fresh dispatcher per call over the three welcome fragment classes. It also becomes the
         * child fragment injector of each welcome fragment.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector
                .Factory<? extends androidx.fragment.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // Three entries, matching the capacity argument. A welcome fragment class outside this
            // map gets no factory.
            return
                    MapBuilder.<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app
                                    .Fragment>>>newMapBuilder(3)
                            .put(Welcome1Fragment.class, ((Provider) welcome1FragmentBuilderProvider))
                            .put(Welcome2Fragment.class, ((Provider) welcome2FragmentBuilderProvider))
                            .put(Welcome3Fragment.class, ((Provider) welcome3FragmentBuilderProvider))
                            .build();
        }

        /**
         * Seed-only builder. The impl draws on the welcome activity subcomponent's utilsModule, so
         * no module is held here.
         */
        private final class Welcome1FragmentSubcomponentBuilder
                extends WelcomeFragmentBindingModule_ProvideWelcome1FragmentFactory
                .Welcome1FragmentSubcomponent.Builder {
            private Welcome1Fragment welcome1Fragment;

            @Override
            public void seedInstance(Welcome1Fragment instance) {
                this.welcome1Fragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<Welcome1Fragment> build() {
                return buildSubcomponent();
            }

            public WelcomeFragmentBindingModule_ProvideWelcome1FragmentFactory
            .Welcome1FragmentSubcomponent buildSubcomponent() {
                if (welcome1Fragment == null) {
                    throw new IllegalStateException(Welcome1Fragment.class.getCanonicalName()
                            + " must be set");
                }
                return new Welcome1FragmentSubcomponentImpl(this);
            }
        }

        /**
         * Seed-only builder for the second welcome fragment. Its impl keeps nothing from it.
         */
        private final class Welcome2FragmentSubcomponentBuilder
                extends WelcomeFragmentBindingModule_ProvideWelcome2FragmentFactory
                .Welcome2FragmentSubcomponent.Builder {
            private Welcome2Fragment welcome2Fragment;

            @Override
            public void seedInstance(Welcome2Fragment instance) {
                this.welcome2Fragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<Welcome2Fragment> build() {
                return buildSubcomponent();
            }

            public WelcomeFragmentBindingModule_ProvideWelcome2FragmentFactory
            .Welcome2FragmentSubcomponent buildSubcomponent() {
                if (welcome2Fragment == null) {
                    throw new IllegalStateException(Welcome2Fragment.class.getCanonicalName()
                            + " must be set");
                }
                return new Welcome2FragmentSubcomponentImpl(this);
            }
        }

        /**
         * Seed-only builder for the third welcome fragment, built the same way.
         */
        private final class Welcome3FragmentSubcomponentBuilder
                extends WelcomeFragmentBindingModule_ProvideWelcome3FragmentFactory
                .Welcome3FragmentSubcomponent.Builder {
            private Welcome3Fragment welcome3Fragment;

            @Override
            public void seedInstance(Welcome3Fragment instance) {
                this.welcome3Fragment = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<Welcome3Fragment> build() {
                return buildSubcomponent();
            }

            public WelcomeFragmentBindingModule_ProvideWelcome3FragmentFactory
            .Welcome3FragmentSubcomponent buildSubcomponent() {
                if (welcome3Fragment == null) {
                    throw new IllegalStateException(Welcome3Fragment.class.getCanonicalName()
                            + " must be set");
                }
                return new Welcome3FragmentSubcomponentImpl(this);
            }
        }

        /**
         * Stores nothing from the builder. It injects a PermHelper and a LockServiceHelper.
         */
        private final class Welcome1FragmentSubcomponentImpl
                implements WelcomeFragmentBindingModule_ProvideWelcome1FragmentFactory
                .Welcome1FragmentSubcomponent {
            private Welcome1FragmentSubcomponentImpl(Welcome1FragmentSubcomponentBuilder
                                                             builder) {
            }

            @Override
            public void inject(Welcome1Fragment instance) {
                injectWelcome1Fragment(instance);
            }

            /**
             * Child injector from the welcome activity's map, then PermHelper, then the lock
             * service helper.
             */
            private Welcome1Fragment injectWelcome1Fragment(Welcome1Fragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, WelcomeActivitySubcomponentImpl
                        .this.getDispatchingAndroidInjectorOfFragment());
                Welcome1Fragment_MembersInjector.injectPermHelper(instance, getPermHelper());
                Welcome1Fragment_MembersInjector.injectLockServiceHelper(instance, getLockServiceHelper());
                return instance;
            }

            private PermHelper getPermHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePermHelperFactory.providePermHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * Called only from getLockServiceHelper, since Welcome1Fragment gets no PrefHelper
             * field here.
             */
            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            private LockServiceHelper getLockServiceHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvideLockServiceHelperFactory.provideLockServiceHelper(
                        utilsModule, getPrefHelper()), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Stores nothing from the builder. It injects a PrefHelper and a FeedbackHelper.
         */
        private final class Welcome2FragmentSubcomponentImpl
                implements WelcomeFragmentBindingModule_ProvideWelcome2FragmentFactory
                .Welcome2FragmentSubcomponent {
            private Welcome2FragmentSubcomponentImpl(Welcome2FragmentSubcomponentBuilder
                                                             builder) {
            }

            @Override
            public void inject(Welcome2Fragment instance) {
                injectWelcome2Fragment(instance);
            }

            private Welcome2Fragment injectWelcome2Fragment(Welcome2Fragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, WelcomeActivitySubcomponentImpl
                        .this.getDispatchingAndroidInjectorOfFragment());
                Welcome2Fragment_MembersInjector.injectPrefHelper(instance, getPrefHelper());
                Welcome2Fragment_MembersInjector.injectFeedbackHelper(instance, getFeedbackHelper());
                return instance;
            }

            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }

            /**
             * FeedbackHelper comes from UtilsModule together with the Application, like
             * PrefHelper, on every call.
             */
            private FeedbackHelper getFeedbackHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvideFeedbackHelperFactory.provideFeedbackHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Stores nothing from the builder. Only a PrefHelper is injected besides the child
         * injector.
         */
        private final class Welcome3FragmentSubcomponentImpl
                implements WelcomeFragmentBindingModule_ProvideWelcome3FragmentFactory
                .Welcome3FragmentSubcomponent {
            private Welcome3FragmentSubcomponentImpl(Welcome3FragmentSubcomponentBuilder
                                                             builder) {
            }

            @Override
            public void inject(Welcome3Fragment instance) {
                injectWelcome3Fragment(instance);
            }

            private Welcome3Fragment injectWelcome3Fragment(Welcome3Fragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, WelcomeActivitySubcomponentImpl
                        .this.getDispatchingAndroidInjectorOfFragment());
                Welcome3Fragment_MembersInjector.injectPrefHelper(instance, getPrefHelper());
                return instance;
            }

            private PrefHelper getPrefHelper() {
                return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                        utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }

    /**
     * Builder for the sign-in subcomponent. It fills a default UtilsModule and requires a seeded
     * activity.
     */
    private final class SignInActivitySubcomponentBuilder
            extends ActivityBindingModule_BindSignInActivity.SignInActivitySubcomponent.Builder {
        private UtilsModule utilsModule;
        private SignInActivity signInActivity;

        @Override
        public void seedInstance(SignInActivity instance) {
            this.signInActivity = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<SignInActivity> build() {
            return buildSubcomponent();
        }

        public ActivityBindingModule_BindSignInActivity.SignInActivitySubcomponent
        buildSubcomponent() {
            if (utilsModule == null) {
                this.utilsModule = new UtilsModule();
            }
            if (signInActivity == null) {
                throw new IllegalStateException(SignInActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new SignInActivitySubcomponentImpl(this);
        }
    }

    /**
     * Has no fragment providers of its own, so both of its fragment injectors come from the root.
     */
    private final class SignInActivitySubcomponentImpl
            implements ActivityBindingModule_BindSignInActivity.SignInActivitySubcomponent {
        private UtilsModule utilsModule;

        private SignInActivitySubcomponentImpl(SignInActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(SignInActivitySubcomponentBuilder builder) {
            this.utilsModule = builder.utilsModule;
        }

        @Override
        public void inject(SignInActivity instance) {
            injectSignInActivity(instance);
        }

        /**
         * Both fragment injectors are the root's, and their maps are empty, so no fragment hosted
         * by SignInActivity resolves through them. PrefHelper and FeedbackHelper follow.
         */
        private SignInActivity injectSignInActivity(SignInActivity instance) {
            DaggerAppCompatActivity_MembersInjector
                    .injectSupportFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfSupportFragment());
            DaggerAppCompatActivity_MembersInjector
                    .injectFrameworkFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            SignInActivity_MembersInjector.injectPrefHelper(instance, getPrefHelper());
            SignInActivity_MembersInjector.injectFeedbackHelper(instance, getFeedbackHelper());
            return instance;
        }

        private PrefHelper getPrefHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }

        private FeedbackHelper getFeedbackHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvideFeedbackHelperFactory.provideFeedbackHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Same shape as the sign-in builder, for ForgotPinActivity.
     */
    private final class ForgotPinActivitySubcomponentBuilder
            extends ActivityBindingModule_BindForgotPinActivity.ForgotPinActivitySubcomponent.Builder {
        private UtilsModule utilsModule;
        private ForgotPinActivity forgotPinActivity;

        @Override
        public void seedInstance(ForgotPinActivity instance) {
            this.forgotPinActivity = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<ForgotPinActivity> build() {
            return buildSubcomponent();
        }

        public ActivityBindingModule_BindForgotPinActivity.ForgotPinActivitySubcomponent
        buildSubcomponent() {
            if (utilsModule == null) {
                this.utilsModule = new UtilsModule();
            }
            if (forgotPinActivity == null) {
                throw new IllegalStateException(ForgotPinActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ForgotPinActivitySubcomponentImpl(this);
        }
    }

    /**
     * Holds only the module. ForgotPinActivity gets one helper.
     */
    private final class ForgotPinActivitySubcomponentImpl
            implements ActivityBindingModule_BindForgotPinActivity.ForgotPinActivitySubcomponent {
        private UtilsModule utilsModule;

        private ForgotPinActivitySubcomponentImpl(ForgotPinActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(ForgotPinActivitySubcomponentBuilder builder) {
            this.utilsModule = builder.utilsModule;
        }

        @Override
        public void inject(ForgotPinActivity instance) {
            injectForgotPinActivity(instance);
        }

        /**
         * Root-level fragment injectors with empty maps, then PrefHelper.
         */
        private ForgotPinActivity injectForgotPinActivity(ForgotPinActivity instance) {
            DaggerAppCompatActivity_MembersInjector
                    .injectSupportFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfSupportFragment());
            DaggerAppCompatActivity_MembersInjector
                    .injectFrameworkFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            ForgotPinActivity_MembersInjector.injectPrefHelper(instance, getPrefHelper());
            return instance;
        }

        private PrefHelper getPrefHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Same shape as the sign-in builder, for PincodeLockActivity.
     */
    private final class PincodeLockActivitySubcomponentBuilder
            extends ActivityBindingModule_BindPincodeLockActivity.PincodeLockActivitySubcomponent.Builder {
        private UtilsModule utilsModule;
        private PincodeLockActivity pincodeLockActivity;

        @Override
        public void seedInstance(PincodeLockActivity instance) {
            this.pincodeLockActivity = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<PincodeLockActivity> build() {
            return buildSubcomponent();
        }

        public ActivityBindingModule_BindPincodeLockActivity.PincodeLockActivitySubcomponent
        buildSubcomponent() {
            if (utilsModule == null) {
                this.utilsModule = new UtilsModule();
            }
            if (pincodeLockActivity == null) {
                throw new IllegalStateException(PincodeLockActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new PincodeLockActivitySubcomponentImpl(this);
        }
    }

    /**
     * Holds only the UtilsModule that the builder always fills.
     */
    private final class PincodeLockActivitySubcomponentImpl
            implements ActivityBindingModule_BindPincodeLockActivity.PincodeLockActivitySubcomponent {
        private UtilsModule utilsModule;

        private PincodeLockActivitySubcomponentImpl(PincodeLockActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PincodeLockActivitySubcomponentBuilder builder) {
            this.utilsModule = builder.utilsModule;
        }

        @Override
        public void inject(PincodeLockActivity instance) {
            injectPincodeLockActivity(instance);
        }

        /**
         * Root-level fragment injectors, then PrefHelper and FeedbackHelper, each from its own
         * provide call.
         */
        private PincodeLockActivity injectPincodeLockActivity(PincodeLockActivity instance) {
            DaggerAppCompatActivity_MembersInjector
                    .injectSupportFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfSupportFragment());
            DaggerAppCompatActivity_MembersInjector
                    .injectFrameworkFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            PincodeLockActivity_MembersInjector.injectPrefHelper(instance, getPrefHelper());
            PincodeLockActivity_MembersInjector.injectFeedbackHelper(instance, getFeedbackHelper());
            return instance;
        }

        private PrefHelper getPrefHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }

        private FeedbackHelper getFeedbackHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvideFeedbackHelperFactory.provideFeedbackHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }

    }

    /**
     * Same shape as the pin-code builder, for PatternLockActivity.
     */
    private final class PatternLockActivitySubcomponentBuilder
            extends ActivityBindingModule_BindPatternLockActivity.PatternLockActivitySubcomponent.Builder {
        private UtilsModule utilsModule;
        private PatternLockActivity patternLockActivity;

        @Override
        public void seedInstance(PatternLockActivity instance) {
            this.patternLockActivity = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<PatternLockActivity> build() {
            return buildSubcomponent();
        }

        public ActivityBindingModule_BindPatternLockActivity.PatternLockActivitySubcomponent
        buildSubcomponent() {
            if (utilsModule == null) {
                this.utilsModule = new UtilsModule();
            }
            if (patternLockActivity == null) {
                throw new IllegalStateException(PatternLockActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new PatternLockActivitySubcomponentImpl(this);
        }
    }

    /**
     * Holds only the module. Its provide methods match the pin-code subcomponent's.
     */
    private final class PatternLockActivitySubcomponentImpl
            implements ActivityBindingModule_BindPatternLockActivity.PatternLockActivitySubcomponent {
        private UtilsModule utilsModule;

        private PatternLockActivitySubcomponentImpl(PatternLockActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PatternLockActivitySubcomponentBuilder builder) {
            this.utilsModule = builder.utilsModule;
        }

        @Override
        public void inject(PatternLockActivity instance) {
            injectPatternLockActivity(instance);
        }

        /**
         * Root-level empty fragment injectors, then PrefHelper and FeedbackHelper, the same as for
         * the pin-code activity.
         */
        private PatternLockActivity injectPatternLockActivity(PatternLockActivity instance) {
            DaggerAppCompatActivity_MembersInjector
                    .injectSupportFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfSupportFragment());
            DaggerAppCompatActivity_MembersInjector
                    .injectFrameworkFragmentInjector(instance,
                            DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
            PatternLockActivity_MembersInjector.injectPrefHelper(instance, getPrefHelper());
            PatternLockActivity_MembersInjector.injectFeedbackHelper(instance, getFeedbackHelper());
            return instance;
        }

        /**
         * Application-backed PrefHelper from this subcomponent's module, requested again on each
         * call.
         */
        private PrefHelper getPrefHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvidePrefHelperFactory.providePrefHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Application-backed FeedbackHelper, requested on each call with nothing kept afterwards.
         */
        private FeedbackHelper getFeedbackHelper() {
            return Preconditions.checkNotNull(UtilsModule_ProvideFeedbackHelperFactory.provideFeedbackHelper(
                    utilsModule, application), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
