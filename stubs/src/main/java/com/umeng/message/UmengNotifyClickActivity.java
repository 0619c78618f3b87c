// Stands in for Umeng push (com.umeng.message.UmengNotifyClickActivity); see PushAgent. The vendor
// channels open this activity for a notification click; each intent it gets is handed to
// onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here onMessage runs on the main thread; the SDK calls it off the main thread.
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    public void onMessage(Intent intent) {
    }
}
