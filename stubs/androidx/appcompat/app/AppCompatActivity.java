// Stand-in for androidx AppCompatActivity (androidx is not served here): a plain platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
