/*
 * Drives the fare screen through its views under Robolectric: helpers type into fields, click, and
 * then read text, visibility, list rows and SQLite tables. Each test starts from a new activity
 * and uses calculate to fill the fee, amount and passenger fields before pressing the calculate
 * button. It then checks labels, totals, change and stored rows. Later tests press Done to move
 * results into the transaction list and check its order, the feedback counter, and swipe-to-remove
 * with undo.
 */
package com.elteren.a4local3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own freshly set-up
     * activity; the restart test reassigns it.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs work posted to the main looper so the click's effects are visible before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void calculate(String fee, String amount, String passengers) {
        type(R.id.fee_input, fee);
        type(R.id.amount_input, amount);
        type(R.id.pass_input, passengers);
        click(R.id.calc);
    }

    /**
     * Static so MenuTest can reuse it. It returns one column's values as strings in the order the
     * query gives them, and the cursor is closed even if reading fails.
     */
    static List<String> rows(SQLiteOpenHelper helper, String table, String column) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(table, new String[]{column}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    private String item(int position, int id) {
        RecyclerView list = activity.findViewById(R.id.Testing);
        // A row must already be laid out for its view holder to exist, so this reads only rows the
        // list has bound.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsEnglishLabelsPrefillsLastFeeAndWritesFeedbackRow() {
        assertEquals("Taxi fee per passenger", text(R.id.fee_heading));
        assertEquals("Calculate change:", text(R.id.calc));
        assertEquals("Taxi fee per passenger is the same for all passengers", text(R.id.checkBox));
        // Starting the activity alone is expected to write one feedback row holding 0.
        assertEquals(Arrays.asList("0"), rows(new SqlOrder(activity), "feedback", "value"));

        calculate("12.5", "50", "4");
        // A second activity shows whether the last fee outlives the activity that stored it.
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("12.5", text(R.id.fee_input));
    }

    @Test
    public void calculateChargesOneFeeForAll() {
        // Worked case: 4 passengers at 15 owe 60, so 100 paid leaves 40 change, and the fee is
        // stored once as 15.0.
        calculate("15", "100", "4");

        assertEquals("R100.0 for 4", text(R.id.info));
        assertEquals("R60.0", text(R.id.driver_total));
        assertEquals("R40.0", text(R.id.change));
        assertEquals(View.GONE, visibility(R.id.fee_wrapper));
        assertEquals(View.GONE, visibility(R.id.amount_wrapper));
        assertEquals(View.VISIBLE, visibility(R.id.feedback_wrapper));
        assertEquals(Arrays.asList("15.0"), rows(new SqlLite(activity), "taxiFee", "fee"));
    }

    @Test
    public void calculateWithAnEmptyFieldShowsTheMessageOnly() {
        calculate("", "100", "4");

        assertEquals(View.VISIBLE, visibility(R.id.error));
        assertEquals("Fill in all the inputs", text(R.id.error));
        assertEquals("", text(R.id.info));
        assertEquals(View.GONE, visibility(R.id.feedback_wrapper));
        // A calculation with an empty field must store no fee.
        assertEquals(Arrays.asList(), rows(new SqlLite(activity), "taxiFee", "fee"));
    }

    @Test
    public void shortPaymentNamesThePassengersWhoDidNotPay() {
        // 30 covers two fees of 15, so two of the four did not pay; the change is 30 minus 60, or
        // -30.
        calculate("15", "30", "4");

        assertEquals("There are two passengers that did not pay", text(R.id.out));
        assertEquals("R-30.0", text(R.id.change));

        calculate("15", "60", "4");
        // 60 covers all four fees, so the message is cleared.
        assertEquals("", text(R.id.out));
    }

    @Test
    public void shortPaymentPastFivePassengersOrFeesShowsTheOutstandingText() {
        // One fee of 10 paid for six passengers leaves five unpaid. With seven it would be six,
        // and the test expects the general outstanding text instead.
        calculate("10", "10", "6");
        assertEquals("There are five passengers that did not pay", text(R.id.out));

        calculate("10", "10", "7");
        assertEquals("There is an outsanding amount!", text(R.id.out));

        // 50 is not a whole number of 15 fees, and the general text is expected.
        calculate("15", "50", "4");
        assertEquals("There is an outsanding amount!", text(R.id.out));

        // With the checkbox toggled, 45 (three fees of 15) still yields the general text rather
        // than a count.
        click(R.id.checkBox);
        calculate("15", "45", "4");
        assertEquals("There is an outsanding amount!", text(R.id.out));
    }

    @Test
    public void secondFeeRowChargesTheCountedPassengersTheSecondFee() {
        // Toggling the checkbox shows the second-fee field and its counter, which stays at 0 while
        // no passenger count is entered.
        click(R.id.checkBox);
        click(R.id.increment);
        assertEquals("0", text(R.id.block_amount));
        assertEquals(View.VISIBLE, visibility(R.id.passenger_fee_two));
        assertEquals(View.VISIBLE, visibility(R.id.block_amount));

        // With 4 passengers, five increments stop at 4 and five decrements stop at 0, so the
        // counter stays between 0 and the passenger count.
        type(R.id.pass_input, "4");
        for (int i = 0; i < 5; i++) {
            click(R.id.increment);
        }
        assertEquals("4", text(R.id.block_amount));
        for (int i = 0; i < 5; i++) {
            click(R.id.decrement);
        }
        assertEquals("0", text(R.id.block_amount));

        click(R.id.increment);
        type(R.id.passenger_fee_two, "20");
        // One counted passenger at 20 and three at 15 give 65, leaving 35 from 100.
        calculate("15", "100", "4");
        assertEquals("R65.0", text(R.id.driver_total));
        assertEquals("R35.0", text(R.id.change));

        // Toggling back hides the second fee and resets the counter to 0.
        click(R.id.checkBox);
        assertEquals(View.GONE, visibility(R.id.passenger_fee_two));
        assertEquals("0", text(R.id.block_amount));

        type(R.id.passenger_fee_two, "");
        // With the second fee cleared, all four pay 15 again, for 60.
        calculate("15", "100", "4");
        assertEquals("R60.0", text(R.id.driver_total));
    }

    @Test
    public void doneListsTheNewestTransactionFirst() {
        calculate("15", "100", "4");
        click(R.id.Done);
        calculate("10", "50", "2");
        click(R.id.Done);

        assertEquals(View.VISIBLE, visibility(R.id.fee_wrapper));
        assertEquals(View.VISIBLE, visibility(R.id.info_container));
        assertEquals(View.GONE, visibility(R.id.feedback_wrapper));
        // Position 0 holds the latest result: 50 paid for 2 at 10 leaves 30.
        assertEquals("R50.0 for 2", item(0, R.id.trans_description));
        assertEquals("Total change: = R30.0", item(0, R.id.trans_change));
        assertEquals("R100.0 for 4", item(1, R.id.trans_description));
        // The startup row plus one row per Done, counting up.
        assertEquals(Arrays.asList("0", "1", "2"), rows(new SqlOrder(activity), "feedback", "value"));
    }

    @Test
    public void feedbackCounterWrapsAfterFour() {
        calculate("15", "100", "4");
        for (int i = 0; i < 5; i++) {
            // Startup writes 0, and five Done presses write 1 to 4 and then wrap back to 0.
            click(R.id.Done);
        }
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "0"), rows(new SqlOrder(activity), "feedback", "value"));
    }

    private void touch(RecyclerView list, int action, float x, long downTime, long time) {
        // Every event is at y 20, inside the first row, with no meta state. The shared downTime
        // makes the events one gesture.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 20, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swipeLeftRemovesTheTransactionAndUndoPutsItBack() {
        calculate("15", "100", "4");
        click(R.id.Done);
        calculate("10", "50", "2");
        click(R.id.Done);
        RecyclerView list = activity.findViewById(R.id.Testing);
        // Starts 10 px inside the right edge so the leftward drag has room.
        float right = list.getWidth() - 10;

        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, right, down, down);
        // Moves in two steps, 40 and then 200 px left of the start, to pass the touch slop and
        // register a left swipe.
        touch(list, MotionEvent.ACTION_MOVE, right - 40, down, down + 20);
        touch(list, MotionEvent.ACTION_MOVE, right - 200, down, down + 40);
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the list mid-swipe. The pixel near the top-right corner, uncovered by the sliding
        // row, is expected in the primary colour.
        list.draw(new Canvas(bitmap));
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), bitmap.getPixel(list.getWidth() - 2, 2));
        touch(list, MotionEvent.ACTION_UP, right - 200, down, down + 60);
        // Releases the drag and runs two seconds of looper time so the swipe animation finishes
        // and the row is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("R100.0 for 4", item(0, R.id.trans_description));

        // Pressing the snackbar action is expected to restore the removed row at the top.
        click(com.google.android.material.R.id.snackbar_action);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("R50.0 for 2", item(0, R.id.trans_description));
        assertEquals("R100.0 for 4", item(1, R.id.trans_description));
    }
}
