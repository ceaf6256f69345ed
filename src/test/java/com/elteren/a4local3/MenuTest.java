/*
 * Checks the main screen's options-menu entries under Robolectric. A menu item is found by its
 * visible title and clicked; the intent the activity started is then checked for its target class
 * and used to build that activity. The language test presses each language button in turn and
 * checks the stored choice and the relabelled main screen. The about test checks the start of the
 * about screen's text.
 */
package com.elteren.a4local3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private Intent next(Activity activity, Class<?> expected) {
        // Takes the next intent the activity started and fails unless it targets the expected
        // class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void clickMenu(String title) {
        // Lets pending main-looper work run so the menu's views exist before searching.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may carry the title, so the click cannot land on the wrong item.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    @Test
    public void languagePickerStoresTheChoiceAndRelabelsTheMainScreen() {
        clickMenu("Language");
        lang picker = Robolectric.buildActivity(lang.class, next(main, lang.class)).setup().get();

        int[] buttons = {R.id.btn_zulu, R.id.btn_se, R.id.btn_english};
        String[] stored = {"Zulu", "Sesotho", "English"};
        String[] calculate = {"Bala Ushintsho:", "Bala liphetoho:", "Calculate change:"};
        String[] fee = {"Imali yamatekisi umgibeli ngamunye:", "Tefiso ea tekesi ka mopalami e mong le e mong", "Taxi fee per passenger"};
        for (int i = 0; i < buttons.length; i++) {
            picker.findViewById(buttons[i]).performClick();
            // Each button starts MainActivity, and building it from that intent shows the labels
            // in the chosen language.
            MainActivity relabelled = Robolectric.buildActivity(MainActivity.class, next(picker, MainActivity.class)).setup().get();

            List<String> languages = MainActivityTest.rows(new SqlLite(picker), "taxiLang", "language");
            // The newest choice is the last row of taxiLang.
            assertEquals(stored[i], languages.get(languages.size() - 1));
            assertEquals(calculate[i], ((TextView) relabelled.findViewById(R.id.calc)).getText().toString());
            assertEquals(fee[i], ((TextView) relabelled.findViewById(R.id.fee_heading)).getText().toString());
        }
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        clickMenu("About");
        About about = Robolectric.buildActivity(About.class, next(main, About.class)).setup().get();

        // The about layout's root is expected to be its text view.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Works out a minibus-taxi fare"));
    }
}
