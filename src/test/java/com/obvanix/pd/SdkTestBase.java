package com.obvanix.pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.obvanix.pd.Callback.PDReflectResult;
import com.obvanix.pd.Callback.ResultCode;
import com.obvanix.pd.DB.PDDBManager;
import com.obvanix.pd.UI.Account.PDSDKMainActivity;
import com.obvanix.sdk.channel.platform.tools.TestConfig;
import com.obvanix.stub.PlayGames;
import com.obvanix.stub.SignInActivity;
import com.obvanix.stub.StandInServer;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.gametree.config.PDHttpContants;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the login as a game does, against the stand-in server, and records the login callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    /**
     * Static so that one server serves every test of a class; stopServer stops it and sets it to
     * null after the class.
     */
    protected static StandInServer server;
    /**
     * The listener adds to codes and results in pairs, one entry per callback, and start clears
     * both lists.
     */
    protected final List<Integer> codes = new ArrayList<>();
    protected final List<Bundle> results = new ArrayList<>();
    protected PDSDKMainActivity activity;
    protected ActivityController<PDSDKMainActivity> controller;

    @Before
    public void configure() throws Exception {
        if (server == null) {
            server = new StandInServer(0).start();
        }
        // Resetting each time keeps keys set by one test, such as PD_MORE_LOGIN or PD_APP_KEY,
        // from reaching the next; debug mode and no Play Games player are the baseline.
        TestConfig.reset();
        TestConfig.set("PD_DEBUG_MODE", "1");
        PlayGames.signIn(null);
        // The listener is replaced for each test so callbacks land in this instance's lists.
        PDReflectResult.setLoginListener(new PDReflectResult.OnLoginListener() {
            @Override
            public void onLogin(int code, Bundle bundle) {
                codes.add(code);
                results.add(bundle);
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Starts PDSDKMainActivity for the area, its account server being the stand-in. */
    protected PDSDKMainActivity start(String area) {
        codes.clear();
        results.clear();
        TestConfig.set("PD_DOMAIN_AREA", area);
        // The area is set first, then the SDK is initialised, then the account URL is aimed at the
        // server's /account path, all before the activity is built.
        PDManager.getInstance().init(RuntimeEnvironment.getApplication());
        PDHttpContants.PDSetAccountDebugUrl(server.getUrl() + "/account");
        // The game extra demo is what the tests later read back from the fragment arguments.
        controller = Robolectric.buildActivity(PDSDKMainActivity.class, new Intent().putExtra("game", "demo")).setup();
        activity = controller.get();
        // Idling lets the dialog fragment the activity posts be added before a test looks it up.
        idle();
        return activity;
    }

    /**
     * Idles first so pending fragment transactions finish; the result is null when no fragment
     * carries the tag.
     */
    protected DialogFragment fragment(String name) {
        idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(name);
    }

    protected View view(String fragmentName, String idName) {
        return fragment(fragmentName).getDialog().findViewById(ResourcesUtil.getId(idName));
    }

    protected void click(String fragmentName, String idName) {
        // performClick returns false when the view has no click listener, so this also checks that
        // the view reacts.
        assertTrue(view(fragmentName, idName).performClick());
        idle();
    }

    /**
     * Does not idle; the text is read only when a later click submits the form.
     */
    protected void type(String fragmentName, String idName, String text) {
        ((EditText) view(fragmentName, idName)).setText(text);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most 5 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Between idles, the 10 ms sleep lets background threads deliver replies. A condition that
        // never holds fails once about 5000 ms have passed.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(10);
        }
    }

    /**
     * Waits for at least one recorded callback; the lists are not cleared here.
     */
    protected void awaitCallback() throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
    }

    /** The last callback reported success for an account starting with the prefix, stored, and the activity finished. */
    protected Bundle assertLoggedIn(String accountPrefix) throws Exception {
        awaitCallback();
        // The most recent callback is checked, so earlier callbacks in the same test don't matter.
        Bundle bundle = results.get(results.size() - 1);
        assertEquals(Integer.valueOf(ResultCode.RESULT_CODE_SUCCESS), codes.get(codes.size() - 1));
        String account = bundle.getString("account_id");
        assertTrue(account, account.startsWith(accountPrefix));
        // The nickname must equal the account id.
        assertEquals(account, bundle.getString("nickname"));
        // The stored token and userid must match the callback, which shows the login was saved to
        // the database.
        Cursor row = PDDBManager.getInstance().getReadableDatabase().rawQuery(
                "SELECT token, userid FROM pd_account WHERE account = ?", new String[]{account});
        assertTrue(row.moveToFirst());
        assertEquals(bundle.getString("token"), row.getString(0));
        assertEquals(bundle.getString("userid"), row.getString(1));
        row.close();
        assertTrue(activity.isFinishing());
        return bundle;
    }

    /** Plays the platform's sign-in that the login started: types the account and signs in. */
    protected void signIn(String account) {
        // This consumes the pending started activity, so each call must follow one sign-in start.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, started.intent).setup().get();
        ((EditText) signIn.findViewById(android.R.id.edit)).setText(account);
        signIn.findViewById(android.R.id.button1).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    }
}
