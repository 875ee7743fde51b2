/*
 * Builds store URIs for a package name and checks whether a package is installed. Both URI
 * builders return null for a null package instead of building a link with no id.
 */
package app.rating;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

/**
 * Internal class to determine URI to the Google Play store and the Amazon store.
 */
abstract class StoreLinks {
    static Uri amazonUri(String pkg) {
        return (pkg == null) ? null : Uri.parse("amzn://apps/android?p=" + pkg);
    }

    static Uri playStoreUri(String pkg) {
        return (pkg == null) ? null : Uri.parse("https://play.google.com/store/apps/details?id=" + pkg);
    }

    /**
     * Scans the full installed-application list and compares each package name exactly. It returns
     * true on the first match and false if none matches.
     */
    static boolean isPackageInstalled(Context context, String targetPackage) {
        PackageManager pm = context.getPackageManager();

        // Get all installed apps
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        String packageName;
        for (ApplicationInfo packageInfo : packages) {
            packageName = packageInfo.packageName;
            if (packageName.equals(targetPackage)) return true;
        }

        return false;
    }
}
