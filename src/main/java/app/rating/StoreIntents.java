/*
 * Builds ACTION_VIEW intents for this app's store page from the app's own package name. StoreLinks
 * supplies the link, and the intent is pinned to the store app's package only when that app is
 * installed. Otherwise any app that handles the link may open it.
 */
package app.rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open this app's page in a store, in the store's own app when it is installed.
 */
abstract class StoreIntents {
    private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    private static final String AMAZON_PACKAGE = "com.amazon.venezia";

    static Intent createGooglePlayIntent(Context context) {
        return createIntent(context, StoreLinks.playStoreUri(context.getPackageName()), GOOGLE_PLAY_PACKAGE);
    }

    static Intent createAmazonIntent(Context context) {
        return createIntent(context, StoreLinks.amazonUri(context.getPackageName()), AMAZON_PACKAGE);
    }

    private static Intent createIntent(Context context, Uri uri, String storePackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning to a package that is not installed would leave nothing to resolve the intent.
        // Skipping setPackage keeps the plain link as the fallback.
        if (StoreLinks.isPackageInstalled(context, storePackage)) {
            intent.setPackage(storePackage);
        }
        return intent;
    }
}
