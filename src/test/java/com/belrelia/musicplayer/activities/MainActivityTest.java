package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsHomeContentAndRoutesItsTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Games", ((TextView) main.findViewById(R.id.txtGamesTitle)).getText().toString());
        assertEquals("Coupons", ((TextView) main.findViewById(R.id.txtCouponTitle)).getText().toString());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvListing)).getAdapter().getItemCount());

        main.findViewById(R.id.llCoupons).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CouponActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
