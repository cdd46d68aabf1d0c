// Stand-in for the AutoLayout library's (com.zhy.autolayout) AutoLayoutActivity, not served by any registry:
// a plain AppCompatActivity; it does not swap layouts for their screen-scaling Auto* forms.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
