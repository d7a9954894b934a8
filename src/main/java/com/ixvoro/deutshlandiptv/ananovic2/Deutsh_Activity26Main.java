package com.ixvoro.deutshlandiptv.ananovic2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Deutsh_Activity26Main extends AppCompatActivity {
       /**
        * Shows the activity26_main layout only; no ads or listeners are set up here.
        */
       protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity26_main);
    }
}
