/*
 * Shows the URL from EXTRA_URL in a JavaScript-enabled WebView and exposes CaptchaBridge to the
 * page. When the page calls onVerified, the activity sets result RESULT_CAPTCHA with the ticket
 * and rand, then finishes, so a caller that started it for a result can read them. CreateWebView
 * starts it without asking for a result.
 */
package com.obvanix.utils.UI.PDUCUnifiedWebview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvanix.pd.UI.Base.UserDefinedWebviewBaseImpl;

/**
 * SDK 网页. The captcha page answers through the JavaScript bridge "pdCaptcha".
 */
public class PDUCPaymentActivity extends Activity {

    public static final String EXTRA_URL = "pd_web_url";
    /** The result of a passed captcha, with vertify_ticket and vertify_rand. */
    public static final int RESULT_CAPTCHA = 10861;

    public static void CreateWebView(Activity activity, UserDefinedWebviewBaseImpl web) {
        activity.startActivity(new Intent(activity, PDUCPaymentActivity.class).putExtra(EXTRA_URL, web.getUrl()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new CaptchaBridge(), "pdCaptcha");
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public class CaptchaBridge {

        @JavascriptInterface
        public void onVerified(final String ticket, final String rand) {
            // JavaScript interface methods are called off the main thread, so setting the result
            // and finishing are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_CAPTCHA, new Intent().putExtra("vertify_ticket", ticket).putExtra("vertify_rand", rand));
                    finish();
                }
            });
        }
    }
}
