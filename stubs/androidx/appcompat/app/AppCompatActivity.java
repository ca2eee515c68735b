// Stand-in for androidx.appcompat AppCompatActivity: a FragmentActivity (lifecycle + fragments) whose support action
// bar is the framework action bar; setSupportActionBar(Toolbar) uses Activity.setActionBar, so the theme must have
// no window action bar (as with AppCompat).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public AppCompatActivity() {
        super();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
