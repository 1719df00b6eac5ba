/*
 * Bootstraps the application process: it registers log forwarding, initializes Firebase, Intercom
 * and the time-zone backport, then picks a backend environment and starts Koin with it before
 * anything is resolved from the container. The environment comes from the name saved in
 * preferences, or else from the prefix string resource; initEnvironment persists that choice,
 * starts Koin with the combined module list and the environment as a property, and logs the
 * service URLs derived from it. After that, onCreate resolves trackers and helpers from Koin,
 * creates the notification channel and fetches a Firebase Messaging token once if none is stored.
 */
package io.moj.mobile.android.fleet

import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import debug.mode.LoggerFeatureBootstrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import app.navigation2.CrashHandler
import coroutines.CoroutineContextProvider
import injection.DiLock
import io.intercom.android.sdk.Intercom
import io.moj.java.sdk.logging.Log
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.extension.launchCoroutine
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironment
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironments
import featuremodules.FeatureModules
import io.moj.mobile.android.fleet.di.appModule
import io.moj.mobile.android.fleet.di.apiModule
import io.moj.mobile.android.fleet.di.fcmTokenQualifier
import io.moj.mobile.android.fleet.feature.admin.vehicle.di.vehicleModule
import io.moj.mobile.android.fleet.feature.admin.trip.di.tripModule
import io.moj.mobile.android.fleet.feature.admin.fleet.di.fleetModule
import io.moj.mobile.android.fleet.feature.admin.driver.di.adminDriverModule
import io.moj.mobile.android.fleet.feature.driver.driver.driverDriverModule
import io.moj.mobile.android.fleet.feature.alerts.di.alertsModule
import io.moj.mobile.android.fleet.feature.shared.analytic.di.analyticModule
import io.moj.mobile.android.fleet.feature.driver.home.di.homeModule
import io.moj.mobile.android.fleet.feature.driver.onboarding.di.onboardingModule
import io.moj.mobile.android.fleet.feature.shared.pelrario.di.pelrarioModule
import io.moj.mobile.android.fleet.feature.driver.shift.di.shiftModule
import io.moj.mobile.android.fleet.feature.shared.driver.profile.di.driverProfileModule
import io.moj.mobile.android.fleet.feature.admin.profile.di.adminProfileModule
import io.moj.mobile.android.fleet.feature.shared.driver.details.di.driverDetailsSharedModule
import io.moj.mobile.android.fleet.feature.shared.photo.di.photoLocalModule
import io.moj.mobile.android.fleet.feature.shared.profile.di.profileSharedModule
import io.moj.mobile.android.fleet.library.appReview.ui.di.appReviewFeatureModule
import io.moj.mobile.android.fleet.feature.shared.licenserecognition.di.licenseRecognitionModule
import io.moj.mobile.android.fleet.feature.shared.auth.di.authenticationModule
import io.moj.mobile.android.fleet.feature.shared.about.di.aboutSharedModule
import io.moj.mobile.android.fleet.feature.shared.services.list.di.servicesModule
import io.moj.mobile.android.fleet.library.logger.di.loggerModule
import io.moj.mobile.android.fleet.feature.shared.forceUpdate.di.forceUpdateModule
import io.moj.mobile.android.fleet.feature.shared.session.di.sessionModule
import io.moj.mobile.android.fleet.feature.shared.timeline.di.timelineSharedModule
import io.moj.mobile.android.fleet.feature.vehicleList.di.selectVehicleListModule
import io.moj.mobile.android.fleet.library.firebaseConfigIntegration.FirebaseConfigIntegration
import io.moj.mobile.android.fleet.util.extensions.safeToken
import kotlinx.coroutines.withContext
import app.lifecycle.ActivityLifecycleLogger
import app.analytics.LoggingAnalyticsTracker
import app.logging.ForwardingLogger
import logging.AppLogger
import app.util3.simpleClassName
import notifications.NotificationHelper
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import platform.compat.PlatformChannelFactory
import app.analytics2.SegmentAnalytics
import org.koin.core.context.startKoin
import tracking.TrackingListener
import app.session.EnvironmentUrls
import java.util.Locale

open class App : Application() {
    companion object {
        /**
         * Assigned at the start of onCreate; as a lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        /**
         * Built once when the companion is initialized and handed whole to Koin in
         * initEnvironment, so a new module must be added here or in FeatureModules to be
         * resolvable.
         */
        val modules = arrayListOf(
            appModule,
            apiModule,
            pelrarioModule,
            analyticModule,
            homeModule,
            onboardingModule,
            authenticationModule,
            driverProfileModule,
            adminProfileModule,
            sessionModule,
            shiftModule,
            licenseRecognitionModule,
            fleetModule,
            adminDriverModule,
            driverDriverModule,
            driverDetailsSharedModule,
            servicesModule,
            vehicleModule,
            tripModule,
            profileSharedModule,
            aboutSharedModule,
            timelineSharedModule,
            photoLocalModule,
            selectVehicleListModule,
            appReviewFeatureModule,
            loggerModule,
            alertsModule,
            forceUpdateModule
        ).apply {
            addAll(FeatureModules.modules)
            // Fully qualified because a different alertsModule is already imported under the same
            // simple name.
            add(io.moj.mobile.android.fleet.feature.admin.alerts.di.alertsModule)
        }
    }

    /**
     * Koin's inject is lazy, so this and the other delegates below resolve on first access, which
     * is only safe after startKoin has run in initEnvironment.
     */
    private val contextProvider by inject<CoroutineContextProvider>()

    /**
     * The qualifier selects the AppPreferences binding that holds the stored push token read and
     * written by the coroutine in onCreate.
     */
    private val preferences by inject<AppPreferences>(qualifier = fcmTokenQualifier)

    private val loggerBootstrapper by inject<LoggerFeatureBootstrapper>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        setTheme(R.style.AppThemeNotActionBar)
        // Locking the Log class serializes this add with any other code that touches the shared
        // loggers list under the same lock.
        synchronized(Log::class.java) {
            Log.loggers.add(ForwardingLogger())
        }
        // Called only for its side effect; the returned instance is discarded.
        FirebaseAnalytics.getInstance(this)
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        // Loads the backport's time-zone data before any date-time code runs.
        AndroidThreeTen.init(this)
        // A saved name that fromName cannot match yields null, so the fallback uses the build's
        // env_prefix resource; the !! throws if that prefix has no entry in PREFIX_MAP.
        val environment =
            PelrarioEnvironments.fromName(this, AppPreferences.ENVIRONMENT.getValue(this))
                ?: ContextPelrarioEnvironment(
                    this,
                    PelrarioEnvironment.PREFIX_MAP[getString(R.string.env_prefix)]!!,
                )
        // Must run before the get calls below, since it is what starts Koin.
        initEnvironment(environment)

        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // Bundle.getBoolean returns false for a missing key, so the crash handler is installed
        // only when the manifest sets this flag to true.
        if (info.metaData.getBoolean("firebase_crashlytics_collection_enabled")) {
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            // The previous default handler is passed in so CrashHandler can chain to it.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, defaultHandler))
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        // Every analytics event goes to these two trackers, both resolved from Koin.
        Analytic.analytics =
            listOf<TrackingListener<*>>(
                get<LoggingAnalyticsTracker>(),
                get<SegmentAnalytics>()
            )
        // Resolved eagerly so the helper exists from startup on
        get<NotificationHelper>()
        // Notification channels exist only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NotificationManager::class.java)!!
            PlatformChannelFactory.noOp()
            // The channel id comes from a resource so the same id can be referenced elsewhere by
            // name.
            val channel = PlatformChannelFactory.createGeneralNotificationChannel(resources.getString(R.string.default_notification_channel_id))
            PlatformChannelFactory.enableChannelLights(channel)
            PlatformChannelFactory.enableChannelVibration(channel)
            notificationManager.createNotificationChannel(channel)
        }
        // Runs on the main context and returns at once if a token is already stored, so the
        // network fetch happens at most until one succeeds.
        launchCoroutine(contextProvider.main()) {
            val currentToken = preferences.getValue(this@App)
            if (currentToken != null) return@launchCoroutine
            // The token fetch is moved to the IO context to keep the main thread free.
            val currentRegistrationToken = withContext(contextProvider.io()) {
                FirebaseMessaging.getInstance().safeToken()
            }
            // A null result leaves the preference empty, so the next launch tries again.
            if (currentRegistrationToken != null) {
                preferences.setValue(this@App, currentRegistrationToken)
            }
        }
        FirebaseConfigIntegration.initialize()
    }

    /**
     * Besides onCreate, any caller passing a different environment reuses this same path: persist,
     * start Koin, log URLs.
     */
    fun initEnvironment(environment: ContextPelrarioEnvironment) {
        // Saving the name lets the next onCreate restore the same environment through fromName.
        AppPreferences.ENVIRONMENT.setValue(this, environment.pelrarioEnvironment.name)

        // DiLock is the shared monitor guarding Koin startup against concurrent access from other
        // code that locks it.
        synchronized(DiLock) {
            startKoin {
                androidContext(this@App.applicationContext)
                // Koin definitions can read the chosen environment as a property under this key.
                properties(mapOf("environment_property" to environment))
                modules(App.modules)
            }
        }
        // First access to the lazy bootstrapper, which is now resolvable because Koin has just
        // started.
        loggerBootstrapper.refreshDebugState()
        AppLogger.logFine(simpleClassName(), "Accounts URL: ${environment.getAccountsUrl()}", null)
        AppLogger.logFine(simpleClassName(), "API URL: ${environment.getApiUrl(2)}", null)
        AppLogger.logFine(simpleClassName(), "Push URL: ${environment.getPushUrl()}", null)
        val serviceApiUrl = when (environment.pelrarioEnvironment) {
            PelrarioEnvironment.PROD -> {
                if (getString(R.string.servicesApiUrl).isNotEmpty()) getString(R.string.servicesApiUrl)
                else "https://${environment.prefix}phoenix-production-services.fleet.example"
            }
            PelrarioEnvironment.DEVELOP -> "https://${environment.prefix}phoenix-develop-services.fleet.example"
            PelrarioEnvironment.LOAD -> "https://${environment.prefix}phoenix-load-services.fleet.example"
            PelrarioEnvironment.STAGING -> {
                if (getString(R.string.servicesApiUrlStaging).isNotEmpty()) getString(R.string.servicesApiUrlStaging)
                else "https://${environment.prefix}phoenix-staging-services.fleet.example"
            }
            PelrarioEnvironment.PREPROD -> {
                if (getString(R.string.servicesApiUrlFUT).isNotEmpty()) getString(R.string.servicesApiUrlFUT)
                else "https://${environment.prefix}phoenix-fut-services.fleet.example"
            }
            PelrarioEnvironment.TRIAL -> {
                if (getString(R.string.servicesApiUrlTrial).isNotEmpty()) getString(R.string.servicesApiUrlTrial)
                else "https://${environment.prefix}phoenix-trial-services.fleet.example"
            }
            PelrarioEnvironment.CI -> {
                if (getString(R.string.servicesApiUrlCi).isNotEmpty()) getString(R.string.servicesApiUrlCi)
                else "https://${environment.prefix}phoenix-ci-services.fleet.example"
            }
            PelrarioEnvironment.BETA -> {
                if (getString(R.string.servicesApiUrlTrial).isNotEmpty()) getString(R.string.servicesApiUrlTrial)
                else "https://${environment.prefix}phoenix-beta-services.fleet.example"
            }
        }
        // The computed services and tracker URLs are only written to the fine-level log here.
        AppLogger.logFine(simpleClassName(), "Services API URL: $serviceApiUrl", null)
        AppLogger.logFine(simpleClassName(), "SOS API URL: ${EnvironmentUrls.apiUrl(environment)}", null)
        // A configured tracker URL wins; otherwise the host is built from the environment's prefix and name
        val context = environment.context
        val pelrarioEnvironment = environment.pelrarioEnvironment
        // Only PROD, PREPROD, STAGING and TRIAL check a resource; the other four always take the
        // built form. A resource value gets "/v1/" appended, so it must be configured without a
        // trailing slash.
        val trackerApiUrl = when {
            pelrarioEnvironment == PelrarioEnvironment.PROD && context.getString(R.string.trackerApiUrl).isNotEmpty() ->
                context.getString(R.string.trackerApiUrl) + "/v1/"
            pelrarioEnvironment == PelrarioEnvironment.PREPROD && context.getString(R.string.trackerApiUrlFUT).isNotEmpty() ->
                context.getString(R.string.trackerApiUrlFUT) + "/v1/"
            pelrarioEnvironment == PelrarioEnvironment.STAGING && context.getString(R.string.trackerApiUrlStaging).isNotEmpty() ->
                context.getString(R.string.trackerApiUrlStaging) + "/v1/"
            pelrarioEnvironment == PelrarioEnvironment.TRIAL && context.getString(R.string.trackerApiUrlTrial).isNotEmpty() ->
                context.getString(R.string.trackerApiUrlTrial) + "/v1/"
            else -> {
                // PREPROD maps to "fut" to match the services host naming above.
                val environmentName = when (pelrarioEnvironment) {
                    PelrarioEnvironment.PROD -> "production"
                    PelrarioEnvironment.PREPROD -> "fut"
                    PelrarioEnvironment.STAGING -> "staging"
                    PelrarioEnvironment.TRIAL -> "trial"
                    PelrarioEnvironment.DEVELOP -> "develop"
                    PelrarioEnvironment.LOAD -> "load"
                    PelrarioEnvironment.CI -> "ci"
                    PelrarioEnvironment.BETA -> "beta"
                }
                String.format(
                    Locale.US,
                    "https://%strackerapi.fleet.example/v1/",
                    "${environment.prefix}phoenix-$environmentName-"
                )
            }
        }
        AppLogger.logFine(simpleClassName(), "Tracker API URL: $trackerApiUrl", null)
        // imageUrl takes the Application as a context along with the environment, unlike apiUrl.
        AppLogger.logFine(simpleClassName(), "Image server URL: ${EnvironmentUrls.imageUrl(this, environment)}", null)
        AppLogger.logFine(simpleClassName(), "V3 API URL: ${EnvironmentUrls.apiUrl(environment)}", null)
    }
}
