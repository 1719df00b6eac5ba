/*
 * Plain view binding for a layout whose ConstraintLayout root holds two images, a title, a
 * TabLayout and a ViewPager. bind looks up each child by id in a fixed order, fails on the first
 * one missing, and casts the root. The inflate overloads inflate the layout and delegate to bind,
 * and getRoot and getRootLayout both return the stored root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentAdminTutorialBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    private FragmentAdminTutorialBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootLayout = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.titleText = textView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentAdminTutorialBinding bind(@NonNull View view) {
        // i2 holds the id of the view currently being looked up, and is updated before each lookup
        // so a failure can name that exact view.
        int i2 = 2131362639;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362639);
        if (imageView != null) {
            i2 = 2131363050;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131363050);
            if (imageView2 != null) {
                i2 = 2131363146;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363146);
                if (textView != null) {
                    i2 = 2131363232;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363232);
                    if (tabLayout != null) {
                        i2 = 2131363394;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131363394);
                        if (viewPager != null) {
                            // All five children were found; the root itself is cast, so a root
                            // that is not a ConstraintLayout throws ClassCastException here.
                            return new FragmentAdminTutorialBinding((ConstraintLayout) view, imageView, imageView2, textView, tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if both images are found but the
        // title is not, i2 still holds the title id and the message uses its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static FragmentAdminTutorialBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static FragmentAdminTutorialBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters without attaching; attaching is done by hand
        // afterwards, so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558497, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
