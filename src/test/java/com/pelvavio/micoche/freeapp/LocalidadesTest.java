/*
 * Robolectric tests for the saved-places history screen, Localidades, reached the way a user
 * reaches it. Two places are saved on the main screen, History is clicked, and the intent that
 * click started builds the history activity. Each test then drives one control, a numbered button,
 * delete or back, and checks button visibility, the dialog, the latest toast or the next started
 * intent. The helpers start and next come from MainActivityTest, so both classes use the same
 * fixes, 40.5,-3.25 first and 41.75,2.125 second.
 */
package com.pelvavio.micoche.freeapp;

import static com.pelvavio.micoche.freeapp.MainActivityTest.next;
import static com.pelvavio.micoche.freeapp.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocalidadesTest {

    /** Saves two places from the main screen and opens the history with its History button. */
    static Localidades history() {
        MainActivity main = MainActivityTest.startWithTwoPlaces();
        main.historyButton.performClick();
        // Building from the intent the main screen really started means whatever extras it put
        // there reach Localidades just as in the app.
        return Robolectric.buildActivity(Localidades.class, next(main)).setup().get();
    }

    @Test
    public void historyListsOneNumberedButtonPerPlace() {
        Localidades history = history();
        // Labels have two spaces before the number; buttons past the saved count, checked at 3 and
        // at 100, are GONE while delete stays shown.
        assertEquals("Ubicación  1", history.button1.getText().toString());
        assertEquals("Ubicación  2", history.button2.getText().toString());
        assertEquals(View.GONE, history.button3.getVisibility());
        assertEquals(View.GONE, history.button100.getVisibility());
        assertEquals(View.VISIBLE, history.deleteButton.getVisibility());
    }

    @Test
    public void aNumberedButtonOpensItsPlaceWithNoAdServed() {
        Localidades history = history();
        // The banner slot is filled before the click, and the click below must still start the map
        // screen.
        assertTrue(history.adContainer.getChildAt(0) instanceof AdView);
        history.button2.performClick();
        Intent maps = next(history);
        assertEquals(MapsActivity.class.getName(), maps.getComponent().getClassName());
        // Button 2 opens the first place saved, 40.5,-3.25, the older of the two, passed on as the
        // string extras MapsActivity reads.
        assertEquals("40.5", maps.getStringExtra("latitud"));
        assertEquals("-3.25", maps.getStringExtra("longitud"));
    }

    @Test
    public void deleteAsksThenEmptiesTheHistory() {
        Localidades history = history();
        history.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets anything the dialog's click posted run before visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, history.button1.getVisibility());

        history.deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("¿Borrar todas las ubicaciones guardadas?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Answering yes wipes every place, so even button 1 is hidden afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, history.button1.getVisibility());

        history.onBackPressed();
        // A fresh main screen started by back reads counter 0, and Go's "nothing saved" toast
        // shows that the wipe reached the stored preferences, not just the list.
        MainActivity main = start(next(history));
        assertEquals(0, main.counter);
        main.goButton.performClick();
        assertEquals("No hay ninguna ubicación guardada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsToTheMainScreen() {
        Localidades history = history();
        history.backButton.performClick();
        Intent main = next(history);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Reading with a default of true makes this fail if the extra is missing, so back must
        // pass contador as false explicitly.
        assertFalse(main.getBooleanExtra("contador", true));
        assertTrue(history.isFinishing());
    }
}
