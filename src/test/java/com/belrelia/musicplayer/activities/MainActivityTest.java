/*
 * Checks MainActivity with the ServerTestBase setup. The first case checks the section titles, the
 * two-item listing, and that the coupons tile starts CouponActivity. The second case stores a user
 * id, opens and closes the screen through openAndLeaveBeforeTheAnswers, and expects no toast
 * afterwards.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    @Test
    public void showsHomeContentAndRoutesItsTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Games", ((TextView) main.findViewById(R.id.txtGamesTitle)).getText().toString());
        assertEquals("Coupons", ((TextView) main.findViewById(R.id.txtCouponTitle)).getText().toString());
        // The adapter count is read without any layout pass, so it reflects the data set rather
        // than the rows drawn.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvListing)).getAdapter().getItemCount());

        main.findViewById(R.id.llCoupons).performClick();
        // Idling the main looper runs the click's queued work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CouponActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheAnswersArriveShowsNothing() {
        // A non-empty user id is stored first, so the screen runs as if a user had signed in
        // before it is opened and left.
        XRadioSettingManager.setUserID(RuntimeEnvironment.getApplication(), "user-1");
        openAndLeaveBeforeTheAnswers(MainActivity.class);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
