/*
 * Shows up to 100 saved locations as buttons and opens the chosen one on a map screen, with banner
 * and interstitial ads around that flow. onCreate runs first: it loads the ads and wires every
 * button to onClick. It copies the incoming coordinate strings into this activity's private
 * preferences, shows one button per stored pair and applies one of six colour themes. onClick
 * turns a button press into selectedOffset and calls openMapsActivity, which reads the matching
 * pair back from preferences and passes it on. The delete button only hides the list and sets
 * resetRequested, which onBackPressed later hands to MainActivity.
 */
package com.pelvavio.micoche.freeapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

public class Localidades extends AppCompatActivity implements View.OnClickListener {
    /**
     * The device's own coordinates, read from the launching intent in onCreate and forwarded
     * unchanged to MapsActivity with every location opened.
     */
    public String myLatitude;
    public String myLongitude;
    /**
     * The hundred location buttons are matched one by one in onClick. buttonN always stands for
     * the Nth stored pair counted back from the newest, so its offset is 2*(N-1). deleteButton
     * asks for confirmation before hiding the list.
     */
    public Button button1, button2, button3, button4, button5, button6, button7, button8,button9, button10,
            button11, button12, button13, button14, button15, button16, button17, button18,button19, button20,
            button21, button22, button23, button24, button25, button26, button27, button28,button29, button30,
            button31, button32, button33, button34, button35, button36, button37, button38,button39, button40,
            button41, button42, button43, button44, button45, button46, button47, button48,button49, button50,
            button51, button52, button53, button54, button55, button56, button57, button58,button59, button60,
            button61, button62, button63, button64, button65, button66, button67, button68,button69, button70,
            button71, button72, button73, button74, button75, button76, button77, button78,button79, button80,
            button81, button82, button83, button84, button85, button86, button87, button88,button89, button90,
            button91, button92, button93, button94, button95, button96, button97, button98,button99, button100,
            deleteButton;
    public ImageButton backButton;
    public TextView titleText;
    /**
     * Holds 101 entries. Indexes 0 to 99 are button1 to button100 in order, and index 100 is
     * deleteButton, so loops that must leave the delete button alone stop at 100 rather than at
     * keypadButtons.length.
     */
    public Button[] keypadButtons;
    public Toolbar toolbar;
    /**
     * Number of coordinate strings received, two per location, so counter/2 locations are shown.
     * openMapsActivity also uses it as the highest preference key when computing which pair to
     * read.
     */
    public int counter;
    /**
     * Theme number from the intent. Only values 1 to 6 have a branch in the switch, and any other
     * value leaves the layout's own styling in place.
     */
    public int themeId;
    /**
     * Number of stored strings to step back from the newest pair. onClick sets it to 2*(N-1) for
     * buttonN, and openMapsActivity reads it.
     */
    public int selectedOffset =0;
    public LinearLayout backgroundLayout;
    /**
     * Set only when the user confirms the delete dialog. onBackPressed sends it to MainActivity
     * under the "contador" key, so MainActivity is told about the reset rather than this screen
     * clearing anything itself.
     */
    public Boolean resetRequested = false;
    public FrameLayout adContainer;
    public AdView adView;
    /**
     * Stays null until the asynchronous load in onCreate succeeds, and is set back to null if
     * loading fails. openMapsActivity therefore cannot rely on it being present.
     */
    public InterstitialAd interstitialAd;

    /**
     * Dispatches by comparing the clicked view's identity against each stored button field, so it
     * depends on onCreate having filled those fields before any click arrives. Location buttons
     * only set selectedOffset and delegate to openMapsActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Manage back button click
            onBackPressed();
        } else if (v == deleteButton) {
            // The confirmation dialog has an empty title and a yes/no pair; only the positive
            // button changes any state.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("");


            dialog.setMessage(R.string.confirmacion);

            // Positive button behavior
            dialog.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // The flag is set before the buttons are hidden, so even if the user backs out
                    // right away, MainActivity still learns that a reset was confirmed.
                    resetRequested=true;
                    // The loop covers indexes 0 to 99 only, so the delete button at index 100
                    // stays visible. The stored preferences are not touched here; the locations
                    // just disappear from view.
                    for (int j = 0; j < 100; j++) {//toda la botonera oculta
                        keypadButtons[j].setVisibility(View.GONE);
                    }



                    dialog.dismiss();
                }
            });

            // Negative button behavior
            // Cancelling leaves the buttons and resetRequested unchanged.
            dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            // create() builds the dialog from the builder and show() puts it on screen. The click
            // handlers run later on the UI thread, after onClick has already returned.
            dialog.create().show();

        } else if (v == button1) {
            // Offset 0 selects the newest pair. With counter 6, openMapsActivity reads keys "5"
            // and "6".
            selectedOffset = 0;

            openMapsActivity();
        } else if (v == button2) {
            // Each following button steps back one more location, which is two keys. With counter
            // 6, this reads keys "3" and "4".
            selectedOffset = 2;

            openMapsActivity();

        }else if (v == button3) {
            // With counter 6, offset 4 reads keys "1" and "2", the oldest pair. Buttons beyond
            // counter/2 are hidden, so their offsets are never reached.
            selectedOffset = 4;

            openMapsActivity();

        }else if (v == button4) {
            selectedOffset = 6;

            openMapsActivity();

        }else if (v == button5) {
            selectedOffset = 8;

            openMapsActivity();

        }else if (v == button6) {
            selectedOffset = 10;

            openMapsActivity();

        }else if (v == button7) {
            selectedOffset = 12;

            openMapsActivity();

        }else if (v == button8) {
            selectedOffset = 14;

            openMapsActivity();

        }else if (v == button9) {
            selectedOffset = 16;

            openMapsActivity();

        }else if (v == button10) {
            selectedOffset = 18;

            openMapsActivity();

        }else if (v == button11) {
            selectedOffset = 20;

            openMapsActivity();

        }else if (v == button12) {
            selectedOffset = 22;

            openMapsActivity();

        }else if (v == button13) {
            selectedOffset = 24;

            openMapsActivity();

        }else if (v == button14) {
            selectedOffset = 26;

            openMapsActivity();

        }else if (v == button15) {
            selectedOffset = 28;

            openMapsActivity();

        }else if (v == button16) {
            selectedOffset = 30;

            openMapsActivity();

        }else if (v == button17) {
            selectedOffset = 32;

            openMapsActivity();

        }else if (v == button18) {
            selectedOffset = 34;

            openMapsActivity();

        }else if (v == button19) {
            selectedOffset = 36;

            openMapsActivity();

        }else if (v == button20) {
            selectedOffset = 38;

            openMapsActivity();

        }else if (v == button21) {
            selectedOffset = 40;

            openMapsActivity();

        }else if (v == button22) {
            selectedOffset = 42;

            openMapsActivity();

        }else if (v == button23) {
            selectedOffset = 44;

            openMapsActivity();

        }else if (v == button24) {
            selectedOffset = 46;

            openMapsActivity();

        }else if (v == button25) {
            selectedOffset = 48;

            openMapsActivity();

        }else if (v == button26) {
            selectedOffset = 50;

            openMapsActivity();

        }else if (v == button27) {
            selectedOffset = 52;

            openMapsActivity();

        }else if (v == button28) {
            selectedOffset = 54;

            openMapsActivity();

        }else if (v == button29) {
            selectedOffset = 56;

            openMapsActivity();

        }else if (v == button30) {
            selectedOffset = 58;

            openMapsActivity();

        }else if (v == button31) {
            selectedOffset = 60;

            openMapsActivity();

        }else if (v == button32) {
            selectedOffset = 62;

            openMapsActivity();

        }else if (v == button33) {
            selectedOffset = 64;

            openMapsActivity();

        }else if (v == button34) {
            selectedOffset = 66;

            openMapsActivity();

        }else if (v == button35) {
            selectedOffset = 68;

            openMapsActivity();

        }else if (v == button36) {
            selectedOffset = 70;

            openMapsActivity();

        }else if (v == button37) {
            selectedOffset = 72;

            openMapsActivity();

        }else if (v == button38) {
            selectedOffset = 74;

            openMapsActivity();

        }else if (v == button39) {
            selectedOffset = 76;

            openMapsActivity();

        }else if (v == button40) {
            selectedOffset = 78;

            openMapsActivity();

        }else if (v == button41) {
            selectedOffset = 80;

            openMapsActivity();

        }else if (v == button42) {
            selectedOffset = 82;

            openMapsActivity();

        }else if (v == button43) {
            selectedOffset = 84;

            openMapsActivity();

        }else if (v == button44) {
            selectedOffset = 86;

            openMapsActivity();

        }else if (v == button45) {
            selectedOffset = 88;

            openMapsActivity();

        }else if (v == button46) {
            selectedOffset = 90;

            openMapsActivity();

        }else if (v == button47) {
            selectedOffset = 92;

            openMapsActivity();

        }else if (v == button48) {
            selectedOffset = 94;

            openMapsActivity();

        }else if (v == button49) {
            selectedOffset = 96;

            openMapsActivity();

        }else if (v == button50) {
            selectedOffset = 98;

            openMapsActivity();

        }else if (v == button51) {
            selectedOffset = 100;

            openMapsActivity();

        }else if (v == button52) {
            selectedOffset = 102;

            openMapsActivity();

        }else if (v == button53) {
            selectedOffset = 104;

            openMapsActivity();

        }else if (v == button54) {
            selectedOffset = 106;

            openMapsActivity();

        }else if (v == button55) {
            selectedOffset = 108;

            openMapsActivity();

        }else if (v == button56) {
            selectedOffset = 110;

            openMapsActivity();

        }else if (v == button57) {
            selectedOffset = 112;

            openMapsActivity();

        }else if (v == button58) {
            selectedOffset = 114;

            openMapsActivity();

        }else if (v == button59) {
            selectedOffset = 116;

            openMapsActivity();

        }else if (v == button60) {
            selectedOffset = 118;

            openMapsActivity();

        }else if (v == button61) {
            selectedOffset = 120;

            openMapsActivity();

        }else if (v == button62) {
            selectedOffset = 122;

            openMapsActivity();

        }else if (v == button63) {
            selectedOffset = 124;

            openMapsActivity();

        }else if (v == button64) {
            selectedOffset = 126;

            openMapsActivity();

        }else if (v == button65) {
            selectedOffset = 128;

            openMapsActivity();

        }else if (v == button66) {
            selectedOffset = 130;

            openMapsActivity();

        }else if (v == button67) {
            selectedOffset = 132;

            openMapsActivity();

        }else if (v == button68) {
            selectedOffset = 134;

            openMapsActivity();

        }else if (v == button69) {
            selectedOffset = 136;

            openMapsActivity();

        }else if (v == button70) {
            selectedOffset = 138;

            openMapsActivity();

        }else if (v == button71) {
            selectedOffset = 140;

            openMapsActivity();

        }else if (v == button72) {
            selectedOffset = 142;

            openMapsActivity();

        }else if (v == button73) {
            selectedOffset = 144;

            openMapsActivity();

        }else if (v == button74) {
            selectedOffset = 146;

            openMapsActivity();

        }else if (v == button75) {
            selectedOffset = 148;

            openMapsActivity();

        }else if (v == button76) {
            selectedOffset = 150;

            openMapsActivity();

        }else if (v == button77) {
            selectedOffset = 152;

            openMapsActivity();

        }else if (v == button78) {
            selectedOffset = 154;

            openMapsActivity();

        }else if (v == button79) {
            selectedOffset = 156;

            openMapsActivity();

        }else if (v == button80) {
            selectedOffset = 158;

            openMapsActivity();

        }else if (v == button81) {
            selectedOffset = 160;

            openMapsActivity();

        }else if (v == button82) {
            selectedOffset = 162;

            openMapsActivity();

        }else if (v == button83) {
            selectedOffset = 164;

            openMapsActivity();

        }else if (v == button84) {
            selectedOffset = 166;

            openMapsActivity();

        }else if (v == button85) {
            selectedOffset = 168;

            openMapsActivity();

        }else if (v == button86) {
            selectedOffset = 170;

            openMapsActivity();

        }else if (v == button87) {
            selectedOffset = 172;

            openMapsActivity();

        }else if (v == button88) {
            selectedOffset = 174;

            openMapsActivity();

        }else if (v == button89) {
            selectedOffset = 176;

            openMapsActivity();

        }else if (v == button90) {
            selectedOffset = 178;

            openMapsActivity();

        }else if (v == button91) {
            selectedOffset = 180;

            openMapsActivity();

        }else if (v == button92) {
            selectedOffset = 182;

            openMapsActivity();

        }else if (v == button93) {
            selectedOffset = 184;

            openMapsActivity();

        }else if (v == button94) {
            selectedOffset = 186;

            openMapsActivity();

        }else if (v == button95) {
            selectedOffset = 188;

            openMapsActivity();

        }else if (v == button96) {
            selectedOffset = 190;

            openMapsActivity();

        }else if (v == button97) {
            selectedOffset = 192;

            openMapsActivity();

        }else if (v == button98) {
            selectedOffset = 194;

            openMapsActivity();

        }else if (v == button99) {
            selectedOffset = 196;

            openMapsActivity();

        }else if (v == button100) {
            // The last button's offset, 198, is only reachable when counter is at least 200, since
            // otherwise onCreate hides button100.
            selectedOffset = 198;

            openMapsActivity();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // setContentView must run before any findViewById call below. Otherwise every lookup
        // returns null and the casts and setOnClickListener calls fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localidades);

                // The initialization callback is empty, and the ad loads below start without
                // waiting for it to complete.
                MobileAds.initialize(this
                        , new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }

                });
                // This request is used only for the interstitial. The banner builds its own
                // request further down.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Load the interstitial shown when a location is opened
                InterstitialAd.load(this, "INTERSTITIAL_AD_UNIT_ID", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                // On failure the ad stays null. openMapsActivity still opens the
                                // map and simply has no interstitial to show.
                                Log.i("ContentValues", loadAdError.getMessage());
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd loadedAd) {
                                // The loaded ad is kept so that a later location tap can show it.
                                // Its full-screen callback overrides nothing, so showing or
                                // dismissing the ad changes no state in this activity.
                                interstitialAd = loadedAd;
                                Log.i("ContentValues", "onAdLoaded");
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                });
                            }
                        });



                // Adding the banner AdView
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                // The banner view is created in code and added to the layout's container rather
                // than being declared in the XML.
                adView = new AdView(this);
                adView.setAdUnitId("BANNER_AD_UNIT_ID");
                adContainer.addView(adView);

                AdRequest bannerRequest = new AdRequest.Builder().build();
                AdSize adSize;
        // The display's metrics give the full screen width in pixels and the density used to
        // convert it to dp for the adaptive banner.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating toward zero. For example, 1080 px at density 2.75
        // gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Banner size from the screen width in dp
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The size must be set before loadAd is called, which is why the banner load comes only
        // after the width calculation.
        adView.setAdSize(adSize);
                adView.loadAd(bannerRequest);



        // Initializing the Buttons
        keypadButtons = new Button[101];
        // Each lookup fills both the named field used by onClick and the matching array slot used
        // by the loops. The two must stay in step, because button N lives at index N-1.
        button1 =  (Button)   findViewById(R.id.button001);
        keypadButtons[0] = button1;
        button2 =  (Button)   findViewById(R.id.button002);
        keypadButtons[1] = button2;
        button3 =  (Button)   findViewById(R.id.button003);
        keypadButtons[2] = button3;
        button4 =  (Button)   findViewById(R.id.button004);
        keypadButtons[3] = button4;
        button5 =  (Button)   findViewById(R.id.button005);
        keypadButtons[4] = button5;
        button6 =  (Button)   findViewById(R.id.button006);
        keypadButtons[5] = button6;
        button7 =  (Button)   findViewById(R.id.button007);
        keypadButtons[6] = button7;
        button8 =  (Button)   findViewById(R.id.button008);
        keypadButtons[7] = button8;
        button9 =  (Button)   findViewById(R.id.button009);
        keypadButtons[8] = button9;
        button10 =  (Button)   findViewById(R.id.button010);
        keypadButtons[9] = button10;
        button11 =  (Button)   findViewById(R.id.button011);
        keypadButtons[10] = button11;
        button12 =  (Button)   findViewById(R.id.button012);
        keypadButtons[11] = button12;
        button13 =  (Button)   findViewById(R.id.button013);
        keypadButtons[12] = button13;
        button14 =  (Button)   findViewById(R.id.button014);
        keypadButtons[13] = button14;
        button15 =  (Button)   findViewById(R.id.button015);
        keypadButtons[14] = button15;
        button16 =  (Button)   findViewById(R.id.button016);
        keypadButtons[15] = button16;
        button17 =  (Button)   findViewById(R.id.button017);
        keypadButtons[16] = button17;
        button18 =  (Button)   findViewById(R.id.button018);
        keypadButtons[17] = button18;
        button19 =  (Button)   findViewById(R.id.button019);
        keypadButtons[18] = button19;
        button20 =  (Button)   findViewById(R.id.button020);
        keypadButtons[19] = button20;
        button21 =  (Button)   findViewById(R.id.button021);
        keypadButtons[20] = button21;
        button22 =  (Button)   findViewById(R.id.button022);
        keypadButtons[21] = button22;
        button23 =  (Button)   findViewById(R.id.button023);
        keypadButtons[22] = button23;
        button24 =  (Button)   findViewById(R.id.button024);
        keypadButtons[23] = button24;
        button25 =  (Button)   findViewById(R.id.button025);
        keypadButtons[24] = button25;
        button26 =  (Button)   findViewById(R.id.button026);
        keypadButtons[25] = button26;
        button27 =  (Button)   findViewById(R.id.button027);
        keypadButtons[26] = button27;
        button28 =  (Button)   findViewById(R.id.button028);
        keypadButtons[27] = button28;
        button29 =  (Button)   findViewById(R.id.button029);
        keypadButtons[28] = button29;
        button30 =  (Button)   findViewById(R.id.button030);
        keypadButtons[29] = button30;
        button31 =  (Button)   findViewById(R.id.button031);
        keypadButtons[30] = button31;
        button32 =  (Button)   findViewById(R.id.button032);
        keypadButtons[31] = button32;
        button33 =  (Button)   findViewById(R.id.button033);
        keypadButtons[32] = button33;
        button34 =  (Button)   findViewById(R.id.button034);
        keypadButtons[33] = button34;
        button35 =  (Button)   findViewById(R.id.button035);
        keypadButtons[34] = button35;
        button36 =  (Button)   findViewById(R.id.button036);
        keypadButtons[35] = button36;
        button37 =  (Button)   findViewById(R.id.button037);
        keypadButtons[36] = button37;
        button38 =  (Button)   findViewById(R.id.button038);
        keypadButtons[37] = button38;
        button39 =  (Button)   findViewById(R.id.button039);
        keypadButtons[38] = button39;
        button40 =  (Button)   findViewById(R.id.button040);
        keypadButtons[39] = button40;
        button41 =  (Button)   findViewById(R.id.button041);
        keypadButtons[40] = button41;
        button42 =  (Button)   findViewById(R.id.button042);
        keypadButtons[41] = button42;
        button43 =  (Button)   findViewById(R.id.button043);
        keypadButtons[42] = button43;
        button44 =  (Button)   findViewById(R.id.button044);
        keypadButtons[43] = button44;
        button45 =  (Button)   findViewById(R.id.button045);
        keypadButtons[44] = button45;
        button46 =  (Button)   findViewById(R.id.button046);
        keypadButtons[45] = button46;
        button47 =  (Button)   findViewById(R.id.button047);
        keypadButtons[46] = button47;
        button48 =  (Button)   findViewById(R.id.button048);
        keypadButtons[47] = button48;
        button49 =  (Button)   findViewById(R.id.button049);
        keypadButtons[48] = button49;
        button50 =  (Button)   findViewById(R.id.button050);
        keypadButtons[49] = button50;
        button51 =  (Button)   findViewById(R.id.button051);
        keypadButtons[50] = button51;
        button52 =  (Button)   findViewById(R.id.button052);
        keypadButtons[51] = button52;
        button53 =  (Button)   findViewById(R.id.button053);
        keypadButtons[52] = button53;
        button54 =  (Button)   findViewById(R.id.button054);
        keypadButtons[53] = button54;
        button55 =  (Button)   findViewById(R.id.button055);
        keypadButtons[54] = button55;
        button56 =  (Button)   findViewById(R.id.button056);
        keypadButtons[55] = button56;
        button57 =  (Button)   findViewById(R.id.button057);
        keypadButtons[56] = button57;
        button58 =  (Button)   findViewById(R.id.button058);
        keypadButtons[57] = button58;
        button59 =  (Button)   findViewById(R.id.button059);
        keypadButtons[58] = button59;
        button60 =  (Button)   findViewById(R.id.button060);
        keypadButtons[59] = button60;
        button61 =  (Button)   findViewById(R.id.button061);
        keypadButtons[60] = button61;
        button62 =  (Button)   findViewById(R.id.button062);
        keypadButtons[61] = button62;
        button63 =  (Button)   findViewById(R.id.button063);
        keypadButtons[62] = button63;
        button64 =  (Button)   findViewById(R.id.button064);
        keypadButtons[63] = button64;
        button65 =  (Button)   findViewById(R.id.button065);
        keypadButtons[64] = button65;
        button66 =  (Button)   findViewById(R.id.button066);
        keypadButtons[65] = button66;
        button67 =  (Button)   findViewById(R.id.button067);
        keypadButtons[66] = button67;
        button68 =  (Button)   findViewById(R.id.button068);
        keypadButtons[67] = button68;
        button69 =  (Button)   findViewById(R.id.button069);
        keypadButtons[68] = button69;
        button70 =  (Button)   findViewById(R.id.button070);
        keypadButtons[69] = button70;
        button71 =  (Button)   findViewById(R.id.button071);
        keypadButtons[70] = button71;
        button72 =  (Button)   findViewById(R.id.button072);
        keypadButtons[71] = button72;
        button73 =  (Button)   findViewById(R.id.button073);
        keypadButtons[72] = button73;
        button74 =  (Button)   findViewById(R.id.button074);
        keypadButtons[73] = button74;
        button75 =  (Button)   findViewById(R.id.button075);
        keypadButtons[74] = button75;
        button76 =  (Button)   findViewById(R.id.button076);
        keypadButtons[75] = button76;
        button77 =  (Button)   findViewById(R.id.button077);
        keypadButtons[76] = button77;
        button78 =  (Button)   findViewById(R.id.button078);
        keypadButtons[77] = button78;
        button79 =  (Button)   findViewById(R.id.button079);
        keypadButtons[78] = button79;
        button80 =  (Button)   findViewById(R.id.button080);
        keypadButtons[79] = button80;
        button81 =  (Button)   findViewById(R.id.button081);
        keypadButtons[80] = button81;
        button82 =  (Button)   findViewById(R.id.button082);
        keypadButtons[81] = button82;
        button83 =  (Button)   findViewById(R.id.button083);
        keypadButtons[82] = button83;
        button84 =  (Button)   findViewById(R.id.button084);
        keypadButtons[83] = button84;
        button85 =  (Button)   findViewById(R.id.button085);
        keypadButtons[84] = button85;
        button86 =  (Button)   findViewById(R.id.button086);
        keypadButtons[85] = button86;
        button87 =  (Button)   findViewById(R.id.button087);
        keypadButtons[86] = button87;
        button88 =  (Button)   findViewById(R.id.button088);
        keypadButtons[87] = button88;
        button89 =  (Button)   findViewById(R.id.button089);
        keypadButtons[88] = button89;
        button90 =  (Button)   findViewById(R.id.button090);
        keypadButtons[89] = button90;
        button91 =  (Button)   findViewById(R.id.button091);
        keypadButtons[90] = button91;
        button92 =  (Button)   findViewById(R.id.button092);
        keypadButtons[91] = button92;
        button93 =  (Button)   findViewById(R.id.button093);
        keypadButtons[92] = button93;
        button94 =  (Button)   findViewById(R.id.button094);
        keypadButtons[93] = button94;
        button95 =  (Button)   findViewById(R.id.button095);
        keypadButtons[94] = button95;
        button96 =  (Button)   findViewById(R.id.button096);
        keypadButtons[95] = button96;
        button97 =  (Button)   findViewById(R.id.button097);
        keypadButtons[96] = button97;
        button98 =  (Button)   findViewById(R.id.button098);
        keypadButtons[97] = button98;
        button99 =  (Button)   findViewById(R.id.button099);
        keypadButtons[98] = button99;
        button100 =  (Button)   findViewById(R.id.button100);
        keypadButtons[99] = button100;
        // The delete button goes in the last slot, index 100, so the theme loops style it and the
        // listener loop wires it along with the location buttons.
        deleteButton =  (Button)   findViewById(R.id.borrar);
        keypadButtons[100] = deleteButton;

        toolbar = (Toolbar) findViewById(R.id.tb);
        // Makes the layout's toolbar the action bar. The title and back button are separate views
        // inside it, looked up next.
        setSupportActionBar(toolbar);

        backButton = (ImageButton) findViewById(R.id.atras);
        // The back button shares this activity's onClick, which routes it to onBackPressed.
        backButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.titulo);
        titleText.setText(R.string.ubicaciones);
        // Assign Button Listener
        for (Button eachButton : keypadButtons) {
            // Every array slot must be non-null here. A button id missing from the layout would
            // throw at this point, before any extras are read.
            eachButton.setOnClickListener(this);
        }

        //Retrieve the extras sent along with the intent
        Bundle bundle = getIntent().getExtras();
        // Reads the theme number and the string count. getInt returns 0 for an absent key, which
        // means no theme branch applies and no locations are shown.
        themeId = bundle.getInt("temas");
        counter = bundle.getInt("contador");
        // Store the received coordinates in SharedPreferences
        SharedPreferences mPrefs = getPreferences(MODE_PRIVATE);
        // getPreferences gives a store private to this activity that persists between launches.
        // Anything written here survives after the activity finishes.
        SharedPreferences.Editor editor = mPrefs.edit();
        for (int j = 0; j < counter; j++) {
            // Shifts keys up by one: intent extra "0" is stored under "1", and extra "counter-1"
            // under "counter". This is why openMapsActivity reads keys in the range 1 to counter.
            // Entries left from an earlier, larger list stay stored but are never read, because
            // their keys exceed the current counter.
            editor.putString(String.valueOf(j+1), bundle.getString(String.valueOf(j)));
            // commit writes synchronously on every pass, so all pairs are on disk before any
            // button can be tapped.
            editor.commit();
        }
        myLatitude = bundle.getString("milatitud");
        myLongitude = bundle.getString("milongitud");

        // Integer division decides the visible count. With counter 7, three buttons stay visible;
        // their offsets 0, 2 and 4 read key pairs (6,7), (4,5) and (2,3), and key "1" is never
        // used.
        for (int j = counter/2; j < 100; j++) {//botones sin ubicación ocultos
            keypadButtons[j].setVisibility(View.GONE);
        }

        for (int j = 0; j < counter/2; j++) {//número de cada botón visible
            // Keeps the layout's own label and appends two spaces and the 1-based position. A
            // button at index 2 whose text is "X" becomes "X  3", which matches the button number
            // used in onClick.
            String x = keypadButtons[j].getText().toString();
            String b = x+"  "+ String.valueOf(j+1);
            keypadButtons[j].setText(b);
        }

        // Background layout
        backgroundLayout = (LinearLayout) findViewById(R.id.fondo);

        // Every branch styles the same set of views: toolbar, title, background, back button, all
        // 101 keypad buttons and, on API 21 and later, the system bars. A new theme needs a branch
        // covering all of them, or the views it skips keep the layout's defaults.
        switch (themeId) {
            case (1):

                toolbar.setBackgroundResource(R.color.azul2);
                titleText.setTextColor(getResources().getColor(R.color.white));
                backgroundLayout.setBackgroundResource(R.mipmap.fondo1_foreground);
                backButton.setImageResource(R.mipmap.atras_foreground);
                backButton.setBackgroundResource(R.drawable.botonatras1);

                // Iterating the whole array also restyles the delete button, so it always matches
                // the location buttons.
                for (Button eachButton : keypadButtons) {
                    eachButton.setBackgroundResource(R.drawable.boton1);
                    eachButton.setTextColor(getResources().getColor(R.color.white));
                }
                // NavigationBar and StatusBar colors
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.azul2));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.azul3));
                }
                break;

            case (2):
                toolbar.setBackgroundResource(R.color.white);
                titleText.setTextColor(getResources().getColor(R.color.azul4));
                backgroundLayout.setBackgroundResource(R.mipmap.fondo2_foreground);
                backButton.setImageResource(R.mipmap.atras_foreground);
                backButton.setBackgroundResource(R.drawable.botonatras2);
                for (Button eachButton : keypadButtons) {
                    eachButton.setBackgroundResource(R.drawable.boton2);
                    eachButton.setTextColor(getResources().getColor(R.color.azul4));
                }
                // NavigationBar and StatusBar colors
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.azul4));
                }
                break;
            case (3):


                toolbar.setBackgroundResource(R.color.gris2);
                titleText.setTextColor(getResources().getColor(R.color.white));
                backgroundLayout.setBackgroundResource(R.mipmap.fondo3_foreground);
                backButton.setImageResource(R.mipmap.atras_foreground);
                backButton.setBackgroundResource(R.drawable.botonatras3);

                for (Button eachButton : keypadButtons) {
                    eachButton.setBackgroundResource(R.drawable.boton3);
                    eachButton.setTextColor(getResources().getColor(R.color.white));
                }
                // NavigationBar and StatusBar colors
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.gris2));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.gris));
                }

                break;
            case (4):

                toolbar.setBackgroundResource(R.color.gris3);
                titleText.setTextColor(getResources().getColor(R.color.gris4));
                backgroundLayout.setBackgroundResource(R.mipmap.fondo4_foreground);
                backButton.setImageResource(R.mipmap.atras2_foreground);
                backButton.setBackgroundResource(R.drawable.botonatras4);
                for (Button eachButton : keypadButtons) {
                    eachButton.setBackgroundResource(R.drawable.boton4);
                    eachButton.setTextColor(getResources().getColor(R.color.gris4));
                }

                // NavigationBar and StatusBar colors
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // In this theme, the navigation bar and the status bar get the same colour.
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.gris4));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.gris4));
                }

                break;
            case (5):
                toolbar.setBackgroundResource(R.color.verde);
                titleText.setTextColor(getResources().getColor(R.color.amarillo));
                backgroundLayout.setBackgroundResource(R.mipmap.fondo5_foreground);
                backButton.setImageResource(R.mipmap.atras3_foreground);
                backButton.setBackgroundResource(R.drawable.botonatras5);
                for (Button eachButton : keypadButtons) {
                    eachButton.setBackgroundResource(R.drawable.boton5);
                    eachButton.setTextColor(getResources().getColor(R.color.amarillo));
                }

                // NavigationBar and StatusBar colors
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.verde4));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.verde4));
                }
                break;

            // This branch is used when the launching intent sends theme 6.
            case (6):
                toolbar.setBackgroundResource(R.color.beige5);
                titleText.setTextColor(getResources().getColor(R.color.beige6));
                backgroundLayout.setBackgroundResource(R.mipmap.fondo6_foreground);
                backButton.setImageResource(R.mipmap.atras6_foreground);
                backButton.setBackgroundResource(R.drawable.botonatras6);
                for (Button eachButton : keypadButtons) {
                    eachButton.setBackgroundResource(R.drawable.boton6);
                    eachButton.setTextColor(getResources().getColor(R.color.beige6));
                }

                // NavigationBar and StatusBar colors
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.beige4));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.beige4));
                }

                break;


        }
    }


    /**
     * Must run after onClick has set selectedOffset and onCreate has filled the preferences and
     * counter. It builds the map intent from the theme, the device position and one stored pair,
     * starts it, then tries to show the interstitial on top.
     */
    public void openMapsActivity() {

        // Each location takes two keys; the offset counts pairs back from the last stored one
        SharedPreferences mPrefs = getPreferences(MODE_PRIVATE);

        // The extra keys must match what MapsActivity reads. The theme is forwarded so the map
        // screen uses the same styling.
        Intent nextScreen = new Intent(this, MapsActivity.class);
        nextScreen.putExtra("temas", themeId);
        nextScreen.putExtra("milatitud", myLatitude);
        nextScreen.putExtra("milongitud", myLongitude);
        // The latitude is the first string of the pair and the longitude the second. With counter
        // 6 and offset 2, the keys are "3" and "4". If a key is missing, the string "0" is sent
        // instead of null.
        nextScreen.putExtra("latitud", mPrefs.getString(String.valueOf(counter-selectedOffset-1), "0"));
        nextScreen.putExtra("longitud", mPrefs.getString(String.valueOf(counter-selectedOffset), "0"));
        // The map activity is started before the ad is shown, so the interstitial appears over the
        // newly opened screen.
        startActivity(nextScreen);
        // If no ad has loaded yet, or loading failed, interstitialAd is null. The resulting
        // exception is caught and discarded, and the map screen still opens.
        try {
            interstitialAd.show(this);
        } catch (Exception ignored) {}
    }

    /**
     * Replaces the default back behaviour with an explicit return to MainActivity. It passes the
     * reset flag back and finishes this activity, so the list is rebuilt from new extras the next
     * time it is opened.
     */
    @Override
    public void onBackPressed() {
        Intent nextScreen = new Intent(this, MainActivity.class);
        // The boolean resetRequested is sent under the "contador" key, not the counter value.
        // MainActivity must read this extra as a boolean.
        nextScreen.putExtra("contador", resetRequested);
        // This extra is always true when returning from this screen.
        nextScreen.putExtra("z", true);
        System.out.println("Contador: "+ counter);
        startActivity(nextScreen);
        // Finishing after starting MainActivity removes this screen from the back stack, so
        // pressing back in MainActivity does not return to a stale list.
        finish();
    }

}
