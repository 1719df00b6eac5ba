package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.DataBinderHolder;

/**
 * Data binding for the home container; keeps only the bottom navigation, the fragment container
 * argument is dropped.
 */
public abstract class FragmentDriverHomeContainerBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;

    public FragmentDriverHomeContainerBinding(Object obj, View view, int localFieldCount, BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainerView) {
        super(obj, view, localFieldCount);
        this.bottomNavigation = bottomNavigationView;
    }

    public static FragmentDriverHomeContainerBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderHolder.mapper;
        return bind(view, null);
    }

    public static FragmentDriverHomeContainerBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBinderHolder.mapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentDriverHomeContainerBinding bind(View view, Object obj) {
        // Layout id 2131558520 must match the layout inflated by the Impl subclass.
        return (FragmentDriverHomeContainerBinding) ViewDataBinding.a(view, 2131558520, obj);
    }

    public static FragmentDriverHomeContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBinderHolder.mapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentDriverHomeContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Parent may be null; attaching with a null parent is left to the library call.
        return (FragmentDriverHomeContainerBinding) ViewDataBinding.f(layoutInflater, 2131558520, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentDriverHomeContainerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentDriverHomeContainerBinding) ViewDataBinding.f(layoutInflater, 2131558520, null, false, obj);
    }
}
