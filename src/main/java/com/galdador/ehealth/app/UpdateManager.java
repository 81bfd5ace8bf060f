/*
 * Fetches the server's newest version through AppApi behind a progress dialog and compares its
 * code with the installed versionCode. When the server's is newer it offers the download in an
 * alert; otherwise, if asked, it says the app is current. Network or result errors end in the
 * LoadingSubscriber's toast.
 */
package com.galdador.ehealth.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.model.TVersionInfo;
import com.galdador.utils.DialogUtil;

/** Asks the server for the newest version and offers it when it is newer than this one. */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /** @param showLatest whether to say so when this version is already the newest */
    public void checkUpdate(final boolean showLatest) {
        AppApi.getInstance().getNewestVersion(new LoadingSubscriber<TVersionInfo>(context) {
            @Override
            public void onNext(final TVersionInfo version) {
                // Only a strictly higher code counts: server 2 against installed 1 opens the
                // dialog, while 2 against 2 falls to the up-to-date branch.
                if (version.getVERSION_CODE() > getVersionCode()) {
                    DialogUtil.showAlertDialog(context, "发现新版本", version.getVERSION_DESC(), new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            // Hands the download URL to whichever app handles ACTION_VIEW.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDOWNLOAD_URL())));
                        }

                        @Override
                        public void OnNegativeClick() {
                        }
                    });
                } else if (showLatest) {
                    Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so this is not expected; it is
            // rethrown unchecked so that onNext needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
