/*
 * Wraps one inflated row whose root is a ConstraintLayout and gives typed access to its image,
 * label and avatar children. Both inflate overloads create the row and hand it to bind. bind looks
 * the three children up in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLorleViaDriverBinding implements ViewBinding {
    public final ShapeableImageView avatar;

    public final ImageView image;

    public final TextView label;

    public final ConstraintLayout rootLayout;

    private ItemLorleViaDriverBinding(
            ConstraintLayout rootView,
            ImageView image,
            TextView label,
            ShapeableImageView avatar) {
        this.rootLayout = rootView;
        this.avatar = avatar;
        this.image = image;
        this.label = label;
    }

    /**
     * id is reassigned before every lookup and is read only on the error path, so it names the
     * child that was missing. For example, if image and label are found but avatar is not, the
     * exception carries the avatar ID's resource name. A view found under an expected ID but of
     * another class fails its cast with ClassCastException instead.
     */
    public static ItemLorleViaDriverBinding bind(View view) {
        int id = 2131362120;

        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);

        if (image != null) {
            id = 2131362241;

            TextView label = (TextView) ViewBindings.findChildViewById(view, id);

            if (label != null) {
                id = 2131362956;

                ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(view, id);

                if (avatar != null) {
                    return new ItemLorleViaDriverBinding((ConstraintLayout) view, image, label, avatar);
                }
            }
        }

        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ItemLorleViaDriverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemLorleViaDriverBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself rather than the parent, which
        // is what bind must cast; the parent still supplies layout params.
        View root = inflater.inflate(2131558677, parent, false);

        if (attachToParent) {
            // With attachToParent true and a null parent this call throws a NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
