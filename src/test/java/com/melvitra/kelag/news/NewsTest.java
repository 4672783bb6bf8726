/*
 * Tests the news list against the backend. The first test logs in a customer, syncs, and checks
 * which item the list shows first. It then checks that opening that item hides its unread marker
 * and sets only that item's read flag on the server. The second test, without a login, checks that
 * a tap sends nothing; then it makes the user a customer whose read the server refuses, and
 * expects a toast with the marker and flag unchanged. serverNews reads the backend's list directly
 * to check the flags.
 */
package com.melvitra.kelag.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.R;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.activities.NotificationActivity;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.utils.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        // Resetting the backend first gives every test the same server data, including the read
        // flags these tests change.
        AppTestRunner.backend().reset();
        TestApp.online();
    }

    @Test
    public void newsListNewestFirstAndOpeningOneMarksItReadOnTheServer() throws Exception {
        TestApp.loginAsCustomer();
        TestApp.sync();

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notifications_recycler);
        // Both counts are awaited because findViewHolderForAdapterPosition only returns holders
        // that are laid out; with the item count alone it could still return null.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Theater zum halben Preis", ((TextView) first.findViewById(R.id.news_topic)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.news_unread).getVisibility());

        first.performClick();
        // Looks up the holder at position 0 again on each poll instead of reusing first, so a view
        // rebound after the read is also seen.
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_unread).getVisibility() == View.INVISIBLE);
        // The opened first item is the one with server id 3; id 1 still being unread shows that
        // only the opened item was marked.
        assertTrue(serverNews(3).contains("\"read\":true"));
        assertTrue(serverNews(1).contains("\"read\":false"));
    }

    @Test
    public void visitorsCannotReadNewsAndAFailedReadSaysSo() throws Exception {
        // No login here, so the sync and the first tap run as a visitor: the tap must neither
        // toast nor mark anything.
        TestApp.sync();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notifications_recycler);
        TestApp.waitFor(() -> list.getChildCount() == 3);

        list.getChildAt(0).performClick();
        // Idles the main looper so any toast the tap would post is already shown when the null
        // check runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        // Makes the user a customer with a PIN that, as the asserted toast shows, the server
        // refuses, so this tap sends a read that fails.
        Settings.setUsername(PlusClub.get(), TestApp.CUSTOMER);
        Settings.setPin(PlusClub.get(), "0000");
        Settings.setUserType(PlusClub.get(), "CUSTOMER");
        list.getChildAt(0).performClick();
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.news_read_failed), ShadowToast.getTextOfLatestToast());
        // A failed read leaves the marker visible and the server's flag false.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.news_unread).getVisibility());
        assertTrue(serverNews(3).contains("\"read\":false"));
    }

    /** The news item with this id as the backend lists it for the customer. */
    private static String serverNews(int id) {
        // Reads the list with the customer's credentials and cuts out one item. For id 3 it
        // searches for {"id":3, where the trailing comma keeps 3 from matching 30. It ends at the
        // next closing brace, so only flat fields are covered. An absent id gives start -1 and
        // substring throws, which fails the test.
        String body = TestApp.server("GET", "v1/news", null, TestApp.CUSTOMER, TestApp.CUSTOMER_PIN).toString();
        int start = body.indexOf("{\"id\":" + id + ",");
        return body.substring(start, body.indexOf('}', start));
    }
}
