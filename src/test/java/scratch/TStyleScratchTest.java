package scratch;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;
import com.valmenix.meifabao.ui.activity.HairstyleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TStyleScratchTest {
    @Test
    public void refresh() {
        TestServer.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairstyleDetailActivity.class).putExtra("works_Id", 101);
        HairstyleDetailActivity a = Robolectric.buildActivity(HairstyleDetailActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.hairstyle_detail_recyclerView);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        for (int k = 0; k < 3; k++) {
            RecyclerView.Adapter old = list.getAdapter();
            View spring = a.findViewById(R.id.springView);
            for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
                MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), step[0], 100, 10 + step[1], 0);
                spring.dispatchTouchEvent(e);
                e.recycle();
            }
            TestServer.idleUntil(() -> list.getAdapter() != old);
            TestServer.idleUntil(() -> false);
            System.out.println("SCRATCH " + ((TextView) a.findViewById(R.id.hairstyle_detail_location_textView)).getText());
        }
    }
}
