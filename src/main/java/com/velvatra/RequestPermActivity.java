package com.velvatra;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import com.caldaza.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import demo.MainActivity;

/**
 * Launcher: asks for the dangerous permissions the manifest declares, then sets rpac. The game
 * starts once both rpac and xmqd (set by the SDK init) are set; either side may be last.
 */
public class RequestPermActivity extends Activity {
    private static final int PERMISSION_REQUEST = 1;
    /** The launcher that waits for the game to start; null once it has started. */
    private static Activity waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the check so that nextgame, whether called now or later from the SDK init,
        // has an activity to start the game from.
        waiting = this;
        List<String> missing = missingPermissions();
        // With nothing to ask for, the system dialog is skipped and rpac is set at once.
        if (missing.isEmpty()) {
            permissionsDone();
        } else {
            // The user's answer arrives in onRequestPermissionsResult.
            requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        PackageManager pm = getPackageManager();
        try {
            // requestedPermissions is null when the manifest declares none, and that is read as an
            // empty list.
            String[] requested = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String permission : requested == null ? new String[0] : requested) {
                try {
                    PermissionInfo info = pm.getPermissionInfo(permission, 0);
                    // Only dangerous permissions need a request at run time; the others are
                    // granted at install.
                    if ((info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                            && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException unknownToThisDevice) {
                    // a permission the system does not define can't be asked for
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If this fails the list stays empty, so the launcher goes on as if every permission
            // were granted.
            e.printStackTrace();
        }
        return missing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // rpac is set whatever the user answered, so a denied permission does not hold the
            // game back.
            permissionsDone();
        }
    }

    private void permissionsDone() {
        SPUtil.putValue(this, "rpac", true);
        nextgame();
    }

    /** Starts the game once, when the permission step (rpac) and the SDK init (xmqd) are both done. */
    public static void nextgame() {
        Activity activity = waiting;
        // If either flag is missing, wait; the side that finishes last calls nextgame again.
        if (activity == null || !SPUtil.getValue(activity, "xmqd", false) || !SPUtil.getValue(activity, "rpac", false)) {
            return;
        }
        // Cleared before starting, so a later call from either side starts no second game.
        waiting = null;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
