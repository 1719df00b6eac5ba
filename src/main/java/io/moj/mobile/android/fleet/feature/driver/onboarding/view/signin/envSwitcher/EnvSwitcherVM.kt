/*
 * Keeps the picker's rows as one immutable list in a state flow: a debug-mode checkbox first, then
 * one row per environment value. Each click swaps in a new list with updated flags, and the flow
 * of the selected environment is derived from that list. The switch reads that environment, stops
 * Koin, clears the loaded modules, reinitialises the app with the chosen environment and restarts
 * the launcher activity in a fresh task.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.App
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironment
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironments
import alerts.items.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import debug.mode.LoggerFeatureBootstrapper
import app.modules.ModuleLoader
import org.koin.core.context.stopKoin

@SuppressLint("StaticFieldLeak")
class EnvSwitcherVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    context: Context,
    private val loggerFeatureBootstrapper: LoggerFeatureBootstrapper,
) : BaseViewModel(coroutineContextProviderInterface) {
    private val itemsState: MutableStateFlow<List<ListItem>>

    init {
        // The saved environment name decides which row starts checked; if it maps to nothing, env
        // is null and no environment row is selected.
        val env = PelrarioEnvironments.fromName(context, AppPreferences.ENVIRONMENT.getValue(context))
            ?.pelrarioEnvironment
        itemsState = MutableStateFlow(
            buildList {
                // first element in the list is the 'enable debug mode' checkbox
                val isLoggingEnabled = loggerFeatureBootstrapper.isDebugEnabled()
                add(
                    EnvSwitcherOptionAdapter.EnvOption(
                        id = "CHECKBOX_ID_DEBUG",
                        text = "Debug mode",
                        selected = isLoggingEnabled,
                    ),
                )
                // Every enum value becomes a row whose id is its prefix, so a value with a null
                // prefix throws here; enum identity makes the === check exact.
                PelrarioEnvironment.values().forEach { e ->
                    add(
                        EnvSwitcherAdapter.Item(
                            id = e.prefix!!,
                            text = e.name,
                            selected = e === env,
                        ),
                    )
                }
            },
        )
    }

    val items: StateFlow<List<ListItem>> get() = itemsState
    /**
     * Yields the environment of the first selected environment row, or null when none is selected;
     * an id missing from PREFIX_MAP throws.
     */
    val environmentFlow: Flow<PelrarioEnvironment?> = items.map { list ->
        (list.firstOrNull { it is EnvSwitcherAdapter.Item && it.selected } as EnvSwitcherAdapter.Item?)
            ?.let { PelrarioEnvironment.PREFIX_MAP[it.id]!! }
    }

    fun onOptionSelected(item: EnvSwitcherOptionAdapter.EnvOption) {
        if (item.id == "CHECKBOX_ID_DEBUG") {
            // The new state is the inverse of the value the row was bound with, so a click on a
            // checked box unchecks it and saves false. Ids other than the debug one are ignored.
            val isChecked = !item.selected
            loggerFeatureBootstrapper.setDebugEnabled(isChecked)
            itemsState.value = itemsState.value.map {
                if (it is EnvSwitcherOptionAdapter.EnvOption && it.id == "CHECKBOX_ID_DEBUG") {
                    EnvSwitcherOptionAdapter.EnvOption(it.id, it.text, isChecked)
                } else {
                    it
                }
            }
        }
    }

    fun onEnvSelected(item: EnvSwitcherAdapter.Item) {
        // Rebuilds every environment row so exactly one is selected: with three rows and the
        // second clicked, the flags become false, true, false, while the debug row passes through
        // unchanged.
        val env = PelrarioEnvironment.PREFIX_MAP[item.id]!!
        itemsState.value = itemsState.value.map {
            when (it) {
                is EnvSwitcherAdapter.Item -> EnvSwitcherAdapter.Item(it.id, it.text, it.id == env.prefix)
                else -> it
            }
        }
    }

    fun switchEnvironment() {
        launchCoroutine {
            // Reads the current selection once; a null result, meaning no row is selected, makes
            // the switch do nothing.
            val env = environmentFlow.first()
            if (env != null) {
                val app = App.instance
                // Stopping Koin and clearing the loaded modules happen under one lock, so other
                // code locking ModuleLoader never sees one step done without the other.
                synchronized(ModuleLoader) {
                    stopKoin()
                    ModuleLoader.loadedModules = null
                }
                app.initEnvironment(ContextPelrarioEnvironment(app, env))
                // Throws if the package has no launch intent. NEW_TASK is needed to start an
                // activity from the application context, and CLEAR_TASK drops the existing
                // activity stack.
                val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                app.startActivity(intent)
            }
        }
    }
}
