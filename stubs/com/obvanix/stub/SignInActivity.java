/*
 * STAND-IN, not product code: the sign-in screen of the login platforms (Facebook, Google,
 * Twitter, LINE, VTC, Naver, VK, Instagram, WeChat, Huawei), whose services cannot be reached
 * here. It shows the platform's name, an account field and a sign-in button, and returns a user
 * id and a token made from the account typed; back cancels.
 */
package com.obvanix.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

public class SignInActivity extends Activity {

    public static final String EXTRA_PLATFORM = "platform";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_TOKEN = "token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String platform = getIntent().getStringExtra(EXTRA_PLATFORM);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setText(platform);
        final EditText account = new EditText(this);
        account.setId(android.R.id.edit);
        account.setHint("account");
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = account.getText().toString().trim();
                if (name.isEmpty()) {
                    return;
                }
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_USER_ID, UUID.nameUUIDFromBytes((platform + ":" + name).getBytes()).toString())
                        .putExtra(EXTRA_TOKEN, UUID.nameUUIDFromBytes((name + System.nanoTime()).getBytes()).toString()));
                finish();
            }
        });
        layout.addView(title);
        layout.addView(account);
        layout.addView(signIn);
        setContentView(layout);
    }
}
