/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served by the package registries.
 * Written from the app's calls only (builders in the activities and fragments, popup classes in
 * ui/pop, the loading popup of the common base classes).
 *
 * A popup is a full-screen layer added over the activity's content view: show() inflates the
 * getImplLayoutId() layout once (onCreate), adds the layer and calls onShow; dismiss() removes it
 * and calls onDismiss, and with isDestroyOnDismiss(true) also onDestroy, so that the next show()
 * inflates afresh. Touches outside the content and the back key dismiss it as the builder says.
 * The layer never covers the status bar, so hasStatusBar, isViewMode and isLightNavigationBar
 * have nothing to change here. A popup is a LifecycleOwner (popups launch coroutines in their
 * lifecycleScope): created by onCreate, resumed while shown, destroyed with onDestroy.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Options set by XPopup.Builder.asCustom/asLoading. */
    public PopupInfo popupInfo = new PopupInfo();

    private final FrameLayout implContainer;
    private View popupImplView;
    private boolean created;
    private boolean showing;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        implContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getMaxWidth()), limit(heightSpec, getMaxHeight()));
            }
        };
        implContainer.setClickable(true);
        addView(implContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** The layout shown as the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content view; inflates getImplLayoutId() unless a subclass builds it itself. */
    protected View createPopupImplView() {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, implContainer, false);
    }

    /** Places the content inside the full-screen layer. */
    protected void placeImplView(LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Largest content width in px, 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public boolean isShow() {
        return showing;
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (!onMainThread()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to show over");
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            popupImplView = createPopupImplView();
            if (popupImplView != null) implContainer.addView(popupImplView);
            created = true;
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        LayoutParams params = new LayoutParams(
                popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT,
                popupInfo.popupHeight > 0 ? popupInfo.popupHeight : LayoutParams.WRAP_CONTENT);
        placeImplView(params);
        implContainer.setLayoutParams(params);
        setBackground(null);
        if (popupInfo.hasBlurBg && host.getWidth() > 0 && host.getHeight() > 0) {
            // A snapshot of the screen drawn at 1/8 size; stretched back it looks blurred.
            Bitmap small = Bitmap.createBitmap(Math.max(1, host.getWidth() / 8),
                    Math.max(1, host.getHeight() / 8), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale(1 / 8f, 1 / 8f);
            host.draw(canvas);
            setBackground(new BitmapDrawable(getResources(), small));
        } else if (popupInfo.hasShadowBg) {
            setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
        }
        if (callback != null) callback.beforeShow(this);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        requestFocus();
        // Only TranslateFromRight animates here, and any other or no animation shows the content
        // at once, where XPopup plays the chosen animation or the default one for the popup type.
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromRight) {
            implContainer.setTranslationX(host.getWidth() > 0 ? host.getWidth() : getResources().getDisplayMetrics().widthPixels);
            implContainer.animate().translationX(0).setDuration(300).start();
        }
        onShow();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!onMainThread()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) return;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        // The layer goes away at once and onDismiss follows straight away, where XPopup first
        // plays the dismiss animation and only calls onDismiss when it ends.
        showing = false;
        implContainer.animate().cancel();
        implContainer.setTranslationX(0);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (callback != null) callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss && created) {
            onDestroy();
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            implContainer.removeAllViews();
            popupImplView = null;
            created = false;
            // A destroyed lifecycle cannot start again: the next show() creates the popup anew.
            lifecycleRegistry = new LifecycleRegistry(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the layer itself are outside the content (the content consumes its own).
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Rect content = new Rect();
            implContainer.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
                if (popupInfo.dismissOnTouchOutside) dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                boolean handled = callback != null && callback.onBackPressed(this);
                if (!handled && popupInfo.dismissOnBackPressed) dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
