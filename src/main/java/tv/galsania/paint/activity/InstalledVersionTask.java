/*
 * Looks up installed version codes for the given package names in the background. It then merges
 * them into the activity's installedVersions map on the main thread and calls
 * activity.adapter.a.a(), so bound cells can pick up new status icons.
 */
package tv.galsania.paint.activity;

import android.os.AsyncTask;

import java.util.HashMap;

final class InstalledVersionTask extends
        AsyncTask<String, Object, HashMap<String, Integer>> {

    final AppActivity activity;

    private InstalledVersionTask(final AppActivity activity) {
        this.activity = activity;
    }

    // Package-visible entry used by the activity; the flag is ignored.
    InstalledVersionTask(final AppActivity activity, final byte ignored) {
        this(activity);
    }

    @Override
    protected final HashMap<String, Integer> doInBackground(final String... params) {
        final HashMap<String, Integer> map = new HashMap<String, Integer>();
        for (final String packageName : params) {
            final int versionCode = activity.getInstalledVersion(packageName);
            // Only codes above 0 are stored, so packages reported as 0 or less stay absent and
            // show no status icon.
            if (versionCode > 0) {
                map.put(packageName, versionCode);
            }
        }
        return map;
    }

    @Override
    protected final void onPostExecute(final HashMap<String, Integer> result) {
        // putAll only adds or overwrites entries; packages stored earlier but missing from this
        // result keep their old codes.
        activity.installedVersions.putAll(result);
        activity.adapter.a.a();
    }
}
