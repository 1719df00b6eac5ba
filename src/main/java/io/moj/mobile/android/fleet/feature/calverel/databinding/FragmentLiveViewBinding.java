/*
 * Inflates and binds R.layout.fragment_live_view, whose root is a LinearLayout. bind requires six
 * children, a title, two title player views, a player layout, a NestedScrollView and a list, but
 * keeps only the list, the scroll view and a nested binding for the player layout. The first child
 * that is missing ends the lookup with a NullPointerException that names it.
 */
package io.moj.mobile.android.fleet.feature.calverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.LayoutLiveViewPlayerBinding;
import io.moj.mobile.android.fleet.feature.calverel.R;

public final class FragmentLiveViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under R.id.recyclerView.
     */
    @NonNull
    public final RecyclerView cameraList;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The nested binding made from the child with id playerLayout.
     */
    @NonNull
    public final LayoutLiveViewPlayerBinding playerLayout;

    /**
     * title, rootLayout, titlePlayer1 and titlePlayer2 are accepted but not stored; rootLayout is
     * the same object as rootView.
     */
    private FragmentLiveViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull LinearLayout rootLayout, @NonNull View titlePlayer1,
            @NonNull View titlePlayer2, @NonNull LayoutLiveViewPlayerBinding playerLayout,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView cameraList) {
        this.rootView = rootView;
        this.cameraList = cameraList;
        this.scrollView = scrollView;
        this.playerLayout = playerLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that was not found.
        int id;
        // The order is camerasTitle, titlePlayer1, titlePlayer2, playerLayout, scrollView,
        // recyclerView.
        missingId: {
            id = R.id.camerasTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs after the camerasTitle check: a root that is not a LinearLayout
            // and also lacks camerasTitle reports the missing view, otherwise it throws
            // ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // No cast is applied, so titlePlayer1 and titlePlayer2 may be any view type.
            id = R.id.titlePlayer1;
            View titlePlayer1 = ViewBindings.findChildViewById(rootView, id);
            if (titlePlayer1 == null) {
                break missingId;
            }

            id = R.id.titlePlayer2;
            View titlePlayer2 = ViewBindings.findChildViewById(rootView, id);
            if (titlePlayer2 == null) {
                break missingId;
            }

            id = R.id.playerLayout;
            View playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }
            // The player layout's own binding is built here, before scrollView and the list are
            // looked up.
            LayoutLiveViewPlayerBinding binding_playerLayout = LayoutLiveViewPlayerBinding.bind(playerLayout);

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView cameraList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (cameraList == null) {
                break missingId;
            }

            // rootLayout fills both root parameters; title and the two title views are passed only
            // to satisfy the constructor.
            return new FragmentLiveViewBinding(rootLayout, title, rootLayout, titlePlayer1,
                    titlePlayer2, binding_playerLayout, scrollView, cameraList);
        }
        // A missing list reports id/recyclerView, not the field name cameraList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
