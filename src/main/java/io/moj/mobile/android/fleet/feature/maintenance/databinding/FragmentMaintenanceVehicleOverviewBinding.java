/*
 * Binds the vehicle overview layout, a ScrollView holding eleven ForceCellTextAndValueView cells
 * along with a Button, an ErrorBaseView, a ProgressBar, a LinearLayout and an ImageView. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up sixteen
 * children one after another and throws, naming the first one missing. The constructor maps each
 * found view onto a public field, numbering the cells in the order bind finds them, so code that
 * fills the screen reaches each cell by its position in that order.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.view.widget.ErrorBaseView;
import io.moj.mobile.android.fleet.base.view.widget.ForceCellTextAndValueView;
import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentMaintenanceVehicleOverviewBinding implements ViewBinding {
    public final ScrollView root;
    public final Button button;
    public final ErrorBaseView errorBaseView;
    public final ImageView imageView;
    /**
     * Cells are named by the order bind finds them, which need not be their order on screen. The
     * first two come before the button and the error view, the third to sixth come before the
     * progress bar, and the last five are spread among the linear layout and the image view.
     */
    public final ForceCellTextAndValueView firstCell;
    public final ForceCellTextAndValueView secondCell;
    public final ForceCellTextAndValueView thirdCell;
    public final ForceCellTextAndValueView fourthCell;
    public final ForceCellTextAndValueView fifthCell;
    public final ForceCellTextAndValueView sixthCell;
    public final ForceCellTextAndValueView seventhCell;
    public final ForceCellTextAndValueView eighthCell;
    public final ForceCellTextAndValueView ninthCell;
    public final ForceCellTextAndValueView tenthCell;
    public final ForceCellTextAndValueView eleventhCell;
    public final ProgressBar progressBar;
    public final LinearLayout linearLayout;

    /**
     * The constructor takes the root twice, as scrollView and scrollView2, because bind passes the
     * same cast root for both, and only the first is stored. The eleven cell parameters share one
     * type, so putting them in another order still compiles but misnumbers the fields.
     */
    private FragmentMaintenanceVehicleOverviewBinding(ScrollView scrollView, ForceCellTextAndValueView forceCellTextAndValueView, ForceCellTextAndValueView forceCellTextAndValueView2, Button button, ErrorBaseView errorBaseView, ForceCellTextAndValueView forceCellTextAndValueView3, ForceCellTextAndValueView forceCellTextAndValueView4, ForceCellTextAndValueView forceCellTextAndValueView5, ForceCellTextAndValueView forceCellTextAndValueView6, ProgressBar progressBar, ScrollView scrollView2, ForceCellTextAndValueView forceCellTextAndValueView7, ForceCellTextAndValueView forceCellTextAndValueView8, LinearLayout linearLayout, ForceCellTextAndValueView forceCellTextAndValueView9, ForceCellTextAndValueView forceCellTextAndValueView10, ImageView imageView, ForceCellTextAndValueView forceCellTextAndValueView11) {
        this.root = scrollView;
        this.firstCell = forceCellTextAndValueView;
        this.secondCell = forceCellTextAndValueView2;
        this.button = button;
        this.errorBaseView = errorBaseView;
        this.thirdCell = forceCellTextAndValueView3;
        this.fourthCell = forceCellTextAndValueView4;
        this.fifthCell = forceCellTextAndValueView5;
        this.sixthCell = forceCellTextAndValueView6;
        this.progressBar = progressBar;
        this.seventhCell = forceCellTextAndValueView7;
        this.eighthCell = forceCellTextAndValueView8;
        this.linearLayout = linearLayout;
        this.ninthCell = forceCellTextAndValueView9;
        this.tenthCell = forceCellTextAndValueView10;
        this.imageView = imageView;
        this.eleventhCell = forceCellTextAndValueView11;
    }

    /**
     * Each lookup depends on the one before, so id always holds the id of the view whose search
     * ended the chain.
     */
    public static FragmentMaintenanceVehicleOverviewBinding bind(View view) {
        // Holds the id being looked up, so a missing view can be reported by name.
        int id = 2131362033;
        ForceCellTextAndValueView forceCellTextAndValueView = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362033);
        if (forceCellTextAndValueView != null) {
            id = 2131362178;
            ForceCellTextAndValueView forceCellTextAndValueView2 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362178);
            if (forceCellTextAndValueView2 != null) {
                id = 2131362316;
                Button button = (Button) ViewBindings.findChildViewById(view, 2131362316);
                if (button != null) {
                    id = 2131362356;
                    ErrorBaseView errorBaseView = (ErrorBaseView) ViewBindings.findChildViewById(view, 2131362356);
                    if (errorBaseView != null) {
                        id = 2131362462;
                        ForceCellTextAndValueView forceCellTextAndValueView3 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362462);
                        if (forceCellTextAndValueView3 != null) {
                            id = 2131362620;
                            ForceCellTextAndValueView forceCellTextAndValueView4 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362620);
                            if (forceCellTextAndValueView4 != null) {
                                id = 2131362854;
                                ForceCellTextAndValueView forceCellTextAndValueView5 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362854);
                                if (forceCellTextAndValueView5 != null) {
                                    id = 2131362891;
                                    ForceCellTextAndValueView forceCellTextAndValueView6 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362891);
                                    if (forceCellTextAndValueView6 != null) {
                                        id = 2131362995;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362995);
                                        if (progressBar != null) {
                                            // The root is cast inside the chain, after the
                                            // progress bar is found. A root that is not a
                                            // ScrollView throws ClassCastException here, before
                                            // the remaining seven lookups run.
                                            ScrollView scrollView = (ScrollView) view;
                                            id = 2131363111;
                                            ForceCellTextAndValueView forceCellTextAndValueView7 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131363111);
                                            if (forceCellTextAndValueView7 != null) {
                                                id = 2131363113;
                                                ForceCellTextAndValueView forceCellTextAndValueView8 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131363113);
                                                if (forceCellTextAndValueView8 != null) {
                                                    id = 2131363217;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363217);
                                                    if (linearLayout != null) {
                                                        id = 2131363337;
                                                        ForceCellTextAndValueView forceCellTextAndValueView9 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131363337);
                                                        if (forceCellTextAndValueView9 != null) {
                                                            id = 2131363441;
                                                            ForceCellTextAndValueView forceCellTextAndValueView10 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131363441);
                                                            if (forceCellTextAndValueView10 != null) {
                                                                id = 2131363448;
                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363448);
                                                                if (imageView != null) {
                                                                    id = 2131363449;
                                                                    ForceCellTextAndValueView forceCellTextAndValueView11 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131363449);
                                                                    if (forceCellTextAndValueView11 != null) {
                                                                        // The same root object goes in twice, to fill the
                                                                        // constructor's two ScrollView parameters.
                                                                        return new FragmentMaintenanceVehicleOverviewBinding(scrollView, forceCellTextAndValueView, forceCellTextAndValueView2, button, errorBaseView, forceCellTextAndValueView3, forceCellTextAndValueView4, forceCellTextAndValueView5, forceCellTextAndValueView6, progressBar, scrollView, forceCellTextAndValueView7, forceCellTextAndValueView8, linearLayout, forceCellTextAndValueView9, forceCellTextAndValueView10, imageView, forceCellTextAndValueView11);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first nine lookups succeed and the seventh cell is missing, id holds
        // that cell's id, and the message names it. The linear layout, image view and later cells
        // are never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentMaintenanceVehicleOverviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so that bind sees the ScrollView root itself. The root is added to
     * viewGroup only when z is true.
     */
    public static FragmentMaintenanceVehicleOverviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_maintenance_vehicle_overview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ScrollView getRoot() {
        return this.root;
    }
}
