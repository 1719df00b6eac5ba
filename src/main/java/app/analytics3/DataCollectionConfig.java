/*
 * Decides once, at construction, whether data collection is on by default for a given key, and
 * keeps that flag beside the supplied controller. A per-key SharedPreferences value comes first.
 * Without one, the app manifest meta-data is read. With neither, the flag is true.
 */
package app.analytics3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import K1.ColorResources;
import n8.DataCollectionController;

public final class DataCollectionConfig {
  public final DataCollectionController controller;
  public final boolean enabled;

  public DataCollectionConfig(Context context, String key, DataCollectionController controller) {
    Object lock = ColorResources.lock;
    Context storageContext = ColorResources.ContextProvider.unwrap(context);
    SharedPreferences sharedPreferences =
        storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + key, Context.MODE_PRIVATE);
    this.controller = controller;
    boolean defaultEnabled = true;
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      defaultEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      // Fall back to the manifest meta-data value
      try {
        PackageManager packageManager = storageContext.getPackageManager();
        if (packageManager != null) {
          // getApplicationInfo may throw NameNotFoundException; that exception is swallowed, which
          // leaves the flag at true.
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null) {
            BaseBundle metaData = applicationInfo.metaData;
            // A meta-data entry that is present but not a boolean reads as false through
            // Bundle.getBoolean.
            if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
              defaultEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
    }
    // The field is final, so later preference changes do not affect this instance.
    this.enabled = defaultEnabled;
  }
}
