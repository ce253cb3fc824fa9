/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served by the package
 * registries. Written from its callers (MainActivity, AuthorizationActivity): isGranted reads the
 * activity's real permission state; request asks Android for the permissions through the
 * activity's ActivityResultRegistry and emits one answer on an RxJava 2 Observable, true when
 * every permission is granted (at once, without asking, when they already are).
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Subscribe on the main thread: the request is launched on subscription. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions, null)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(
                "rxpermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    emitter.onNext(allGranted(permissions, result));
                    emitter.onComplete();
                });
            emitter.setCancellable(() -> launcher[0].unregister());
            launcher[0].launch(permissions);
        });
    }

    private boolean allGranted(String[] permissions, Map<String, Boolean> answer) {
        for (String permission : permissions) {
            boolean granted = answer != null && Boolean.TRUE.equals(answer.get(permission));
            if (!granted && !isGranted(permission)) return false;
        }
        return true;
    }
}
