// Stand-in for live.activity.CheckArActivity, the entry of an in-house AR module that is not part of
// this project: it opens with the "type" extra and says that AR is not available here.
package live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CheckArActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("AR is not available here (type " + type + ")");
        setContentView(text);
    }
}
