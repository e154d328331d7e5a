/*
 * Runs MainActivity under Robolectric with MyApplication and drives its pay, login and logout
 * calls against the game centre's static state. Messages the activity sends to the game are caught
 * by redirecting System.out, and the last printed line is the latest one. Log lines are read from
 * the MeizuPay_Unity tag. Each test sets its own pay answer or account through the platform's
 * setters, and teardown clears them because they are static.
 */
package com.meizu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PayTest {
    /**
     * Holds everything printed to standard output during one test.
     */
    private final ByteArrayOutputStream game = new ByteArrayOutputStream();
    private final PrintStream console = System.out;
    private MainActivity activity;

    @Before
    public void startTheGame() {
        // Redirected before the activity is built, so output printed during setup is caught too.
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(game, true));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first test checks that the app id and key reach the game centre unchanged.
        activity.init("222222", "pay_app_key", "secret");
    }

    @After
    public void stopTheGame() {
        System.setOut(console);
        // These are static fields of the game centre, so without this reset a later test would
        // inherit a pay answer or a signed-in account.
        MzGameCenterPlatform.setPayAnswer(null);
        MzGameCenterPlatform.setAccount(null);
    }

    private String lastMessage() {
        // With nothing printed, splitting "" gives one empty string, so this returns "".
        String[] lines = game.toString().split("\n");
        return lines[lines.length - 1];
    }

    private String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MeizuPay_Unity");
        // Throws an index error if nothing was logged under the tag, which fails the test.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void theAppInitsTheGameCentreAndTheActivityTellsItOnWindowAttach() {
        assertEquals("222222", MzGameCenterPlatform.getAppId());
        assertEquals("pay_app_key", MzGameCenterPlatform.getAppKey());
        assertSame(activity, MzGameCenterPlatform.getActivity());
    }

    @Test
    public void aGoodOrderReachesTheGameUnpaidOrPaid() {
        // No pay answer is set, so the platform answers code 2, unpaid, which the game sees as -1.
        // The amount is still kept in local_history.
        activity.pay("6", "Gems", "100 gems");
        assertEquals("TJSDK.OnPayResult(-1)", lastMessage());
        assertEquals("6", activity.getSharedPreferences("local_history", Context.MODE_PRIVATE).getString("amount", null));

        MzGameCenterPlatform.setPayAnswer(0);
        // Later results go to this object and method instead of TJSDK.OnPayResult.
        activity.setCallBack("Shop", "OnPaid");
        activity.pay("6", "Gems", "100 gems");
        assertEquals("Shop.OnPaid(0)", lastMessage());
    }

    @Test
    public void aBadAmountOrAnEmptyNameMakesNoOrder() {
        MzGameCenterPlatform.setPayAnswer(0);
        // Zero, a non-number and an empty name each give the failure text 1 and a log starting "no
        // order". None of them stores an amount.
        for (String[] order : new String[][]{{"0", "Gems"}, {"six", "Gems"}, {"6", ""}}) {
            activity.pay(order[0], order[1], "");
            assertEquals("TJSDK.OnPayResult(1)", lastMessage());
            assertTrue(lastLog().startsWith("no order"));
        }
        assertNull(activity.getSharedPreferences("local_history", Context.MODE_PRIVATE).getString("amount", null));
    }

    @Test
    public void eachAnswerCodeMapsToTheGamesText() {
        // Paired by index with texts: 0 and -1 give 0, 2 gives -1, and 6, 5 and 3 give 1.
        int[] codes = {0, -1, 2, 6, 5, 3};
        String[] texts = {"0", "0", "-1", "1", "1", "1"};
        for (int i = 0; i < codes.length; i++) {
            activity.onPayResult(codes[i], new Bundle(), "answer");
            assertEquals("TJSDK.OnPayResult(" + texts[i] + ")", lastMessage());
        }
    }

    @Test
    public void loginAndLogoutReachOnLoginResult() {
        activity.login();
        // With no account set, login fails with code 1 and the platform's message, which the
        // activity logs in this form.
        assertEquals("登录失败 : no account service here , code = 1", lastLog());
        MzGameCenterPlatform.setAccount(new MzAccountInfo("player", "42"));
        activity.login();
        assertEquals("登录成功!\r\n 用户名:player\r\n Uid:42", lastLog());
        activity.logout();
        assertEquals("signed out", lastLog());
    }
}
