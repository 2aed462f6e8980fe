/*
 * Drives SearchActivity's on-screen keypad by key tag and checks the text it composes, including
 * the clear and delete edge cases and a 20-character cap. The search key then starts
 * SearchResultActivity with the composed keyword.
 */
package tv.galsania.paint.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import tv.galsania.paint.R;
import tv.galsania.paint.ServerTestBase;

public class SearchKeyboardTest extends ServerTestBase {

    private GridLayout keypad;

    /** Clicks the key whose tag is the given action: 0-35 letters and digits, 101 blank, 102 clear, 103 delete, 104 search. */
    private void press(int tag) {
        for (int i = 0; i < keypad.getChildCount(); i++) {
            View key = keypad.getChildAt(i);
            // The tag is unboxed and compared as an int. The first matching key is clicked; if no
            // key matches, the test fails with an AssertionError.
            if (((Integer) key.getTag()) == tag) {
                key.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + tag);
    }

    @Test
    public void keyboardComposesKeywordAndSearchOpensResults() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        keypad = activity.findViewById(R.id.grid_view);
        EditText input = activity.findViewById(R.id.keyword_input);

        press(15); // P
        press(0); // A
        press(101); // blank
        press(26); // 1
        press(35); // 0
        // Tags 26 and 35 type "1" and "0", and tag 101 types a space, giving "PA 10".
        assertEquals("PA 10", input.getText().toString());
        // Each delete removes one character from the end.
        press(103);
        press(103);
        assertEquals("PA ", input.getText().toString());
        press(102);
        assertEquals("", input.getText().toString());
        // Delete on an empty field leaves it empty instead of failing.
        press(103);
        assertEquals("", input.getText().toString());
        // The 25 presses alternate tag 2 and blank, but the field keeps only 20 characters.
        for (int i = 0; i < 25; i++) {
            press(i % 2 == 0 ? 2 : 101);
        }
        assertEquals(20, input.length());

        press(102);
        press(15);
        press(0);
        press(8);
        press(13);
        press(19);
        // The search key sends exactly the composed text as the "key" extra.
        press(104);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PAINT", next.getStringExtra("key"));
    }
}
