/*
 * Posts a JSON body to a URL on a new thread for each call and delivers the parsed reply on the
 * main thread. Code 0 calls onSuccess with the reply's msg and data. Any other code calls onFailed
 * with the whole reply. A connection, HTTP or parse error calls onFailed with code -1 and the
 * exception's message. onStart runs on the calling thread before the request starts.
 */
package com.obvanix.utils.network;

import android.os.Handler;
import android.os.Looper;

import com.obvanix.utils.LogUtils.PDLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求: POST JSON on a worker thread, answered on the main thread.
 */
public class PDHttpBase {

    public static final int CODE_SUCCESS = 0;
    /** The account server asks for the risk check (captcha) before it answers. */
    public static final int CODE_RISK_CHECK = 10111103;
    public static final int CODE_NETWORK_ERROR = -1;

    public interface OnRequestListener<T> {
        void onStart();

        void onSuccess(int statusCode, T result);

        /**
         * @param res the server's reply as a JSONObject, or null when none came
         */
        void onFailed(int statusCode, String content, Object res);
    }

    public static void post(final String url, final String body, final OnRequestListener<HttpMoudleBase> listener) {
        listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 unless a reply parses and holds an integer code, so a timeout reaches
                // the listener as CODE_NETWORK_ERROR.
                int code = CODE_NETWORK_ERROR;
                String msg;
                JSONObject reply = null;
                try {
                    reply = new JSONObject(request(url, body));
                    // A reply without an integer code lands in the catch with code still -1; reply
                    // is already set, so onFailed receives the parsed reply anyway.
                    code = reply.getInt("code");
                    msg = reply.optString("msg");
                } catch (Exception e) {
                    PDLog.e("request " + url + " failed");
                    PDLog.e(e);
                    msg = String.valueOf(e.getMessage());
                }
                final int fCode = code;
                final String fMsg = msg;
                final JSONObject fReply = reply;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a parsed reply can carry code 0, so fReply is not null on this
                        // branch.
                        if (fCode == CODE_SUCCESS) {
                            listener.onSuccess(fCode, new HttpMoudleBase(fCode, fMsg, fReply.opt("data")));
                        } else {
                            listener.onFailed(fCode, fMsg, fReply);
                        }
                    }
                });
            }
        }).start();
    }

    private static String request(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten-second connect and read limits; exceeding either throws and produces the -1
            // failure.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // getInputStream throws for HTTP error statuses, so an error response never reaches
            // the JSON parser and becomes the -1 failure.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // The connection is released even when writing or reading throws.
            conn.disconnect();
        }
    }
}
