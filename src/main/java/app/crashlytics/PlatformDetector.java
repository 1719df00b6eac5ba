/*
 * Works out which cross-platform framework, if any, hosts the app. PlatformInfo, built against the
 * outer context, reports Unity with a version when a unity_version string resource exists, reports
 * Flutter when the asset flutter_assets/NOTICES.Z opens, and otherwise leaves both fields null.
 * The Unity check runs first, so an app with both the resource and the asset is reported as Unity.
 */
package app.crashlytics;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.IOException;
import java.io.InputStream;

public final class PlatformDetector {
  public final Context context;
  public PlatformInfo platformInfo = null;

  public PlatformDetector(Context context) {
    this.context = context;
  }

  public final class PlatformInfo {
    public final String platformName;
    public final String platformVersion;

    private PlatformInfo() {
      // The branch below treats a nonzero id as the resource being present.
      int unityVersionId = CommonUtils.d(context, "com.google.firebase.crashlytics.unity_version", "string");
      Context context = PlatformDetector.this.context;
      if (unityVersionId != 0) {
        platformName = "Unity";
        platformVersion = context.getResources().getString(unityVersionId);
        CrashLogger.LOGGER.isLoggable(Log.VERBOSE);
      } else if (context.getAssets() != null) {
        // Flutter is detected by the presence of its notices asset.
        try {
          // Opening the asset is only a presence test; the stream is closed at once, and an
          // IOException means both fields stay null.
          InputStream stream = context.getAssets().open("flutter_assets/NOTICES.Z");
          if (stream != null) {
            stream.close();
          }
        } catch (IOException e) {
          platformName = null;
          platformVersion = null;
          return;
        }

        platformName = "Flutter";
        // Flutter is reported without a version.
        platformVersion = null;
        CrashLogger.LOGGER.isLoggable(Log.VERBOSE);
      } else {
        platformName = null;
        platformVersion = null;
      }
    }
  }
}
