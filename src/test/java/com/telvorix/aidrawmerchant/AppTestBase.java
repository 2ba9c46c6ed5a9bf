package com.telvorix.aidrawmerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.SplashActivity;
import com.telvorix.aidrawmerchant.fragment.DataBoardFragment;
import com.telvorix.aidrawmerchant.fragment.GivePhotoFragment;
import com.telvorix.aidrawmerchant.fragment.GivePhotoOrderFragment;
import com.telvorix.aidrawmerchant.fragment.ServicePointFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAuthAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.ResponseCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.LoginResponse;
import com.telvorix.aidrawmerchant.sharedPreferences.BasePreferHelper;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.utils.WXManager;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Runs the app under Robolectric against a fresh stub server: the app starts from its manifest
 * launcher, screens are followed as Android would start them, and the main looper runs until the
 * server's answers have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DISTRIBUTOR_MOBILE = "13800000001";
    protected static final String SERVICE_POINT_MOBILE = "13800000002";
    protected static final String PASSWORD = "abc12345";

    @Before
    public void startServer() throws Exception {
        // app singletons outlive the Application that Robolectric makes anew for every test
        resetStatic(BasePreferHelper.class, "mSharedPreferences");
        resetStatic(WXManager.class, "mInstance");
        StubServerProcess.start();
        // connections to the previous test's server process are dead
        ((OkHttpClient) RetrofitService.getInstance().getRetrofit().callFactory()).connectionPool().evictAll();
    }

    @After
    public void stopServer() throws Exception {
        // a call still running must not answer into the next test's app
        ((OkHttpClient) RetrofitService.getInstance().getRetrofit().callFactory()).dispatcher().cancelAll();
        StubServerProcess.stop();
    }

    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (answers come from the server's threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time, e.g. a screen's delay. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Starts the app as Android does: the manifest's launcher activity. */
    public static SplashActivity launchApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        return (SplashActivity) Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates the activity that `from` started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from);
        return (T) Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
    }

    /** Logs in through the app's own auth manager, so token and distributor are stored. */
    public static void loginAs(String mobile) {
        final boolean[] done = {false};
        DistributorAuthAPIManager.loginByPassword(mobile, PASSWORD, "test", new ResponseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                done[0] = true;
            }

            @Override
            public void onError(CustomException e) {
                throw new AssertionError(e.getMessage());
            }
        });
        waitUntil(() -> done[0]);
    }

    /** A logged-in account that agreed to the privacy terms starts the app and lands on home. */
    public static MainActivity startLoggedIn(String mobile) {
        return startLoggedInController(mobile).get();
    }

    /** The same, with the controller that drives home's lifecycle. */
    public static ActivityController<MainActivity> startLoggedInController(String mobile) {
        loginAs(mobile);
        return startController();
    }

    /** A first start after the privacy terms were agreed to: MainActivity on the login page. */
    public static MainActivity startLoggedOut() {
        MainActivity main = startController().get();
        idleFor(100);
        return main;
    }

    /** A start after the privacy terms were agreed to: the controller of the MainActivity the splash opens. */
    public static ActivityController<MainActivity> startController() {
        PreferManager.setNeedPopPrivacyDialog(false);
        SplashActivity splash = launchApp();
        idleFor(500);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** The text of the newest toast (the app's toasts are custom views), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView().findViewById(R.id.content_tv);
        if (text == null) text = toast.getView().findViewById(R.id.result_tv);
        return text.getText().toString();
    }

    /** The texts a person sees: the activity's visible text views, then those of its dialogs. */
    public static String screenText(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) collect(dialog.getWindow().getDecorView(), texts);
        }
        return String.join("\n", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            // an empty field shows its hint
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The first fragment of the activity of this type, pages nested in other fragments included, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return type.cast(find(activity.getSupportFragmentManager().getFragments(), type));
    }

    private static Object find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            Object inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The row of the list showing all these texts, scrolled into view; waits for it to come. */
    public static View row(RecyclerView list, String... texts) {
        return row(list, v -> texts(v).containsAll(Arrays.asList(texts)));
    }

    /** The laid-out row of the list that matches, scrolling through the list; waits for it to come. */
    public static View row(RecyclerView list, Predicate<View> match) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = scan(list, match)) != null);
        return found[0];
    }

    /** Every row of the list (scrolled into view one by one), or the first that matches. */
    private static View scan(RecyclerView list, Predicate<View> match) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            idleFor(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && match.test(holder.itemView)) return holder.itemView;
        }
        return null;
    }

    /** The texts of the text view `id` in every row of the list ("" where a row has none). */
    public static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        scan(list, v -> !texts.add(v.findViewById(id) == null ? "" : text(v, id)));
        return texts;
    }

    /** The texts of all text views under the view, shown or not. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The text of the text view `id` under the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's text view `id`. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the text view `id` under the root. */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Types into the activity's text view `id`. */
    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** The page MainActivity shows in its container (login or home). */
    public static Fragment page(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    /** Home, then the give management tab, once the data board has its statistics (they tell the app
     * whether the account has AI-writer counts). */
    public static MainActivity openGiveTab(String mobile) {
        MainActivity main = startLoggedIn(mobile);
        waitUntil(() -> text(main, R.id.cumulative_lora_num_tv).length() > 0);
        main.findViewById(R.id.give_management_tab).performClick();
        idleFor(100);
        waitUntil(() -> fragment(main, GivePhotoFragment.class) != null);
        return main;
    }

    /** Waits for the activity's dialog fragment with this tag to show; its view. */
    public static View waitForDialog(FragmentActivity activity, String tag) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        idleFor(100);
        return dialogView(activity, tag);
    }

    /** Home's data board page. */
    public static View boardView(MainActivity main) {
        return fragment(main, DataBoardFragment.class).requireView();
    }

    /** Home's service point page. */
    public static View pointsPage(MainActivity main) {
        return fragment(main, ServicePointFragment.class).requireView();
    }

    /** Home → the service point tab: its list of points. */
    public static RecyclerView pointList(MainActivity main) {
        main.findViewById(R.id.service_point_tab).performClick();
        idleFor(100);
        return pointsPage(main).findViewById(R.id.service_points_rv);
    }

    /** Starts the app logged in, opens the give management tab and its "ordered" page. */
    public static MainActivity openOrdered(String mobile) {
        MainActivity main = startLoggedIn(mobile);
        main.findViewById(R.id.give_management_tab).performClick();
        idleFor(100);
        waitUntil(() -> fragment(main, GivePhotoFragment.class) != null);
        fragment(main, GivePhotoFragment.class).requireView().findViewById(R.id.ordered_tv).performClick();
        waitUntil(() -> {
            idleFor(50);
            return fragment(main, GivePhotoOrderFragment.class) != null;
        });
        return main;
    }

    /** The view of the activity's dialog fragment with this tag. */
    public static View dialogView(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null) throw new AssertionError(tag + " not shown");
        return dialog.requireView();
    }

    /**
     * Calls the stub server over HTTP as the account: logs in by password, then sends the
     * request with its token. Fails with the path and the answer on anything but 200.
     */
    public static JsonElement server(String mobile, String method, String path, String body) throws IOException {
        String login = "{\"mobileNumber\":\"" + mobile + "\",\"password\":\"" + PASSWORD + "\"}";
        String token = serverWithToken(null, "POST", "distributor/auth/loginByPassword", login)
                .getAsJsonObject().get("token").getAsString();
        return serverWithToken(token, method, path, body);
    }

    /** The order's state as the account's order detail on the server has it. */
    public static int orderState(String mobile, String orderId) throws IOException {
        return server(mobile, "GET", "distributor/order/orderDetail/" + orderId, null).getAsJsonObject().get("state").getAsInt();
    }

    /** Calls the stub server over HTTP with this token (null: none); the body, if any, as JSON. */
    public static JsonElement serverWithToken(String token, String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServerProcess.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status != 200) throw new AssertionError(path + ": " + status + " " + text);
            return JsonParser.parseString(text);
        }
    }
}
