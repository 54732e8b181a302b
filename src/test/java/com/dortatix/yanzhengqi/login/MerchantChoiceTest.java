/*
 * choose builds the merchant list from a given intent and checks it has two rows with the expected
 * name at the chosen row. It then taps that row and builds the main screen from the intent the
 * list started, waiting until today's total has loaded. The test picks the second merchant, then
 * uses the home tab's switch control to reopen the list and picks the first. Each time it checks
 * which merchant is stored and that the totals differ.
 */
package com.dortatix.yanzhengqi.login;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.activity.oldpackage.MerchantListActivity;
import com.dortatix.yanzhengqi.mobles.UserPersist;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant choice (job 2): the account's merchants, the chosen one on the home tab, 切换 to the other. */
public class MerchantChoiceTest extends AppTest {

    /** Taps the row on a merchant list opened by the intent and opens the main screen it starts. */
    private MainActivity choose(Intent listIntent, int row, String name) throws Exception {
        MerchantListActivity list = Robolectric.buildActivity(MerchantListActivity.class, listIntent).setup().get();
        ListView lv = list.findViewById(R.id.lv_merchant);
        // The logged-in account has two merchants, so the adapter holds two rows, and each row's
        // item is the merchant's name.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(name, lv.getAdapter().getItem(row));
        shadowOf(lv).performItemClick(row);
        assertTrue(list.isFinishing());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView shown = main.findViewById(R.id.merchant_name);
        TextView total = main.findViewById(R.id.tv_today_all_price);
        waitFor(() -> !"¥0".equals(total.getText().toString())); // both merchants sold today
        assertEquals(name, shown.getText().toString());
        return main;
    }

    @Test
    public void chosenMerchantShowsOnHomeAndSwitchShowsTheOther() throws Exception {
        loginAs("zhangsan", "m1");
        MainActivity main = choose(new Intent(), 1, "老街小吃二店");
        // Tapping a row stores that merchant as the current bean, replacing the one loginAs
        // stored.
        assertEquals("m2", UserPersist.getUserBean().merId);
        String m2Total = ((TextView) main.findViewById(R.id.tv_today_all_price)).getText().toString();

        main.findViewById(R.id.tv_goro_merchant).performClick();
        // The switch control opens the merchant list again. Its intent is passed to choose, so the
        // list opens just as the app opened it.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantListActivity.class.getName(), again.getComponent().getClassName());
        MainActivity other = choose(again, 0, "老街小吃店");
        assertEquals("m1", UserPersist.getUserBean().merId);
        // Different totals show that the home tab reloaded its figures for the newly chosen
        // merchant instead of keeping the previous one's.
        assertNotEquals(m2Total, ((TextView) other.findViewById(R.id.tv_today_all_price)).getText().toString());
    }
}
