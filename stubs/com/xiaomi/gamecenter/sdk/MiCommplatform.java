package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi game SDK, a billing and sign-in service that no registry serves; it is
 * not rebuilt. Init always finishes; login answers a failure code, pay answers unpaid (-18003) and
 * exit answers 10001 unless a test's own call sets the next answer. Every answer comes on the main
 * looper after ANSWER_DELAY_MS, the time a round trip to the real service takes.
 */
public class MiCommplatform {
    public static final int LOGIN_FAILED = -102;
    public static final int PAY_FAILED = -18003;
    public static final int EXIT_CONFIRMED = 10001;
    public static final long ANSWER_DELAY_MS = 300;

    private static MiCommplatform instance;
    private static int nextLoginCode = LOGIN_FAILED;
    private static int nextPayCode = PAY_FAILED;
    private static int nextExitCode = EXIT_CONFIRMED;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    /** For tests: the next login answers this code (0 logs in). */
    public static void answerNextLogin(int code) {
        nextLoginCode = code;
    }

    /** For tests: the next pay answers this code (0 is paid). */
    public static void answerNextPay(int code) {
        nextPayCode = code;
    }

    /** For tests: the next exit answers this code. */
    public static void answerNextExit(int code) {
        nextExitCode = code;
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }

    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        later(new Runnable() {
            @Override
            public void run() {
                listener.finishInitProcess(Collections.<String>emptyList(), 0);
            }
        });
    }

    public void onMainActivityCreate(Activity activity) {
    }

    public void onMainActivityDestory() {
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = nextLoginCode;
        nextLoginCode = LOGIN_FAILED;
        later(new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(code, code == 0
                        ? new MiAccountInfo(UUID.randomUUID().toString()) : null);
            }
        });
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        final int code = nextPayCode;
        nextPayCode = PAY_FAILED;
        later(new Runnable() {
            @Override
            public void run() {
                listener.finishPayProcess(code);
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        final int code = nextExitCode;
        nextExitCode = EXIT_CONFIRMED;
        later(new Runnable() {
            @Override
            public void run() {
                listener.onExit(code);
            }
        });
    }
}
