/*
 * Base for the pager tests. Before each test, a new SchoolServer is started and the first student
 * in its list is signed in; after each test, the server is stopped, so every test sees only the
 * records it puts there. open builds StuUserDataParActivity through its whole start-up and waits
 * with StartApp.settle until the load replies are handled. The helpers find a page fragment by
 * class, find a shown row by the text of its title view, read what the row shows, tap views in it,
 * save, and play through a picker activity that a tap started for a result. The tall screen set by
 * the qualifier gives the RecyclerView room for many rows, which matters because row searches only
 * its laid-out children.
 */
package com.velvolor.welcome.student.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velvolor.School_TYXY.R;
import com.velvolor.tools.BaseDataListFragment;
import com.velvolor.welcome.student.activity.StuUserDataParActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import school.SchoolServer;
import school.StartApp;

/** The pager opened as Android opens it, with the first student signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public abstract class PagerTestCase {
    SchoolServer server;
    StuUserDataParActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new SchoolServer();
        // A test that needs another student signs that student in again before calling open, since
        // the page loads for whoever is signed in when it starts.
        StartApp.signIn(server.students.getJSONObject(0));
    }

    @After
    public void stopServer() {
        // Stopping frees the port taken from Comm.BaseUrl, which the next test's server binds
        // again.
        server.stop();
    }

    void open() throws InterruptedException {
        activity = Robolectric.setupActivity(StuUserDataParActivity.class);
        // Without settling, the rows would be read before the server's replies fill them.
        StartApp.settle();
    }

    <T extends Fragment> T page(Class<T> type) {
        // Gives the first attached fragment of that class, or null when the activity holds none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The shown row whose title (or centre string) is name, or null. */
    View row(BaseDataListFragment page, String name) {
        // Layout posted on the main looper runs first, so rows shown or hidden by the last tap are
        // in place.
        shadowOf(Looper.getMainLooper()).idle();
        // Only children the RecyclerView has laid out are searched; a hidden row has no view, so
        // its name gives null.
        for (int i = 0; i < page.rvData.getChildCount(); i++) {
            View row = page.rvData.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** What the row shows: 是/否 for a yes/no row, else the text of its field. */
    String text(BaseDataListFragment page, String name) {
        // The name must belong to a shown row: for a missing one, row gives null and the next line
        // throws.
        View row = row(page, name);
        // A visible yes button marks a yes/no row, which is read from whichever button is
        // selected, with the empty string when neither is.
        if (row.findViewById(R.id.tv_yes).getVisibility() == View.VISIBLE) {
            return row.findViewById(R.id.tv_yes).isSelected() ? "是" : row.findViewById(R.id.tv_no).isSelected() ? "否" : "";
        }
        // The fields are tried in this order, and the first visible one is read.
        for (int id : new int[]{R.id.et_content, R.id.et_more, R.id.tv_content}) {
            TextView view = row.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                return view.getText().toString();
            }
        }
        // Null when the row shows none of these fields.
        return null;
    }

    /** Taps 保存 and waits for the server's reply to be handled. */
    void save(BaseDataListFragment page) throws InterruptedException {
        page.tvCommit.performClick();
        // Settling waits for the save reply, so toasts and page changes can be checked right
        // after.
        StartApp.settle();
    }

    void tap(BaseDataListFragment page, String name, int id) {
        row(page, name).findViewById(id).performClick();
    }

    /** The picker that the last tap started: picks item index (or, for -1, leaves it) and hands the result back. */
    Activity pick(int index) throws Exception {
        // This takes the next start-for-result the activity recorded that has not been taken yet,
        // so each tap that starts a picker needs its own pick.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's class comes from the intent's component, and the picker is built with that
        // same intent, so it sees the extras the page sent.
        Activity picker = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup().get();
        if (index >= 0) {
            // Clicking a list item is what makes the picker set a chosen result; with -1 there is
            // no click, and the picker keeps whatever result it had.
            shadowOf((ListView) picker.findViewById(R.id.lv_data)).performItemClick(index);
        }
        // Handing the picker's result code and data back runs the page's result handling, as
        // leaving the picker would on a device.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }
}
