/*
 * Builds the value behind a library-version component. For kind 0 it reads one piece of app or
 * device information from the Android Context that the container supplies, and wraps it with the
 * stored name in a LibraryVersion. For any other kind it hands off to the payload Component's own
 * factory. Kind, name and payload are fixed at construction, so the payload's type must match the
 * kind or the cast in create fails.
 */
package app.libversion;

import common.AppInfoType;

import components.Component;
import components.ComponentCreator;
import components.DependencyContainer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

public final class ComponentFactory implements ComponentCreator {
    /**
     * Selects the branch in create: 0 reads Android info, and every other value delegates to a
     * Component.
     */
    public final int kind;
    /**
     * Becomes the library name for kind 0 and the trace section label for other kinds.
     */
    public final String name;
    /**
     * Holds an AppInfoType when kind is 0 and a Component otherwise; create casts it without
     * checking.
     */
    public final Object payload;

    public ComponentFactory(int kind, String name, Object payload) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    // Kind 0 builds a LibraryVersion from app/device info; any other kind runs a component's factory inside a trace section
    @Override // components.ComponentCreator
    public final Object create(DependencyContainer container) {
        switch (kind) {
            case 0: {
                LibraryComponents.InfoType infoType = (LibraryComponents.InfoType) payload;
                Context context = container.get(Context.class);
                // The AppInfoType's type field picks what to read: 5, 6 and 7 have their own
                // branches, and every other value falls through to the installer lookup.
                int infoKind = ((AppInfoType) infoType).type;
                // A branch that finds nothing leaves this initial value in place, so a
                // LibraryVersion is still returned.
                String version = "";
                switch (infoKind) {
                    case 5: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            // Produces the decimal text of the level, e.g. 34 becomes "34"; a null
                            // ApplicationInfo keeps the initial value.
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 6: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    // The feature checks run in a fixed order and the first one present wins, so a
                    // device that reports both television and watch gets "tv".
                    case 7: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        // The embedded feature is only queried on API 26 (O) or later; older
                        // releases end this branch with the initial value.
                        if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    }
                    default: {
                        // Asks which package installed this app; a null answer keeps the initial
                        // value, and any other name is passed through FirebaseCommonRegistrar.a.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                }
                return new LibraryVersion(name, version);
            }
            default: {
                Component component = (Component) payload;
                try {
                    // The section is named after this creator, and the finally below closes it
                    // even when the factory throws, so begin and end calls stay paired.
                    Trace.beginSection(name);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
