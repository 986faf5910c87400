/*
 * Keeps everything informacion's onCreate sets up, theme included, and once that has run swaps the
 * title and the first three text views for the help strings.
 */
package com.pelvavio.micoche.freeapp;

import android.os.Bundle;

import pelvavio.micoche.mycar.freeapp.R;

/**
 * Help screen: the information screen, painted in the theme of "temas" the same way, with the
 * help title and texts.
 */
public class ayuda extends informacion {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titulo.setText(R.string.ayuda);
        tvs[0].setText(R.string.ayuda1);
        tvs[1].setText(R.string.ayuda2);
        tvs[2].setText(R.string.ayuda3);
    }
}
