/*
 * Starts OneSignal and then at once opens the system share chooser with a plain-text message; the
 * activity itself shows only its layout.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;

public class Deutsh_Activity5Main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity5_main);
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();


        // The subject and the text carry the same string. The chooser opens every time onCreate
        // runs, including when the activity is recreated, and this activity stays open beneath it.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Deutshland TV");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Deutshland TV");
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

}
