package com.ralsavik.pharmacy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.ralsavik.pharmacy.bean.LoginBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.SP;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import backend.MockServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement (stubs/backend), started fresh
 * for each test on the host that the pharmacy.host property gives the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MockServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until its re-enable post runs; a test's end drops that post
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // screens of earlier tests stay subscribed to the default bus: each test gets a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = MockServer.start(URI.create(System.getProperty("pharmacy.host")).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds: requests are answered on io threads. */
    protected void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out: " + what);
    }

    /** Taps a view as a user would, then lets the main thread run what the tap posted. */
    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to its end, which binds its load-more row and so asks for the next page. */
    protected void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the server refuse the url's first request for a later page, as a server error would. */
    protected void refuseNextLaterPage(String url) throws Exception {
        AtomicBoolean refused = new AtomicBoolean();
        onLaterPages(url, query -> {
            if (refused.compareAndSet(false, true)) {
                throw new IllegalStateException("refused page " + query.get("page")); // answered as 服务器错误
            }
        });
    }

    /** Records what the url's requests for a later page ask the server, as they come in. */
    protected List<JsonObject> laterPages(String url) throws Exception {
        List<JsonObject> asked = new CopyOnWriteArrayList<>();
        onLaterPages(url, asked::add);
        return asked;
    }

    /** Hands each of the url's requests for a later page to seen before the server answers it. */
    private void onLaterPages(String url, Consumer<JsonObject> seen) throws Exception {
        Map<String, Object> routes = field(server, "routes");
        String path = URI.create(url).getPath();
        Object api = routes.get(path);
        Class<?> type = Class.forName("backend.MockServer$Api");
        routes.put(path, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            JsonObject query = field(args[0], "q");
            if (query.has("page") && query.get("page").getAsInt() > 1) {
                seen.accept(query);
            }
            method.setAccessible(true);
            return method.invoke(api, args);
        }));
    }

    /** Scrolls to the load-more row that a refused page left and taps it, as a user retries. */
    protected void retryLoadMore(RecyclerView list) {
        scrollToEnd(list);
        settle();
        click(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        settle();
    }

    /** A field of the backend's in-memory store (package-private there). */
    @SuppressWarnings("unchecked")
    protected <T> T stored(String name) throws Exception {
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object value = store.get(server);
        Field field = value.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(value);
    }

    /** The value of a screen's own field, such as the page its list last asked for. */
    protected static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        @SuppressWarnings("unchecked") T value = (T) field.get(owner);
        return value;
    }

    /** Lets the requests under way finish. */
    protected void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Waits for the next activity of the app's own that it starts and creates it as Android would (other apps' screens, such as the system settings, are passed over). */
    protected <T extends Activity> T next(Class<T> expected) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await("an activity is started", () -> {
            started.set(shadowOf(app()).getNextStartedActivity());
            return started.get() != null && started.get().getComponent() != null;
        });
        assertEquals(expected.getName(), started.get().getComponent().getClassName());
        return Robolectric.buildActivity(expected, started.get()).setup().get();
    }

    /** Logs in with phone + SMS code through the app's own requests and stores the session as the login screen does. */
    protected LoginBean loginAs(String phone) {
        LvRequestBody.BodyPhone bodyPhone = new LvRequestBody.BodyPhone();
        bodyPhone.setPhone(phone);
        AtomicReference<Object> sent = new AtomicReference<>();
        HttpUtil.doPost(Constants.Url.PHONE_VER, bodyPhone, new HttpResponse(app()) {
            @Override
            public void onResult(Object data) {
                sent.set(data);
            }
        });
        await("SMS code sent", () -> sent.get() != null);
        LvRequestBody.BodyLoginPhone body = new LvRequestBody.BodyLoginPhone();
        body.setPhone(phone);
        body.setVerificationCode(server.smsCode(phone));
        AtomicReference<LoginBean> login = new AtomicReference<>();
        HttpUtil.doPost(Constants.Url.LOGIN_PHONE, body, new HttpResponse(app(), LoginBean.class) {
            @Override
            public void onResult(Object data) {
                login.set((LoginBean) data);
            }
        });
        await("logged in", () -> login.get() != null);
        SP.saveUserInfo(login.get());
        return login.get();
    }

    /** The text of the latest toast, from the platform's or utilcode's. */
    protected String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The first view under root that shows exactly this text. */
    protected static View withText(View root, String text) {
        return find(root, TextView.class, text);
    }

    /** The first view under view of this type, showing exactly this text unless text is null. */
    protected static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
