/*
 * Background task that keeps the App table in step with the apps that have a launcher activity.
 * doInBackground queries launcher activities and saves a new App row, with its label and a Base64
 * PNG icon, for each package not yet stored. It then deletes rows whose package no longer has a
 * launcher activity. It returns null, and onPostExecute adds nothing to the base behaviour.
 */
package me.ibrahimsn.applock.util.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.activeandroid.query.Select;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.applock.data.model.App;

public class PackageHelper extends AsyncTask<Void, Void, Integer> {

    private final PackageManager packageManager;
    private final IconHelper iconHelper;

    public PackageHelper(Context context) {
        this.packageManager = context.getPackageManager();
        this.iconHelper = new IconHelper(packageManager);
    }

    private String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Assumes a BitmapDrawable; any other drawable throws ClassCastException, which doInBackground
     * catches.
     */
    private String encodeDrawable(Drawable drawable) {
        BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = packageManager.queryIntentActivities(mainIntent, 0);

        List<String> databasePackages = new ArrayList<>();
        List<String> systemPackages = new ArrayList<>();

        // databasePackages is filled in the same order as apps, so index i in one names row i in
        // the other; the removal loop relies on this.
        List<App> apps = new Select().from(App.class).execute();

        for (App app : apps) {
            databasePackages.add(app.getPackageName());
        }

        for (ResolveInfo resolveInfo : list) {
            final String packageName = resolveInfo.activityInfo.packageName;
            systemPackages.add(packageName);

            if (!databasePackages.contains(packageName)) {

                // This one package name is never stored.
                if (!packageName.equals("com.example.applock")) {
                    App app = new App();
                    app.setPackageName(packageName);

                    // If the label or icon fails, including a null icon from IconHelper, the
                    // exception is caught and the row is still saved with whatever was set before
                    // the failure.
                    try {
                        app.setLabel(resolveInfo.loadLabel(packageManager).toString());

                        // IconHelper, which handles adaptive icons, is used only from API 26;
                        // older versions encode the activity icon directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            app.setIcon(encodeBitmap(iconHelper.getAppIcon(packageName)));
                        } else {
                            app.setIcon(encodeDrawable(resolveInfo.activityInfo.loadIcon(packageManager)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    app.save();
                    Log.d("#####", String.format("Package Saved: %s", packageName));
                }
            }
        }

        // Stored packages missing from this scan are deleted; e.g. a row for an uninstalled app is
        // removed on the next run.
        for (int i = 0; i < databasePackages.size(); i++) {
            if (!systemPackages.contains(databasePackages.get(i))) {
                App app = apps.get(i);
                app.delete();
                Log.d("#####", String.format("Package Removed: %s", app.getPackageName()));
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);
    }
}
