/*
 * Shows an information screen whose version line is built from three string resources and whose
 * colours come from an integer theme code passed in the launching intent. onCreate inflates the
 * layout, finds the toolbar, title, back button, root layout and three text views, then applies
 * one of six colour branches chosen by the "temas" extra. The back button uses this activity as
 * its click listener, and onClick passes the click on to the default back navigation.
 */
package com.pelvavio.micoche.freeapp;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pelvavio.micoche.mycar.freeapp.R;

/**
 * Serves as its own click listener, so one handler can compare the clicked view against the stored
 * back button.
 */
public class informacion extends AppCompatActivity implements View.OnClickListener{

    public Toolbar toolbar;
    /**
     * onClick compares views by reference, so this must be the same instance that was registered
     * as listener in onCreate.
     */
    public ImageButton atras;
    public RelativeLayout vnt;
    public TextView titulo;

    public TextView tvVersion;
    /**
     * Groups the three body text views so each theme branch can recolour them in one loop. It is
     * filled before any branch runs.
     */
    public TextView[]tvs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_informacion);
        toolbar= (Toolbar)findViewById(R.id.tb);
        setSupportActionBar(toolbar);
        titulo=(TextView)findViewById(R.id.titulo);
        titulo.setText(R.string.informacion);
        // Joins the three strings with single spaces, so parts "A", "B" and "C" give "A B C".
        String version=getString(R.string.version)+" "+getString(R.string.numero)+" "+getString(R.string.android);
        atras=(ImageButton)findViewById(R.id.atras);
        atras.setOnClickListener(this);
        TextView tvi1=(TextView)findViewById(R.id.tvi1);
        tvVersion=(TextView)findViewById(R.id.tvi2);
        tvVersion.setText(version);
        TextView tvi3=(TextView)findViewById(R.id.tvi3);
        // tvVersion is the same view as tvi2, so it gets both the version text and the recolouring
        // applied to the other two.
        tvs=new TextView[]{tvi1,tvVersion,tvi3};
        vnt=(RelativeLayout) findViewById(R.id.vnt);
        Bundle extras=getIntent().getExtras();
        // If the key is missing, Bundle.getInt returns 0, which matches no branch, so the layout
        // keeps its own colours.
        int t=extras.getInt("temas");
        
        // Each branch sets the same things: root background, body text colour, toolbar background,
        // title colour, back icon and its background drawable, plus the navigation and status bar
        // colours on Lollipop or later. The ifs are separate, but t can equal only one value.
        if(t==1){
            vnt.setBackgroundResource(R.color.white);
            for(TextView tv : tvs){
                tv.setTextColor(getResources().getColor(R.color.azul2));
            }
            toolbar.setBackgroundResource(R.color.azul2);
            titulo.setTextColor(getResources().getColor(R.color.white));
            atras.setImageResource(R.mipmap.atras_foreground);
            atras.setBackgroundResource(R.drawable.botonatras1);
            // The window bar colour setters exist only from API 21, so older devices keep their
            // default bars.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.azul2));
                getWindow().setStatusBarColor(getResources().getColor(R.color.azul3));
            }
        }
        if(t==2) {
            vnt.setBackgroundResource(R.color.white);
            for(TextView tv : tvs){
                tv.setTextColor(getResources().getColor(R.color.azul4));
            }
            toolbar.setBackgroundResource(R.color.azul3);
            titulo.setTextColor(getResources().getColor(R.color.white));
            atras.setImageResource(R.mipmap.atras_foreground);
            atras.setBackgroundResource(R.drawable.botonatras2);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.azul3));
                getWindow().setStatusBarColor(getResources().getColor(R.color.azul4));
            }
        }
        if(t==3){
            vnt.setBackgroundResource(R.color.gris);
            for(TextView tv : tvs){
                tv.setTextColor(getResources().getColor(R.color.white));
            }
            toolbar.setBackgroundResource(R.color.gris2);
            titulo.setTextColor(getResources().getColor(R.color.white));
            atras.setImageResource(R.mipmap.atras_foreground);
            atras.setBackgroundResource(R.drawable.botonatras3);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.gris2));
                getWindow().setStatusBarColor(getResources().getColor(R.color.gris));
            }
        }
        if(t==4){
            vnt.setBackgroundResource(R.color.gris5);
            for(TextView tv : tvs){
                tv.setTextColor(getResources().getColor(R.color.gris4));
            }
            toolbar.setBackgroundResource(R.color.gris3);
            titulo.setTextColor(getResources().getColor(R.color.gris4));
            // Themes 4 to 6 each use a different back icon, while themes 1 to 3 share
            // atras_foreground.
            atras.setImageResource(R.mipmap.atras2_foreground);
            atras.setBackgroundResource(R.drawable.botonatras4);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.gris4));
                getWindow().setStatusBarColor(getResources().getColor(R.color.gris4));
            }
        }
        if(t==5){
            vnt.setBackgroundResource(R.color.verde2);
            for(TextView tv : tvs){
                tv.setTextColor(getResources().getColor(R.color.amarillo2));
            }
            toolbar.setBackgroundResource(R.color.verde);
            titulo.setTextColor(getResources().getColor(R.color.amarillo));
            atras.setImageResource(R.mipmap.atras3_foreground);
            atras.setBackgroundResource(R.drawable.botonatras5);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.verde4));
                getWindow().setStatusBarColor(getResources().getColor(R.color.verde4));
            }
        }
        if(t==6){
            vnt.setBackgroundResource(R.color.beige2);
            for(TextView tv : tvs){
                tv.setTextColor(getResources().getColor(R.color.beige6));
            }
            toolbar.setBackgroundResource(R.color.beige5);
            titulo.setTextColor(getResources().getColor(R.color.beige6));
            atras.setImageResource(R.mipmap.atras6_foreground);
            atras.setBackgroundResource(R.drawable.botonatras6);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.beige4));
                getWindow().setStatusBarColor(getResources().getColor(R.color.beige4));
            }        }


    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the stored back button are ignored.
        if(v==atras){
            onBackPressed();
        }
    }
}
