package com.elteren.a4local3;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithEnglishLabels() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Taxi fee per passenger", ((TextView) activity.findViewById(R.id.fee_heading)).getText().toString());
        assertEquals("Calculate change:", ((TextView) activity.findViewById(R.id.calc)).getText().toString());
    }
}
