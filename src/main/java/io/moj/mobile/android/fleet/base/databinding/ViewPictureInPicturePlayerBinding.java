/*
 * Binds view_picture_in_picture_player, whose views are inflated straight into a caller-supplied
 * parent that then serves as the root. inflate therefore requires a non-null parent and has no
 * detached form. bind finds two ForcePlayerView children by id and stores them as the main and
 * small players, throwing with the missing view's resource name if either is absent.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.view.widget.player.ForcePlayerView;

public final class ViewPictureInPicturePlayerBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was passed to bind, not a root element
     * of the layout.
     */
    @NonNull
    public final View rootView;

    /**
     * Assigned the view with id first_player.
     */
    @NonNull
    public final ForcePlayerView mainPlayerView;

    /**
     * Assigned the view with id second_player.
     */
    @NonNull
    public final ForcePlayerView smallPlayerView;

    /**
     * The order of arguments sets the mapping: the first player becomes mainPlayerView and the
     * second becomes smallPlayerView.
     */
    private ViewPictureInPicturePlayerBinding(@NonNull View rootView,
            @NonNull ForcePlayerView firstPlayer, @NonNull ForcePlayerView secondPlayer) {
        this.rootView = rootView;
        this.mainPlayerView = firstPlayer;
        this.smallPlayerView = secondPlayer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPictureInPicturePlayerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked before inflation because the layout is added into this parent and the parent is
        // then bound.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Views are inflated directly into the parent, which then serves as the root.
        inflater.inflate(R.layout.view_picture_in_picture_player, parent);
        // The parent is bound rather than the value inflate returns, so both player lookups search
        // the parent's whole subtree, including children it held before.
        return bind(parent);
    }

    @NonNull
    public static ViewPictureInPicturePlayerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.first_player;
            ForcePlayerView firstPlayer = (ForcePlayerView) ViewBindings.findChildViewById(rootView, id);
            if (firstPlayer == null) {
                break missingId;
            }

            id = R.id.second_player;
            ForcePlayerView secondPlayer = (ForcePlayerView) ViewBindings.findChildViewById(rootView, id);
            if (secondPlayer == null) {
                break missingId;
            }

            // rootView is kept uncast as a plain View, so any parent type is accepted.
            return new ViewPictureInPicturePlayerBinding(rootView, firstPlayer, secondPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
