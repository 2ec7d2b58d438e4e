/*
 * The start: runs the app in its host, Robolectric (see the README's start command). It starts the
 * stand-in server, signs in the first student of students.json as the sign-in, which is not part of
 * this program, would (userId and userName in the app's preferences), launches the launcher
 * StuUserDataParActivity and prints each shown row of its two pages: title and content.
 */
package school;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.velvolor.bean.BaseParBean;
import com.velvolor.tools.BaseDataFragment;
import com.velvolor.tools.BaseDataListFragment;
import com.velvolor.tools.BaseParShowAdapter;
import com.velvolor.utils.SharePreferenceUtil;
import com.velvolor.welcome.student.activity.StuUserDataParActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** What the sign-in leaves behind for the student. */
    public static void signIn(JSONObject student) {
        SharePreferenceUtil.put(RuntimeEnvironment.getApplication(), "userId", student.getString("userId"));
        SharePreferenceUtil.put(RuntimeEnvironment.getApplication(), "userName", student.getString("userName"));
    }

    /** Runs the main looper until every call to the server has come back and been handled. */
    public static void settle() throws InterruptedException {
        boolean busy;
        do {
            Thread.sleep(10);
            busy = BaseDataFragment.client.dispatcher().runningCallsCount() > 0;
            shadowOf(Looper.getMainLooper()).idle();
        } while (busy || BaseDataFragment.client.dispatcher().runningCallsCount() > 0);
    }

    @Test
    public void start() throws Exception {
        SchoolServer server = new SchoolServer();
        try {
            signIn(server.students.getJSONObject(0));
            StuUserDataParActivity activity = Robolectric.setupActivity(StuUserDataParActivity.class);
            settle();
            int page = 1;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                System.out.println("第" + page++ + "页 " + ((BaseDataFragment) fragment).TAG());
                for (BaseParBean row : ((BaseParShowAdapter) ((BaseDataListFragment) fragment).rvData.getAdapter()).getData()) {
                    String content = row.getContent();
                    if ("1".equals(row.getYnType())) {
                        content = "1".equals(content) ? "是" : "0".equals(content) ? "否" : "";
                    }
                    System.out.println("  " + row.getShowName() + "：" + (content == null ? "" : content));
                }
            }
        } finally {
            server.stop();
        }
    }
}
