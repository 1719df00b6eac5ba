/*
 * Registers HomeVM as a Koin view model and resolves both of its constructor arguments from the
 * Koin graph by type.
 */
@file:JvmName("HomeModuleKt")

package io.moj.mobile.android.fleet.feature.driver.home.di

import io.moj.mobile.android.fleet.feature.driver.home.HomeVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeModule = module {
    viewModel { HomeVM(get(), get()) }
}
