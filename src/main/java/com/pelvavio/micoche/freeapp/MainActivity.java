/*
 * Runs the app's main screen, which stores the device's network location in the activity's private
 * preferences and opens it again later. A location listener registered in onCreate keeps the
 * latest latitude and longitude as strings. The save button appends them as a numbered pair of
 * preference entries and updates a counter stored under "contador". The go button sends the newest
 * pair to MapsActivity, and the history path forwards every stored pair to Localidades. The colour
 * theme is kept under "t" and painted by applyTheme, which needs the menu items found in
 * onCreateOptionsMenu, so its first call is made there; banner and interstitial ads load at
 * creation.
 */
package com.pelvavio.micoche.freeapp;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import pelvavio.micoche.mycar.freeapp.R;

/**
 * Main screen that acts as the click listener for its own three buttons; most fields are widgets
 * looked up once in onCreate or menu items looked up in onCreateOptionsMenu.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Definir ahora los widgets con los que interactuaremos
     **/

    public ImageButton backButton;
    public TextView goText, saveText, titleText;
    public ImageButton goButton, saveButton;
    public Button historyButton;
    /**
     * Number of strings saved in preferences, two per location: a latitude at an odd key and its
     * longitude at the next even key. onClick keeps it at 200 or below, and onCreate reloads it
     * from "contador".
     */
    public int counter=0;
    /**
     * Latest network position as decimal strings; both stay null until onLocationChanged first
     * runs, and saving is skipped while either is null.
     */
    public String latitude, longitude;
    public Boolean resetRequested ;
    /**
     * Selected theme number, read from "t" with 49 when unset; onCreateOptionsMenu forces it into
     * 1..6 before applyTheme uses it.
     */
    public int theme;
    public Toolbar toolbar;
    public AdView adView;
    /**
     * Stays null until onAdLoaded runs and is set back to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public LinearLayout rootLayout;
    /**
     * Overflow item whose icon applyTheme swaps in every theme, so it must be looked up before
     * applyTheme is called or that call throws.
     */
    public MenuItem overflowMenuItem;
    public MenuItem locationsItem;
    public MenuItem themesHeaderItem;
    public MenuItem theme1Item;
    public MenuItem theme2Item;
    public MenuItem theme3Item;
    public MenuItem theme4Item;
    public MenuItem theme5Item;
    public MenuItem theme6Item;
    public MenuItem rateAppItem;
    public MenuItem shareItem;
    public MenuItem shareItemAlt;
    public MenuItem infoItem;
    /**
     * Kept in a field so onRequestPermissionsResult can register the same listener again and
     * onDestroy can unregister it.
     */
    public LocationListener locationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cargo el main Layout
        setContentView(R.layout.activity_main);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Estableceremos una solicitud de anuncios para el anuncio intersticial
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        //Cargamos nuestros anuncios
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                // With the field null, the later show call in onClick throws, and that exception
                // is swallowed, so no interstitial appears.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                MainActivity.this.interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                // An empty callback leaves the default behaviour for every full-screen event.
                MainActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                });
            }
        });


        // Create a new ad view.
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is built in code and added to its container before its size is known; the
        // size has to be set before loadAd is called.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the size of the ad based on the screen size.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units, e.g. 1080 px at
        // density 2.625 gives 411.4, truncated to 411.
        int adWidth = (int) (widthPixels / density);
        // The SDK picks a banner height that suits this width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set the ad size, then start loading the ad.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


        toolbar = (Toolbar) findViewById(R.id.tb);
        setSupportActionBar(toolbar);
        backButton = (ImageButton) findViewById(R.id.atras);
        // The back button from the shared toolbar layout is hidden on this screen.
        backButton.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.titulo);
        titleText.setText(R.string.app_name);
        rootLayout = (LinearLayout) findViewById(R.id.fondo);
        /**
         *Relacionar widget TextView de nuestro layout con nuestro código
         **/

        saveText = (TextView) findViewById(R.id.guardar);
        goText = (TextView) findViewById(R.id.ir);

        /**
         *Relacionar widgets de nuestro layout con los eventos
         */
        saveButton = (ImageButton) findViewById(R.id.guardarboton);
        goButton = (ImageButton) findViewById(R.id.irboton);
        historyButton = (Button) findViewById(R.id.historial);
        //escuchar los clics de los botones
        saveButton.setOnClickListener(this);
        goButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        /**
         *Cargo el tema desde SharedPreferences,
         * si no hay tema, dejo el default 49, si lo hay, aplico uno del 1 al 6
         */
        SharedPreferences savedData = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor savedDataEditor = savedData.edit();

        // 49 lies outside 1..6, so on a first launch onCreateOptionsMenu turns it into theme 1.
        theme = savedData.getInt("t", 49);
        Bundle extras = getIntent().getExtras();
        /**
         *Si se pide reseteo, el contador vuelve a 0
         */
        try {
            // getExtras returns null when the launching intent carries no extras; the call then
            // throws and the catch ignores it, so a normal launch leaves the stored counter alone.
            // A missing key reads as false.
            resetRequested = extras.getBoolean("contador");
            if (resetRequested) {
                counter = 0;
                resetRequested = false;
                // Writing 0 and committing at once makes the read of "contador" further down
                // return the reset value.
                savedDataEditor.putInt("contador", 0);
                savedDataEditor.commit();
            }
        }catch(Exception ignored){

        }

        savedDataEditor.commit();



        /**
         *Pedir los permisos no concedidos si no hay que mostrar justificación
         */
        int permisoFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permisoCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permisoInternet= ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        // Each permission is checked on its own and requested only when no rationale should be
        // shown, so after the system starts asking for a rationale no request is made here. All
        // three requests use code 1, which the result handler does not inspect.
        if(permisoFineLocation == PackageManager.PERMISSION_DENIED){
            if(! ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION)){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
            }
        }

        if(permisoCoarseLocation == PackageManager.PERMISSION_DENIED){
            if(! ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_COARSE_LOCATION)){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},1);
            }
        }
        if(permisoInternet == PackageManager.PERMISSION_DENIED){
            if(! ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.INTERNET)){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.INTERNET},1);
            }
        }
        /**
         *Valor del contador desde la carga anterior
         */
        SharedPreferences recuperarContador = getPreferences(MODE_PRIVATE);
        // This read replaces whatever was assigned to counter above; after a reset it yields the 0
        // just committed.
        counter = recuperarContador.getInt("contador", 0);


        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Only onLocationChanged does any work; the other three callbacks are empty overrides.
        locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                // String.valueOf on the double gives text such as "40.4168"; these strings are
                // stored and passed on as text and are never parsed back in this class.
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        };
        try {
            // A minimum time and distance of 0 asks for every network fix. Without location
            // permission this call throws, and the exception is caught. On a first launch, while
            // the permission request above is still pending, onRequestPermissionsResult makes
            // this call again once the user answers.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
        }
        catch(Exception ignored){

        }


    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Registers the listener again whatever the request code or grant results; if permission
        // was denied the call throws and the exception is ignored.
        try {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
        }
        catch(Exception ignored){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences recovertheme = getPreferences(MODE_PRIVATE);
        // The editor is committed only by the theme cases, which break out of the switch to the
        // commit at the end; every other case returns first.
        SharedPreferences.Editor cargartheme = recovertheme.edit();
        switch (item.getItemId()) {
            // case para item
            case R.id.i1:
                showLocations();
                return true;
            // Each theme case sets the field, repaints the screen, and stages the number under "t"
            // for the commit below, so the choice is reloaded on the next launch.
            case R.id.i21:
                // Al seleccionar cargas el tema y lo guardas en t
                theme = 1;
                applyTheme();
                cargartheme.putInt("t", 1);
                break;
            case R.id.i22:
                // Al seleccionar cargas el tema y lo guardas en t
                theme = 2;
                applyTheme();
                cargartheme.putInt("t", 2);

                break;
            case R.id.i23:
                // Al seleccionar cargas el tema y lo guardas en t
                theme = 3;
                applyTheme();
                cargartheme.putInt("t", 3);

                break;
            case R.id.i24:
                // Al seleccionar cargas el tema y lo guardas en t
                theme = 4;
                applyTheme();
                cargartheme.putInt("t", 4);

                break;
            case R.id.i25:
                // Al seleccionar cargas el tema y lo guardas en t
                theme = 5;
                applyTheme();
                cargartheme.putInt("t", 5);

                break;
            case R.id.i26:
                // Al seleccionar cargas el tema y lo guardas en t
                theme = 6;
                applyTheme();
                cargartheme.putInt("t", 6);

                break;
            case R.id.i3:
                // Opens the app's store page through a VIEW intent; any installed app that handles
                // web links may receive it.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pelvavio.micoche.mycar.freeapp"));
                startActivity(goToMarket);
                // iniciar el market para valorar
                return true;
            case R.id.i4:
                // compartir la app
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String shareMessage = getResources().getString(R.string.app_name) + ":\nhttps://play.google.com/store/apps/details?id=pelvavio.micoche.mycar.freeapp";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, ""));
                return true;
            case R.id.i5:
                // Al seleccionar ayuda
                Intent irAyuda = new Intent(MainActivity.this, ayuda.class);
                irAyuda.putExtra("temas", theme);
                startActivity(irAyuda);
                return true;
            case R.id.i6:
                // Al seleccionar información
                Intent irInfo = new Intent(MainActivity.this, informacion.class);
                irInfo.putExtra("temas", theme);
                startActivity(irInfo);
                return true;
            // Unknown items still report as handled, and nothing is committed.
            default:
                return true;

        }
        // Reached only by the six theme cases, which saves the theme number staged under "t".
        cargartheme.commit();
        return true;
    }
    /**
     * Opens the history screen with the theme, the counter, the current position and every stored
     * string. Each string is passed under an extra key one lower than its preference key: with
     * counter 4, extras "0" and "1" hold the first latitude and longitude from keys "1" and "2",
     * and extras "2" and "3" hold the second pair from keys "3" and "4".
     */
    public void showLocations() {
        Intent intent = new Intent(MainActivity.this, Localidades.class);
        intent.putExtra("temas", theme);
        intent.putExtra("contador", counter);
        intent.putExtra("milatitud", latitude);
        intent.putExtra("milongitud", longitude);
        SharedPreferences localizaciones = getPreferences(MODE_PRIVATE);
        for (int i = 0; i < counter; i++) {
            // An entry missing from preferences is passed as "0".
            intent.putExtra("" + (i), localizaciones.getString(String.valueOf(i + 1), "0"));
        }
        startActivity(intent);
    }
    /**
     * Repaints every themed widget, the overflow icon and, where supported, the system bars; a
     * theme number outside 1..6 changes nothing. It dereferences overflowMenuItem, so it can only
     * run after onCreateOptionsMenu.
     */
    public void applyTheme() {
        switch (theme) {
            case 1:
                // Al seleccionar editas el objecto toolbar para que se cargue el tema 1
                toolbar.setBackgroundResource(R.color.azul2);
                titleText.setTextColor(getResources().getColor(R.color.white));
                overflowMenuItem.setIcon(R.mipmap.trespuntos_foreground);
                rootLayout.setBackgroundResource(R.mipmap.fondo1_foreground);
                goText.setBackgroundResource(R.drawable.bordes1);
                saveText.setBackgroundResource(R.drawable.bordes1);
                goText.setTextColor(getResources().getColor(R.color.azul2));
                saveText.setTextColor(getResources().getColor(R.color.azul2));
                goButton.setImageResource(R.mipmap.ir_foreground);
                goButton.setBackgroundResource(R.drawable.boton1);
                saveButton.setImageResource(R.mipmap.guardar_foreground);
                saveButton.setBackgroundResource(R.drawable.boton1);

                historyButton.setBackgroundResource(R.drawable.boton1);
                historyButton.setTextColor(getResources().getColor(R.color.white));
                // Window setters for the navigation and status bar colours exist only from API 21,
                // so older devices keep their default bar colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.azul2));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.azul3));
                }
                try {
                    // Applies a style to the toolbar's context and ignores any exception; theme 3
                    // uses AppTheme2, and the other five use AppTheme.
                    toolbar.getContext().setTheme(R.style.AppTheme);
                } catch (Exception ignored) {
                }
                break;
            case 2:
                // Al seleccionar editas el objecto toolbar para que se cargue el tema 2
                toolbar.setBackgroundResource(R.color.white);
                titleText.setTextColor(getResources().getColor(R.color.azul4));
                overflowMenuItem.setIcon(R.mipmap.trespuntos2_foreground);
                rootLayout.setBackgroundResource(R.mipmap.fondo2_foreground);
                goText.setBackgroundResource(R.drawable.bordes2);
                saveText.setBackgroundResource(R.drawable.bordes2);
                goText.setTextColor(getResources().getColor(R.color.white));
                saveText.setTextColor(getResources().getColor(R.color.white));
                saveButton.setImageResource(R.mipmap.guardar2_foreground);
                goButton.setImageResource(R.mipmap.ir2_foreground);
                saveButton.setBackgroundResource(R.drawable.boton2);
                goButton.setBackgroundResource(R.drawable.boton2);
                historyButton.setBackgroundResource(R.drawable.boton2);
                historyButton.setTextColor(getResources().getColor(R.color.azul4));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.azul4));
                }
                try {
                    toolbar.getContext().setTheme(R.style.AppTheme);
                } catch (Exception ignored) {
                }
                break;
            case 3:
                // Al seleccionar editas el objecto toolbar para que se cargue el tema 3
                toolbar.setBackgroundResource(R.color.gris2);
                titleText.setTextColor(getResources().getColor(R.color.white));
                overflowMenuItem.setIcon(R.mipmap.trespuntos_foreground);
                rootLayout.setBackgroundResource(R.mipmap.fondo3_foreground);
                goText.setBackgroundResource(R.drawable.bordes3);
                saveText.setBackgroundResource(R.drawable.bordes3);
                goText.setTextColor(getResources().getColor(R.color.white));
                saveText.setTextColor(getResources().getColor(R.color.white));
                saveButton.setImageResource(R.mipmap.guardar3_foreground);
                goButton.setImageResource(R.mipmap.ir3_foreground);
                saveButton.setBackgroundResource(R.drawable.boton3);
                goButton.setBackgroundResource(R.drawable.boton3);
                historyButton.setBackgroundResource(R.drawable.boton3);
                historyButton.setTextColor(getResources().getColor(R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.gris2));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.gris));
                }
                try {
                    toolbar.getContext().setTheme(R.style.AppTheme2);
                } catch (Exception ignored) {
                }
                break;
            case 4:
                // Al seleccionar editas el objecto toolbar para que se cargue el tema 4
                toolbar.setBackgroundResource(R.color.gris3);
                titleText.setTextColor(getResources().getColor(R.color.gris4));
                overflowMenuItem.setIcon(R.mipmap.trespuntos4_foreground);
                rootLayout.setBackgroundResource(R.mipmap.fondo4_foreground);
                goText.setBackgroundResource(R.drawable.bordes4);
                saveText.setBackgroundResource(R.drawable.bordes4);
                goText.setTextColor(getResources().getColor(R.color.gris4));
                saveText.setTextColor(getResources().getColor(R.color.gris4));
                saveButton.setImageResource(R.mipmap.guardar4_foreground);
                goButton.setImageResource(R.mipmap.ir4_foreground);
                saveButton.setBackgroundResource(R.drawable.boton4);
                goButton.setBackgroundResource(R.drawable.boton4);
                historyButton.setBackgroundResource(R.drawable.boton4);
                historyButton.setTextColor(getResources().getColor(R.color.gris4));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.gris4));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.gris4));
                }
                try {
                    toolbar.getContext().setTheme(R.style.AppTheme);
                } catch (Exception ignored) {
                }
                break;
            case 5:
                //cargas el tema 5
                toolbar.setBackgroundResource(R.color.verde);
                titleText.setTextColor(getResources().getColor(R.color.amarillo));
                overflowMenuItem.setIcon(R.mipmap.trespuntos5_foreground);
                rootLayout.setBackgroundResource(R.mipmap.fondo5_foreground);
                goText.setBackgroundResource(R.drawable.bordes5);
                saveText.setBackgroundResource(R.drawable.bordes5);
                goText.setTextColor(getResources().getColor(R.color.amarillo2));
                saveText.setTextColor(getResources().getColor(R.color.amarillo2));
                saveButton.setImageResource(R.mipmap.guardar5_foreground);
                goButton.setImageResource(R.mipmap.ir5_foreground);
                saveButton.setBackgroundResource(R.drawable.boton5);
                goButton.setBackgroundResource(R.drawable.boton5);
                historyButton.setBackgroundResource(R.drawable.boton5);
                historyButton.setTextColor(getResources().getColor(R.color.amarillo));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.verde4));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.verde4));
                }
                try {
                    toolbar.getContext().setTheme(R.style.AppTheme);
                } catch (Exception ignored) {
                }
                break;
            case 6:
                // Al seleccionar editas el objecto toolbar para que se cargue el tema 6
                toolbar.setBackgroundResource(R.color.beige5);
                titleText.setTextColor(getResources().getColor(R.color.beige6));
                overflowMenuItem.setIcon(R.mipmap.trespuntos6_foreground);
                rootLayout.setBackgroundResource(R.mipmap.fondo6_foreground);
                goText.setBackgroundResource(R.drawable.bordes6);
                saveText.setBackgroundResource(R.drawable.bordes6);
                goText.setTextColor(getResources().getColor(R.color.beige6));
                saveText.setTextColor(getResources().getColor(R.color.beige6));
                saveButton.setImageResource(R.mipmap.guardar6_foreground);
                goButton.setImageResource(R.mipmap.ir6_foreground);
                saveButton.setBackgroundResource(R.drawable.boton6);
                goButton.setBackgroundResource(R.drawable.boton6);
                historyButton.setBackgroundResource(R.drawable.boton6);
                historyButton.setTextColor(getResources().getColor(R.color.beige6));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.beige4));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.beige4));
                }
                try {
                    toolbar.getContext().setTheme(R.style.AppTheme);
                } catch (Exception ignored) {
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Al seleccionar el botón Guardar, Se trata de un evento de tipo Click
        if (v== saveButton) {
            //cargamos del sharedpreferences
            SharedPreferences misdatos = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor guardarEditor = misdatos.edit();
            //Si el contador llega a 200 se descarta la localización más antigua (FIFO)
            System.out.println("contador: "+counter);
            // When the list is full, every string moves down two keys, which drops the oldest
            // pair. For example, key 1 takes key 3's value and key 198 takes key 200's value, so
            // keys 1..198 keep the 99 newer pairs, and setting counter to 198 lets the new pair
            // land at keys 199 and 200. The shift happens before the null check below.
            if (counter == 200) {
                for (int i = 0; i < 198; i++) {
                    guardarEditor.putString(String.valueOf(i + 1), misdatos.getString(String.valueOf(i + 3), "0"));
                }
                counter = 198;
            }
            // Pre-increment gives the latitude an odd key and the longitude the even key after it.
            // For example, with counter 4 they go to "5" and "6", and counter becomes 6.
            if (latitude != null && longitude != null) {
                guardarEditor.putString(String.valueOf(++counter), latitude);
                guardarEditor.putString(String.valueOf(++counter), longitude);
                guardarEditor.putInt("contador", counter);
                System.out.println("Contador: "+counter);
                //Toast para avisarnos de que la localidad se ha guardado satisfactoriamente
                Toast.makeText(this, this.getString(R.string.guardado),
                        Toast.LENGTH_LONG).show();
            }

            // This single commit writes the shift above and the new pair together.
            guardarEditor.commit();
        }
        if (v == goButton) {
            //Si hay alguna localidad guardada, te lleva a maps a la última localidad guardada.
            if(counter!=0) {
                SharedPreferences misdatos = getPreferences(MODE_PRIVATE);

                Intent mapsIntent = new Intent(MainActivity.this, MapsActivity.class);
                mapsIntent.putExtra("temas", theme);
                mapsIntent.putExtra("latitud", misdatos.getString(String.valueOf(counter - 1), "0"));
                mapsIntent.putExtra("longitud", misdatos.getString(String.valueOf(counter), "0"));
                mapsIntent.putExtra("milatitud", latitude);
                mapsIntent.putExtra("milongitud", longitude);
                startActivity(mapsIntent);

            } else{
                Toast.makeText(this, this.getString(R.string.contador0),
                        Toast.LENGTH_LONG).show();

            }
            // The interstitial is attempted after either branch. If no ad was loaded, the field is
            // null, the call throws, and the exception is ignored.
            try{
                interstitialAd.show(this);
            }catch(Exception e){

            }


        }
        if (v == historyButton) {
            //abrir el historial de localizaciones guardadas
            showLocations();
            finish();

        } 
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflar el menú en la toolbar
        toolbar.inflateMenu(R.menu.menu);

        overflowMenuItem = menu.findItem(R.id.trespuntos);
        locationsItem = menu.findItem(R.id.i1);
        themesHeaderItem = menu.findItem(R.id.i2);
        theme1Item = menu.findItem(R.id.i21);
        theme2Item = menu.findItem(R.id.i22);
        theme3Item = menu.findItem(R.id.i23);
        theme4Item = menu.findItem(R.id.i24);
        theme5Item = menu.findItem(R.id.i25);
        theme6Item = menu.findItem(R.id.i26);
        rateAppItem = menu.findItem(R.id.i3);
        shareItem = menu.findItem(R.id.i4);
        // Looks up the same item as shareItem.
        shareItemAlt = menu.findItem(R.id.i4);
        infoItem = menu.findItem(R.id.i6);

        // Any stored value outside 1..6, including the default 49, falls back to theme 1.
        if(theme<1 || theme >6){
            theme =1;
        }
        // The first applyTheme call is made here because overflowMenuItem has just been assigned.
        applyTheme();

        return true;
    }


}
