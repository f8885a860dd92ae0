/*
 * The host's part, played in Robolectric: the app that loads this module. It resolves an intent
 * through the manifest, opens the activity, and opens each activity that a screen starts (which
 * Robolectric only records), handing results back to the screen that asked for them.
 */
package com.meituan.android.flight.host;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.flight.FlightAppHolder;
import com.meituan.android.flight.business.flightstatus.hook.FlightStatusActivityInstrumentation;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.singleton.ContextSingleton;
import com.meituan.android.trafficayers.base.activity.ActivityToolbarHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

public class FlightHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();

    /**
     * What the host app does at start-up: hands the module its application, and its arbiter puts the
     * module's activity-start hook in the place of the app's instrumentation, so that each activity start
     * passes through it.
     */
    public FlightHost() {
        FlightAppHolder.application = RuntimeEnvironment.getApplication();
        ContextSingleton.bindInstance(RuntimeEnvironment.getApplication());
        ActivityThread thread = (ActivityThread) RuntimeEnvironment.getActivityThread();
        Instrumentation app = thread.getInstrumentation();
        if (!(app instanceof FlightStatusActivityInstrumentation)) {
            Instrumentation hook = new FlightStatusActivityInstrumentation();
            for (Field field : Instrumentation.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    ReflectionHelpers.setField(Instrumentation.class, hook, field.getName(), ReflectionHelpers.getField(app, field.getName()));
                }
            }
            ReflectionHelpers.setField(thread, "mInstrumentation", hook);
            // What the app's thread reads when an instrumentation finishes (at the end of a run).
            if (ReflectionHelpers.getField(thread, "mProfiler") == null) {
                ReflectionHelpers.setField(thread, "mProfiler", ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(ActivityThread.class.getClassLoader(), "android.app.ActivityThread$Profiler")));
            }
        }
        RxJavaHooks.setOnIOScheduler(FlightHost::behindTheMainThread);
    }

    /**
     * The IO scheduler as a device's network behaves for a screen: a request that the main thread starts goes
     * out once the main thread has run what it queued before it (a dialog shown with the request is drawn
     * before the answer lands, as a real answer takes longer than that). Waits at most 200 ms, for a main
     * thread that blocks on the answer.
     */
    private static Scheduler behindTheMainThread(final Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(final Action0 action) {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            return worker.schedule(action);
                        }
                        return worker.schedule(() -> {
                            CountDownLatch turn = new CountDownLatch(1);
                            new Handler(Looper.getMainLooper()).post(turn::countDown);
                            try {
                                turn.await(200, TimeUnit.MILLISECONDS);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                            }
                            action.call();
                        });
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        return worker.schedule(action, delay, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        };
    }

    /** Starts the stand-in API server and points the module's hosts at it; stop it when done. */
    public static FlightStubServer startServer() throws IOException {
        FlightStubServer server = new FlightStubServer();
        System.setProperty(FlightStubServer.BASE_PROPERTY, "http://127.0.0.1:" + server.start(0));
        return server;
    }

    /** The launcher intent that the manifest declares. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** A route such as imeituan://www.meituan.com/flight/citylist?x=y. */
    public static Intent routeIntent(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public Activity open(Intent intent) {
        if (!start(intent)) {
            throw new IllegalArgumentException("no activity in the build for " + intent);
        }
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is queued, opens started activities and closes finished ones until nothing changes. */
    public void settle() {
        for (int round = 0; round < 20 && !stack.isEmpty(); round++) {
            ShadowLooper.idleMainLooper();
            ShadowActivity shadow = shadowOf(top());
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) {
                if (!start(started.intent)) {
                    System.out.println("[host] not a screen of this module's build: " + started.intent);
                }
                continue;
            }
            if (top().isFinishing() && stack.size() > 1) {
                // As Android returns: the finished page pauses, the page below starts again, gets its
                // result and resumes, then the finished page stops and goes.
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1).pause();
                Intent request = requests.remove(requests.size() - 1);
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1).restart();
                shadowOf(top()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
                below.resume();
                done.stop().destroy();
                continue;
            }
            return;
        }
    }

    /** Lets the stand-in server's answers come in while the main looper runs on (7.5 s of its clock), settling as they come. */
    public void waitForServer() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            settle();
        }
    }

    private boolean start(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (name == null && info != null) {
            name = info.activityInfo.name;
        }
        try {
            Class<? extends Activity> type = Class.forName(name == null ? "" : name).asSubclass(Activity.class);
            // As Android opens a page: the page below pauses, the new one comes up, then the one below stops.
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(type, new Intent(intent)).setup());
            requests.add(intent);
            if (below != null) {
                below.stop();
            }
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Clicks the view with this id on the top screen (a shown one before a hidden one), then settles. */
    public Activity click(int id) {
        view(id).performClick();
        settle();
        return top();
    }

    /** The view with this id on the top screen, a shown one before a hidden one. */
    public View view(int id) {
        View view = top().findViewById(id);
        for (View touchable : top().getWindow().getDecorView().getTouchables()) {
            if (view != null && !view.isShown() && touchable.getId() == id) {
                view = touchable;
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + top().getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Touches the view where it stands in its window (the screen's, or a dialog's), as a finger does: a press
     * at its centre and a release 100 ms later, sent to the window, not to the view; then lets a double tap's
     * time pass (a touch sooner would be one) and settles.
     */
    public Activity tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
        // The finger lifts away while time runs on: a list acts on a touch only once its row has shown pressed,
        // the home card's search once its button has sprung back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        settle();
        return top();
    }

    /** Clicks the shown view of the top screen that reads text, then settles. */
    public Activity clickText(String text) {
        shownText(text).performClick();
        settle();
        return top();
    }

    /** Taps the back icon of the top screen's toolbar (its action bar), or on a page with none presses back, then settles. */
    public Activity clickBack() {
        Toolbar toolbar = top() instanceof ActivityToolbarHost ? ((ActivityToolbarHost) top()).getToolbar() : null;
        if (toolbar == null) {
            top().onBackPressed();
        } else {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
        }
        settle();
        return top();
    }

    /** The shown view of the top screen that reads text. */
    public View shownText(String text) {
        ArrayList<View> found = new ArrayList<>();
        top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new IllegalArgumentException("no " + text + " in " + texts());
    }

    /** The first list that the top screen shows. */
    public ListView shownList() {
        return shownList(top().getWindow().getDecorView());
    }

    private static ListView shownList(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts that the top screen shows, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown windows, bottom first: the top screen's, then a dialog's or a pop-up's over it. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && (root == top().getWindow().getDecorView() || !out.isEmpty())) {
                out.add(root);
            }
        }
        return out;
    }

    /** Each shown view of the shown windows: its class, id, place and size on screen (px) and its text. */
    public List<String> views() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            describe(root, "", out);
        }
        return out;
    }

    private static void describe(View view, String indent, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect at = onScreen(view);
        out.add(indent + view.getClass().getSimpleName() + " " + name(view) + " " + at.left + "," + at.top
                + " " + at.width() + "x" + at.height() + (view.isClickable() ? " clickable" : "")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }

    /**
     * What keeps a shown control or text of the top window from use: 0 px, off the screen, covered by
     * another view (a control: not the one a touch at its centre reaches), a control with no word or image,
     * or text that the window's picture doesn't show apart from what lies behind it. Of a list or a scrolling view, the views that it shows are
     * checked, and one is off the screen only if it lies beyond the sides that it doesn't scroll along.
     */
    public List<String> faults() {
        List<String> out = new ArrayList<>();
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        Rect screen = new Rect(0, 0, root.getResources().getDisplayMetrics().widthPixels,
                root.getResources().getDisplayMetrics().heightPixels);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        check(root, shot, root, screen, screen, out);
        return out;
    }

    private static void check(View root, Bitmap shot, View view, Rect bounds, Rect clip, List<String> out) {
        Rect place = onScreen(view);
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || (place.isEmpty()
                ? !clip.contains(place.left, place.top) : !Rect.intersects(place, clip))) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        boolean control = view.isClickable() && view.isEnabled()
                && !(view instanceof ViewGroup && !hasShownChild((ViewGroup) view));
        if (text || control) {
            String what = name(view) + (text ? " \"" + ((TextView) view).getText() + "\"" : "");
            // An empty text that code fills and that its content sizes is 0 px by its content, not by the layout.
            boolean empty = view instanceof TextView && !shows(view);
            if (place.width() <= 0 && !(empty && view.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT)
                    || place.height() <= 0 && !(empty && view.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
                out.add(what + " is 0 px (" + place.width() + "x" + place.height() + ")");
            } else if (place.isEmpty()) {
                return;
            } else if (!bounds.contains(text ? drawnText((TextView) view) : place)) {
                out.add(what + " at " + place.toShortString() + " is off " + bounds.toShortString());
            } else {
                View over = topmost(root, place.centerX(), place.centerY(), control);
                if (over != null && !related(over, view)) {
                    out.add(what + " is covered by " + over.getClass().getSimpleName() + " " + name(over));
                }
                if (control && !(view instanceof ViewGroup) && !shows(view)) {
                    out.add(what + " has no word or image");
                }
                if (text && plain(root, shot, drawnText((TextView) view))) {
                    out.add(what + " is in the colour of its background");
                }
            }
        }
        if (view instanceof ViewGroup) {
            Rect inner = bounds;
            Rect shown = new Rect(clip);
            Rect sides = onScreen(view);
            boolean scrolls = view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof NestedScrollView
                    || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager;
            if (scrolls && !bounds.contains(sides)) {
                out.add(name(view) + " at " + sides.toShortString() + " is off " + bounds.toShortString());
            } else if (scrolls) {
                boolean across = view instanceof HorizontalScrollView || view instanceof ViewPager
                        || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
                inner = across ? new Rect(Integer.MIN_VALUE / 2, sides.top, Integer.MAX_VALUE / 2, sides.bottom)
                        : new Rect(sides.left, Integer.MIN_VALUE / 2, sides.right, Integer.MAX_VALUE / 2);
                shown.intersect(sides);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, shot, ((ViewGroup) view).getChildAt(i), inner, shown, out);
            }
        }
    }

    private static boolean hasShownChild(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The topmost view at this point that a touch reaches (clickable), or that draws something there. */
    private static View topmost(View view, int x, int y, boolean touch) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || !onScreen(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            Collections.sort(children, Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = topmost(children.get(i), x, y, touch);
                if (found != null) {
                    return found;
                }
            }
        }
        return (touch ? view.isClickable() : shows(view)) ? view : null;
    }

    private static boolean related(View a, View b) {
        for (View up = a; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up == b) {
                return true;
            }
        }
        for (View up = b; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up == a) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view draws something of its own: a background, an image, text, a hint or a compound drawable. */
    private static boolean shows(View view) {
        if (view.getBackground() != null && !(view.getBackground() instanceof ColorDrawable
                && Color.alpha(((ColorDrawable) view.getBackground()).getColor()) == 0)) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof TextView) {
            for (Drawable drawable : ((TextView) view).getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
            return ((TextView) view).getText().toString().trim().length() > 0 || ((TextView) view).getHint() != null
                    && ((TextView) view).getHint().length() > 0;
        }
        return false;
    }

    /** Whether the window's picture is nearly of one colour where the text is drawn (a contrast under 1.5): the text doesn't show. */
    private static boolean plain(View root, Bitmap shot, Rect drawn) {
        Rect at = onScreen(root);
        Rect area = new Rect(drawn);
        area.offset(-at.left, -at.top);
        if (!area.intersect(0, 0, shot.getWidth(), shot.getHeight())) {
            return false;
        }
        double first = luminance(shot.getPixel(area.left, area.top));
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                double pixel = luminance(shot.getPixel(x, y));
                if ((Math.max(pixel, first) + 0.05) / (Math.min(pixel, first) + 0.05) >= 1.5) {
                    return false;
                }
            }
        }
        return true;
    }

    private static double luminance(int color) {
        double[] channels = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) {
            channels[i] = channels[i] <= 0.03928 ? channels[i] / 12.92 : Math.pow((channels[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * channels[0] + 0.7152 * channels[1] + 0.0722 * channels[2];
    }

    /** Where a text view draws its text on the screen (its lines, within its paddings and gravity). */
    private static Rect drawnText(TextView view) {
        Rect at = onScreen(view);
        if (view.getLayout() == null) {
            return at;
        }
        float left = Float.MAX_VALUE;
        float right = 0;
        for (int line = 0; line < view.getLayout().getLineCount(); line++) {
            left = Math.min(left, view.getLayout().getLineLeft(line));
            right = Math.max(right, view.getLayout().getLineRight(line));
        }
        int x = at.left + view.getTotalPaddingLeft() - view.getScrollX();
        int y = at.top + view.getTotalPaddingTop() - view.getScrollY();
        return new Rect(x + (int) left, y, x + (int) Math.ceil(right), y + Math.min(view.getLayout().getHeight(),
                view.getHeight() - view.getTotalPaddingTop() - view.getTotalPaddingBottom()));
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        return view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 ? resourceName(view) : view.getClass().getSimpleName();
    }

    private static String resourceName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** Saves a PNG of the top screen's window. */
    public void screenshot(String path) throws IOException {
        screenshot(top().getWindow().getDecorView(), path);
    }

    /** Saves a PNG of the window that holds this view (a dialog's, say). */
    public static void screenshot(View view, String path) throws IOException {
        View root = view.getRootView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
