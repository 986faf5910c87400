/*
 * Runs one JUnit class from a plain main so that Robolectric can boot an Android environment, then
 * reads the main screen's labels, its history button, its banner slot and its overflow submenu and
 * prints them.
 */
package com.pelvavio.micoche.freeapp;

import android.view.MenuItem;

import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as the launcher does (MainActivity), and prints what the
 * main screen shows. JUnit is only the way into Robolectric here: nothing is checked.
 * Run: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Exits with 0 when show finished without throwing and 1 otherwise, so the build's exec
        // step fails with it.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @org.junit.Test
    public void show() {
        // Built with no intent and no permissions granted, unlike the start helper in
        // MainActivityTest.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title: " + main.titleText.getText());
        System.out.println("Label: " + main.saveText.getText() + " [button guardar]");
        System.out.println("Label: " + main.goText.getText() + " [button ir]");
        System.out.println("Button: " + main.historyButton.getText());
        // Prints the slot's child count; the words after it are fixed text.
        System.out.println("Banner slot: " + main.adContainer.getChildCount() + " view, no ad served");
        System.out.println("Menu " + main.overflowMenuItem.getTitle() + ":");
        // The submenu is walked by position, so its entries print in menu order.
        for (int i = 0; i < main.overflowMenuItem.getSubMenu().size(); i++) {
            MenuItem item = main.overflowMenuItem.getSubMenu().getItem(i);
            System.out.println("  " + item.getTitle());
        }
    }
}
