/*
 * Robolectric tests for the main screen and the screens it opens, with static helpers that
 * LocalidadesTest reuses. start grants permissions and launches MainActivity, fix pushes a
 * location through the LocationManager shadow, startWithTwoPlaces saves two fixes, and next takes
 * the next started intent. Places live in the activity's private preferences as numbered string
 * keys plus the count contador, which saved reads back. The tests cover save, go, the cap at 100
 * places, the theme kept under key t and passed on as extra temas, and the rate, share, help and
 * information menu entries.
 */
package com.pelvavio.micoche.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pelvavio.micoche.mycar.freeapp.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Granting location and internet before setup means onCreate finds them already held; callers
     * pass null for a plain launch, and setup runs the activity through to resumed and visible.
     */
    static MainActivity start(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The fix comes from the network provider with the current time, and the main looper is idled
     * so the activity's listener has taken it before the caller clicks anything.
     */
    static void fix(MainActivity activity, double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(MainActivity.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen and saves two places from two fixes with its Save button. */
    static MainActivity startWithTwoPlaces() {
        // Each Save stores the fix taken just before it, leaving four values under keys 1 to 4
        // once both saves have run.
        MainActivity activity = start(null);
        fix(activity, 40.5, -3.25);
        activity.saveButton.performClick();
        fix(activity, 41.75, 2.125);
        activity.saveButton.performClick();
        return activity;
    }

    static SharedPreferences saved(MainActivity activity) {
        // Reads the same private file the activity writes, so tests see exactly what a later
        // launch would load.
        return activity.getPreferences(Activity.MODE_PRIVATE);
    }

    static Intent next(Activity activity) {
        // Each call removes and returns one started intent, or null when none is left, so two
        // calls in a row see two different launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void pick(MainActivity activity, int item) {
        // Runs a toolbar menu entry by its id, as a tap would, without opening the overflow menu.
        activity.toolbar.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void startShowsTheMainScreen() {
        // INTERNET is granted at install; the location permissions are asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Built without the start helper, so location is not yet granted and the activity has to
        // ask for it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Dónde aparqué el coche", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.saveButton.getVisibility());
        assertEquals(View.VISIBLE, activity.goButton.getVisibility());
        assertEquals("Historial", activity.historyButton.getText().toString());
        // With no theme stored the toolbar uses azul2, the default the other tests also expect.
        assertEquals(activity.getColor(R.color.azul2), ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);
        // The coarse location permission comes first in the request the activity makes itself.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void saveStoresEachFixAsAPair() {
        MainActivity activity = startWithTwoPlaces();
        SharedPreferences prefs = saved(activity);
        // Every save adds two values under consecutive numeric keys, latitude then longitude, and
        // contador counts values, not places: two saves give 4.
        assertEquals(4, prefs.getInt("contador", 0));
        assertEquals("40.5", prefs.getString("1", null));
        assertEquals("-3.25", prefs.getString("2", null));
        assertEquals("41.75", prefs.getString("3", null));
        assertEquals("2.125", prefs.getString("4", null));
        assertEquals("Ubicación guardada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveBeforeAnyFixStoresNothing() {
        MainActivity activity = start(null);
        // With no fix yet latitude is unset, so Save writes nothing, leaves the counter at 0 and
        // shows no toast.
        activity.saveButton.performClick();
        assertEquals(0, saved(activity).getInt("contador", 0));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void saveWorksOnceLocationIsGrantedInTheDialog() {
        MainActivity activity = start(null);
        // On a device the request in onCreate fails before the grant; this host does not refuse it.
        ((LocationManager) activity.getSystemService(MainActivity.LOCATION_SERVICE)).removeUpdates(activity.locationListener);
        // Passes request code 1 and a granted coarse result, as the permission dialog would return
        // them.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        fix(activity, 40.5, -3.25);
        activity.saveButton.performClick();
        assertEquals("40.5", saved(activity).getString("1", null));
    }

    @Test
    public void closedMainScreenTakesNoMoreFixes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        // The fix arrives after destroy; latitude staying null shows a closed screen no longer
        // takes locations.
        fix(controller.get(), 40.5, -3.25);
        assertNull(controller.get().latitude);
    }

    @Test
    public void saveAtOneHundredPlacesDropsTheOldest() {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(MainActivity.class.getName(), Activity.MODE_PRIVATE).edit();
        // Seeds the activity's preferences file before launch with 200 values, that is 100 places,
        // and a counter of 200.
        for (int key = 1; key <= 200; key++) {
            editor.putString(String.valueOf(key), "v" + key);
        }
        editor.putInt("contador", 200).commit();
        MainActivity activity = start(null);
        fix(activity, 1.5, 2.5);
        activity.saveButton.performClick();
        SharedPreferences prefs = saved(activity);
        // Trace: at 200 values the oldest pair v1,v2 is dropped, every other value moves down two
        // keys (v3 to 1, v200 to 198), and the new pair fills 199 and 200, so the counter stays
        // 200.
        assertEquals(200, prefs.getInt("contador", 0));
        assertEquals("v3", prefs.getString("1", null));
        assertEquals("v200", prefs.getString("198", null));
        assertEquals("1.5", prefs.getString("199", null));
        assertEquals("2.5", prefs.getString("200", null));
    }

    @Test
    public void goShowsTheNewestPlaceOnTheMap() {
        MainActivity activity = startWithTwoPlaces();
        // Go takes the newest pair, keys 3 and 4, so the map gets 41.75 rather than the first
        // place saved.
        activity.goButton.performClick();
        Intent maps = next(activity);
        assertEquals(MapsActivity.class.getName(), maps.getComponent().getClassName());
        assertEquals("41.75", maps.getStringExtra("latitud"));
        // MapsActivity is then driven with that same intent to check the geo: link it builds from
        // the pair and that it closes itself.
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, maps).setup().get();
        Intent view = next(map);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("geo:41.75,2.125?q=41.75,2.125", view.getData().toString());
        assertTrue(map.isFinishing());
    }

    @Test
    public void goWithNothingSavedSaysSo() {
        MainActivity activity = start(null);
        activity.goButton.performClick();
        // With nothing saved Go starts no screen and only shows a toast.
        assertNull(next(activity));
        assertEquals("No hay ninguna ubicación guardada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeIsPaintedKeptAndPassedOn() {
        MainActivity activity = start(null);
        // Picking i23 selects theme 3: toolbar gris2, layout background fondo3_foreground, and 3
        // stored under key t.
        pick(activity, R.id.i23);
        assertEquals(activity.getColor(R.color.gris2), ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertEquals(R.mipmap.fondo3_foreground, shadowOf(activity.rootLayout.getBackground()).getCreatedFromResId());
        assertEquals(3, saved(activity).getInt("t", 0));

        // A second launch reads t back, so the chosen theme outlasts the first screen.
        MainActivity again = start(null);
        assertEquals(again.getColor(R.color.gris2), ((ColorDrawable) again.toolbar.getBackground()).getColor());
        int[] items = {R.id.i1, R.id.i5, R.id.i6};
        List<Class<? extends Activity>> screens = List.of(Localidades.class, ayuda.class, informacion.class);
        // History, help and information each receive temas 3 and paint their own toolbar, tb,
        // gris2 to match.
        for (int i = 0; i < items.length; i++) {
            pick(again, items[i]);
            Intent screen = next(again);
            assertEquals(3, screen.getIntExtra("temas", 0));
            Activity shown = Robolectric.buildActivity(screens.get(i), screen).setup().get();
            Toolbar bar = shown.findViewById(R.id.tb);
            assertEquals(again.getColor(R.color.gris2), ((ColorDrawable) bar.getBackground()).getColor());
        }
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = start(null);
        pick(activity, R.id.i3);
        Intent store = next(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating opens the app's store page through a plain view intent.
        assertEquals("https://play.google.com/store/apps/details?id=pelvavio.micoche.mycar.freeapp",
                store.getData().toString());
    }

    @Test
    public void shareOffersTheAppLink() {
        MainActivity activity = start(null);
        pick(activity, R.id.i4);
        Intent chooser = next(activity);
        // Sharing wraps an ACTION_SEND text intent in a chooser, so the user picks the app that
        // sends the link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Dónde aparqué el coche:\nhttps://play.google.com/store/apps/details?id=pelvavio.micoche.mycar.freeapp",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpShowsItsTextsAndGoesBack() {
        MainActivity activity = start(null);
        pick(activity, R.id.i5);
        ayuda help = Robolectric.buildActivity(ayuda.class, next(activity)).setup().get();
        assertEquals("Ayuda", help.titulo.getText().toString());
        // Help text is painted azul2, the default theme's colour.
        assertTrue(help.tvs[0].getText().toString().startsWith("Guardar:"));
        assertEquals(help.getColor(R.color.azul2), help.tvs[0].getCurrentTextColor());
        help.atras.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void informationShowsTheVersionAndGoesBack() {
        MainActivity activity = start(null);
        pick(activity, R.id.i6);
        informacion info = Robolectric.buildActivity(informacion.class, next(activity)).setup().get();
        // The information screen shows the version line in the same default colour and closes on
        // its back button.
        assertEquals("Versión 1.0 para Android", info.tvVersion.getText().toString());
        assertEquals(info.getColor(R.color.azul2), info.tvVersion.getCurrentTextColor());
        info.atras.performClick();
        assertTrue(info.isFinishing());
    }
}
