/*
 * Drives the intro pager through its Next label in a Robolectric activity. Each of the first two
 * taps moves the pager one page on and starts nothing. The label then reads the sign-in text, and
 * a third tap starts Authentication. The main looper is idled after each tap, so the queued page
 * change and any started intent can be seen before the asserts.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.utils.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void nextStepsThroughThreePagesThenOpensSignIn() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        CustomViewPager pager = intro.findViewById(R.id.viewPager);
        TextView next = intro.findViewById(R.id.txtNext);
        // page takes the values 1 and 2, the index the pager should show after that tap, so the
        // taps on pages 0 and 1 are both checked to move forward without leaving the screen.
        for (int page = 1; page <= 2; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            assertNull(shadowOf(intro).getNextStartedActivity());
        }
        // On the last page, index 2, the label has changed to the register/login string, and the
        // third tap acts on it.
        assertEquals(intro.getString(R.string.register_login1), next.getText().toString());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // releases ButterKnife's click debounce for later tests
        assertEquals(Authentication.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
